package com.zenlador.shunbian.service;

import com.igexin.sdk.PushService;

/**
 * The Getui push service KmsActivity.initPush hands to PushManager.
 */
public class NewsPushService extends PushService {
}

package com.zenlador.shunbian.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

/**
 * WeChat Pay returns results to this exact class name and package; don't rename.
 */
public class WXPayEntryActivity extends AbsWXPayCallbackActivity {

}

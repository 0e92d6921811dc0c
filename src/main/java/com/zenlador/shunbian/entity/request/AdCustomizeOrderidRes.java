package com.zenlador.shunbian.entity.request;

import com.zenlador.shunbian.entity.BaseRes;

/**
 * Answer of the QR code print service.
 */
public class AdCustomizeOrderidRes extends BaseRes<Object> {
}

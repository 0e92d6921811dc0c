package com.zenlador.shunbian.utils;

/**
 * Phone makers told apart by PhoneTypeDetector (names as Build.MANUFACTURER spells them).
 */
public enum PhoneType {
    Xiaomi, Letv, samsung, HUAWEI, vivo, Meizu, OPPO, ulong, Unknown
}

/*
 * Maps the manufacturer string from Build.MANUFACTURER to a PhoneType constant by exact
 * comparison, returning Unknown for any value not listed.
 */
package com.zenlador.shunbian.utils;

import android.os.Build;

public class PhoneTypeDetector {

    private static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static PhoneType getPhoneType() {
        // Matching is case-sensitive, so "xiaomi" or "Huawei" fall through to Unknown, and each
        // branch reads the manufacturer again.
        if (getManufacturer().equals("Xiaomi")) {
            return PhoneType.Xiaomi;
        } else if (getManufacturer().equals("Letv")) {
            return PhoneType.Letv;
        } else if (getManufacturer().equals("samsung")) {
            return PhoneType.samsung;
        } else if (getManufacturer().equals("HUAWEI")) {
            return PhoneType.HUAWEI;
        } else if (getManufacturer().equals("vivo")) {
            return PhoneType.vivo;
        } else if (getManufacturer().equals("Meizu")) {
            return PhoneType.Meizu;
        } else if (getManufacturer().equals("OPPO")) {
            return PhoneType.OPPO;
        } else if (getManufacturer().equals("ulong")) {
            return PhoneType.ulong;
        } else {
            return PhoneType.Unknown;
        }
    }
}

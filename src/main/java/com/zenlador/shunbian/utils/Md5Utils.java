/*
 * Hashes a string with MD5 and renders the 16-byte digest as 32 lowercase hex characters, two per
 * byte through byteToHex.
 */
package com.zenlador.shunbian.utils;

import java.security.MessageDigest;

/**
 * MD5的编码工具
 * <p/>
 */
public class Md5Utils {

    private static final String[] HEX_DIGITS = { "0", "1", "2", "3", "4",
            "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };

    public static String toHexString(byte[] b) {
        StringBuffer resultSb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            resultSb.append(byteToHex(b[i]));
        }
        return resultSb.toString();
    }

    private static String byteToHex(byte b) {
        // Bytes are signed, so negatives are shifted into 0..255. For example, -1 becomes 255,
        // giving d1 15 and d2 15, which is "ff", while 26 gives "1a".
        int n = b;
        if (n < 0) {
            n += 256;
        }
        int d1 = n / 16;
        int d2 = n % 16;
        return HEX_DIGITS[d1] + HEX_DIGITS[d2];
    }

    public static String md5(String message) {
        String dstr = null;
        try {
            dstr = new String(message);
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the hash of non-ASCII text depends on
            // it.
            dstr = toHexString(md.digest(dstr.getBytes()));
        } catch (Exception exception) {
        }
        return dstr;
    }

}

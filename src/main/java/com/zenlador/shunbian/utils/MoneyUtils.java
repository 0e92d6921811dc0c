/*
 * Formats money with a fixed two-place pattern; 3.456 gives "3.46".
 */
package com.zenlador.shunbian.utils;

import java.text.DecimalFormat;

public class MoneyUtils {

    /** Two decimals, e.g. 12.5 gives "12.50". */
    public static String format(double amount) {
        return new DecimalFormat("0.00").format(amount);
    }
}

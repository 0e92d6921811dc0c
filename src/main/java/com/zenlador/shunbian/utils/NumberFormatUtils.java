/*
 * Turns a number into text with two rounded decimals, then drops a trailing ".00" so whole values
 * print without a fraction, and zero always prints "0". The three methods differ only in their
 * input type.
 */
package com.zenlador.shunbian.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class NumberFormatUtils {
    public static String formatDecimal(BigDecimal bigdecimal){
        // compareTo ignores scale, so 0.00 also takes this path.
        if(bigdecimal.compareTo(new BigDecimal(0))==0){
            return "0";
        }
        DecimalFormat decimalFormat=new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
        String p=decimalFormat.format(bigdecimal);//format 返回的是字符串

        // Examples: 3 formats as "3.00" and becomes "3", 3.5 stays "3.50", and 2.999 rounds to
        // "3.00" and becomes "3".
        int poi = p.indexOf(".00");
        if(poi>0){
            p=p.substring(0, poi);
        }
        return p;
    }

    public static String formatFloat(float floatData){
        if(floatData==0){
            return "0";
        }
        DecimalFormat decimalFormat=new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
        String p=decimalFormat.format(floatData);//format 返回的是字符串

        int poi = p.indexOf(".00");
        if(poi>0){
            p=p.substring(0, poi);
        }
        return p;
    }

    public static String formatDouble(double doubleData){
        if(doubleData==0){
            return "0";
        }
        DecimalFormat decimalFormat=new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
        String p=decimalFormat.format(doubleData);//format 返回的是字符串

        int poi = p.indexOf(".00");
        if(poi>0){
            p=p.substring(0, poi);
        }
        return p;
    }
}

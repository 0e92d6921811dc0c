package com.zenlador.shunbian.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    private static final String DAY = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String formatDate(Date date, String pattern) {
        return format(date, pattern);
    }

    /** "yyyy-MM-dd HH:mm:ss" */
    public static String formatDateTime(Date date) {
        return format(date, DATE_TIME);
    }

    /** Returns null when the text does not parse in the pattern. */
    public static Date parseDate(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /** Re-formats a date text; text that does not parse is returned unchanged. */
    public static String convertDateFormat(String text, String fromPattern, String toPattern) {
        Date date = parseDate(text, fromPattern);
        return date == null ? text : format(date, toPattern);
    }

    /** Today as "yyyy-MM-dd". */
    public static String getToday() {
        return format(new Date(), DAY);
    }

    /** Today moved by the given number of months (negative for the past), as "yyyy-MM-dd". */
    public static String getDateAfterMonths(int months) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, months);
        return format(calendar.getTime(), DAY);
    }

    /** Same as getDateAfterMonths: callers pass -1, -3 and -6 for the last one, three and six months. */
    public static String getDateBefore(int months) {
        return getDateAfterMonths(months);
    }

    /**
     * A "yyyy-MM-dd HH:mm:ss" time shown relative to now: "刚刚" under a minute, then minutes and
     * hours ago, and the date from a day on. Text that does not parse is returned unchanged.
     */
    public static String formatRelativeTime(CharSequence time) {
        String text = String.valueOf(time);
        Date date = parseDate(text, DATE_TIME);
        if (date == null) {
            return text;
        }
        long minutes = (System.currentTimeMillis() - date.getTime()) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        }
        return format(date, DAY);
    }
}

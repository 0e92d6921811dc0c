package com.zenlador.shunbian.utils;

public class Constants {
    /** Intent extra holding a page URL (the same name as IntentKeys.URL). */
    public static final String URL = IntentKeys.URL;
}

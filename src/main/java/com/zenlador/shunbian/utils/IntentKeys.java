package com.zenlador.shunbian.utils;

/**
 * Intent extra names of the older web-page screens.
 */
public class IntentKeys {
    public static final String URL = "url";
    public static final String WEB_URL = URL;
    public static final String url = URL;
}

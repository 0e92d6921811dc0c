/*
 * Holds web page addresses as static strings. Most are formed by appending a page path to the
 * server base, and a few are copied from ApiUrls.
 */
package com.zenlador.shunbian.utils;

/**
 * Web pages of the older screens, built like ApiUrls from the server address the app is set to.
 */
public class WebUrls {

    /**
     * Read once when the class initializes, so a later change of server address does not reach
     * these fields.
     */
    private static final String BASE = ViewUtils.getBaseUrl() + "h5/";

    public static String AGREEMENT = BASE + "intent_agreement";
    public static String H5_AGREEMENT = BASE + "showcase_agreement";
    public static String BUSINESS_URL = BASE + "business";
    public static String CALL_URL = BASE + "business_call";
    public static String ENTER_URL = BASE + "business_enter";
    /** Callers append the user's recommend flag. */
    public static String BUY_CALLTIME_URL = BASE + "buy_calltime?recommend=";
    public static String BUY_RULE_URL = BASE + "buy_rule";
    public static String SERVICE_URL = BASE + "service";
    public static String COMPLAINT_RULE_URL = BASE + "complaint_rule";
    public static String REPORT_RULE = BASE + "report_rule";
    public static String HZ_RULE_URL = BASE + "trade_rule";
    /**
     * BUTTON_URL and ACTION_BUTTON_URL point to the same page.
     */
    public static String BUTTON_URL = BASE + "trade_help";
    public static String ACTION_BUTTON_URL = BASE + "trade_help";
    public static String INVITE_URL = BASE + "invite";
    public static String ZONE_TEMPLATE = BASE + "zone_template";
    /**
     * These copy the ApiUrls values at class initialization, and later reassignments there do not
     * carry over.
     */
    public static String ENERGY_INTRO = ApiUrls.energyExplainUrl;
    public static String energyAbout = ApiUrls.energyExplainUrl;
    public static String HELP_CENTER = ApiUrls.helpCenterUrl;
    public static String QUEBAO = ApiUrls.aboutMashiUrl;
    public static String RULES = ApiUrls.itemListUrl;
    public static String SAFETY = ApiUrls.securityCenterUrl;
}

package com.zenlador.shunbian.utils;

/**
 * Web pages of the live screens. Each is built from the server address the app is set to
 * (ViewUtils.getBaseUrl()) when this class is first used.
 */
public class ApiUrls {

    private static final String BASE = ViewUtils.getBaseUrl() + "h5/";

    public static String userAgreementUrl = BASE + "agreement";
    public static String helpLoginUrl = BASE + "help_login";
    public static String helpCenterUrl = BASE + "help_center";
    public static String giftPageUrl = BASE + "gift";
    public static String qxbIntroUrl = BASE + "qxb_intro";
    public static String qxbUrl = BASE + "qxb";
    public static String mtUrl = BASE + "mt";
    public static String aboutMashiUrl = BASE + "about";
    public static String securityCenterUrl = BASE + "security";
    public static String itemListUrl = BASE + "rules";
    public static String rechargeRuleUrl = BASE + "recharge_rule";
    public static String withdrawCashUrl = BASE + "withdraw_help";
    public static String electronicContractUrl = BASE + "contract";
    public static String htlcHelpUrl = BASE + "contract_help";
    public static String energyExplainUrl = BASE + "energy_explain";
    public static String feedbackUrl = BASE + "feedback";
    /** Callers append the user id. */
    public static String resumeDetailUrl = BASE + "resume?userid=";
    /** Callers append the job id. */
    public static String zpDetailUrl = BASE + "job?zpid=";
}

package com.zenlador.shunbian.utils;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

/**
 * App-wide settings and shared state. Several fields carry data unrelated to their names; the
 * comments say what each one holds.
 */
public class AppConfig {

    public static boolean enableLeakCanary = false;
    /** Shows the upload tokens in a toast (debugging aid). */
    public static boolean logUploadToken = false;
    public static boolean enableCache = true;
    /** Set while the app runs in multi-window mode. */
    public static boolean showTips = false;
    public static boolean forceUpdate = false;
    /** Keeps a form's submit button disabled until the form is complete. */
    public static boolean enablePush = true;
    /** Keeps the evaluate/complain submit button disabled until text is entered. */
    public static boolean requireInputToSubmit = true;

    /** Count shown on the order badge of Home. */
    public static int cityId = 0;
    /** Street of the current location (or the picked place name). */
    public static String userToken = "";
    /** Phone number handed over when a call is transferred to another assistant. */
    public static String appVersion = "";
    /** Address handed over when a call is transferred to another assistant. */
    public static String channelName = "";
    /** Image URL the assistant pushed during a call. */
    public static String userId;

    /** "type" extras of the message-target screens. */
    public static String pageSize = "1";
    public static String lastPage = "2";

    /** Intent extra holding the page URL of the web-page screens. */
    public static String detailUriKey = "url";
    public static String URL_KEY = detailUriKey;

    public static String kmsDir = Environment.getExternalStorageDirectory().getPath() + File.separator + "shunbian";
    public static String imagesDir = kmsDir + File.separator + "images";
    public static String splashImagePath = imagesDir + File.separator + "splash.png";

    /** The Agora app id saved at login, or the placeholder before that. */
    public static String getAgoraId() {
        String id = SpUtils.getString2("AGORA_ID");
        return TextUtils.isEmpty(id) ? "YOUR_AGORA_APP_ID" : id;
    }
}

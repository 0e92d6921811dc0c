// Stand-in for the Umeng analytics agent: nothing is recorded or sent.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {

    public enum EScenarioType {
        E_UM_NORMAL
    }

    /** Sets the scenario type. */
    public static void a(Context context, EScenarioType type) {
    }

    /** Turns debug mode on or off. */
    public static void a(boolean enabled) {
    }

    /** Turns error catching on or off. */
    public static void b(boolean enabled) {
    }

    /** Flushes and stops on app exit. */
    public static void a() {
    }

    /** Signs the user in under the given id. */
    public static void c(String userId) {
    }

    /** Records a counted event. */
    public static void a(Context context, String eventId, Map<String, String> attributes) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
    }
}

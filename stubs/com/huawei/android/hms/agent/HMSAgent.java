// Stand-in for the HMSAgent helper.
package com.huawei.android.hms.agent;

import android.app.Activity;
import android.app.Application;

import com.huawei.android.hms.agent.common.handler.ConnectHandler;

/**
 * There are no Huawei mobile services here, so every call does nothing and no handler is called
 * back.
 */
public class HMSAgent {

    public static void init(Application application) {
    }

    public static void connect(Activity activity, com.huawei.android.hms.agent.common.a.a handler) {
    }

    public static void connect(Activity activity, ConnectHandler handler) {
    }

    /** Push calls (receive switches, token request and removal). */
    public static class a {

        public static void a(boolean enable, com.huawei.android.hms.agent.a.a.c handler) {
        }

        public static void a(boolean enable, com.huawei.android.hms.agent.a.a.b handler) {
        }

        public static void a(com.huawei.android.hms.agent.a.a.d handler) {
        }

        public static void a(String token, com.huawei.android.hms.agent.a.a.a handler) {
        }

        public static void a(boolean enable) {
        }

        public static void b(boolean enable) {
        }

        public static void a(String token) {
        }
    }
}

// Stand-in for the JS-bridge library's host interface (the screen that owns the web view).
package com.netease.JSBridge;

import android.app.Activity;
import android.content.Context;

/**
 * Hosts override one name of each pair (c or h for the Activity, d or i for the Context); the
 * other name hands on to it.
 */
public interface a {

    default Activity c() {
        return h();
    }

    default Context d() {
        return i();
    }

    default Activity h() {
        return c();
    }

    default Context i() {
        return d();
    }
}

// Stand-in for the Sophix hot-fix manager.
package com.taobao.sophix;

import android.app.Application;

import com.taobao.sophix.listener.PatchLoadStatusListener;

/**
 * A fluent initializer that never loads a patch; c() (initialize) reports "no patch" to the load
 * listener.
 */
public class SophixManager {
    /** Reported to the listener: there is no patch to load. */
    private static final int CODE_NO_PATCH = 6;
    private static final SophixManager INSTANCE = new SophixManager();
    private PatchLoadStatusListener listener;

    public static SophixManager a() {
        return INSTANCE;
    }

    public SophixManager setContext(Application application) {
        return this;
    }

    /** Sets the app version. */
    public SophixManager a(String appVersion) {
        return this;
    }

    /** Sets the AES key. */
    public SophixManager b(String aesKey) {
        return this;
    }

    public SophixManager setEnableDebug(boolean enableDebug) {
        return this;
    }

    public SophixManager setSecretMetaData(String appId, String appSecret, String rsaSecret) {
        return this;
    }

    public SophixManager setPatchLoadStatusStub(PatchLoadStatusListener listener) {
        this.listener = listener;
        return this;
    }

    /** Initializes: no patch is loaded. */
    public void c() {
        if (listener != null) {
            listener.onLoad(0, CODE_NO_PATCH, "no patch", 0);
        }
    }

    /** Queries and loads a new patch: there is none. */
    public void d() {
    }

    /** Kills the process to apply a patch: there is none. */
    public void e() {
    }
}

/*
 * Sets up the Sophix hot-patch manager for the given Application in one builder chain: the
 * context, debug mode, the app id, app secret and RSA key passed to setSecretMetaData, and a
 * patch-load listener, with the chain ending in c().
 */
package com.zenlador.shunbian.utils;

import android.app.Application;

import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;

public class HotFixUtils {

    private static String sophixRsaKey = "YOUR_SOPHIX_RSA_SECRET";

    public static void initSophix(Application application){
        SophixManager.a()
                .setContext(application)
                .a("2.2.2")
                .b(null)
                .setEnableDebug(true)
                .setSecretMetaData("YOUR_SOPHIX_APP_ID", "YOUR_SOPHIX_APP_SECRET", sophixRsaKey)
                .setPatchLoadStatusStub(new PatchLoadStatusListener() {
                    @Override
                    public void onLoad(int mode, int code, String info, int handlePatchVersion) {
                        // 补丁加载回调通知, code 1 不做处理
                        if (code != 1) {
                            // Codes 12 and 13 each lead to a different follow-up call on the
                            // manager, and every other code besides 1 is ignored.
                            if (code == 12) {
                                SophixManager.a().e();
                            } else if (code == 13) {
                                SophixManager.a().d();
                            }
                        }
                    }
                }).c();
    }
}

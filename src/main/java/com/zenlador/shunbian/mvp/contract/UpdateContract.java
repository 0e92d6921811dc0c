/*
 * Declares the app update check, which reports its outcome through a MyCallback.
 */
package com.zenlador.shunbian.mvp.contract;

import com.zenlador.shunbian.network.MyCallback;

public interface UpdateContract {

    //检查更新
    void checkUpdate(MyCallback callback);
}

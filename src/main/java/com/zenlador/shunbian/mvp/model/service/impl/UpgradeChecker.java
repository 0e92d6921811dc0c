package com.zenlador.shunbian.mvp.model.service.impl;

import android.content.Context;

import com.zenlador.shunbian.mvp.contract.impl.UpdateCheckPresenter;
import com.zenlador.shunbian.network.MyCallback;

/**
 * The older settings screen's name for the app update check.
 */
public class UpgradeChecker extends UpdateCheckPresenter {

    public UpgradeChecker(Context context) {
        super(context);
    }

    public void checkUpgrade(MyCallback callback) {
        checkUpdate(callback);
    }
}

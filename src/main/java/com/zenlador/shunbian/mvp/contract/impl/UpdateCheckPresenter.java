/*
 * Checks the server for a new app version and queries database update content, both through a
 * UserModelImpl. checkUpdate calls finalCallBack immediately when no usable update arrives or the
 * request fails; when code 20 comes with a non-empty url it shows an UpdateDialog and calls
 * finalCallBack only from the dialog's onConfirm. queryDatabase reports success only for code 20
 * with a non-empty result list.
 */
package com.zenlador.shunbian.mvp.contract.impl;

import android.content.Context;
import android.text.TextUtils;

import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.request.DatabaseRes;
import com.zenlador.shunbian.entity.request.UpdateInfoRes;
import com.zenlador.shunbian.mvp.model.UserModel;
import com.zenlador.shunbian.mvp.model.impl.UserModelImpl;
import com.zenlador.shunbian.mvp.contract.UpdateContract;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.OnNetRequestFinishedListener;
import com.zenlador.shunbian.utils.UpdateDialog;

import java.util.Map;

/**
 * App自动更新/数据库更新
 */
public class UpdateCheckPresenter implements UpdateContract {

    /**
     * Kept to build the UpdateDialog inside the listener's callback.
     */
    private Context context;
    private UserModel model;

    public UpdateCheckPresenter(Context context) {
        this.context = context;
        model = new UserModelImpl();
    }

    @Override
    public void checkUpdate(final MyCallback callback) {
        model.fetchAppVersion(new OnNetRequestFinishedListener() {
            @Override
            public void onSuccess(Object jsonStr) {
                BaseRes<UpdateInfoRes> res = (BaseRes<UpdateInfoRes>) jsonStr;
                // All three checks must pass: code 20, a result, and a non-empty url; for example
                // code 20 with an empty url skips the dialog and goes straight to finalCallBack.
                if (res.getCode() == 20 && res.getResult() != null && !TextUtils.isEmpty(res.getResult().getUrl())) {
                    UpdateDialog dialog = new UpdateDialog(context, res.getResult(), new UpdateDialog.UpdateDialogListener() {
                        @Override
                        public void onConfirm() {
                            // callback is optional in checkUpdate; every call to it is
                            // null-checked.
                            if (callback != null) callback.finalCallBack();
                        }
                    });
                    dialog.show();
                }
                else {
                    if (callback != null) callback.finalCallBack();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (callback != null) callback.finalCallBack();
            }
        });
    }

    //查询数据库更新的内容
    public void queryDatabase(Map<String, Object> map, final MyCallback<DatabaseRes> callback) {
        // Unlike checkUpdate, callback is not null-checked here, so callers pass one.
        model.updateDatabase2(map, new OnNetRequestFinishedListener() {
            @Override
            public void onSuccess(Object jsonStr) {
                DatabaseRes res = (DatabaseRes) jsonStr;
                // An empty result list counts as failure even with code 20, so loadingDataError
                // gets the server message.
                if (res.getCode() == 20 && res.getResult() != null && res.getResult().size() > 0) {
                    callback.loadingDataSuccess(res);
                }
                else {
                    callback.loadingDataError(new Throwable(res.getMessage()));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                callback.loadingDataError(throwable);
            }
        });
    }
}

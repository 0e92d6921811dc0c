/*
 * Drives image uploads and upload-token fetching through an UploadModelImpl and turns the model's
 * Handler messages into ResultView calls. The model receives the presenter's UploadHandler at
 * construction, and upload outcomes come back as messages: 888 on success, 999 for a notice, 21 on
 * failure. requestUploadToken stores the two returned tokens in SessionManager. authType, set by
 * the caller, picks which image host prefixes the uploaded file name, so it has to be set before a
 * success message arrives.
 */
package com.zenlador.shunbian.mvp.contract.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.zenlador.shunbian.App;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.request.QiniuTokenBean;
import com.zenlador.shunbian.mvp.ResultView;
import com.zenlador.shunbian.mvp.model.UploadModel;
import com.zenlador.shunbian.mvp.model.impl.UploadModelImpl;
import com.zenlador.shunbian.mvp.contract.UploadPresenter;
import com.zenlador.shunbian.network.OnNetRequestFinishedListener;
import com.zenlador.shunbian.utils.AppConfig;
import com.zenlador.shunbian.utils.SessionManager;
import com.zenlador.shunbian.utils.SpUtils;
import com.zenlador.shunbian.utils.ToastUtils;

import java.lang.ref.SoftReference;

/**
 * 七牛图片上传及上传token获取
 */
public class QiniuUploadPresenter implements UploadPresenter {

    private Context context;
    private ResultView view;
    private UploadModel model;
    /**
     * Created at field initialization, before the constructor body runs, so it already exists when
     * passed to the model.
     */
    private UploadHandler handler = new UploadHandler(this);

    private int authType;

    public QiniuUploadPresenter(Context context, ResultView view) {
        this.context = context;
        this.view = view;
        model = new UploadModelImpl(this.context, handler);
    }

    public int getAuthType() {
        return authType;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
    }

    @Override
    public void deleteImage(String imageToken) {
        model.uploadFile(imageToken);
    }

    @Override
    public void uploadImage(String file) {

        model.uploadImage(file);
    }

    @Override
    public void requestUploadToken() {
        model.fetchQiniuToken(new OnNetRequestFinishedListener() {
            @Override
            public void onSuccess(Object jsonStr) {
                BaseRes<QiniuTokenBean> res = (BaseRes<QiniuTokenBean>) jsonStr;
                // A null response or missing result is ignored silently, leaving previously stored
                // tokens unchanged.
                if (res == null || res.getResult() == null) {
                    return;
                }
                SessionManager.setOrderToken(res.getResult().getUptoken1());
                SessionManager.setUserToken(res.getResult().getUptoken2());

                // When the AppConfig logging flag is on, both tokens are also shown in a toast.
                if (AppConfig.logUploadToken) {
                    App.getInstance().showToast("获取时的token :" + res.getResult().getUptoken1() + "\n获取时的token（加密） :" + res.getResult().getUptoken2());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtils.showLong(throwable.getMessage());
            }
        });
    }

    /**
     * Static, so it holds no implicit outer reference and reaches the presenter through its
     * fields. Its no-argument Handler constructor binds it to the Looper of the thread that builds
     * the presenter, so messages are handled on that thread; unknown what values are ignored.
     */
    public static class UploadHandler extends Handler {
        SoftReference<QiniuUploadPresenter> presenterRef;
        QiniuUploadPresenter presenter;

        public UploadHandler(QiniuUploadPresenter presenter) {
            this.presenter = presenter;
            this.presenterRef = new SoftReference<>(presenter);
        }

        @Override
        public void handleMessage(Message msg) {
            QiniuUploadPresenter presenter = this.presenterRef.get();
            // cert_flag is read from preferences on every message and forwarded unchanged to the
            // view.
            int flag = SpUtils.getInt2("cert_flag");

            switch (msg.what) {
                case 888: {
                    //图片上传成功，obj[1]为上传后的文件名
                    String url;
                    // For 888, msg.obj is a String array: index 0 is passed through as the first
                    // argument and index 1 is the uploaded file name appended to a host. Example:
                    // authType 12 with name a.jpg gives the authimg host URL ending in /a.jpg; any
                    // other authType uses the pic host.
                    if (presenter.getAuthType() == 12) {
                        url = "https://authimg.photostore.example/" + ((String[]) msg.obj)[1];
                    } else {
                        url = "https://pic.photostore.example/" + ((String[]) msg.obj)[1];
                    }
                    presenter.view.showResult(((String[]) msg.obj)[0], url, flag);
                    break;
                }
                case 999: {
                    presenter.view.showNotice(msg.obj.toString(), msg.arg1, flag);
                    break;
                }
                case 21: {//上传失败
                    // Index 1 holds the failure text, replaced by a fixed message when null; index
                    // 0 goes to showMessage, then a second, resource-based toast follows.
                    App.getInstance().showToast(((String[]) msg.obj)[1] == null ? "文件上传失败，未知错误" : ((String[]) msg.obj)[1]);
                    presenter.view.showMessage(((String[]) msg.obj)[0]);
                    ToastUtils.showLong(R.string.hint_for_fail_upload_qiniu);
                    break;
                }
            }
        }
    }
}

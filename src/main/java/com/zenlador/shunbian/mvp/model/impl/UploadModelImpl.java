/*
 * Starts image and file uploads through ImageUtils and fetches an upload token from the REST API.
 * The two upload methods start on the caller's thread, name the remote object with a fresh
 * UUID-based jpg name, and pass on the Handler given at construction. An exception thrown straight
 * away is printed and shown as a toast. fetchQiniuToken instead follows the RxJava pattern: IO
 * scheduler, main-thread delivery, and the reply or error forwarded to the listener.
 */
package com.zenlador.shunbian.mvp.model.impl;

import android.content.Context;
import android.os.Handler;

import com.zenlador.shunbian.App;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.request.QiniuTokenBean;
import com.zenlador.shunbian.mvp.model.UploadModel;
import com.zenlador.shunbian.network.OnNetRequestFinishedListener;
import com.zenlador.shunbian.network.RestDataSource;
import com.zenlador.shunbian.utils.ImageUtils;
import com.zenlador.shunbian.utils.SessionManager;
import com.zenlador.shunbian.utils.ViewUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * 处理图片等的上传
 */
public class UploadModelImpl implements UploadModel {

    private Context context;

    /**
     * Handed to both ImageUtils upload calls; this class never posts to it itself.
     */
    private Handler handler;

    public UploadModelImpl(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void uploadImage(final String imageName) {
        try {
            // Uses the user session token, whereas uploadFile below uses the order token.
            ImageUtils.uploadEncryptedFile(imageName, ViewUtils.generateUuidJpgName(), SessionManager.getUserToken(), handler);
        } catch (Exception e) {
            e.printStackTrace();
            // Only exceptions that ImageUtils throws synchronously land here; they end in a toast,
            // not a callback.
            App.getInstance().showToast(e.toString());
        }
    }

    @Override
    public void uploadFile(final String imageName) {
        try {
            ImageUtils.uploadFile(imageName, ViewUtils.generateUuidJpgName(), SessionManager.getOrderToken(), handler);
        } catch (Exception e) {
            e.printStackTrace();
            App.getInstance().showToast(e.toString());
        }
    }

    @Override
    public void fetchQiniuToken(OnNetRequestFinishedListener listener) {
        RestDataSource.add(RestDataSource.getInstance().getApiService().getQiniuToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseRes<QiniuTokenBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError(e);
                    }

                    @Override
                    public void onNext(BaseRes<QiniuTokenBean> response) {
                        handleResponse(response);
                    }

                    public void handleResponse(BaseRes<QiniuTokenBean> response) {
                        listener.onSuccess(response);
                    }
                }));
    }
}

/*
 * Sends account requests to the REST API service and relays each reply to the caller's listener:
 * login, registration, password recovery and changes, SMS codes, app version, database update,
 * feedback, logout, token refresh, energy promotion and auth details. Every method builds the
 * observable from RestDataSource's API service, runs it on RxJava's IO scheduler, observes on the
 * Android main thread and registers the subscription with RestDataSource.add. A reply goes through
 * the subscriber's handleResponse to listener.onSuccess with no check of its code, and an emitted
 * error goes to listener.onError, so callers must inspect the reply themselves.
 */
package com.zenlador.shunbian.mvp.model.impl;

import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.CertDetailRes;
import com.zenlador.shunbian.entity.PromoteEnergyRes;
import com.zenlador.shunbian.entity.UserBeanRes;
import com.zenlador.shunbian.entity.request.DatabaseRes;
import com.zenlador.shunbian.entity.request.UpdateInfoRes;
import com.zenlador.shunbian.mvp.model.UserModel;
import com.zenlador.shunbian.network.OnNetRequestFinishedListener;
import com.zenlador.shunbian.network.RestDataSource;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class UserModelImpl implements UserModel {

    @Override
    public void login2(Map<String, Object> params, final OnNetRequestFinishedListener listener) {
        // The login reply is typed as BaseRes wrapping UserBeanRes. The params pass through
        // untouched, so every field the endpoint needs must already be in the map. Because
        // delivery is on the main thread, listener code may update views directly but must not
        // block.
        RestDataSource.add(RestDataSource.getInstance().getApiService().login(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseRes<UserBeanRes>>() {
                    // Completion is ignored; the listener is told through onSuccess once per
                    // emitted reply, or through onError once.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Emitted errors are handed over as they are, with no wrapping, logging or
                        // retry.
                        listener.onError(e);
                    }

                    @Override
                    public void onNext(BaseRes<UserBeanRes> baseRes) {
                        handleResponse(baseRes);
                    }

                    // handleResponse is a plain method of this anonymous subscriber, reached only
                    // from onNext, and it forwards the reply unchanged.
                    public void handleResponse(BaseRes<UserBeanRes> res) {
                        listener.onSuccess(res);
                    }
                }));
    }

    /**
     * 注册请求用户获取
     *
     * @param params
     * @param listener
     */
    @Override
    public void register2(final Map<String, Object> params, OnNetRequestFinishedListener listener) {
        // The registration reply is a raw BaseRes with no declared payload type, so the listener
        // receives the wrapper alone.
        RestDataSource.add(RestDataSource.getInstance().getApiService().register(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The listener is not declared final here but is never reassigned, so it
                        // is effectively final, which Java 8 and later require for this capture.
                        listener.onError(e);
                    }

                    @Override
                    public void onNext(BaseRes baseRes) {
                        handleResponse(baseRes);
                    }

                    public void handleResponse(BaseRes res) {
                        listener.onSuccess(res);
                    }
                }));
    }

    /**
     * 找回密码请求用户获取
     *
     * @param params
     * @param listener
     */
    @Override
    public void findPassword(Map<String, Object> params, final OnNetRequestFinishedListener listener) {
        // Password recovery goes to the findpwd endpoint and returns a raw BaseRes; whether
        // recovery worked has to be read from the reply by the listener.
        RestDataSource.add(RestDataSource.getInstance().getApiService().findpwd(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError(e);
                    }

                    @Override
                    public void onNext(BaseRes baseRes) {
                        handleResponse(baseRes);
                    }

                    public void handleResponse(BaseRes res) {
                        listener.onSuccess(res);
                    }
                }));
    }

    /**
     * 发送验证码请求用户获取
     *
     * @param params
     * @param listener
     */
    @Override
    public void sendSmsCode2(Map<String, Object> params, final OnNetRequestFinishedListener listener) {
        // Sends the SMS code request with the caller's map and declares the reply as a raw
        // BaseRes.
        RestDataSource.add(RestDataSource.getInstance().getApiService().sendSmsCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError(e);
                    }

                    @Override
                    public void onNext(BaseRes baseRes) {
                        handleResponse(baseRes);
                    }

                    public void handleResponse(BaseRes res) {
                        listener.onSuccess(res);
                    }
                }));
    }

    /**
     * 发送验证码请求用户获取
     *
     * @param params
     * @param listener
     */
    @Override
    public void sendSmsCodeText(Map<String, Object> params, final OnNetRequestFinishedListener listener) {
        // Calls the same sendSmsCode endpoint as sendSmsCode2 with the same params. The only
        // difference is that this subscriber declares the reply payload as a String, so callers
        // that need the returned text use this variant.
        RestDataSource.add(RestDataSource.getInstance().getApiService().sendSmsCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseRes<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError(e);
                    }

                    @Override
                    public void onNext(BaseRes<String> baseRes) {
                        handleResponse(baseRes);
                    }

                    public void handleResponse(BaseRes<String> res) {
                        listener.onSuccess(res);
                    }
                }));
    }

    @Override
    public void fetchAppVersion(OnNetRequestFinishedListener listener) {
        // Takes no parameters; the updateAppVersion reply is a BaseRes wrapping UpdateInfoRes, and
        // comparing it with the installed version is left to the listener.
        RestDataSource.add(RestDataSource.getInstance().getApiService().updateAppVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseRes<UpdateInfoRes>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError(e);
                    }

                    @Override
                    public void onNext(BaseRes<UpdateInfoRes> baseRes) {
                        handleResponse(baseRes);
                    }

                    public void handleResponse(BaseRes<UpdateInfoRes> res) {
                        listener.onSuccess(res);
                    }
                }));
    }

    @Override
    public void updateDatabase2(Map<String, Object> params, final OnNetRequestFinishedListener listener) {
        // DatabaseRes is received directly rather than inside BaseRes, so the listener gets that
        // type as the whole reply, not as a payload.
        RestDataSource.add(RestDataSource.getInstance().getApiService().updateDatabase(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DatabaseRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError(e);
                    }

                    @Override
                    public void onNext(DatabaseRes baseRes) {
                        handleResponse(baseRes);
                    }

                    public void handleResponse(DatabaseRes res) {
                        listener.onSuccess(res);
                    }
                }));
    }

    @Override
    public void changePayPassword(Map<String, Object> params, final OnNetRequestFinishedListener listener) {
        // A pay password change goes through the service method spelled changePayPasswrod, and the
        // reply carries no typed payload.
        RestDataSource.add(RestDataSource.getInstance().getApiService().changePayPasswrod(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError(e);
                    }

                    @Override
                    public void onNext(BaseRes baseRes) {
                        handleResponse(baseRes);
                    }

                    public void handleResponse(BaseRes res) {
                        listener.onSuccess(res);
                    }
                }));
    }

    @Override
    public void changeLoginPassword2(Map<String, Object> params, final OnNetRequestFinishedListener listener) {
        // A login password change returns only a raw BaseRes, like the pay password call; nothing
        // in this class updates stored credentials.
        RestDataSource.add(RestDataSource.getInstance().getApiService().changeLoginPassword(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError(e);
                    }

                    @Override
                    public void onNext(BaseRes baseRes) {
                        handleResponse(baseRes);
                    }

                    public void handleResponse(BaseRes response) {
                        listener.onSuccess(response);
                    }
                }));
    }

    @Override
    public void submitFeedback(Map<String, Object> params, final OnNetRequestFinishedListener listener) {
        // Feedback is submitted through the feedBack endpoint with the caller's map as it is.
        RestDataSource.add(RestDataSource.getInstance().getApiService().feedBack(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError(e);
                    }

                    @Override
                    public void onNext(BaseRes baseRes) {
                        handleResponse(baseRes);
                    }

                    public void handleResponse(BaseRes response) {
                        listener.onSuccess(response);
                    }
                }));
    }


    @Override
    public void logout2(Map<String, Object> params, final OnNetRequestFinishedListener listener) {
        // Logout sends the params and forwards the reply; no local session state is cleared in
        // this method.
        RestDataSource.add(RestDataSource.getInstance().getApiService().logout(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed logout reaches the listener only here; nothing is retried.
                        listener.onError(e);
                    }

                    @Override
                    public void onNext(BaseRes baseRes) {
                        handleResponse(baseRes);
                    }

                    public void handleResponse(BaseRes response) {
                        listener.onSuccess(response);
                    }
                }));
    }

    @Override
    public void updateToken2(Map<String, Object> params, final OnNetRequestFinishedListener listener) {
        // Token refresh forwards the reply, but nothing in this method stores a token taken from
        // it.
        RestDataSource.add(RestDataSource.getInstance().getApiService().updateToken(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same error path as the other calls: the throwable goes to the listener
                        // without change.
                        listener.onError(e);
                    }

                    @Override
                    public void onNext(BaseRes baseRes) {
                        handleResponse(baseRes);
                    }

                    public void handleResponse(BaseRes response) {
                        listener.onSuccess(response);
                    }
                }));
    }


    @Override
    public void fetchEnergyPromote(Map<String, Object> params, final OnNetRequestFinishedListener listener) {
        // PromoteEnergyRes arrives unwrapped, like DatabaseRes, and is passed on as the whole
        // reply.
        RestDataSource.add(RestDataSource.getInstance().getApiService().getEnergyPromote(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PromoteEnergyRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError(e);
                    }

                    @Override
                    public void onNext(PromoteEnergyRes energyRes) {
                        handleResponse(energyRes);
                    }

                    public void handleResponse(PromoteEnergyRes response) {
                        listener.onSuccess(response);
                    }
                }));
    }

    @Override
    public void fetchAuthDetail(Map<String, Object> params, final OnNetRequestFinishedListener listener) {
        // The auth detail reply is a BaseRes wrapping CertDetailRes.
        RestDataSource.add(RestDataSource.getInstance().getApiService().getAuthDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseRes<CertDetailRes>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error from the auth detail request reaches the listener here, on the
                        // main thread.
                        listener.onError(e);
                    }

                    @Override
                    public void onNext(BaseRes<CertDetailRes> baseRes) {
                        handleResponse(baseRes);
                    }

                    public void handleResponse(BaseRes<CertDetailRes> res) {
                        listener.onSuccess(res);
                    }
                }));
    }

}

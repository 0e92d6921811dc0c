/*
 * Passes message and contact requests to the REST API service and relays each outcome to the
 * caller's listener. Each method sends the caller's parameter map unchanged, runs the call on
 * RxJava's IO scheduler, delivers on the Android main thread and registers the subscription with
 * RestDataSource.add. A reply goes to listener.onSuccess without any check of its contents, and
 * any error the observable emits goes to listener.onError. The listener is therefore called on the
 * main thread and must be non-null when a result arrives.
 */
package com.zenlador.shunbian.mvp.model.impl;

import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.ContactsRes;
import com.zenlador.shunbian.entity.request.RevMsgBean;
import com.zenlador.shunbian.mvp.model.MessageModel;
import com.zenlador.shunbian.network.OnNetRequestFinishedListener;
import com.zenlador.shunbian.network.RestDataSource;

import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class MessageModelImpl implements MessageModel {

    @Override
    public void loadMessages(Map<String, Object> params, final OnNetRequestFinishedListener listener) {
        // Received messages come back as a list of RevMsgBean wrapped in BaseRes, so the listener
        // gets the wrapper and has to unwrap the list itself.
        RestDataSource.add(RestDataSource.getInstance().getApiService().getRevMsgInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseRes<List<RevMsgBean>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError(e);
                    }

                    @Override
                    public void onNext(BaseRes<List<RevMsgBean>> baseRes) {
                        handleResponse(baseRes);
                    }

                    public void handleResponse(BaseRes<List<RevMsgBean>> res) {
                        listener.onSuccess(res);
                    }
                }));

    }

    @Override
    public void updateMessageStatus(Map<String, Object> params, final OnNetRequestFinishedListener listener) {
        // A status update reply is typed as BaseRes carrying a String payload; nothing here
        // changes local message state, whatever the reply says.
        RestDataSource.add(RestDataSource.getInstance().getApiService().updateRevMsgStatus(params)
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
    public void loadContacts(Map<String, Object> params, final OnNetRequestFinishedListener listener) {
        // Contacts arrive as a ContactsRes received directly, not inside BaseRes, so the listener
        // of this call gets a different reply type than the two message calls.
        RestDataSource.add(RestDataSource.getInstance().getApiService().getContacts(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ContactsRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError(e);
                    }

                    @Override
                    public void onNext(ContactsRes contactsRes) {
                        handleResponse(contactsRes);
                    }

                    public void handleResponse(ContactsRes response) {
                        listener.onSuccess(response);
                    }
                }));
    }
}

package com.zenlador.shunbian.network;

import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.mvp.LoadingDataCallback;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Calls an OpenApiService method by its name with the given parameters, off the main thread, and
 * hands the answer to the callback on the main thread. finalCallBack runs after every outcome.
 */
public class NetworkRequestUtils {
    private static final int SUCCESS_CODE = 20;
    /** The message for a request that could not reach the server. */
    private static final String NETWORK_ERROR = "当前网络状况异常，请检查您的设置";
    /** Passed as the success code when every answer goes to loadingDataSuccess. */
    private static final int ANY_CODE = -1;

    /**
     * Code 20 goes to loadingDataSuccess (whatever the result), any other code to loadingDataError
     * with the server's message, and an answer without a body to emptyData.
     * params is the query or form map; methods that take no parameters ignore it.
     */
    public void simpleNetworkRequest(String methodName, Object params, LoadingDataCallback callback) {
        request(methodName, params, SUCCESS_CODE, callback);
    }

    /** For OpenApiService methods that take no parameters. */
    public void simpleNetworkRequest(String methodName, LoadingDataCallback callback) {
        request(methodName, null, SUCCESS_CODE, callback);
    }

    /** As above, with successCode as the only code that counts as success. */
    public void simpleNetworkRequest(String methodName, Object params, int successCode, LoadingDataCallback callback) {
        request(methodName, params, successCode, callback);
    }

    /** Every answer goes to loadingDataSuccess whatever its code; the caller checks it. */
    public void networkRequest(String methodName, Object params, LoadingDataCallback callback) {
        request(methodName, params, ANY_CODE, callback);
    }

    private void request(String methodName, Object params, final int successCode, final LoadingDataCallback callback) {
        Observable<?> observable;
        try {
            observable = call(methodName, params);
        } catch (Exception e) {
            if (callback != null) {
                callback.loadingDataError(e);
                callback.finalCallBack();
            }
            return;
        }
        RestDataSource.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback == null) {
                            return;
                        }
                        callback.loadingDataError(e instanceof IOException ? new Throwable(NETWORK_ERROR) : e);
                        callback.finalCallBack();
                    }

                    @Override
                    public void onNext(Object body) {
                        if (callback == null) {
                            return;
                        }
                        if (body == null) {
                            callback.emptyData();
                        } else if (successCode == ANY_CODE || ((BaseRes) body).getCode() == successCode) {
                            callback.loadingDataSuccess(body);
                        } else {
                            callback.loadingDataError(new Throwable(((BaseRes) body).getMessage()));
                        }
                        callback.finalCallBack();
                    }
                }));
    }

    /**
     * Finds the OpenApiService method by name and calls it with params if it takes any. A parameter
     * map's null values are left out of the request.
     */
    private Observable<?> call(String methodName, Object params) throws Exception {
        OpenApiService service = RestDataSource.getInstance().getApiService();
        if (params instanceof Map) {
            params = new HashMap<>((Map<?, ?>) params);
            ((Map<?, ?>) params).values().removeIf(Objects::isNull);
        }
        for (Method method : OpenApiService.class.getMethods()) {
            if (method.getName().equals(methodName)) {
                Object[] args = method.getParameterTypes().length == 0 ? new Object[0] : new Object[]{params};
                return (Observable<?>) method.invoke(service, args);
            }
        }
        throw new NoSuchMethodException("接口不存在：" + methodName);
    }
}

/*
 * Sends an error message to the server as a multipart upload, and writes the same details to a
 * local log file when the upload fails or the reply is not accepted. uploadErrorLog collects the
 * device model, manufacturer, SDK level and release, the app version pair and the session user id.
 * It sends them with the message on RxJava's IO scheduler and handles the reply on the Android
 * main thread. Both fallback paths build a JSON object of these fields plus the failure text and
 * pass it to saveLogToFile, which writes from inside a PermissionUtils permission callback.
 */
package com.zenlador.shunbian.mvp.model.impl;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.util.Log;

import com.google.gson.Gson;
import com.gt.utils.PermissionUtils;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.mvp.model.ErrorLogModel;
import com.zenlador.shunbian.network.RestDataSource;
import com.zenlador.shunbian.utils.AppConfig;
import com.zenlador.shunbian.utils.DateUtils;
import com.zenlador.shunbian.utils.SessionManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * 处理错误日志上传接口
 */
public class ErrorLogModelImpl implements ErrorLogModel {

    /**
     * Used for the package lookup and as the context of the permission request that comes before
     * any file write.
     */
    private Context context;


    public ErrorLogModelImpl(Context context) {
        this.context = context;
    }

    @Override
    public void uploadErrorLog(final String errorMsg) {
        // These defaults let the upload go ahead when the package lookup throws; the version part
        // then reads "0；" with an empty name.
        String versionName = "";

        int versionCode = 0;

        try {
            PackageInfo packageInfo = context
                    .getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);

            versionName = packageInfo.versionName;
            versionCode = packageInfo.versionCode;

        } catch (Exception e) {
        }

        // Version code and name are joined by a full-width semicolon, so code 12 with name 1.3.0
        // gives "12；1.3.0"; the string is final so both fallback callbacks can reuse it.
        final String version = versionCode + "；" + versionName;

        // The server receives the part names device, version and userid; the error text is sent as
        // a separate body, not in this map.
        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), "手机型号：" + android.os.Build.MODEL + "；手机厂商：" + android.os.Build.MANUFACTURER + "；系统版本：" + android.os.Build.VERSION.SDK + "：" + android.os.Build.VERSION.RELEASE);
        requestBodyMap.put("device", requestBody);
        requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), version);
        requestBodyMap.put("version", requestBody);
        requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), SessionManager.getUserId());
        requestBodyMap.put("userid", requestBody);

        requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), errorMsg);

        RestDataSource.add(RestDataSource.getInstance().getApiService().uploadErrorLogs(requestBodyMap, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseRes>() {
                    @Override
                    public void onCompleted() { }

                    @Override
                    public void onError(Throwable e) {
                        Map<String, String> logMap = new HashMap<>();

                        logMap.put("device", "手机型号：" + android.os.Build.MODEL + "；手机厂商：" + android.os.Build.MANUFACTURER + "；系统版本：" + android.os.Build.VERSION.SDK + "：" + android.os.Build.VERSION.RELEASE);
                        logMap.put("version", version);
                        logMap.put("userid", SessionManager.getUserId());
                        logMap.put("ServiceError", e.getMessage());

                        // A transport failure saves the same fields plus the exception message
                        // under ServiceError, followed by the original error text in a trailing
                        // [error:...] marker outside the JSON.
                        saveLogToFile(new Gson().toJson(logMap) + "[error:" + errorMsg.toString() + "]");
                    }

                    @Override
                    public void onNext(BaseRes baseRes) {
                        handleResponse(baseRes);
                    }

                    public void handleResponse(BaseRes res) {

                        Log.v("uploadErrorLogs", res.getCode() + ":" + res.getMessage());

                        // Only a reply whose count equals 20 skips the local copy; for any other
                        // count the server's message is saved with the device fields, while the
                        // reply code is only logged above.
                        if (res.getCount() != 20) {
                            Map<String, String> logMap = new HashMap<>();

                            logMap.put("device", "手机型号：" + android.os.Build.MODEL + "；手机厂商：" + android.os.Build.MANUFACTURER + "；系统版本：" + android.os.Build.VERSION.SDK + "：" + android.os.Build.VERSION.RELEASE);
                            logMap.put("version", version);
                            logMap.put("userid", SessionManager.getUserId());
                            logMap.put("message", res.getMessage());

                            saveLogToFile(new Gson().toJson(logMap) + "[error:" + errorMsg.toString() + "]");
                        }

                    }
                }));
    }


    /**
     * Writes one file per call under the error folder of AppConfig.kmsDir, named from the current
     * time; failures are logged and swallowed, so the caller gets no signal back.
     */
    public void saveLogToFile(final String content) {
        PermissionUtils.requestPermission(context, 8,
                new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onPermissionResult(int... grantResults) {
                        // Without mounted external storage nothing is written and the content is
                        // dropped.
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            File dir = null, file = null;
                            FileOutputStream fos = null;
                            try {
                                dir = new File(AppConfig.kmsDir + File.separator + "error");
                                // Dashes, colons and spaces are stripped from the formatted time,
                                // so two saves that format to the same time share one name, and
                                // the later write replaces the earlier content because the stream
                                // is opened without append.
                                String path = "error" + DateUtils.formatDateTime(new Date()).replace("-", "").replace(":", "").replace(" ", "") + ".log";
                                file = new File(AppConfig.kmsDir + File.separator + "error" + File.separator + path);

                                // mkdir creates only this last folder, so kmsDir must already
                                // exist; otherwise opening the stream throws and the catch below
                                // logs it.
                                if (!dir.exists()) {
                                    dir.mkdir();
                                }

                                if (!file.exists()) {
                                    file.createNewFile();
                                }

                                fos = new FileOutputStream(file);
                                fos.write(content.getBytes());
                            } catch (Exception e) {
                                Log.e("TestFile", "Error on writeFilToSD.");
                            } finally {
                                if (fos != null) {
                                    try {
                                        fos.close();
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        } else {
                            Log.e("TestFile", "SD card is not avaiable/writeable right now.");
                        }
                    }
                });
    }
}

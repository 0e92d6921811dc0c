/*
 * Lets a subclass pick photos, upload each newly picked one, and track when all uploads have
 * finished. onCreate fetches two upload tokens into SessionManager. startPhotoPicker asks for two
 * permissions in turn, then opens the picker with request code 10. onActivityResult starts one
 * upload per new path, each with an UploadHandler that reports back through showMessage,
 * showResult and showNotice. uploadedCount, totalCount and the uploading flag are shared by these
 * callbacks: the flag clears once the counts match, and checkUploadFinished gates further steps on
 * it.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.gt.utils.PermissionUtils;
import com.gt.utils.PermissionUtils.PermissionCallback;
import com.zenlador.shunbian.App;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.request.QiniuTokenBean;
import com.zenlador.shunbian.mvp.ResultView;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.AppConfig;
import com.zenlador.shunbian.utils.ImageUtils;
import com.zenlador.shunbian.utils.SessionManager;
import com.zenlador.shunbian.utils.SpUtils;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.utils.ViewUtils;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclasses supply refreshSelectedViews and showNotice, and call checkUploadFinished and
 * joinUploadedUrls before using the uploaded files.
 */
public abstract class BasePhotoActivity extends BaseActivity implements ResultView {

    /**
     * Reset to zero at the start of each picker result; showMessage and showResult each add one
     * per finished upload.
     */
    protected int uploadedCount; // 当前已上传的图片数量
    protected int totalCount; // 当前上传的图片总数
    /**
     * Set true once any path in a result needs uploading, and set false only when uploadedCount
     * reaches totalCount.
     */
    private boolean uploading = false; // 是否正在上传图片
    protected List<String> selectedPaths = new ArrayList<>(); // 已经选择的图片的路径列表
    /**
     * Keyed by local path, so joinUploadedUrls can emit URLs in the order of selectedPaths.
     */
    protected Map<String, String> uploadedUrls = new HashMap<>(); // 已经上传的图片的新的路径列表
    protected String videoUrl = "";  // 视频上传新的路径
    /**
     * When false, a picker result replaces selectedPaths and drops URLs of paths no longer chosen.
     * When true, results are appended and the picker's limit shrinks by the number already chosen.
     */
    protected boolean appendMode = true; // 图片列表的添加模式

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetworkRequestUtils requestUtils = new NetworkRequestUtils();
        // Uploads started before this request returns read whatever tokens SessionManager holds at
        // that moment.
        requestUtils.simpleNetworkRequest("getQiniuToken", "", new MyCallback() {
            @Override
            public void loadingDataSuccess(Object result) {
                handleQiniuToken((com.zenlador.shunbian.entity.BaseRes) result);
            }

            void handleQiniuToken(com.zenlador.shunbian.entity.BaseRes<QiniuTokenBean> result) {
                // uptoken1 serves ordinary uploads and uptoken2 the authType 12 encrypted uploads,
                // matching the choice made in onActivityResult.
                SessionManager.setOrderToken(result.getResult().getUptoken1());
                SessionManager.setUserToken(result.getResult().getUptoken2());

                if (AppConfig.logUploadToken) {
                    App.getInstance().showToast("获取时的token :" + result.getResult().getUptoken1() +
                            "\n获取时的token（加密） :" + result.getResult().getUptoken2());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the flag stored by startPhotoPicker, so a later screen's UploadHandler does not
        // read this screen's value.
        SpUtils.saveInt("cert_flag", 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        List<String> dataList = null;
        if (resultCode == RESULT_OK) {
            // Code 10 is the picker started by startPhotoPicker; code 20 is a preview result,
            // which skips the file existence check.
            if (requestCode == 10) {
                // 选取图片
                dataList = data.getStringArrayListExtra("select_result");
                try {
                    if (dataList != null) {
                        for (String path : dataList) {
                            File file = new File(path);
                            // A single missing file rejects the whole result: the method returns
                            // before any upload or list change.
                            if (!file.exists()) {
                                ToastUtils.showLong("您所选图片中含有不能识别的图片，请重新选择");
                                return;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 20) {
                // 浏览图片
                dataList = data.getStringArrayListExtra("preview_result");
            }
        }

        if (dataList != null && dataList.size() > 0) {
            try {
                // Counters restart for every result; for example, with selectedPaths [a] and
                // result [a,b], totalCount becomes 1 and only b is uploaded.
                uploadedCount = 0;
                totalCount = 0;
                for (String path : dataList) {
                    if (!selectedPaths.contains(path)) { // 需要上传
                        totalCount++;
                        setUploading(true);
                        File file = new File(path);
                        if (file.exists()) {
                            // authType is the value last passed to startPhotoPicker.
                            if (authType == 12) {
                                //认证相关的图片，使用加密token上传
                                ImageUtils.uploadEncryptedFile(path, ViewUtils.generateUuidJpgSuffixName(), SessionManager.getUserToken(), new UploadHandler(this));
                            } else {
                                ImageUtils.uploadFile(path, ViewUtils.generateUuidJpgSuffixName(), SessionManager.getOrderToken(), new UploadHandler(this));
                            }
                        }
                        // Each queued path is reported with progress 0, so the subclass can show
                        // it before the handler sends real progress.
                        showNotice(path, 0, 0);
                    }
                }
                // In replace mode, with selectedPaths [a,b] and result [b,c], the URL for a is
                // removed, b keeps its URL and c is uploaded.
                if (!appendMode) {
                    for (String path : selectedPaths) {
                        if (!dataList.contains(path)) { // 删除掉的图片也要从结果列表中删除
                            uploadedUrls.remove(path);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Runs even if the loop above threw, so the view still reflects the new result.
            if (!appendMode) {
                // 图片列表的模式为覆盖
                selectedPaths = dataList;
            } else {
                // 图片列表的模式为添加
                selectedPaths.addAll(dataList);
            }
            refreshSelectedViews();
        }
    }

    /**
     * Called after every non-empty picker or preview result, once selectedPaths holds its new
     * contents.
     */
    protected abstract void refreshSelectedViews();

    /**
     * Read in onActivityResult to choose the token and the upload method.
     */
    private int authType; //图片类型，为12时上传到认证图片空间
    /**
     * A count of one also clears earlier selections and their URLs before the picker opens.
     */
    public void pickPhotos(int certFlag, int authType) {
        startPhotoPicker(certFlag, authType, 1);
    }

    /**
     * certFlag is saved to preferences so that UploadHandler can pass it to showResult and
     * showNotice.
     */
    public void startPhotoPicker(final int certFlag, int authType, final int maxCount) {
        this.authType = authType;
        SpUtils.saveInt("cert_flag", certFlag);

        //请求权限
        PermissionUtils.requestPermission(activityContext, 7, new PermissionCallback() {
            @Override
            public void onPermissionGranted(int... resultCode) {
                PermissionUtils.requestPermission(activityContext, 4, new PermissionCallback() {
                    @Override
                    public void onPermissionGranted(int... resultCode) {
                        // 启动图库
                        PhotoPickerIntent intent = new PhotoPickerIntent(activityContext);
                        if (maxCount == 1) {
                            // 单张图片选择，清空变量
                            selectedPaths.clear();
                            uploadedUrls.clear();
                            intent.a(SelectModel.SINGLE);
                        } else {
                            intent.a(SelectModel.MULTI);
                        }
                        intent.a(!App.getInstance().videoChatActive);
                        // The number passed here is maxCount minus the paths already chosen in
                        // append mode, for example 9 - 3 = 6, and maxCount itself in replace mode.
                        intent.a(appendMode ? maxCount - selectedPaths.size() : maxCount);
                        if (!appendMode) {
                            intent.a((ArrayList) selectedPaths);
                        }
                        // Request code 10 routes the result to the picker branch of
                        // onActivityResult.
                        startActivityForResult(intent, 10);
                    }
                });
            }
        });
    }

    /**
     * Joins URLs in selectedPaths order and skips paths with no URL yet, for example "u1,u2". With
     * nothing uploaded it returns "".
     */
    public String joinUploadedUrls() {
        String filePath = "";
        for (String localPath : selectedPaths) {
            String uploadedPath = uploadedUrls.get(localPath);
            if (!TextUtils.isEmpty(uploadedPath)) {
                filePath = filePath + uploadedPath + ",";
            }
        }
        if (!TextUtils.isEmpty(filePath)) {
            // Drops the trailing separator, so "u1,u2," becomes "u1,u2".
            filePath = filePath.substring(0, filePath.lastIndexOf(","));
        }

        return filePath;
    }

    /** 判断是否可以继续后续操作（图片是否上传完成） */
    public boolean checkUploadFinished() {
        // Shows the waiting toast only when blocked; callers should continue only on a true
        // result.
        if (uploading) {
            ToastUtils.showLong(R.string.toast_check_waiting_for_upload);
        }

        return !uploading;
    }

    public void setUploading(boolean uploading) {
        this.uploading = uploading;
    }

    @Override
    public void showMessage(String msg) {
        // A failed upload counts as finished, so one failure still lets the flag clear once every
        // upload has reported.
        uploadedCount ++;
        if (uploadedCount == totalCount) {
            setUploading(false);
        }
    }

    @Override
    public void showResult(String msg, String url, int certFlag) {
        // A URL containing .mp4 is taken as the video result and does not count toward the image
        // totals.
        if (!TextUtils.isEmpty(url) && url.contains(".mp4")) {
            videoUrl = url;
        } else {
            uploadedCount ++;
            // Stored under the local path that the handler sent back as its key.
            uploadedUrls.put(msg, url);
            if (uploadedCount == totalCount) {
                setUploading(false);
            }
        }
    }

    /**
     * Forwards upload events to the activity, which it holds through a SoftReference rather than a
     * direct reference in the constructor.
     */
    public static class UploadHandler extends Handler {

        BasePhotoActivity activity;
        SoftReference<BasePhotoActivity> activityRef;
        public UploadHandler(BasePhotoActivity activity) {
            this.activityRef = new SoftReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            activity = activityRef.get();
            // Read on every message, so it carries whatever startPhotoPicker saved last.
            int certFlag = SpUtils.getInt2("cert_flag");

            // For 21 and 888, obj is a String array holding the key and a result; for 999, obj is
            // the key and arg1 is the progress.
            switch (msg.what) {
                case 21:
                    // 上传失败，其中msg[0] => 传入的参数key, msg[1] => 返回的msg
                    App.getInstance().showToast(((String[]) msg.obj)[1] == null
                            ? "文件上传失败，未知错误"
                            : ((String[]) msg.obj)[1]);
                    // a failed path leaves the selection, so picking it again uploads it again
                    activity.selectedPaths.remove(((String[]) msg.obj)[0]);
                    activity.showMessage(((String[]) msg.obj)[0]);
                    break;
                case 888:
                    // 上传完成，其中msg[0] => 传入的参数key, msg[1] => 返回的文件名
                    String imageUrl = ViewUtils.getBaseUrl() + "files?key=" + ((String[]) msg.obj)[1];
                    activity.showResult(((String[]) msg.obj)[0], imageUrl, certFlag);
                    break;
                case 999:
                    activity.showNotice(msg.obj.toString(), msg.arg1, certFlag);
                    break;
            }
        }

    }

    /**
     * Called with 0 when a path is queued and with the handler's progress afterwards, so
     * subclasses can render per-file progress.
     */
    @Override
    public abstract void showNotice(String msg, int currentProgress, int certFlag);
}

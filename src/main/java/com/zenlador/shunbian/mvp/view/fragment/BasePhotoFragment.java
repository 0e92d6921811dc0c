/*
 * Lets a fragment pick photos and upload each new one while counting the uploads of the current
 * batch. onCreate fetches the two upload tokens into SessionManager. openPicker records certFlag
 * and authType and starts the picker with request code 10. onActivityResult adds the new paths to
 * selectedPaths and starts one upload per path, each with its own UploadHandler. Handler messages
 * lead to showResult or, on failure, remove the path. Each upload reads its token from
 * SessionManager, so the token request must have answered first.
 */
package com.zenlador.shunbian.mvp.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.request.QiniuTokenBean;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.ImageUtils;
import com.zenlador.shunbian.utils.SessionManager;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.utils.ViewUtils;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment counterpart of BasePhotoActivity: picks photos, adds the new ones to selectedPaths and
 * uploads each. The host activity has asked for the storage and camera permissions before it
 * shows the fragment.
 */
public abstract class BasePhotoFragment extends BaseFragment {

    protected List<String> selectedPaths = new ArrayList<>(); // 已经选择的图片的路径列表
    protected int pendingCount; // 本次需要上传的图片数量
    protected int finishedCount; // 本次已上传完成的图片数量
    protected boolean hasNewFiles = false; // 是否有图片正在上传
    private int certFlag;
    private int authType; // 图片类型，为12时上传到认证图片空间

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // uptoken1 is the token for plain uploads, uptoken2 the one for encrypted uploads.
        new NetworkRequestUtils().simpleNetworkRequest("getQiniuToken", "", new MyCallback() {
            @Override
            public void loadingDataSuccess(Object result) {
                // The raw callback result is cast to BaseRes and handed to a typed helper that
                // reads the two tokens.
                handleQiniuToken((BaseRes) result);
            }

            void handleQiniuToken(BaseRes<QiniuTokenBean> result) {
                SessionManager.setOrderToken(result.getResult().getUptoken1());
                SessionManager.setUserToken(result.getResult().getUptoken2());
            }
        });
    }

    /** Opens the picker for up to maxCount photos in all, counting those already selected. */
    public void openPicker(int certFlag, int authType, int maxCount) {
        // Both values are stored because the upload branch and the result handler read them after
        // the picker returns.
        this.certFlag = certFlag;
        this.authType = authType;
        PhotoPickerIntent intent = new PhotoPickerIntent(getContext());
        intent.a(SelectModel.MULTI);
        // The count passed here is maxCount minus the paths already selected: with maxCount 9 and
        // 3 selected it is 6.
        intent.a(maxCount - selectedPaths.size());
        startActivityForResult(intent, 10);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 matches openPicker, and cancelled or foreign results change nothing.
        if (requestCode != 10 || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        List<String> dataList = data.getStringArrayListExtra("select_result");
        if (dataList == null) {
            return;
        }
        for (String path : dataList) {
            // A single missing file rejects the whole result, and nothing is added or uploaded.
            if (!new File(path).exists()) {
                ToastUtils.showLong("您所选图片中含有不能识别的图片，请重新选择");
                return;
            }
        }
        // Counters restart for each picker result; paths already selected are not uploaded again.
        List<String> newPaths = new ArrayList<>();
        // With selectedPaths [a, b] and a result [b, c], only c is new, so pendingCount becomes 1.
        for (String path : dataList) {
            if (!selectedPaths.contains(path)) {
                newPaths.add(path);
            }
        }
        if (newPaths.isEmpty()) {
            return;
        }
        pendingCount = newPaths.size();
        finishedCount = 0;
        setHasNewFiles(true);
        // Paths are added before uploading so onPhotosChanged can show them at once, and a failed
        // upload removes its path again.
        selectedPaths.addAll(newPaths);
        onPhotosChanged();
        for (String path : newPaths) {
            // authType decides both the upload method and which stored token is used, and the
            // handler reads authType again later to build the URL.
            if (authType == 12) {
                ImageUtils.uploadEncryptedFile(path, ViewUtils.generateUuidJpgSuffixName(), SessionManager.getUserToken(), new UploadHandler(this));
            } else {
                ImageUtils.uploadFile(path, ViewUtils.generateUuidJpgSuffixName(), SessionManager.getOrderToken(), new UploadHandler(this));
            }
            showNotice(path, 0, pendingCount);
        }
    }

    /** Called after selectedPaths changed. */
    protected abstract void onPhotosChanged();

    /** Upload progress of one path. */
    public abstract void showNotice(String path, int alpha, int allcount);

    /** One path finished uploading to url. */
    public void showResult(String path, String url, int alph) {
        // Counts successes toward pendingCount, so an override should call this to keep the batch
        // count right.
        finishedCount++;
    }

    public void setHasNewFiles(boolean hasNewFiles) {
        this.hasNewFiles = hasNewFiles;
    }

    /** Upload callbacks: 888 with {path, file name}, 21 with {path, message}; 999 (progress, a path) is not shown. */
    public static class UploadHandler extends Handler {

        SoftReference<BasePhotoFragment> fragmentRef;

        public UploadHandler(BasePhotoFragment fragment) {
            fragmentRef = new SoftReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            BasePhotoFragment fragment = fragmentRef.get();
            // Any payload that is not a String[] leaves result null.
            String[] result = msg.obj instanceof String[] ? (String[]) msg.obj : null;
            switch (msg.what) {
                // A failure toasts the message or a fallback, drops the path from selectedPaths
                // and counts it as finished. The batch flag clears once finishedCount reaches
                // pendingCount.
                case 21:
                    ToastUtils.showLong(result[1] == null ? "文件上传失败，未知错误" : result[1]);
                    fragment.selectedPaths.remove(result[0]);
                    fragment.onPhotosChanged();
                    fragment.finishedCount++;
                    if (fragment.finishedCount == fragment.pendingCount) {
                        fragment.setHasNewFiles(false);
                    }
                    break;
                case 888:
                    // The base is chosen by authType and joined with the returned file name.
                    String imageUrl = (fragment.authType == 12 ? "https://secure-images.example/" : "https://images.example/") + result[1];
                    fragment.showResult(result[0], imageUrl, fragment.certFlag);
                    break;
            }
        }
    }
}

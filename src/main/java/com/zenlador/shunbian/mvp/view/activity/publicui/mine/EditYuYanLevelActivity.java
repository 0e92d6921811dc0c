/*
 * Lets the user submit a language certification: a language name, a level, and one certificate
 * photo, sent to "uploadUserProfessionCert" with cardType 13. The base photo activity drives photo
 * selection and upload. selectPhoto starts it, and the onUploadStart, onUploadProgress and
 * onUploadComplete callbacks update the preview and store the uploaded path in imagePath. The
 * confirm button requires both text fields and imagePath to be filled. A successful request sets
 * result code 888 and finishes the screen, so the caller can react to it.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.mvp.RequestCallback;
import com.zenlador.shunbian.mvp.view.activity.publicui.BasePhotoActivity;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.ImageLoader;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.utils.InputFilterUtils;
import com.zenlador.shunbian.utils.UserUtils;
import com.zenlador.shunbian.view.multigridview.ProcessImageView;

import java.util.HashMap;
import java.util.Map;

public class EditYuYanLevelActivity extends BasePhotoActivity {

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_profession)
    ProcessImageView ivProfession;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;

    /**
     * Read from the "zhi_id" extra. -1 means the extra was absent, and then no "authid" is sent.
     */
    private int authId;
    /**
     * Empty or null means no uploaded photo. onUploadComplete sets it and the cancel button clears
     * it.
     */
    private String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yu_yan_level_layout);
        ButterKnife.bind(this);
        authId = getIntent().getIntExtra("zhi_id", -1);
        initView();
    }

    private void initView() {
        title.setText("语言能力");
        // Caps the language name at 20 characters and the level at 5.
        etTitle.setFilters(InputFilterUtils.maxLengthFilters(20));
        etName.setFilters(InputFilterUtils.maxLengthFilters(5));
    }

    @OnClick({R.id.iv_cancel, R.id.iv_profession, R.id.bt_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                // Both image actions go ahead only when checkUploadFinished() returns true.
                if (!checkUploadFinished()) {
                    return;
                }
                ivProfession.setShowProgress(false);
                ivProfession.setImageResource(R.drawable.ic_upload_pic);
                ivCancel.setVisibility(View.GONE);
                // Clearing the path makes the confirm button reject the form again until a new
                // photo finishes uploading.
                imagePath = "";
                break;
            case R.id.iv_profession:
                if (!checkUploadFinished()) {
                    return;
                }
                selectPhoto(1, 12);
                break;
            case R.id.bt_confirm:
                // Checks run in order: language name, then level, then photo. The first failure
                // shows a toast and stops the submission.
                if (TextUtils.isEmpty(etTitle.getText().toString())) {
                    ToastUtils.show("请填写正确的语言种类");
                    return;
                }
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    ToastUtils.show("请填写真实的语言级别，2-5个字符");
                    return;
                }
                if (TextUtils.isEmpty(imagePath)) {
                    ToastUtils.show("请上传您的证件/证书照片");
                    return;
                }
                // Request parameters. The photo path goes in "attach1" and the language name in
                // "certname".
                Map<String, Object> params = new HashMap<>();
                params.put("cardType", 13);
                params.put("certname", etTitle.getText().toString());
                params.put("userid", UserUtils.getUserId());
                if (authId != -1) {
                    params.put("authid", authId);
                }
                if (!TextUtils.isEmpty(imagePath)) {
                    params.put("attach1", imagePath);
                }
                // The level goes in as a JSON string under "extra". For example, the level "B2"
                // gives extra = {"yuYanLevel":"B2"}.
                Map<String, Object> donationjson = new HashMap<>();
                donationjson.put("yuYanLevel", etName.getText().toString());
                params.put("extra", new Gson().toJson(donationjson));
                NetworkRequestUtils requestUtils = new NetworkRequestUtils();
                // Only the success callback is overridden here. On success the screen returns
                // result 888 to its caller and closes.
                requestUtils.simpleNetworkRequest("uploadUserProfessionCert", params, new RequestCallback() {
                    @Override
                    public void loadingDataSuccess(Object o) {
                        onSubmitResult((BaseRes) o);
                    }

                    public void onSubmitResult(BaseRes o) {
                        EditYuYanLevelActivity.this.setResult(888);
                        EditYuYanLevelActivity.this.finish();
                    }
                });
                break;
        }
    }

    @Override
    protected void onUploadStart() {
        ivProfession.setShowProgress(true);
        ivProfession.setProgress(0);
        ImageLoader.load(selectedPhotos.get(0), ivProfession);
        ivCancel.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUploadProgress(String requestId, int percent, int total) {
        // Passes the upload percentage straight to the preview's progress display.
        ivProfession.setProgress(percent);
    }

    @Override
    public void onUploadComplete(String key, String path, int index) {
        // Storing the uploaded path is what lets the confirm check pass and fills the "attach1"
        // parameter.
        imagePath = path;
        showProgress(false);
    }
}

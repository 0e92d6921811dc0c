/*
 * Edit screen for one language record: a language name, a level and one certificate photo, posted
 * together to "uploadUserProfessionCert" when confirm is clicked. The photo flow runs through
 * BasePhotoActivity's callbacks. refreshSelectedViews shows the picked image, showNotice updates
 * progress, and showResult stores the uploaded URL in certUrl, which the confirm check needs. The
 * confirm button is not disabled here, all checks happen on click, and no loading dialog or
 * success toast is shown.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine.achievement;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gt.view.ClickFilter;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.mvp.view.activity.publicui.BasePhotoActivity;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.ImageUtils;
import com.zenlador.shunbian.utils.SessionManager;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.utils.ViewUtils;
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

    //证件地址
    private String certUrl;

    /**
     * Id from the "zhi_id" intent extra, or -1 when the extra is absent; only a value other than
     * -1 is posted as "authid".
     */
    private int authId;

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

        // The filters get 20 and 5 as their length arguments; on confirm, both fields are checked
        // only for being non-empty.
        etTitle.setFilters(ViewUtils.createAlphanumericFilters(20));
        etName.setFilters(ViewUtils.createAlphanumericFilters(5));

    }

    @OnClick({R.id.bt_confirm, R.id.iv_cancel, R.id.iv_profession})
    public void onClick(View view) {
        // ignore repeated fast clicks
        if (ClickFilter.isFastDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            // Picking and cancelling both run only when checkUploadFinished() passes, so neither
            // changes the preview or certUrl while that check fails.
            case R.id.iv_profession:
                if (checkUploadFinished()) {
                    pickPhotos(1, 12);
                }
                break;
            case R.id.iv_cancel:
                if (checkUploadFinished()) {
                    ivProfession.setShowProgress(false);
                    ivProfession.setImageResource(R.drawable.ic_upload_pic);
                    ivCancel.setVisibility(View.GONE);

                    // An empty certUrl makes confirm stop at the photo check until another upload
                    // finishes.
                    certUrl = "";
                }
                break;
            case R.id.bt_confirm:
                // Checks stop at the first empty value with a toast, in this order: language, then
                // level, then certificate URL.
                if (TextUtils.isEmpty(etTitle.getText().toString())) {
                    ToastUtils.showLong("请填写正确的语言种类");
                    return;
                }

                if (TextUtils.isEmpty(etName.getText().toString())) {
                    ToastUtils.showLong("请填写真实的语言级别，2-5个字符");
                    return;
                }

                if (TextUtils.isEmpty(certUrl)) {
                    ToastUtils.showLong("请上传您的证件/证书照片");
                    return;
                }

                Map<String, Object> postData = new HashMap<>();
                // The body holds the fixed cardType 13, the language as certname, the session user
                // id, the optional authid and the certificate URL. The level travels inside the
                // JSON "extra" string, e.g. {"yuYanLevel":"B2"}.
                postData.put("cardType", 13);
                postData.put("certname", etTitle.getText().toString());
                postData.put("userid", SessionManager.getUserId());
                if (authId != -1) {
                    postData.put("authid", authId);
                }

                if (!TextUtils.isEmpty(certUrl)) {
                    postData.put("attach1", certUrl);
                }

                Map<String, String> extra = new HashMap<>();
                extra.put("yuYanLevel", etName.getText().toString());

                postData.put("extra", new Gson().toJson(extra));

                new NetworkRequestUtils().simpleNetworkRequest("uploadUserProfessionCert", postData, new MyCallback() {
                    @Override
                    public void loadingDataSuccess(Object o) {
                        BaseRes baseRes = (BaseRes) o;

                        handleResult(baseRes);
                    }

                    // On success, result code 888 is set and the activity finishes; no toast or
                    // dialog is involved.
                    public void handleResult(BaseRes baseRes) {
                        EditYuYanLevelActivity.this.setResult(888);
                        EditYuYanLevelActivity.this.finish();
                    }
                });
                break;
        }
    }

    /**
     * certUrl keeps its previous value here; it changes only in showResult or on cancel.
     */
    @Override
    protected void refreshSelectedViews() {
        ivProfession.setShowProgress(true);
        ivProfession.setProgress(0);
        ImageUtils.loadImage(selectedPaths.get(0), ivProfession);

        ivCancel.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNotice(String key, int current, int total) {
        // The current count becomes the progress value; total is not used.
        ivProfession.setProgress(current);
    }

    @Override
    public void showResult(String key, String value, int current) {
        // Stores the uploaded URL and clears the uploading flag; no button state depends on it on
        // this screen.
        certUrl = value;
        setUploading(false);
    }
}

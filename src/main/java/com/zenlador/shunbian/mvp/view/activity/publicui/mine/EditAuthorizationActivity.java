/*
 * Collects a proof document and submits it. The user picks a proof type from an action sheet,
 * which is stored as code 15 or 16 in certType. The user then picks one photo, which the photo
 * base class uploads; it reports progress through showNotice and the final image URL through
 * showResult, which fills certFilePath. Confirm checks that the type and URL are set, posts them
 * with the user id and an optional auth id to "uploadUserProfessionCert", and on success returns
 * result 888 and finishes. Two buttons open full-screen sample images.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine;

import android.content.Context;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.mvp.RequestCallback;
import com.zenlador.shunbian.mvp.view.activity.publicui.BasePhotoActivity;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.ImageLoader;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.utils.UserUtils;
import com.zenlador.shunbian.view.ActionSheet;
import com.zenlador.shunbian.view.ImagePagerActivity;
import com.zenlador.shunbian.view.multigridview.ProcessImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @类说明 编辑授权证明页面
 */

public class EditAuthorizationActivity extends BasePhotoActivity {

    @BindView(R.id.iv_profession)
    ProcessImageView ivProfession;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    /**
     * Holds -1 when the intent carries no "zhi_id"; in that case the request leaves out "authid".
     */
    private int authId;
    /**
     * Holds the uploaded image's URL from showResult, not a local path; it is emptied when the
     * picture is removed.
     */
    private String certFilePath;
    /**
     * 0 means no type has been chosen yet; after a choice it is 15 or 16.
     */
    private int certType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authorization_layout);
        ButterKnife.bind(this);
        authId = getIntent().getIntExtra("zhi_id", -1);
        title.setText("项目合作/授权证明");
        // The right button does not download anything; it copies the template address string to
        // the clipboard and tells the user to open it on a computer.
        setRightButton("下载模板", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 下载模板
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(getString(R.string.download_template));
                ToastUtils.showShort("模板下载地址已复制，请将地址发送到电脑端，并用浏览器下载");
            }
        });
        updateConfirmButton();
    }

    @OnClick({R.id.demo1, R.id.demo2, R.id.tv_type, R.id.iv_cancel, R.id.iv_profession, R.id.bt_confirm})
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.iv_profession:
                // 选择证明照片
                if (checkUploadFinished()) {
                    pickPhotos(1, 12);
                    updateConfirmButton();
                }
                break;
            case R.id.iv_cancel:
                // 删除图片
                if (checkUploadFinished()) {
                    // Removing the photo restores the upload placeholder, hides the cancel icon
                    // and empties certFilePath, so confirm will refuse until a new upload
                    // finishes.
                    ivProfession.setShowProgress(false);
                    ivProfession.setImageResource(R.drawable.ic_upload_pic);
                    ivCancel.setVisibility(View.GONE);
                    certFilePath = "";
                    updateConfirmButton();
                }
                break;
            case R.id.bt_confirm:
                // 提交
                if (certType==0) {
                    ToastUtils.showShort("请选择证明类型");
                    return;
                }
                if (TextUtils.isEmpty(certFilePath)) {
                    ToastUtils.showShort("请上传您的证明照片");
                    return;
                }
                Map<String, Object> params = new HashMap<>();
                params.put("cardType", certType);
                params.put("userid", UserUtils.getUserId());
                if (authId!=-1){
                    params.put("authid",authId);
                }
                // certFilePath cannot be empty here because of the check above, so "attach1" is
                // always sent.
                if (!TextUtils.isEmpty(certFilePath)) {
                    params.put("attach1", certFilePath);
                }
                new NetworkRequestUtils().simpleNetworkRequest("uploadUserProfessionCert", params, new RequestCallback() {
                    @Override
                    public void loadingDataSuccess(Object object) {
                        onCertUploaded((BaseRes) object);
                    }

                    public void onCertUploaded(BaseRes baseRes) {
                        // Only a successful response reaches this point; result code 888 is what
                        // the calling screen receives.
                        setResult(888);
                        finish();
                    }
                });
                break;
            case R.id.tv_type:
                // 证明类型
                ActionSheet.createBuilder(this, getSupportFragmentManager()).setCancelButtonTitle("取消")
                        .setOtherButtonTitles("项目合作证明", "授权证明")
                        .setCancelableOnTouchOutside(true)
                        .setListener(new ActionSheet.ActionSheetListener() {
                            @Override
                            public void onDismiss(ActionSheet actionSheet, boolean isCancelled) {

                            }

                            @Override
                            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                                // Button index 0, "project cooperation proof", maps to 15; the
                                // only other button, "authorization proof", maps to 16.
                                certType = index == 0 ? 15 : 16;
                                ((TextView) view).setText(index == 0 ? "项目合作证明" : "授权证明");
                                updateConfirmButton();
                            }
                        }).show();
                break;
            case R.id.demo1:
                // 查看大图
                List<String> list = new ArrayList<>();
                // Each sample opens as a single-image list in the pager, starting at position 0.
                list.add("http://pic.appimages.example/1_1515985864832.jpg");
                ImagePagerActivity.start(this, list, 0);
                break;
            case R.id.demo2:
                // 查看大图
                List<String> list1 = new ArrayList<>();
                list1.add("http://pic.appimages.example/1_1515986100151.jpg");
                ImagePagerActivity.start(this, list1, 0);
                break;
        }
    }

    /**
     * Whatever the current state, this always enables the confirm button and gives it the same
     * background; the real checks happen when confirm is clicked.
     */
    private void updateConfirmButton() {
        btConfirm.setBackgroundResource(R.drawable.bg_color_092a43_radius_4_bn);
        btConfirm.setEnabled(true);
    }

    @Override
    protected void refreshSelectedViews() {
        // Progress is reset to 0 and the progress display is switched on before the new image
        // loads, so upload progress starts from empty.
        ivProfession.setShowProgress(true);
        ivProfession.setProgress(0);
        ImageLoader.loadImage(selectedPaths.get(0), ivProfession);
        ivCancel.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNotice(String filePath, int pregress, int maxlength) {
        // The upload progress value goes straight to the image view's progress display.
        ivProfession.setProgress(pregress);
    }

    @Override
    public void showResult(String filePath, String imgUrl, int index) {
        // The remote URL becomes the value confirm will submit. setUploading(false) marks the
        // upload as done in the base class.
        certFilePath = imgUrl;
        setUploading(false);
        updateConfirmButton();
    }
}

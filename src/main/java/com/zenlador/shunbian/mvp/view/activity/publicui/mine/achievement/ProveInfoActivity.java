/*
 * Lets the user submit a project-cooperation or authorization certificate as a proof-type code
 * plus one uploaded photo. Choosing a type in the action sheet sets cardType and the type label.
 * Tapping the image opens the inherited photo picker. The overridden callbacks then show a
 * preview, update upload progress and store the uploaded path in imagePath. Confirm checks
 * cardType and imagePath, posts both with the user id (and authid when supplied) to
 * uploadUserProfessionCert, and finishes with result code 888 once the request succeeds. When
 * AppConfig.enablePush is on, the confirm button stays disabled until both the type text and
 * imagePath are non-empty.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine.achievement;

import android.content.Context;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gt.view.ClickFilter;
import com.zenlador.shunbian.App;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.mvp.view.activity.publicui.BasePhotoActivity;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.AppConfig;
import com.zenlador.shunbian.utils.ImageUtils;
import com.zenlador.shunbian.utils.SessionManager;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.utils.ViewUtils;
import com.zenlador.shunbian.view.ActionSheetsPopWin;
import com.zenlador.shunbian.view.AlertDialogBuilder;
import com.zenlador.shunbian.view.multigridview.ProcessImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProveInfoActivity extends BasePhotoActivity {

    @BindView(R.id.iv_profession)
    ProcessImageView ivProfession;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;

    /**
     * Proof-type code: 0 until a type is chosen, then 15 or 16. Both opening the picker and
     * submitting refuse to proceed while it is 0.
     */
    private int cardType;
    /**
     * Uploaded file path. It is null before any upload, "" after a cancel, and the server path
     * after showResult. TextUtils.isEmpty treats null and "" alike as missing.
     */
    private String imagePath;
    /**
     * Taken from the "zhi_id" extra, defaulting to -1 when the extra is absent; it is sent as
     * authid only when it is not -1.
     */
    private int authId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_authorization_layout);
        ButterKnife.bind(this);

        authId = getIntent().getIntExtra("zhi_id", -1);

        title.setText("项目合作/授权证明");

        setRightButton("下载模板", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the template string resource to the clipboard; the dialog below only
                // tells the user the address is ready to paste.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(getString(R.string.download_template));


                new AlertDialogBuilder(activityContext)
                        .createDialog()
                        .setMessage("模板下载地址已复制，请将地址发送到电脑端，并用浏览器下载。")
                        .setMessageGravity(Gravity.CENTER)
                        .setPositiveButton(R.string.hint_for_dialog_confirm, null)
                        .show();
            }
        });

        // With push enabled the button starts disabled and is re-evaluated by the type watcher,
        // the cancel action and showResult. Otherwise it stays enabled and the checks in onClick
        // report what is missing.
        if (AppConfig.enablePush) {
            btConfirm.setEnabled(false);
        }

        tvType.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (AppConfig.enablePush) {
                    // Enabled only when both the type label and imagePath are non-empty, e.g. a
                    // type chosen but no finished upload leaves it disabled.
                    btConfirm.setEnabled(ViewUtils.areNotEmpty(tvType.getText().toString(), imagePath));
                }
            }
        });
    }

    @OnClick({R.id.tv_type, R.id.iv_profession, R.id.iv_cancel, R.id.bt_confirm})
    public void onClick(View view) {
        // Drops a repeat tap on the same view id that ClickFilter counts as too fast.
        if (ClickFilter.isFastClick(view.getId())) {
            return;
        }

        switch (view.getId()) {
            case R.id.tv_type://证明类型
                List<String> actions = new ArrayList<>();
                actions.add("项目合作证明");
                actions.add("授权证明");

                new ActionSheetsPopWin
                        .Builder(activityContext, new ActionSheetsPopWin.OnActionSelectedListener() {
                    @Override
                    public void onActionSelected(String result) {
                        // A label outside these two cases leaves cardType unchanged, although the
                        // text is still set below.
                        switch (result) {
                            case "项目合作证明":
                                cardType = 15;
                                break;
                            case "授权证明":
                                cardType = 16;
                                break;
                        }
                        // Setting the text fires the TextWatcher registered in onCreate, so the
                        // confirm button state refreshes here too.
                        tvType.setText(result);
                    }
                })
                        .setActions(actions)
                        .setTitle("请选择证明类型")
                        .build().show(this);
                break;
            case R.id.iv_profession://上传证明 | 添加证明
                if (App.getInstance().videoChatActive) {
                    ToastUtils.showLong(R.string.hint_for_try_again_for_videochat);
                } else {
                    // Requires both the label and a non-zero code, so no photo can be picked
                    // before a proof type is chosen.
                    if (!TextUtils.isEmpty(tvType.getText().toString()) && cardType != 0) {
                        // The picker opens only when the inherited checkUploadFinished() returns
                        // true.
                        if (checkUploadFinished()) {
                            pickPhotos(1, 12);
                        }
                    } else {
                        ToastUtils.showLong("请选择证明类型");
                    }
                }
                break;
            case R.id.iv_cancel://取消上传
                if (checkUploadFinished()) {
                    ivProfession.setShowProgress(false);
                    ivProfession.setImageResource(R.drawable.ic_upload_pic);
                    ivCancel.setVisibility(View.GONE);
                    // Clearing the path makes the submit branch report a missing photo; cardType
                    // is kept, so the chosen type survives a cancel.
                    imagePath = "";
                    if (AppConfig.enablePush) {
                        btConfirm.setEnabled(ViewUtils.areNotEmpty(tvType.getText().toString(), imagePath));
                    }
                }
                break;
            case R.id.bt_confirm://提交
                if (cardType == 0) {
                    ToastUtils.showLong("请选择证明类型");
                } else {
                    if (TextUtils.isEmpty(imagePath)) {
                        ToastUtils.showLong("请上传您的证件/证书照片");
                    } else {
                        Map<String, Object> params = new HashMap<>();
                        params.put("cardType", cardType);
                        params.put("userid", SessionManager.getUserId());
                        // Sent only when the screen was opened with a "zhi_id" extra.
                        if (authId != -1) {
                            params.put("authid",authId);
                        }
                        params.put("attach1",imagePath);
                        new NetworkRequestUtils().simpleNetworkRequest("uploadUserProfessionCert", params, new MyCallback() {
                            @Override
                            public void loadingDataSuccess(Object res) {
                                handleResult((BaseRes) res);
                            }

                            public void handleResult(BaseRes res) {
                                // Result code 888 is returned to the caller just before the screen
                                // closes.
                                setResult(888);
                                ToastUtils.showShort(R.string.hint_for_update_success);
                                finish();
                            }
                        });
                    }
                }
                break;
        }
    }

    @Override
    protected void refreshSelectedViews() {
        // Turns the progress display on and resets it to 0 before previewing the image. Only index
        // 0 of selectedPaths is read, matching the single-photo pick.
        ivProfession.setShowProgress(true);
        ivProfession.setProgress(0);
        ImageUtils.loadImage(selectedPaths.get(0), ivProfession);
        ivCancel.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(String msg) {
    }

    @Override
    public void showNotice(String message, int index, int total) {
        // The index is used as the progress value directly and total is ignored, e.g. index 3 of
        // 10 sets progress 3.
        ivProfession.setProgress(index);
    }

    @Override
    public void showResult(String originPath, String newPath, int index) {
        // Only the new server path is kept; originPath is not used. Clearing the uploading flag
        // follows, and then the confirm state is recomputed.
        imagePath = newPath;
        setUploading(false);

        if (AppConfig.enablePush) {
            btConfirm.setEnabled(ViewUtils.areNotEmpty(tvType.getText().toString(), imagePath));
        }
    }
}

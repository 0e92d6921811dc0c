/*
 * Collects a feedback report: a category picked from an action sheet, a text of at least 10
 * characters, a phone number or email, and up to three photos managed through the
 * BasePhotoActivity upload flow. Photo-picker results and refreshImages both redraw the grid from
 * imageUrls. The "submit" button in the title bar runs the checks in a fixed order, stopping at
 * the first one that fails with a toast. When all checks pass, it sends the form through
 * FeedbackService and closes the screen on success.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.mvp.RequestCallback;
import com.zenlador.shunbian.mvp.presenter.service.FeedbackService;
import com.zenlador.shunbian.mvp.presenter.service.impl.FeedbackPresenter;
import com.zenlador.shunbian.mvp.view.activity.publicui.BasePhotoActivity;
import com.zenlador.shunbian.utils.InputFilterUtils;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.utils.UserUtils;
import com.zenlador.shunbian.view.ActionSheet;
import com.zenlador.shunbian.view.multigridview.MultiGridView;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class FeedbackActivity extends BasePhotoActivity {
    @BindView(R.id.txt_feedback_type)
    TextView            txtFeedbackType;
    @BindView(R.id.edit_content)
    EditText            editContent;
    @BindView(R.id.phone_or_email)
    EditText            phoneOrEmail;
    @BindView(R.id.ll_imgs)
    LinearLayout        llImgs;

    private FeedbackService feedbackService;
    private String[]        feedbackTypes;
    /**
     * Reused on every submit and cleared before it is filled, so values from an earlier attempt
     * are not sent again.
     */
    private Map<String, Object> params   = new HashMap<>();
    private MultiGridView       gridView;
    /**
     * 0 means no category chosen yet and blocks submit. Values 1 to 4 match the four action-sheet
     * buttons in order.
     */
    private int                 feedbackType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_layout);
        feedbackService = new FeedbackPresenter(this);
        initView();
        setRightButton("提交", v -> submit());
    }

    private void initView() {
        title.setText(R.string.activity_feedback_title);
        phoneOrEmail.setText(UserUtils.getAccount());
        gridView = new MultiGridView(FeedbackActivity.this, 3);
        llImgs.addView(gridView);
        gridView.setOnItemClickListener((parent, v, position, id) -> {
            // The picker opens only when the permission check passes and the tapped cell is the
            // grid's add cell; taps on existing photos do nothing here.
            if (checkPermission() && gridView.isAddItem(position)) {
                // The first argument is the tapped position plus one, so a tap on cell 0 passes 1.
                openPhotoPicker(position + 1, 13, 3);
            }
        });
        feedbackTypes = context.getResources().getStringArray(R.array.feedback_type);
    }

    @Override
    public void onUploadProgress(String filename, int progress, int size) {
        // Upload progress is forwarded to the grid cell showing the same filename.
        gridView.updateProgress(filename, progress);
    }

    @Override
    public void onUploadFinished(String filename, String list, int length) {
        super.onUploadFinished(filename, list, length);
        // Once the upload has succeeded, further uploads are turned off.
        if (uploadStatus == STATUS_SUCCESS) {
            setUploadEnabled(false);
        }
    }

    @OnClick(R.id.txt_feedback_type)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_feedback_type:
                ActionSheet.create(FeedbackActivity.this, getSupportFragmentManager())
                        .setCancelButtonTitle("取消")
                        .setOtherButtonTitles("分类不全", "功能建议", "操作问题", "其他问题")
                        .setCancelableOnTouchOutside(true)
                        .setListener(new ActionSheet.ActionSheetListener() {
                            @Override
                            public void onDismiss(ActionSheet actionSheet, boolean isCancel) { }
                            @Override
                            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                                // The sheet index is zero-based while feedbackType is one-based:
                                // index 2 ("操作问题") gives 3.
                                switch (index) {
                                    case 0:
                                        feedbackType = 1;
                                        break;
                                    case 1:
                                        feedbackType = 2;
                                        break;
                                    case 2:
                                        feedbackType = 3;
                                        break;
                                    case 3:
                                        feedbackType = 4;
                                        break;
                                    default:
                                        break;
                                }
                                // The label comes from R.array.feedback_type at feedbackType - 1,
                                // so that array must list the categories in the same order as the
                                // button titles above.
                                txtFeedbackType.setText(feedbackTypes[feedbackType - 1]);
                            }
                        }).show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 999 carries the chosen image list under "imgurls", which replaces imageUrls
        // and redraws the grid.
        if (resultCode == 999) {
            imageUrls = data.getStringArrayListExtra("imgurls");
            gridView.clear();
            gridView.setFilenamesData(imageUrls);
        }
    }

    @Override
    protected void refreshImages() {
        gridView.clear();
        gridView.setFilenamesData(imageUrls);
    }

    private void submit() {
        String phoneOrEmailStr = phoneOrEmail.getText().toString();
        String feedbackText = editContent.getText().toString();
        // The text is checked after trimming, so "  short  " counts as 5 characters and is
        // rejected by the 10-character rule.
        if (feedbackType == 0) {
            ToastUtils.showToast("请选择意见类型");
        } else if (TextUtils.isEmpty(feedbackText.trim())) {
            ToastUtils.showToast("意见详情不能为空");
        } else if (feedbackText.trim().length() < 10) {
            ToastUtils.showToast("反馈内容不得少于10个字符");
        } else if (TextUtils.isEmpty(phoneOrEmailStr.trim())) {
            ToastUtils.showToast("请填写正确的联系方式");
        } else {
            // A contact made only of digits is treated as a phone number. It must be exactly 11
            // digits and then pass isValidMobile; any other text is checked as an email.
            if (Pattern.matches("^\\d+$", phoneOrEmailStr.trim())) {
                if (!Pattern.matches("^\\d{11}+$", phoneOrEmailStr.trim())) {
                    ToastUtils.showToast("请输入11位手机号码");
                    return;
                }
                if (!InputFilterUtils.isValidMobile(phoneOrEmailStr.trim())) {
                    ToastUtils.showToastRes(R.string.toast_check_mobile);
                    return;
                }
            } else {
                // The email form needs word characters, optionally joined by dots or dashes,
                // before and after the @. It must end in a dot followed by at least two
                // characters.
                if (!Pattern.matches("^(\\w)+([.-]\\w+)*@(\\w)+([.-]\\w+)*(\\.[\\D,^_]{2,}+)$", phoneOrEmailStr.trim())) {
                    ToastUtils.showToast("请输入正确格式的邮箱地址");
                    return;
                }
            }
            // The checks used trimmed values, but the untrimmed contact and description are what
            // get sent.
            params.clear();
            params.put("contact", phoneOrEmailStr);
            params.put("description", feedbackText);
            params.put("img", getUploadedImages());
            params.put("suggesttype", feedbackType);
            params.put("userid", userId);
            feedbackService.submitFeedback(params, new RequestCallback() {
                @Override
                public void loadingDataSuccess(Object model) {
                    handleResult((BaseRes) model);
                }

                // Success shows a toast and closes the screen. emptyData and loadingDataError only
                // show a toast and leave the form open, so the user can retry.
                public void handleResult(BaseRes res) {
                    ToastUtils.showToast("提交成功");
                    finish();
                }

                @Override
                public void emptyData() {
                    ToastUtils.showToast("操作失败!");
                }

                @Override
                public void loadingDataError(Throwable e) {
                    ToastUtils.showToast(e.getMessage());
                }
            });
        }
    }
}

/*
 * Lets the user create or edit an award entry with a title, an issuing body, an award date and one
 * certificate photo, then submits it to the server. The date comes only from a bottom date picker.
 * The photo goes through the base photo activity's pick-and-upload flow, whose progress and result
 * callbacks feed the image view and the uploadedImageUrl field. When AppConfig.enablePush is set,
 * the confirm button stays disabled until all four values are non-empty, and this check is re-run
 * after every text change, upload result and cancel. Confirm validates the inputs again, posts
 * them with the certificate type, and on success returns result code 888 and closes.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine.achievement;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gt.view.ClickFilter;
import com.google.gson.Gson;
import com.zenlador.shunbian.App;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.mvp.view.activity.publicui.BasePhotoActivity;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.AppConfig;
import com.zenlador.shunbian.utils.DateUtils;
import com.zenlador.shunbian.utils.ImageUtils;
import com.zenlador.shunbian.utils.SessionManager;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.utils.ViewUtils;
import com.zenlador.shunbian.view.DatePopWin;
import com.zenlador.shunbian.view.LoadingDialog;
import com.zenlador.shunbian.view.multigridview.ProcessImageView;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class EditHonorActivity extends BasePhotoActivity {
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_time)
    TextView etTime;
    @BindView(R.id.iv_profession)
    ProcessImageView ivProfession;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.bt_confirm)
    Button btConfirm;

    /**
     * Id of the entry being edited, read from the intent; -1 means none was passed, and in that
     * case no authid is sent with the request.
     */
    private int honorId;
    /**
     * URL returned by the finished upload; null before any upload and empty after cancel, and it
     * is the fourth value that both the enable check and the confirm validation require.
     */
    private String uploadedImageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_honor_layout);
        ButterKnife.bind(this);
        honorId = getIntent().getIntExtra("zhi_id", -1);
        // The button starts disabled because every field is empty at creation; the watchers below
        // enable it later.
        if (AppConfig.enablePush) btConfirm.setEnabled(false);
        initViews();
    }

    private void initViews() {
        title.setText("荣誉奖项");

        // Both inputs get filters built by ViewUtils with 20; the confirm toasts state a 2-20
        // range, but the confirm code itself checks only the lower bound.
        etTitle.setFilters(ViewUtils.createAlphanumericFilters(20));
        etName.setFilters(ViewUtils.createAlphanumericFilters(20));
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // All three watchers do the same thing: after any edit they re-run the four-value
            // check, so the button tracks the whole form and not just this field.
            @Override
            public void afterTextChanged(Editable s) {
                if (AppConfig.enablePush) {
                    btConfirm.setEnabled(ViewUtils.areNotEmpty(etTitle.getText().toString(), etName.getText().toString(), etTime.getText().toString(), uploadedImageUrl));
                }
            }
        });
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (AppConfig.enablePush) {
                    btConfirm.setEnabled(ViewUtils.areNotEmpty(etTitle.getText().toString(), etName.getText().toString(), etTime.getText().toString(), uploadedImageUrl));
                }
            }
        });
        // The date view is not typed into; its text changes only from the picker callback, which
        // still triggers this watcher.
        etTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (AppConfig.enablePush) {
                    btConfirm.setEnabled(ViewUtils.areNotEmpty(etTitle.getText().toString(), etName.getText().toString(), etTime.getText().toString(), uploadedImageUrl));
                }
            }
        });
    }

    @OnClick({R.id.iv_cancel, R.id.iv_profession, R.id.et_time, R.id.bt_confirm})
    public void onClick(View view) {
        // A rapid repeat tap on the same view id is dropped before any case runs.
        if (ClickFilter.isFastClick(view.getId())) return;
        switch (view.getId()) {
            case R.id.et_time:
                // The picker spans 1950 to the current year and ends at today's date, so a future
                // award date cannot be chosen; it opens on whatever date is already shown.
                int year = Calendar.getInstance().get(Calendar.YEAR);
                String currentTime = DateUtils.formatDate(new Date(), "yyyy-MM-dd");
                DatePopWin popWin = new DatePopWin.Builder(activityContext, new DatePopWin.DateSelectListener() {
                    @Override
                    public void onDateSelected(int year, int month, int day, String dateDesc, String dateText) {
                        etTime.setText(dateText);
                    }
                }).setDateFormat("yyyy-MM-dd")
                        .setEndDate(currentTime)
                        .setMinYear(1950)
                        .setMaxYear(year)
                        .setSelectedDate(etTime.getText().toString())
                        .setButtonTextSize(18)
                        .setPickerTextSize(18)
                        .setTitle("选择获奖日期")
                        .build();
                popWin.showAtBottom(this);
                break;
            case R.id.iv_profession:
                // Photo picking is refused while a video chat is active.
                if (App.getInstance().videoChatActive) {
                    ToastUtils.showLong(R.string.hint_for_try_again_for_videochat);
                    return;
                }
                // Returns when the base class reports an upload still in progress, so a new pick
                // cannot overlap it; the same guard protects cancel.
                if (!checkUploadFinished()) return;
                pickPhotos(1, 12);
                break;
            case R.id.iv_cancel:
                if (!checkUploadFinished()) return;
                // Cancel resets the image to the placeholder and sets the URL to empty, which
                // blocks confirm until a new upload finishes.
                ivProfession.setShowProgress(false);
                ivProfession.setImageResource(R.drawable.ic_upload_pic);
                ivCancel.setVisibility(View.GONE);
                uploadedImageUrl = "";
                if (AppConfig.enablePush) btConfirm.setEnabled(false);
                break;
            case R.id.bt_confirm:
                // Anything under 2 characters is rejected; for example, a one-character title gets
                // this toast.
                if (TextUtils.isEmpty(etTitle.getText().toString()) || etTitle.getText().length() < 2) {
                    ToastUtils.showLong("请填写奖项名称，2-20个字符");
                    return;
                }
                if (TextUtils.isEmpty(etName.getText().toString()) || etName.getText().length() < 2) {
                    ToastUtils.showLong("请填写颁发机构，2-20个字符");
                    return;
                }
                if (TextUtils.isEmpty(etTime.getText().toString())) {
                    ToastUtils.showLong("请选择获奖日期");
                    return;
                }
                if (TextUtils.isEmpty(uploadedImageUrl)) {
                    ToastUtils.showLong("请上传您的证件/证书照片");
                    return;
                }
                // The loading dialog is shown here and dismissed only in the success handler.
                LoadingDialog.getInstance().show();
                Map<String, Object> requestParams = new HashMap<>();
                // cardType 12 is the same number passed as the second argument to pickPhotos
                // above.
                requestParams.put("cardType", 12);
                requestParams.put("certname", etTitle.getText().toString());
                requestParams.put("userid", SessionManager.getUserId());
                // authid is included only when an id was passed in the intent.
                if (honorId != -1) requestParams.put("authid", honorId);
                requestParams.put("attach1", uploadedImageUrl);
                // The date and the issuing body travel as a JSON string inside the extra field;
                // for example, an issuer ABC yields a JSON object with getDate set to the chosen
                // date and jiGou set to ABC.
                Map<String, String> extra = new HashMap<>();
                extra.put("getDate", etTime.getText().toString());
                extra.put("jiGou", etName.getText().toString());
                Gson gson = new Gson();
                requestParams.put("extra", gson.toJson(extra));
                NetworkRequestUtils requestUtils = new NetworkRequestUtils();
                requestUtils.simpleNetworkRequest("uploadUserProfessionCert", requestParams, new MyCallback() {
                    @Override
                    public void loadingDataSuccess(Object returnData) {
                        // The response is cast to BaseRes and handed on, but handleUploadSuccess
                        // does not read it.
                        BaseRes res = (BaseRes) returnData;
                        handleUploadSuccess(res);
                    }

                    public void handleUploadSuccess(BaseRes res) {
                        // Result 888 is set before finish so the caller receives it as this
                        // activity's result.
                        EditHonorActivity.this.setResult(888);
                        LoadingDialog.getInstance().dismiss();
                        ToastUtils.showShort(R.string.hint_for_update_success);
                        EditHonorActivity.this.finish();
                    }
                });
                break;
        }
    }

    @Override
    protected void refreshSelectedViews() {
        ivProfession.setShowProgress(true);
        ivProfession.setProgress(0);
        ImageUtils.loadImage(selectedPaths.get(0), ivProfession);
    }

    @Override
    public void showNotice(String path, int rate, int what) {
        ivProfession.setProgress(rate);
    }

    @Override
    public void showResult(String files, String imageUrl, int what) {
        uploadedImageUrl = imageUrl;
        setUploading(false);
        ivCancel.setVisibility(View.VISIBLE);
        if (AppConfig.enablePush) {
            btConfirm.setEnabled(ViewUtils.areNotEmpty(etTitle.getText().toString(), etName.getText().toString(), etTime.getText().toString(), uploadedImageUrl));
        }
    }
}

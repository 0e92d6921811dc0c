/*
 * Collects one credential (a name, a number, a validity period when cardType is 3, and one
 * uploaded photo) and sends it as the uploadUserProfessionCert request. onCreate reads the intent
 * extras cardType, zhi_id, name and p, then adapts labels, example image and visible rows to them.
 * Text watchers copy trimmed input into certName and certNumber, and the upload callbacks
 * overridden here store the returned URL in imageUrl. When AppConfig.enablePush is set, each of
 * these changes calls updateSubmitState to enable or disable the confirm button. Clicks on the
 * date fields, photo, cancel and confirm views go through onClick, and submitCert only sends after
 * validateInput passes.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine.achievement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gt.view.ClickFilter;
import com.zenlador.shunbian.App;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.PromoteEnergyRes;
import com.zenlador.shunbian.mvp.view.activity.auth.CertStatusActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.BasePhotoActivity;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.AppConfig;
import com.zenlador.shunbian.utils.DateUtils;
import com.zenlador.shunbian.utils.ImageUtils;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.utils.ViewUtils;
import com.zenlador.shunbian.view.DatePopWin;
import com.zenlador.shunbian.view.DetailImageView;
import com.zenlador.shunbian.view.LoadingDialog;
import com.zenlador.shunbian.view.multigridview.ProcessImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class MyProfessionActivity extends BasePhotoActivity {
    @BindView(R.id.et_cfname)
    EditText etCfname;
    @BindView(R.id.et_cfnumber)
    EditText etCfnumber;
    @BindView(R.id.iv_profession)
    ProcessImageView ivProfession;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.iv_example)
    DetailImageView ivExample;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_code)
    TextView tvTitleCode;
    @BindView(R.id.tv_title_img)
    TextView tvTitleImg;
    @BindView(R.id.tv_title_hint)
    TextView tvTitleHint;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.hint)
    TextView hint;

    @BindView(R.id.et_time1)
    TextView etTime1;
    @BindView(R.id.et_time2)
    TextView etTime2;

    /**
     * Server URL of the uploaded photo, set in showResult and emptied by cancel; while null or
     * empty, validateInput rejects the form and updateSubmitState keeps the button off.
     */
    private String imageUrl;
    private InputMethodManager inputManager;

    /**
     * Taken from the zhi_id extra; it is sent as authid only when greater than 0, so the default 0
     * leaves the key out of both the request and the analytics event.
     */
    private int authId = 0;
    /**
     * certName and certNumber are trimmed copies of the two text fields kept current by the
     * watchers; validation, the request and the button state read these, not the views.
     */
    private String certName = "";
    private String certNumber = "";
    /**
     * 5 turns the name field into a school name and hides the number row; 3 shows the two date
     * fields and makes them required.
     */
    private int cardType;
    /**
     * Optional serializable extra "p"; when present, a successful submit also opens
     * CertStatusActivity with its fields.
     */
    private PromoteEnergyRes promoteRes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myauth_profession);
        ButterKnife.bind(this);

        // With enablePush the button starts disabled and only updateSubmitState re-enables it;
        // without it the button stays enabled and validateInput does all checking on click.
        if (AppConfig.enablePush) {
            btConfirm.setEnabled(false);
        }

        if (getIntent().getSerializableExtra("p") != null)
            promoteRes = (PromoteEnergyRes) getIntent().getSerializableExtra("p");

        cardType = getIntent().getIntExtra("cardType", 0);
        inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Watchers are attached before the name is pre-filled below, so that setText already
        // updates certName.
        addTextWatchers();

        authId = getIntent().getIntExtra("zhi_id", 0);
        String name = getIntent().getStringExtra("name");
        title.setText(R.string.tv_user_professioncert_title);

        String tip = getResources().getString(R.string.hint_for_cert_law);

        // The passed name selects the example image and becomes the title; in the qualification
        // case the name field is emptied and a different top hint is shown, so the user types the
        // certificate name.
        if (!TextUtils.isEmpty(name)) {
            etCfname.setText(name);
            if (name.contains("学历学籍"))
                ivExample.setImageResource(R.drawable.ic_achievement_school_s);
            else if (name.contains("驾驶证"))
                ivExample.setImageResource(R.drawable.driving_licence);
            else if (name.contains("社保卡"))
                ivExample.setImageResource(R.drawable.sincard_icon);
            else if (name.contains("资格/能力证书")) {
                etCfname.setText("");
                ivExample.setImageResource(R.drawable.ic_achievement_zg_s);
                tvHint.setText(R.string.hint_for_cert_top);
            }
            title.setText(name);
        }
        hint.setText(tip);

        // Education form: a pre-filled name is cleared and the whole number row, the parent of
        // tvTitleCode, is hidden, since no certificate number is collected.
        if (cardType == 5) {//学历
            tvTitleName.setText("学校");
            etCfname.setText("");
            etCfname.setHint("请填写全称，2-20个字符");
            ((View) tvTitleCode.getParent()).setVisibility(View.GONE);
        } else {
            // For every other type the name field takes focus only in the qualification case, so a
            // pre-filled name such as a driving licence stays as given.
            etCfname.setFocusable(!TextUtils.isEmpty(name) && name.contains("资格/能力证书"));
        }

        // The date row is two parents above etTime1 and stays hidden unless cardType is 3.
        if (cardType == 3) {
            ((View) etTime1.getParent().getParent()).setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.et_time1, R.id.et_time2,R.id.bt_confirm, R.id.iv_profession, R.id.iv_cancel})
    public void onClick(View view) {
        // Repeated fast clicks on the same view id are dropped here, on top of the debouncing in
        // the binding class.
        if (ClickFilter.isFastClick(view.getId()))
            return;
        switch (view.getId()) {
            case R.id.et_time1:
                // Start-date picker: years 1950 to the current year, end bound today, preselecting
                // whatever etTime1 already shows.
                new DatePopWin.Builder(activityContext, new DatePopWin.DateSelectListener() {

                    @Override
                    public void onDateSelected(int startYear, int startMonth, int startDay, String startDateTime, String startTime) {
                        etTime1.setText(startTime);
                    }
                })
                        .setDateFormat("yyyy-MM-dd")
                        .setEndDate(DateUtils.formatDate(new Date(), "yyyy-MM-dd"))
                        .setMinYear(1950)
                        .setMaxYear(Calendar.getInstance().get(Calendar.YEAR))
                        .setSelectedDate(etTime1.getText().toString())
                        .setButtonTextSize(18)
                        .setPickerTextSize(18)
                        .setTitle("请选择有效期限")
                        .build()
                        .showAtBottom(this);
                break;
            case R.id.et_time2:
                // End-date picker: the chosen start date is passed as the start bound, or an empty
                // string when none is chosen yet.
                new DatePopWin.Builder(activityContext, new DatePopWin.DateSelectListener() {
                    @Override
                    public void onDateSelected(int startYear, int startMonth, int startDay, String startDateTime, String startTime) {
                        etTime2.setText(startTime);
                    }
                })
                        .setDateFormat("yyyy-MM-dd")
                        .setShowNow(true).setStartDate(TextUtils.isEmpty(etTime1.getText().toString()) ? "" : etTime1.getText().toString())
                        .setEndDate(DateUtils.formatDate(new Date(), "yyyy-MM-dd"))
                        .setMinYear(1950)
                        .setMaxYear(Calendar.getInstance().get(Calendar.YEAR))
                        .setSelectedDate(etTime2.getText().toString())
                        .setButtonTextSize(18)
                        .setPickerTextSize(18)
                        .setTitle("请选择有效期限")
                        .build()
                        .showAtBottom(this);

                break;
            case R.id.iv_cancel:
                // Only acts when checkUploadFinished returns true; it restores the placeholder
                // image and empties imageUrl, so a photo is required again.
                if (checkUploadFinished()) {
                    ivProfession.setShowProgress(false);
                    ivProfession.setImageResource(R.drawable.ic_upload_pic1);
                    ivCancel.setVisibility(View.GONE);
                    imageUrl = "";
                    if (AppConfig.enablePush) updateSubmitState();
                }
                break;
            case R.id.iv_profession:
                // Picking is refused while App reports an active video chat.
                if (App.getInstance().videoChatActive) {
                    ToastUtils.showLong(R.string.hint_for_try_again_for_videochat);
                    return;
                }
                if (checkUploadFinished())
                    pickPhotos(1, 12);
                // The keyboard is hidden whether or not the picker opened.
                hideKeyboard();
                break;
            case R.id.bt_confirm:
                if (checkUploadFinished())
                    submitCert();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 监听输入框文字改变
     */
    private void addTextWatchers() {
        etCfname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimming means a name of only spaces is stored as empty and fails validation.
                certName = etCfname.getText().toString().trim();
                if (AppConfig.enablePush)
                    updateSubmitState();
            }
        });
        etCfnumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                certNumber = etCfnumber.getText().toString().trim();
                if (AppConfig.enablePush)
                    updateSubmitState();
            }
        });
    }

    /**
     * 上传职业认证信息
     */
    private void submitCert() {
        // Nothing is sent and no dialog shows unless every check in validateInput passes.
        if (validateInput()) {
            LoadingDialog.getInstance().show();
            Map<String, Object> params = new HashMap<>();
            if (authId > 0) {
                params.put("authid", authId);
            }
            // userId is not declared in this class and comes from the superclass.
            params.put("userid", userId);
            params.put("cardType", cardType);
            params.put("attach1", imageUrl);

            // Both branches send certname; only non-education types add certnum, matching the
            // hidden number row.
            if (cardType == 5) {//学历
                params.put("certname", certName);
            } else {//其他
                params.put("certname", certName);
                params.put("certnum", certNumber);
            }

            // Dates are sent as the "yyyy-MM-dd" text the pickers wrote into the two fields.
            if (cardType == 3) {
                params.put("starttime", etTime1.getText().toString());
                params.put("endtime", etTime2.getText().toString());
            }
            new NetworkRequestUtils().simpleNetworkRequest("uploadUserProfessionCert", params, new MyCallback() {
                @Override
                public void loadingDataSuccess(Object obj) {
                    // The loading dialog is dismissed only here; this callback has no failure
                    // override.
                    LoadingDialog.getInstance().dismiss();
                    Intent intent = new Intent();
                    intent.putExtra("status", 3);
                    setResult(RESULT_OK, intent);
                    if (promoteRes != null) {
                        // createTime falls back to today in "yyyy-MM-dd" when the promote record
                        // has none.
                        startActivity(new Intent(MyProfessionActivity.this, CertStatusActivity.class)
                                .putExtra("ischange", promoteRes.getIschange())
                                .putExtra("usertype", promoteRes.getUsertype())
                                .putExtra("status", 3)
                                .putExtra("title", etCfname.getText().toString())
                                .putExtra("createTime", TextUtils.isEmpty(promoteRes.getCreateTime()) ? DateUtils.formatDate(new Date(), "yyyy-MM-dd") : promoteRes.getCreateTime())
                                .putExtra("cardType", promoteRes.getCardType())
                                .putExtra("authid", promoteRes.getAuthid())
                                .putExtra("remark", promoteRes.getRemark()));
                    }

                    // Analytics parameters are strings; attach1 is added only when a URL exists,
                    // and certnum is always present, empty for the education form.
                    Map<String, String> params = new HashMap<>();
                    if (authId > 0)
                        params.put("authid", "" + authId);
                    params.put("userid", userId);
                    params.put("cardType", cardType + "");
                    params.put("certname", certName);
                    params.put("certnum", certNumber);
                    if (!TextUtils.isEmpty(imageUrl))
                        params.put("attach1", imageUrl);
                    MobclickAgent.onEvent(activityContext, "certprofession", params);

                    setResult(888);
                    ToastUtils.showShort(R.string.hint_for_update_success);
                    finish();
                }
            });
        }
    }

    /**
     * 隐藏输入框键盘
     */
    private void hideKeyboard() {
        inputManager.hideSoftInputFromWindow(etCfname.getWindowToken(), 0);
        inputManager.hideSoftInputFromWindow(etCfnumber.getWindowToken(), 0);
    }

    /**
     * 验证输入内容
     *
     * @return 验证通过标志
     */
    private boolean validateInput() {
        // Names shorter than 3 fail for all types but education, which only needs 2. Trace: "AB"
        // with cardType 5 has length 2 < 3, the inner check 2 < 2 is false, so it passes; with
        // cardType 3 it fails.
        if (TextUtils.isEmpty(certName) || certName.length() < 3) {
            if (cardType != 5) {
                ToastUtils.showLong(R.string.toast_profession_name_error);
                return false;
            } else {
                if (TextUtils.isEmpty(certName) || certName.length()<2) {
                    ToastUtils.showLong("请填写学校全称，2-20个字符");
                    return false;
                }
            }
        }
        // Only non-education types need a number.
        if (cardType != 5 && TextUtils.isEmpty(certNumber)) {
            ToastUtils.showLong(R.string.toast_profession_num);
            return false;
        }

        // Both dates are required for type 3, each with the same message.
        if (cardType == 3 && TextUtils.isEmpty(etTime1.getText()) ) {
            ToastUtils.showLong("请选择有效期限");
            return false;
        }

        if (cardType == 3 && TextUtils.isEmpty(etTime2.getText()) ) {
            ToastUtils.showLong("请选择有效期限");
            return false;
        }

        // The photo is checked last, so text errors are reported first.
        if (TextUtils.isEmpty(imageUrl)) {
            ToastUtils.showLong(R.string.toast_profession_pic);
            return false;
        }

        return true;
    }

    @Override
    protected void refreshSelectedViews() {
        // Shows the first selected local path with progress reset to 0 while it uploads; imageUrl
        // keeps its old value until showResult.
        ivProfession.setShowProgress(true);
        ivProfession.setProgress(0);
        ImageUtils.loadImage(selectedPaths.get(0), ivProfession);
        ivCancel.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(String msg) {
        // Only the uploading flag is cleared here; imageUrl and the displayed image are left as
        // they are.
        setUploading(false);
    }

    @Override
    public void showNotice(String flag, int progress, int currentBlock) {
        // Forwards upload progress to the image view; flag and currentBlock are ignored.
        ivProfession.setProgress(progress);
    }

    @Override
    public void showResult(String flag, String result, int bitmapWidth) {
        // The upload result becomes the URL sent as attach1.
        imageUrl = result;
        setUploading(false);
        if (AppConfig.enablePush)
            updateSubmitState();
    }

    /**
     * 更新按键状态
     */
    private void updateSubmitState() {
        // Enabled when name, number and URL are all non-empty, or, for type 5, when name and URL
        // alone are set, since that form has no number. Example: cardType 5, name "X", URL set,
        // number empty gives enabled; validateInput still rejects "X" as shorter than 2.
        btConfirm.setEnabled(ViewUtils.areNotEmpty(certName, certNumber, imageUrl)
                || (cardType == 5 && !TextUtils.isEmpty(certName) && !TextUtils.isEmpty(imageUrl)));
    }
}

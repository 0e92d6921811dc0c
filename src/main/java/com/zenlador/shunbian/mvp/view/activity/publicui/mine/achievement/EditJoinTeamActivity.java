/*
 * Edit screen for one organisation/team record: the user enters a name, a position, a join month
 * and a leave month, uploads one certificate photo, and the confirm click posts everything to
 * "uploadUserProfessionCert". Photo picking and uploading run through BasePhotoActivity, which
 * calls back into refreshSelectedViews, showNotice and showResult. certUrl is shared by those
 * callbacks, the cancel click and the confirm check; it holds the uploaded URL and is empty while
 * no upload has finished. When AppConfig.enablePush is set, the confirm button is enabled only
 * while all four fields and certUrl are non-empty, re-checked after each text change and each
 * finished upload.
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

import com.google.gson.Gson;
import com.gt.view.ClickFilter;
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

/**
 * 编辑 参与组织/团队
 */

public class EditJoinTeamActivity extends BasePhotoActivity {

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_time1)
    TextView etTime1;
    @BindView(R.id.et_time2)
    TextView etTime2;
    @BindView(R.id.iv_profession)
    ProcessImageView ivProfession;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.bt_confirm)
    Button btConfirm;

    //证件地址
    private String certUrl;

    /**
     * Id from the "zhi_id" intent extra, or -1 when the extra is absent; only a value other than
     * -1 is sent as "authid".
     */
    private int authId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_join_team_layout);
        ButterKnife.bind(this);

        authId = getIntent().getIntExtra("zhi_id", -1);
        // With the flag on, the button starts disabled because every field is still empty; the
        // watchers and showResult can enable it later.
        if (AppConfig.enablePush){
            btConfirm.setEnabled(false);
        }

        initView();
    }

    private void initView() {
        title.setText("参与组织");

        // The length arguments 40 and 10 match the upper bounds in the confirm-time messages (2-40
        // and 2-10); the lower bound of 2 is checked only on confirm.
        etTitle.setFilters(ViewUtils.createAlphanumericFilters(40));
        etName.setFilters(ViewUtils.createAlphanumericFilters(10));

        // All four watchers run the same check in afterTextChanged, so editing any field
        // re-evaluates the button state; beforeTextChanged and onTextChanged do nothing.
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (AppConfig.enablePush){
                    btConfirm.setEnabled(ViewUtils.areNotEmpty(etTitle.getText().toString() ,etName.getText().toString(), etTime1.getText().toString(),
                            etTime2.getText().toString(), certUrl));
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
                if (AppConfig.enablePush){
                    btConfirm.setEnabled(ViewUtils.areNotEmpty(etTitle.getText().toString() ,etName.getText().toString(), etTime1.getText().toString(),
                            etTime2.getText().toString(), certUrl));
                }
            }
        });
        // etTime1 and etTime2 are TextViews filled by the date pickers, and their watchers still
        // fire on setText, including when etTime2 is cleared after a new join month is picked.
        etTime1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (AppConfig.enablePush){
                    btConfirm.setEnabled(ViewUtils.areNotEmpty(etTitle.getText().toString() ,etName.getText().toString(), etTime1.getText().toString(),
                            etTime2.getText().toString(), certUrl));
                }
            }
        });
        etTime2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (AppConfig.enablePush){
                    btConfirm.setEnabled(ViewUtils.areNotEmpty(etTitle.getText().toString() ,etName.getText().toString(), etTime1.getText().toString(),
                            etTime2.getText().toString(), certUrl));
                }
            }
        });
    }

    /**
     * One handler serves all five views; this fast-double-click filter comes on top of the
     * DebouncingOnClickListener installed by the binding.
     */
    @OnClick({R.id.bt_confirm, R.id.iv_cancel, R.id.iv_profession, R.id.et_time1, R.id.et_time2})
    public void onClick(View view) {
        // ignore repeated fast clicks
        if (ClickFilter.isFastDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.et_time1:
                // Join-month picker in "yyyy-MM" format, covering 1950 up to the current month and
                // preselected with the current value. Choosing a month also clears the leave
                // month, so a leave month picked against an earlier join month cannot remain.
                DatePopWin addTimePop = new DatePopWin.Builder(activityContext, new DatePopWin.DateSelectListener() {
                    @Override
                    public void onDateSelected(int year, int month, int day, String rawDate, String date) {
                        etTime1.setText(date);
                        etTime2.setText("");
                    }
                })
                        .setDateFormat("yyyy-MM")
                        .setEndDate(DateUtils.formatDate(new Date(), "yyyy-MM"))
                        .setMinYear(1950)
                        .setMaxYear(Calendar.getInstance().get(Calendar.YEAR))
                        .setSelectedDate(etTime1.getText().toString())
                        .setButtonTextSize(18)
                        .setPickerTextSize(18)
                        .setTitle("选择加入时间")
                        .build();

                addTimePop.showAtBottom(this);
                break;
            case R.id.et_time2:
                // Leave-month picker: it starts at the chosen join month, or has no start when
                // none is chosen, and ends at the current month. A leave month earlier than the
                // join month therefore cannot be picked; setShowNow is set on this picker only.
                DatePopWin addTimePop2 = new DatePopWin.Builder(activityContext, new DatePopWin.DateSelectListener() {
                    @Override
                    public void onDateSelected(int year, int month, int day, String rawDate, String date) {
                        etTime2.setText(date);
                    }
                })
                        .setDateFormat("yyyy-MM")
                        .setShowNow(true)
                        .setStartDate(TextUtils.isEmpty(etTime1.getText().toString()) ? "" : etTime1.getText().toString())
                        .setEndDate(DateUtils.formatDate(new Date(), "yyyy-MM"))
                        .setMinYear(1950)
                        .setMaxYear(Calendar.getInstance().get(Calendar.YEAR))
                        .setSelectedDate(etTime2.getText().toString())
                        .setButtonTextSize(18)
                        .setPickerTextSize(18)
                        .setTitle("选择离开时间")
                        .build();

                addTimePop2.showAtBottom(this);
                break;
            case R.id.iv_profession:
                // Photo picking is refused while App reports an active video chat; the user gets a
                // toast and nothing else happens.
                if (App.getInstance().videoChatActive){
                    ToastUtils.showLong(R.string.hint_for_try_again_for_videochat);
                    return;
                }
                // Picking, like cancelling below, runs only when checkUploadFinished() passes, so
                // the preview and certUrl are not changed while that check fails.
                if (checkUploadFinished()) {
                    pickPhotos(1, 12);
                }
                break;
            // Cancel resets the preview to the placeholder, hides itself and empties certUrl. With
            // the flag on, this disables the button; in all cases the confirm check fails until a
            // new upload finishes.
            case R.id.iv_cancel:
                if (checkUploadFinished()) {
                    ivProfession.setShowProgress(false);
                    ivProfession.setImageResource(R.drawable.ic_upload_pic);
                    ivCancel.setVisibility(View.GONE);

                    certUrl = "";
                    if (AppConfig.enablePush) btConfirm.setEnabled(false);
                }
                break;
            case R.id.bt_confirm:
                // Checks run in field order and stop at the first failure with a toast. For
                // example, a one-character name such as "A" passes isEmpty but fails length < 2.
                if (TextUtils.isEmpty(etTitle.getText().toString()) || etTitle.getText().length() < 2) {
                    ToastUtils.showLong("请填写组织名称，2-40个字符");
                    return;
                }

                if (TextUtils.isEmpty(etName.getText().toString()) || etName.getText().length() < 2) {
                    ToastUtils.showLong("请填写职位，2-10个字符");
                    return;
                }

                if (TextUtils.isEmpty(etTime1.getText().toString())) {
                    ToastUtils.showLong("请选择加入时间");
                    return;
                }

                if (TextUtils.isEmpty(etTime2.getText().toString())) {
                    ToastUtils.showLong("请选择离开时间");
                    return;
                }

                // certUrl is empty both before any upload and between a new pick and its upload
                // result, so a confirm during an upload stops here.
                if (TextUtils.isEmpty(certUrl)) {
                    ToastUtils.showLong("请上传您的证件/证书照片");
                    return;
                }

                // The dialog stays up during the request and is dismissed in handleResult just
                // before the activity finishes.
                LoadingDialog.getInstance().show();

                Map<String, Object> postData = new HashMap<>();
                // The body holds the fixed cardType 14, the organisation name as certname, the
                // session user id and the certificate URL as attach1.
                postData.put("cardType", 14);
                postData.put("certname", etTitle.getText().toString());
                postData.put("userid", SessionManager.getUserId());
                // authid is added only when an id was passed in; otherwise the key is absent.
                if (authId != -1) {
                    postData.put("authid", authId);
                }

                postData.put("attach1", certUrl);

                // The dates and position go into a nested map that Gson serialises into one JSON
                // string under "extra", e.g.
                // {"startDate":"2015-03","endDate":"2018-07","jobtitle":"Leader"}; key order can
                // vary because the map is a HashMap.
                Map<String, String> extra = new HashMap<>();
                extra.put("startDate", etTime1.getText().toString());
                extra.put("endDate", etTime2.getText().toString());
                extra.put("jobtitle", etName.getText().toString());

                postData.put("extra", new Gson().toJson(extra));

                new NetworkRequestUtils().simpleNetworkRequest("uploadUserProfessionCert", postData, new MyCallback() {
                    @Override
                    public void loadingDataSuccess(Object o) {
                        // handleResult receives the cast BaseRes but reads none of its fields.
                        BaseRes baseRes = (BaseRes) o;

                        handleResult(baseRes);
                    }

                    public void handleResult(BaseRes baseRes) {
                        // Result code 888 is set before finish() so that it is delivered to the
                        // calling activity.
                        EditJoinTeamActivity.this.setResult(888);

                        LoadingDialog.getInstance().dismiss();
                        ToastUtils.showShort(R.string.hint_for_update_success);

                        EditJoinTeamActivity.this.finish();
                    }
                });
                break;
        }
    }

    @Override
    protected void refreshSelectedViews() {
        // A newly picked photo replaces any earlier URL: certUrl is emptied, and the preview shows
        // the first selected path with progress reset to 0 until showResult delivers the new URL.
        certUrl = "";
        ivCancel.setVisibility(View.VISIBLE);
        ivProfession.setShowProgress(true);
        ivProfession.setProgress(0);
        ImageUtils.loadImage(selectedPaths.get(0), ivProfession);
    }

    @Override
    public void showNotice(String key, int current, int total) {
        // Only current is used, and it becomes the progress value directly; total is ignored.
        ivProfession.setProgress(current);
    }

    @Override
    public void showResult(String key, String value, int current) {
        // Stores the uploaded URL and clears the uploading flag. It then re-runs the watchers'
        // enable check, because a finished upload can supply the last missing value.
        certUrl = value;
        setUploading(false);

        if (AppConfig.enablePush){
            btConfirm.setEnabled(ViewUtils.areNotEmpty(etTitle.getText().toString() ,etName.getText().toString(), etTime1.getText().toString(),
                    etTime2.getText().toString(), certUrl));
        }
    }
}

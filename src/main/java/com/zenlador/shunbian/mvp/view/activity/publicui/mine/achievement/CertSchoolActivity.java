/*
 * Form for adding or editing an education record with a school name, education level, graduation
 * date and certificate photo. The photo is picked through pickPhotos, and the overridden upload
 * hooks track progress and store the returned URL in professionImagePath. Confirm validates the
 * four inputs and posts them to uploadUserProfessionCert as card type 5, with authid when editing.
 * On success it logs an analytics event, sets result 888 and finishes. When AppConfig.enablePush
 * is set, the confirm button is enabled only while all four inputs are non-empty, rechecked by the
 * text watchers and by showResult.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gt.view.ClickFilter;
import com.zenlador.shunbian.App;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.publicui.BasePhotoActivity;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.AppConfig;
import com.zenlador.shunbian.utils.DateUtils;
import com.zenlador.shunbian.utils.ImageUtils;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.utils.ViewUtils;
import com.zenlador.shunbian.view.DatePopWin;
import com.zenlador.shunbian.view.LoadingDialog;
import com.zenlador.shunbian.view.NormalPopWin;
import com.zenlador.shunbian.view.multigridview.ProcessImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CertSchoolActivity extends BasePhotoActivity {
    @BindView(R.id.et_cfname)
    EditText etCfname;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.tv_graduatetime)
    TextView tv_graduatetime;
    @BindView(R.id.iv_profession)
    ProcessImageView ivProfession;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    /**
     * 0 until a level is picked; the picker sets it to list position + 3, giving 3 to 7.
     */
    private int eduLevel;//学历类型
    /**
     * The trimmed school name, refreshed by every text watcher. It starts empty, so the length
     * check fails before any input.
     */
    private String certName = "";
    /**
     * 0 when the intent has no authid, treated as a new record; a non-zero value is added as
     * authid to the upload and analytics maps.
     */
    private int authId;
    /**
     * The uploaded photo's URL, set by showResult. It is null before any upload and "" after the
     * photo is removed, and both fail validation.
     */
    private String professionImagePath;
    private InputMethodManager inputMethodManager;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myauth_school);
        ButterKnife.bind(this);
        // Under enablePush, confirm starts disabled until name, education, graduation date and
        // photo URL are all non-empty.
        if (AppConfig.enablePush) {
            btConfirm.setEnabled(false);
        }
        authId = getIntent().getIntExtra("authid", 0);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        title.setText("学历学籍");
        // All three watchers do the same work. TextView.setText also fires them, so picking an
        // education level or a date rechecks the button too.
        etCfname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged (CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged (CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged (Editable s) {
                certName = etCfname.getText().toString().trim();
                if (AppConfig.enablePush) {
                    btConfirm.setEnabled(ViewUtils.areNotEmpty(certName, tvEducation.getText().toString(), tv_graduatetime.getText().toString(), professionImagePath));
                }
            }
        });
        tvEducation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged (CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged (CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged (Editable s) {
                certName = etCfname.getText().toString().trim();
                if (AppConfig.enablePush) {
                    btConfirm.setEnabled(ViewUtils.areNotEmpty(certName, tvEducation.getText().toString(), tv_graduatetime.getText().toString(), professionImagePath));
                }
            }
        });
        tv_graduatetime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged (CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged (CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged (Editable s) {
                certName = etCfname.getText().toString().trim();
                if (AppConfig.enablePush) {
                    btConfirm.setEnabled(ViewUtils.areNotEmpty(certName, tvEducation.getText().toString(), tv_graduatetime.getText().toString(), professionImagePath));
                }
            }
        });
    }

    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.bt_confirm, R.id.iv_cancel, R.id.tv_graduatetime, R.id.iv_profession, R.id.tv_education})
    public void onClick (View view) {
        // Taps that ClickFilter.isFastClick reports for this view id are ignored, which keeps a
        // quick double tap from running a case twice.
        if (ClickFilter.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.bt_confirm://确认
                // Nothing happens while checkUploadFinished returns false. The checks then stop at
                // the first failure, in order: a name under 2 characters (e.g. "A"), eduLevel 0,
                // an empty date, then a missing photo URL.
                if (checkUploadFinished()) {
                    if (TextUtils.isEmpty(certName) || certName.length() < 2) {
                        ToastUtils.showLong("请填写学校全称，2-20个字符");
                    } else if (eduLevel == 0) {
                        ToastUtils.showShort("请选择学历");
                    } else if (TextUtils.isEmpty(tv_graduatetime.getText().toString())) {
                        ToastUtils.showLong("请选择毕业时间");
                    } else if (TextUtils.isEmpty(professionImagePath)) {
                        ToastUtils.showLong(R.string.toast_profession_pic);
                    } else {
                        LoadingDialog.getInstance().show();
                        Map<String, Object> params = new HashMap<>();
                        params.put("userid", userId);
                        params.put("cardType", 5);
                        params.put("attach1", professionImagePath);
                        params.put("certname", certName);
                        params.put("endtime", tv_graduatetime.getText().toString());
                        params.put("edu", eduLevel);
                        // authid is only sent when editing an existing record.
                        if (authId != 0) {
                            params.put("authid", authId);
                        }
                        new NetworkRequestUtils().simpleNetworkRequest("uploadUserProfessionCert", params, new MyCallback() {
                            @Override
                            public void loadingDataSuccess(Object data) {
                                LoadingDialog.getInstance().dismiss();
                                ToastUtils.showShort(R.string.hint_for_update_success);
                                // The same fields go to the analytics event as strings, e.g. edu 5
                                // becomes "5".
                                Map<String, String> infoMap = new HashMap<String, String>();
                                infoMap.put("userid", userId);
                                infoMap.put("cardType", "5");
                                infoMap.put("certname", certName);
                                infoMap.put("endtime", tv_graduatetime.getText().toString());
                                infoMap.put("edu", eduLevel + "");
                                if (authId != 0) {
                                    infoMap.put("authid", authId + "");
                                }
                                if (!TextUtils.isEmpty(professionImagePath)) {
                                    infoMap.put("attach1", professionImagePath);
                                }
                                MobclickAgent.a(activityContext, "certprofession", infoMap);
                                // Result 888 makes AchievementListActivity reload its list when
                                // this screen closes.
                                setResult(888);
                                finish();
                            }
                        });
                    }
                }
                break;
            case R.id.iv_cancel://删除照片
                if (checkUploadFinished()) {
                    // Resetting the preview and clearing professionImagePath means confirm will
                    // require a new photo.
                    ivProfession.setShowProgress(false);
                    ivProfession.setImageResource(R.drawable.ic_upload_pic1);
                    ivCancel.setVisibility(View.GONE);
                    professionImagePath = "";
                }
                break;
            case R.id.iv_profession://毕业证
                // Photo picking is refused during an active video chat. The keyboard is hidden in
                // every branch.
                if (App.getInstance().videoChatActive) {
                    ToastUtils.showLong(R.string.hint_for_try_again_for_videochat);
                } else if (checkUploadFinished()) {
                    pickPhotos(1, 12);
                }
                inputMethodManager.hideSoftInputFromWindow(etCfname.getWindowToken(), 0);
                break;
            case R.id.tv_graduatetime://毕业时间
                // Dates run from 1950 up to today, formatted yyyy-MM-dd, starting at the current
                // text. The chosen date goes into tv_graduatetime and fires its watcher.
                new DatePopWin.Builder(activityContext, new DatePopWin.DateSelectListener() {
                    @Override
                    public void onDateSelected (int year, int month, int day, String dateDesc, String originDate) {
                        tv_graduatetime.setText(originDate);
                    }
                }).setDateFormat("yyyy-MM-dd").setEndDate(DateUtils.formatDate(new Date(), "yyyy-MM-dd")).setMinYear(1950)
                        .setMaxYear(Calendar.getInstance().get(Calendar.YEAR)).setSelectedDate(tv_graduatetime.getText().toString())
                        .setButtonTextSize(18).setPickerTextSize(18)
                        .setTitle("选择毕业时间")
                        .build()
                        .showAtBottom(this);
                break;
            case R.id.tv_education://学历
                // The list order fixes the stored level as position + 3, e.g. 硕士 at position 3 is
                // saved as 6. This matches the labels AchievementListActivity appends for card
                // type 5.
                String[] projects = {"高中及以下", "大专", "本科", "硕士", "博士"};
                new NormalPopWin.Builder(activityContext, new NormalPopWin.OnSelectListener() {
                    @Override
                    public void onItemSelected (int position, String itemName) {
                        tvEducation.setText(itemName);
                        eduLevel = position + 3;
                    }
                }).setDataList(Arrays.asList(projects))
                        .setDefaultItem(tvEducation.getText().toString())
                        .build()
                        .showAtBottom(this);
                break;
        }
    }

    @Override
    protected void refreshSelectedViews () {
        // Resets the progress overlay to 0 and previews the first selected path while its upload
        // runs.
        ivProfession.setShowProgress(true);
        ivProfession.setProgress(0);
        ImageUtils.loadImage(selectedPaths.get(0), ivProfession);
    }

    @Override
    public void showMessage (String content) {
        // Clears the uploading flag only; professionImagePath keeps whatever value it had.
        setUploading(false);
    }

    @Override
    public void showNotice (String desc, int current, int total) {
        // current goes straight to the image's progress; total is not used.
        ivProfession.setProgress(current);
    }

    @Override
    public void showResult (String filePath, String url, int errcode) {
        // Stores the returned URL as the photo to submit, clears the uploading flag and rechecks
        // the confirm button.
        professionImagePath = url;
        setUploading(false);
        if (AppConfig.enablePush) {
            btConfirm.setEnabled(ViewUtils.areNotEmpty(certName, tvEducation.getText().toString(), tv_graduatetime.getText().toString(), professionImagePath));
        }
    }
}

/*
 * Edits the signed-in user's resume and saves it to the server. When both zpId and zpUserId are
 * positive, it also submits the resume for that job. loadResume fetches the stored resume into
 * originalResume, deep-copies it into editingResume and fills the views. Pickers, text watchers
 * and the avatar upload callbacks then write each change into editingResume and refresh the
 * confirm button. submitResume sends editingResume, and onBackPressed compares it field by field
 * with originalResume to decide whether to warn before leaving. Most pickers and watchers first
 * call checkResumeLoaded, so nothing is stored into editingResume until a load has succeeded.
 */
package com.zenlador.shunbian.mvp.view.activity.quebaoemploy;

import android.content.Intent;
import android.graphics.Color;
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

import com.zenlador.shunbian.App;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.maoting.ResumeRes;
import com.zenlador.shunbian.mvp.view.activity.publicui.BasePhotoActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.normal.SelectCategoryActivity;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.ormlite.bean.TagBean;
import com.zenlador.shunbian.utils.AppConfig;
import com.zenlador.shunbian.utils.ImageUtils;
import com.zenlador.shunbian.utils.SessionManager;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.utils.ViewUtils;
import com.zenlador.shunbian.view.ActionSheetsPopWin;
import com.zenlador.shunbian.view.AlertDialogBuilder;
import com.zenlador.shunbian.view.DatePopWin;
import com.zenlador.shunbian.view.DistrictPopWin;
import com.zenlador.shunbian.view.LoadingDialog;
import com.zenlador.shunbian.view.NormalPopWin;
import com.zenlador.shunbian.view.multigridview.ProcessImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 功能：编辑个人信息
 */
public class EditJobInfoActivity extends BasePhotoActivity {


    /**
     * Server copy of the resume, replaced on each successful load and after a successful save.
     * onBackPressed treats it as the baseline, so it must not be edited directly.
     */
    private ResumeRes originalResume = new ResumeRes();  // 原始数据
    /**
     * Working copy that every picker, watcher and upload callback writes into and that
     * submitResume sends. It is a deep copy, so changing it leaves originalResume untouched.
     */
    private ResumeRes editingResume = new ResumeRes(); // 待使用数据
    /**
     * Set to true only when resumeDetail returns a non-null result. Until then checkResumeLoaded
     * blocks edits and offers a retry.
     */
    private boolean resumeLoaded;
    /**
     * One map reused by every request: resumeDetail, resumeEdit and jobInfoMailing. Each request
     * clears it first so earlier keys are not sent again.
     */
    private Map<String, Object> requestParams = new HashMap<>();
    /**
     * eduLevel holds the stored education code, which is the picker index plus 3.
     */
    private int zpId, zpUserId, eduLevel;

    @BindView(R.id.iv_avatar)
    ProcessImageView ivAvatar;

    @BindView(R.id.et_username)
    EditText etUsername;

    @BindView(R.id.et_mobile)
    EditText etMobile;

    @BindView(R.id.et_job)
    EditText etJob;

    @BindView(R.id.et_content)
    EditText etContent;

    @BindView(R.id.tv_gender)
    TextView tvGender;

    @BindView(R.id.tv_district)
    TextView tvDistrict;

    @BindView(R.id.tv_experience)
    TextView tvExperience;

    @BindView(R.id.tv_school_from)
    TextView tvSchoolFrom;

    @BindView(R.id.tv_tag)
    TextView tvTag;

    @BindView(R.id.tv_count)
    TextView tvCount;

    @BindView(R.id.cancel_username)
    ImageView cancelUsername;

    @BindView(R.id.cancel_job)
    ImageView cancelJob;

    @BindView(R.id.tv_birthday)
    TextView tvBirthday;

    @BindView(R.id.bt_confirm)
    Button btConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_jobinfo_layout);
        // Must run right after setContentView and before initViews, because initViews uses the
        // bound views.
        ButterKnife.bind(this);

        // 岗位内投递请求发起参数
        zpId = getIntent().getIntExtra("zpid", 0);
        // Both extras default to 0. The save-and-submit path is taken only when both are positive.
        zpUserId = getIntent().getIntExtra("zpuserid", 0);

        // Watchers are attached before loadResume fills the views, so the text set by the load
        // also flows into editingResume through them.
        initViews();

        loadResume();
    }

    @OnClick({R.id.iv_avatar, R.id.cancel_username, R.id.tv_gender, R.id.tv_tag, R.id.tv_district, R.id.tv_experience, R.id.bt_confirm, R.id.tv_school_from, R.id.tv_birthday})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_avatar: // 上传头像
                // Avatar picking is refused while a video chat is active; only a toast is shown.
                if (App.getInstance().videoChatActive) {
                    ToastUtils.showLong(R.string.hint_for_try_again_for_videochat);
                } else {
                    // 确保简历已加载成功，图片已上传完毕
                    if (checkResumeLoaded() && checkUploadFinished()) {
                        // The 100 is the same type value that showNotice and showResult check, so
                        // progress and the uploaded URL for this pick reach the avatar handlers.
                        pickPhotos(100, 13);
                    }
                }
                break;

            case R.id.cancel_username: // 清空姓名
                etUsername.setText("");
                // Hides the clear icon after the field is emptied. The username watcher still runs
                // on this setText and stores the empty name.
                cancelUsername.setVisibility(View.INVISIBLE);
                break;

            case R.id.tv_district: // 地区选择器
                if (checkResumeLoaded()) {
                    DistrictPopWin districtPopWin = new DistrictPopWin.Builder(this, new DistrictPopWin.OnDistrictSelectedListener() {
                        @Override
                        public void onSelected(String code, String secondCode, String name) {
                            // Only the district code is stored, and secondCode is ignored. The
                            // display name goes to the label, and the label's text is what
                            // validateInput and updateConfirmButton check.
                            editingResume.setRworkdist(code); // code是区域
                            tvDistrict.setText(name);
                            updateConfirmButton();
                        }
                    }).setConfirmText(getString(R.string.hint_for_dialog_ok))
                            .setCancelText(getString(R.string.hint_for_dialog_cancel))
                            .setSecondaryQuery(true)
                            .setDefaultCode(editingResume.getRworkdist())
                            .setCancelTextSize(18)
                            .setConfirmTextSize(18)
                            .setCancelColor(Color.parseColor("#999999"))
                            .setConfirmColor(Color.parseColor("#009900"))
                            .build();
                    districtPopWin.showWithAnimation(this);
                }
                break;

            case R.id.tv_experience: // 参加工作时间
                if (checkResumeLoaded()) {
                    // The birthday becomes the earliest selectable month, so a work start date
                    // cannot come before birth. An empty string leaves the start open.
                    String startDate = "";
                    if (!TextUtils.isEmpty(tvBirthday.getText().toString())) {
                        startDate = tvBirthday.getText().toString();
                    }
                    new DatePopWin.Builder(activityContext, new DatePopWin.DateSelectListener() {
                        @Override
                        public void onDateSelected(int year, int month, int day, String date, String formatDate) {
                            tvExperience.setText(formatDate);
                            // The same "yyyy-MM" string goes to both the label and the resume, for
                            // example "2015-07".
                            editingResume.setRbeginwork(formatDate);
                            updateConfirmButton();
                        }
                    }).setDateFormat("yyyy-MM") // 日期格式
                            .setStartDate(startDate)
                            .setMinYear(1950)
                            .setMaxYear(Calendar.getInstance().get(Calendar.YEAR))
                            .setSelectedDate(tvExperience.getText().toString())
                            .setButtonTextSize(18)
                            .setPickerTextSize(18)
                            .setTitle("参加工作时间")
                            .setUnavailableMessage(TextUtils.isEmpty(tvBirthday.getText().toString()) ? "" : "工作时间不能早于出生时间")
                            .build()
                            .showAtBottom(this);
                }
                break;

            case R.id.tv_school_from: // 学历选择器
                if (checkResumeLoaded()){
                    // Array order sets the stored code: index 0 ("高中及以下") maps to 3 and index 4
                    // ("博士") to 7. Reordering this array changes what is saved.
                    String[] array = {"高中及以下", "大专", "本科", "硕士", "博士"};
                    new NormalPopWin.Builder(activityContext, new NormalPopWin.OnSelectListener() {
                        @Override
                        public void onItemSelected(int position, String item) {
                            tvSchoolFrom.setText(item);
                            // Example: choosing "本科" at index 2 gives eduLevel 5, which loadResume
                            // maps back to "本科".
                            eduLevel = position + 3;
                            editingResume.setRedu(eduLevel);
                            updateConfirmButton();
                        }
                    }).setDataList(Arrays.asList(array))
                            .setDefaultItem(tvSchoolFrom.getText().toString())
                            .build()
                            .showAtBottom(this);
                }
                break;

            case R.id.tv_gender: // 性别选择器
                // Hides the soft keyboard so the action sheet is not covered by it.
                InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                List<String> list = new ArrayList<>();
                list.add("男");
                list.add("女");
                ActionSheetsPopWin.Builder builder = new ActionSheetsPopWin.Builder(activityContext, new ActionSheetsPopWin.OnSelectListener() {
                    @Override
                    public void onItemSelected(String gender) {
                        // Gender codes are 0 for "男" and 1 for "女", the same codes loadResume maps
                        // back to labels.
                        int selection = 0; // 默认选择男生
                        if ("女".equals(gender)) {
                            selection = 1;
                        }
                        // The label changes even when the resume is not loaded. Only the write
                        // into editingResume waits on checkResumeLoaded.
                        tvGender.setText(gender);
                        if (checkResumeLoaded()) {
                            editingResume.setRgender(selection);
                        }
                        updateConfirmButton();
                    }
                });
                builder.setDataList(list).setTitle("").build().show(this);
                break;

            case R.id.tv_tag: // 行业标签选择
                if (checkResumeLoaded()) {
                    Intent categoryIntent = new Intent(activityContext, SelectCategoryActivity.class);
                    // Request code 19 is the one onActivityResult checks for the chosen category.
                    startActivityForResult(categoryIntent, 19);
                }
                break;

            case R.id.tv_birthday: // 时间选择器
                if (checkResumeLoaded()){
                    String endDate = "";
                    // The mirror of the work-date picker: an existing work start date becomes the
                    // latest month a birthday may take.
                    if (!TextUtils.isEmpty(tvExperience.getText().toString())) {
                        endDate = tvExperience.getText().toString();
                    }
                    new DatePopWin.Builder(activityContext, new DatePopWin.DateSelectListener() {
                        @Override
                        public void onDateSelected(int year, int month, int day, String date, String formatDate) {
                            tvBirthday.setText(formatDate);
                            editingResume.setRbirthday(formatDate);
                            updateConfirmButton();
                        }
                    }).setDateFormat("yyyy-MM") // 日期格式
                            .setEndDate(endDate)
                            .setMinYear(1950)
                            .setMaxYear(Calendar.getInstance().get(Calendar.YEAR))
                            .setSelectedDate(tvBirthday.getText().toString())
                            .setButtonTextSize(18)
                            .setPickerTextSize(18)
                            .setTitle("出生年月")
                            .setUnavailableMessage(TextUtils.isEmpty(tvExperience.getText().toString()) ? "" : "工作时间不能早于出生时间")
                            .build()
                            .showAtBottom(this);
                }
                break;

            case R.id.bt_confirm: // 确认编辑按钮
                // The checks short-circuit in this order, so at most one of them shows a prompt.
                // validateInput runs only once the upload is finished and the resume is loaded.
                if (checkUploadFinished() && checkResumeLoaded() && validateInput()) {
                    // 发起请求
                    submitResume();
                }
                break;


        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null Intent are checked. The category is read from the
        // "category" parcelable extra.
        if (requestCode == 19 && data != null) {
            TagBean category = (TagBean) data.getParcelableExtra("category");
            tvTag.setText(category.getName());
            // The tag id is stored as a string because the category field is a String, as its
            // equals comparison in onBackPressed shows.
            editingResume.setRcategory(category.getTagid() + "");
            updateConfirmButton();
        }
    }

    @Override
    public void onBackPressed() {
        // 什么时候不需要弹窗
        if (originalResume.getRavatar() == null || originalResume.getRname() == null || originalResume.getRmobile() == null
                || originalResume.getRbirthday() == null || originalResume.getRcategory() == null || originalResume.getRbeginwork() == null
                || originalResume.getRworkdist() == null || originalResume.getRjobtitle() == null || originalResume.getRdescript() == null) {

            // If any of these baseline fields is null, the screen closes with no prompt, since the
            // equals comparisons below would need a non-null receiver.
            super.onBackPressed();
            return;
        }

        // 校验数据是否被修改过
        boolean avatarOk = originalResume.getRavatar().equals(editingResume.getRavatar());
        boolean usernameOk = originalResume.getRname().equals(editingResume.getRname());
        // With no resume id, the baseline mobile may be empty while loadResume filled
        // editingResume from the session. Comparing with the session mobile avoids reporting that
        // fill as a change.
        boolean mobileOk = SessionManager.getMobile().equals(editingResume.getRmobile());
        // A positive resume id means a stored resume exists, so its own mobile is the baseline
        // instead.
        if (originalResume.getResumeid() > 0) { // 已有简历用数据库数据判断
            mobileOk = originalResume.getRmobile().equals(editingResume.getRmobile());
        }
        // Gender and education are ints, so they are compared with == rather than equals.
        boolean genderOk = originalResume.getRgender() == editingResume.getRgender();
        boolean birthdayOk = originalResume.getRbirthday().equals(editingResume.getRbirthday());
        boolean genderOk1 = originalResume.getRedu() == editingResume.getRedu();
        boolean categoryOk = originalResume.getRcategory().equals(editingResume.getRcategory());
        boolean experienceOk1 = originalResume.getRbeginwork().equals(editingResume.getRbeginwork());
        boolean districtOk1 = originalResume.getRworkdist().equals(editingResume.getRworkdist());
        boolean wantedJobOk1 = originalResume.getRjobtitle().equals(editingResume.getRjobtitle());
        boolean descriptOk1 = originalResume.getRdescript().equals(editingResume.getRdescript());

        // Example: if only the district changed, districtOk1 is false, anyFalse returns true, and
        // the dialog asks whether to keep editing or leave.
        if (anyFalse(avatarOk, usernameOk, mobileOk, genderOk, birthdayOk, genderOk1, categoryOk, districtOk1, experienceOk1, wantedJobOk1, descriptOk1)) {
            new AlertDialogBuilder(activityContext).createDialog()
                    .setMessage(R.string.hint_for_dialog_save_userinfo)
                    .setPositiveButton(R.string.hint_for_dialog_edit_again, null)
                    .setNegativeButton(R.string.hint_for_dialog_exit, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }).show();
        } else {
            finish();
        }
    }

    /**
     * Returns true on the first false argument. With no arguments, or when all are true, it
     * returns false.
     */
    private boolean anyFalse(boolean... statuses) {
        for (boolean status : statuses) {
            if (!status) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void refreshSelectedViews() {
        // Turns on the avatar's progress display before the upload reports progress.
        ivAvatar.setShowProgress(true);
        // Previews the first locally selected path at once, before the upload URL is known.
        ImageUtils.loadAvatar(selectedPaths.get(0), ivAvatar);
    }

    @Override
    public void showMessage(String message) {
        // Ignores the message text and only clears the uploading flag.
        setUploading(false);
    }

    @Override
    public void showNotice(String path, int progress, int type) {
        // Only type 100, the avatar pick, updates this view.
        if (type == 100) { // 进度展示
            ivAvatar.setProgress(progress);
        }
    }

    @Override
    public void showResult(String localPath, String url, int type) {
        if (type == 100) { // 加载新头像
            // The uploaded URL, not the local path, is stored. getAvatarUrl reads it, so
            // validation and the confirm button see the new avatar from here on.
            editingResume.setRavatar(url);
            setUploading(false);
            updateConfirmButton();
        }
    }

    private boolean checkResumeLoaded() {
        if (resumeLoaded) {
            return true;
        } else {
            // Shows a retry dialog. Confirming starts loadResume again, while cancelling leaves
            // the screen unloaded.
            new AlertDialogBuilder(this).createDialog()
                    .setMessage("获取个人资料失败，是否重试")
                    .setPositiveButton(R.string.hint_for_dialog_confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadResume();
                        }
                    }).setNegativeButton(R.string.hint_for_dialog_cancel, null).show();
            // Returns false right away without waiting for the dialog, so the caller drops the
            // current action.
            return false;
        }
    }

    private boolean validateInput() {
        // Checks run in display order and only the first failure is shown as a toast; the method
        // returns true only when every check passes.
        if (TextUtils.isEmpty(getAvatarUrl())) {
            ToastUtils.showLong("请上传您的头像");
        } else if (TextUtils.isEmpty(etUsername.getText()) || etUsername.getText().length() < 2) {
            ToastUtils.showLong("请填写真实姓名，2-5个字符");
        } else if (TextUtils.isEmpty(etMobile.getText())) {
            ToastUtils.showLong("请填写联系方式");
        } else if (TextUtils.isEmpty(tvGender.getText())) {
            ToastUtils.showLong("请选择您的性别");
        } else if (TextUtils.isEmpty(tvTag.getText())) {
            ToastUtils.showLong("请选择您的所在行业");
        } else if (TextUtils.isEmpty(tvDistrict.getText())) {
            ToastUtils.showLong("请选择您的所在地");
        } else if (TextUtils.isEmpty(tvExperience.getText())) {
            ToastUtils.showLong("请选择您的工作时间");
        } else if (!TextUtils.isEmpty(etJob.getText()) && etJob.getText().length() < 2) {
            ToastUtils.showLong("请填写期望职位，2-10个字符");
        } else {
            return true;
        }
        return false;
    }

    private void initViews() {
        title.setText("个人简历");
        // The button text shows which path submitResume will take: save and submit when both ids
        // are positive, otherwise save only.
        btConfirm.setText(zpId > 0 && zpUserId > 0 ? "保存并投递" : "保存");


        // 姓名框监听
        etUsername.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // Accepts only digits, ASCII letters and CJK unified ideographs in the range 4E00
                // to 9FA5. An empty string also matches.
                Pattern pattern = Pattern.compile("[0-9a-zA-Z\\u4e00-\\u9fa5]*");
                Matcher matcher = pattern.matcher(s);
                if (!matcher.matches()) {
                    // Invalid text shorter than 2 characters is cleared outright instead of
                    // filtered.
                    if (etUsername.getText().toString().length() < 2) {
                        etUsername.setText("");
                    } else {
                        // Drops the disallowed characters, e.g. "张!三" becomes "张三". setText re-runs
                        // this watcher, which then finds the text matching or short enough to clear.
                        etUsername.setText(s.toString().replaceAll("[^0-9a-zA-Z\\u4e00-\\u9fa5]", ""));
                        etUsername.setSelection(etUsername.getText().toString().length());
                    }
                }
                // Runs after any filtering, so the stored name is the cleaned text.
                if (checkResumeLoaded()) {
                    editingResume.setRname(etUsername.getText().toString());
                }
                updateConfirmButton();
            }
        });

        etJob.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // Stores the title text only. No confirm-button refresh happens here.
                if (checkResumeLoaded()) {
                    editingResume.setRjobtitle(etJob.getText().toString());
                }
            }
        });

        etContent.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                int number = 0;
                if (s != null) {
                    number = s.toString().length();
                }
                // Example: 12 characters show "12/300". A null Editable counts as 0.
                tvCount.setText(number + "/300");

                if (checkResumeLoaded()) {
                    editingResume.setRdescript(etContent.getText().toString());
                }
            }
        });

        etMobile.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // Reads the flag directly instead of calling checkResumeLoaded. The setText at the
                // end of initViews fires this watcher before any load, and checkResumeLoaded would
                // then show the retry dialog.
                if (resumeLoaded) {
                    editingResume.setRmobile(etMobile.getText().toString());
                }
                updateConfirmButton();
            }
        });

        // 设置默认手机号
        etMobile.setText(SessionManager.getMobile());
    }


    /**
     * 更新确认按钮可用状态
     */
    private void updateConfirmButton() {
        // While AppConfig.enablePush is false, the button's enabled state is never changed here.
        if (!AppConfig.enablePush) {
            return;
        }
        // Enabled only when all nine values are non-empty: avatar URL, name, mobile, gender,
        // birthday, education, category, work start and district.
        btConfirm.setEnabled(ViewUtils.areNotEmpty(getAvatarUrl(), etUsername.getText().toString(),etMobile.getText().toString(),
                tvGender.getText().toString(), tvBirthday.getText().toString(), tvSchoolFrom.getText().toString(),
                tvTag.getText().toString(), tvExperience.getText().toString(), tvDistrict.getText().toString()));
    }

    private String getAvatarUrl() {
        // Reads the URL from the working copy, so a fresh upload counts before anything is saved.
        return editingResume.getRavatar();
    }


    private void loadResume() {
        // 加载后台默认用户简历并加载数据
        LoadingDialog.getInstance().show();

        requestParams.clear();
        // userId is inherited from the base class and identifies whose resume is fetched.
        requestParams.put("userid", userId);
        new NetworkRequestUtils().simpleNetworkRequest("resumeDetail", requestParams, new MyCallback() {
            @Override
            public void loadingDataSuccess(Object info) {
                BaseRes<ResumeRes> res = (BaseRes<ResumeRes>) info;
                if (res.getResult() != null) {
                    // Set before the views are filled, so the watchers that fire on setText below
                    // store their values into editingResume.
                    resumeLoaded = true;
                    // 原始数据
                    originalResume = res.getResult();
                    // 深度拷贝
                    editingResume = (ResumeRes) ViewUtils.deepCopy(originalResume);

                    if (TextUtils.isEmpty(editingResume.getRmobile()) ) {
                        // Only the working copy gets the session mobile. originalResume keeps the
                        // empty value, which onBackPressed allows for when there is no resume id.
                        editingResume.setRmobile(SessionManager.getMobile());
                    }

                    ImageUtils.loadAvatar(originalResume.getRavatar(), ivAvatar);
                    etUsername.setText(originalResume.getRname());
                    // Codes 0 and 1 map to the labels the gender picker offers. Any other value
                    // leaves the gender empty, so validation asks for it.
                    switch (originalResume.getRgender()) {
                        case 0:
                            tvGender.setText("男");
                            break;
                        case 1:
                            tvGender.setText("女");
                            break;
                        default:
                            tvGender.setText("");
                            break;
                    }
                    tvBirthday.setText(originalResume.getRbirthday());

                    // The reverse of the picker's position + 3 mapping. A code outside 3 to 7
                    // leaves the label unchanged.
                    switch (originalResume.getRedu()) {
                        case 3:
                            tvSchoolFrom.setText("高中及以下");
                            break;
                        case 4:
                            tvSchoolFrom.setText("大专");
                            break;
                        case 5:
                            tvSchoolFrom.setText("本科");
                            break;
                        case 6:
                            tvSchoolFrom.setText("硕士");
                            break;
                        case 7:
                            tvSchoolFrom.setText("博士");
                            break;
                    }
                    // Labels show the stored names, while the resume keeps the codes set by the
                    // pickers.
                    tvTag.setText(originalResume.getRcategoryName());
                    etContent.setText(originalResume.getRmobile());
                    tvExperience.setText(originalResume.getRbeginwork());
                    tvDistrict.setText(originalResume.getRworkdistName());
                    etJob.setText(originalResume.getRjobtitle());
                    etContent.setText(originalResume.getRdescript());
                    // Refreshed once at the end, since the district and category labels are set
                    // here without their own refresh.
                    updateConfirmButton();
                }

                // The dialog is dismissed whenever this callback runs, including when the result
                // is null and the resume stays unloaded.
                LoadingDialog.getInstance().dismiss();
            }
        });
    }

    private void submitResume() {
        // 组装简历提交参数
        requestParams.clear();
        // Every value comes from editingResume, so the labels shown on screen are not sent.
        requestParams.put("ravatar", editingResume.getRavatar());
        requestParams.put("rname", editingResume.getRname());
        requestParams.put("userid", userId);
        requestParams.put("rmobile", editingResume.getRmobile());
        requestParams.put("rgender", editingResume.getRgender());
        requestParams.put("rbirthday", editingResume.getRbirthday());
        requestParams.put("redu", editingResume.getRedu());
        requestParams.put("rcategory", editingResume.getRcategory());
        requestParams.put("rbeginwork", editingResume.getRbeginwork());
        requestParams.put("rworkdist", editingResume.getRworkdist());
        requestParams.put("rjobtitle", editingResume.getRjobtitle());
        requestParams.put("rdescript", editingResume.getRdescript());

        // resumeid is added only when positive, so a resume not yet stored on the server is sent
        // without one.
        if (originalResume.getResumeid() > 0) { // 有简历id，说明是编辑模式
            requestParams.put("resumeid", originalResume.getResumeid());
        }

        LoadingDialog.getInstance().show();
        new NetworkRequestUtils().simpleNetworkRequest("resumeEdit", requestParams, new MyCallback() {
            @Override
            public void loadingDataSuccess(Object info) {
                // Refreshes the cached user info with no callback, so the save flow does not wait
                // for it.
                SessionManager.getMineInfo((MyCallback) null);

                // 投递直接走起
                originalResume = (ResumeRes) ViewUtils.deepCopy(editingResume);
                if (zpId > 0 && zpUserId > 0) {
                    // The same shared map is cleared again for the submission request, replacing
                    // the resume fields.
                    requestParams.clear();
                    requestParams.put("myuserid", userId);
                    requestParams.put("zpid", zpId);
                    requestParams.put("zpuserid", zpUserId);
                    new NetworkRequestUtils().simpleNetworkRequest("jobInfoMailing", requestParams, new MyCallback() {
                        @Override
                        public void loadingDataSuccess(Object info) {
                            // Result code 32 with an empty Intent tells the calling screen that
                            // the submission went through.
                            EditJobInfoActivity.this.setResult(32, new Intent());
                            ToastUtils.showShort("投递成功");
                            finish();
                        }
                    });
                } else {
                    // The save-only path finishes without setting any result.
                    ToastUtils.showShort("保存成功");
                    finish();
                }
            }
        });
    }

}

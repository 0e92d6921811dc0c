/*
 * Lets the user edit their work details: work type, company name, industry category, job title and
 * start and end months. These are loaded from the UserinfoRes passed in under "userBean". The
 * category and job-title pickers are started for a result and write their choice into both the
 * views and the bean. The submit button validates the form, posts "modifybasic", updates the
 * cached current user and may offer re-certification. Leaving the page copies the view text back
 * into the bean and returns it with the saved flag. One shared touch listener on four fields can
 * block edits behind a confirm dialog.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.KDistrict;
import com.zenlador.shunbian.entity.UserBeanRes;
import com.zenlador.shunbian.entity.modle.UserinfoRes;
import com.zenlador.shunbian.mvp.RequestCallback;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.mvp.view.activity.auth.CertCompanyActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.normal.SelectCategoryActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.SelectJobtitleActivity;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.ormlite.CategoryQueries;
import com.zenlador.shunbian.ormlite.DatabaseHelper;
import com.zenlador.shunbian.ormlite.bean.PositionBean;
import com.zenlador.shunbian.ormlite.bean.TagBean;
import com.zenlador.shunbian.utils.DateUtils;
import com.zenlador.shunbian.utils.InputFilterUtils;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.utils.UserUtils;
import com.zenlador.shunbian.view.ConfirmDialog;
import com.zenlador.shunbian.view.DatePopWin;
import com.zenlador.shunbian.view.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 完善工作资料页面
 */
public class EditWorkInfoActivity extends BaseActivity {

    @BindView(R.id.auth_type)
    RadioGroup authType;
    @BindView(R.id.cancel_companyname)
    ImageView cancelCompanyname;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.et_jobtitle)
    TextView etJobtitle;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_2)
    RadioButton rb2;
    @BindView(R.id.tv_title_start)
    TextView tvTitleStart;
    @BindView(R.id.tv_title_jobtitle)
    TextView tvTitleJobtitle;

    /**
     * Read from the intent in initView and dereferenced at once through getUserInfo and
     * getWorkExp, so the caller must supply it. Pickers update its category and position ids,
     * which are what get submitted.
     */
    private UserinfoRes userBean;
    /**
     * 1 shows the company row and the 入职/职务 labels; 2 hides the company row and uses 入行/职业. The
     * touch listener reads it to decide whether to warn.
     */
    int workType;
    /**
     * Set after a successful submit or by the exit dialog, and returned to the caller as "isSave".
     */
    boolean saved;

    /**
     * Both flags are set only when a picker returns an id different from the bean's. Together with
     * a company-name comparison, they decide whether the re-certification dialog appears.
     */
    private boolean categoryChanged;
    private boolean positionChanged;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_workinfo_layout);
        initView();
    }

    private void initView() {
        title.setText("完善资料");

        userBean = (UserinfoRes) getIntent().getSerializableExtra("userBean");

        etCompanyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is shown only while the company name has text.
                cancelCompanyname.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
            }
        });
        // Caps the name at 20 characters; for work type 1, validateInput also requires at least 5.
        etCompanyName.setFilters(InputFilterUtils.maxLength(20));
        authType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_1:
                        // Resets only on a real switch between types. During the initial load
                        // workType is assigned before setChecked, so this guard keeps the loaded
                        // data.
                        if (workType == 2) resetWorkInfo();
                        ((View) etCompanyName.getParent()).setVisibility(View.VISIBLE);
                        tvTitleStart.setText("入职时间");
                        tvTitleJobtitle.setText("我的职务");
                        workType = 1;
                        break;
                    case R.id.rb_2:
                        if (workType == 1) resetWorkInfo();
                        ((View) etCompanyName.getParent()).setVisibility(View.GONE);
                        tvTitleStart.setText("入行时间");
                        tvTitleJobtitle.setText("我的职业");
                        workType = 2;
                        break;
                }
            }
        });
        // Any worktype other than 2, including 0 or unknown values, falls back to type 1.
        switch (userBean.getUserInfo().getWorktype()) {
            case 1:
                workType = 1;
                rb1.setChecked(true);
                break;
            case 2:
                workType = 2;
                rb2.setChecked(true);
                break;
            default:
                workType = 1;
                rb1.setChecked(true);
                break;
        }
        etCompanyName.setText(userBean.getUserInfo().getCompanyname());
        tvTag.setText(userBean.getUserInfo().getCategoryName());
        etJobtitle.setText(userBean.getUserInfo().getJobtitle());
        // Skipped when there is no start time. Otherwise the date is cut to "yyyy-MM", e.g.
        // "2015-03-01" becomes "2015-03". An end value of 7 characters or fewer, such as "至今", is
        // kept whole.
        if (!TextUtils.isEmpty(userBean.getWorkExp().getStarttime())) {
            tvStart.setText(userBean.getWorkExp().getStarttime().substring(0, 7));
            tvEnd.setText(userBean.getWorkExp().getEndtime().length() > 7 ? userBean.getWorkExp().getEndtime().substring(0, 7) : userBean.getWorkExp().getEndtime());
        }

        // All four views share one listener instance, so once the user chooses to continue, none
        // of them warns again.
        etCompanyName.setOnTouchListener(touchListener);
        cancelCompanyname.setOnTouchListener(touchListener);
        tvTag.setOnTouchListener(touchListener);
        etJobtitle.setOnTouchListener(touchListener);
    }

    /**
     * Created in a field initializer, so it exists before onCreate calls initView and attaches it.
     */
    private View.OnTouchListener touchListener = new EditWorkInfoTouchListener(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 19 is the category picker and 21 the job-title picker, matching the
        // startActivityForResult calls in onClick. A null data means the picker returned nothing
        // and is ignored.
        if (requestCode == 19 && data != null) {
            TagBean category = data.getParcelableExtra("category");
            tvTag.setText(category.getName());

            // A new category clears the position id and job title, because the job-title list
            // depends on the category's parent (see the et_jobtitle case).
            if (category != null && category.getTagid() != userBean.getUserInfo().getCategory()) {
                userBean.getUserInfo().setCategory(category.getTagid());
                userBean.getUserInfo().setCategoryName(category.getName());
                userBean.getUserInfo().setPositionid(0);
                userBean.getUserInfo().setJobtitle("");
                etJobtitle.setText("");
                // 行业分类发生了改变
                categoryChanged = true;
            }
        } else if (requestCode == 21 && data != null) {
            PositionBean positionBean = data.getParcelableExtra("jobtitle");
            etJobtitle.setText(positionBean.getName());

            // The title is stored only when the id differs, so re-picking the same title leaves
            // positionChanged false.
            if (positionBean != null && positionBean.getPositionid() != userBean.getUserInfo().getPositionid()) {
                userBean.getUserInfo().setPositionid(positionBean.getPositionid());
                userBean.getUserInfo().setJobtitle(positionBean.getName());
                // 职务发生了改变
                positionChanged = true;
            }
        }
    }

    @OnClick({R.id.cancel_companyname, R.id.tv_tag, R.id.et_jobtitle, R.id.tv_start, R.id.tv_end,
            R.id.bt_second, R.id.et_company_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_companyname:
                etCompanyName.setText("");
                cancelCompanyname.setVisibility(View.GONE);
                break;
            case R.id.et_company_name:
                // Forces focus and the soft keyboard. This case is also reached through
                // performClick when the user confirms "继续修改" in the touch listener's dialog.
                view.setFocusable(true);
                view.setFocusableInTouchMode(true);
                view.requestFocus();
                view.requestFocusFromTouch();
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
                break;
            case R.id.tv_tag:
                Intent intent = new Intent(context, SelectCategoryActivity.class);
                startActivityForResult(intent, 19);
                break;
            case R.id.et_jobtitle:
                // A category must be chosen first. Its tag is looked up locally so its parentid
                // can be passed to the job-title picker. The title joins "选择" with the current
                // label, e.g. "选择我的职务".
                if (userBean.getUserInfo().getCategory() > 0) {
                    TagBean categoryBean = CategoryQueries.getTagById(DatabaseHelper.getInstance(context), userBean.getUserInfo().getCategory());
                    Intent intent2 = new Intent(context, SelectJobtitleActivity.class);
                    intent2.putExtra("parentid", categoryBean.getParentid());
                    intent2.putExtra("titlename", "选择" + tvTitleJobtitle.getText().toString());
                    startActivityForResult(intent2, 21);
                } else {
                    ToastUtils.show("请先选择行业分类");
                }
                break;
            case R.id.tv_start:
                try {
                    // The earliest year is birth year plus 18: a birthday of "1990-05-12" gives
                    // 2008, and if that passes the current year, 1968 is used. A short or
                    // non-numeric birthday throws, the catch below swallows it, and no picker is
                    // shown.
                    int years = Integer.valueOf(userBean.getUserInfo().getBirthday().substring(0, 4)) + 18;
                    new DatePopWin.Builder(context, new DatePopWin.DateSelectListener() {// 选择器
                        @Override
                        public void onDateSelected(int year, int month, int day, String dateDesc, String time) {
                            tvStart.setText(time);
                        }
                    }).setDateFormat("yyyy-MM")
                            .setStartDate("")
                            .setEndDate(workType == 2 ? DateUtils.format(new Date(), "yyyy-MM") :
                                    TextUtils.isEmpty(tvEnd.getText().toString()) || "至今".equals(tvEnd.getText().toString()) ?
                                            DateUtils.format(new Date(), "yyyy-MM") : tvEnd.getText().toString())
                            .setMinYear(years > Calendar.getInstance().get(Calendar.YEAR) ? 1968 : years)
                            .setMaxYear(Calendar.getInstance().get(Calendar.YEAR))
                            .setSelectedDate(TextUtils.isEmpty(tvStart.getText().toString()) ? "2000-01" : tvStart.getText().toString())
                            .setButtonTextSize(18)
                            .setPickerTextSize(18)
                            .setTitle(workType == 1 ? "选择入职时间" : "选择入行时间")
                            .build().showAtBottom(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_end:
                try {
                    // Same year range as the start picker. The range begins at the chosen start
                    // month, ends at the current month, and setShowNow adds a "now" choice.
                    int years = Integer.valueOf(userBean.getUserInfo().getBirthday().substring(0, 4)) + 18;
                    new DatePopWin.Builder(context, new DatePopWin.DateSelectListener() {// 选择器
                        @Override
                        public void onDateSelected(int year, int month, int day, String dateDesc, String time) {
                            tvEnd.setText(time);
                        }
                    }).setDateFormat("yyyy-MM")
                            .setShowNow(true)
                            .setStartDate(TextUtils.isEmpty(tvStart.getText().toString()) ? "" : tvStart.getText().toString())
                            .setEndDate(DateUtils.format(new Date(), "yyyy-MM"))
                            .setMinYear(years > Calendar.getInstance().get(Calendar.YEAR) ? 1968 : years)
                            .setMaxYear(Calendar.getInstance().get(Calendar.YEAR))
                            .setSelectedDate(tvEnd.getText().toString())
                            .setButtonTextSize(18)
                            .setPickerTextSize(18)
                            .setTitle("选择离职时间")
                            .build().showAtBottom(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.bt_second:
                trySubmit();
                break;
        }
    }

    /**
     * Clears the views and the bean's category and position together, so ids chosen under the
     * previous work type are not submitted under the new one.
     */
    private void resetWorkInfo() {
        tvTag.setText("");
        etJobtitle.setText("");
        tvStart.setText("");
        tvEnd.setText("");
        etCompanyName.setText("");
        userBean.getUserInfo().setCategory(0);
        userBean.getUserInfo().setCategoryName("");
        userBean.getUserInfo().setPositionid(0);
        userBean.getUserInfo().setJobtitle("");
    }


    /**
     * Checks run in order and only the first failure is shown. The end month is never checked.
     */
    private boolean validateInput() {
        if (workType == 1 &&
                (TextUtils.isEmpty(etCompanyName.getText()) || etCompanyName.getText().length() < 5)) {
            ToastUtils.show("您填写的企业名称有误，请重新输入");
            return false;
        } else if (TextUtils.isEmpty(tvTag.getText().toString())) {
            ToastUtils.show("请选择您所在的行业");
            return false;
        } else if (TextUtils.isEmpty(etJobtitle.getText().toString())) {
            ToastUtils.show(workType == 1 ? "请选择您的职务" : "请选择您的职业");
            return false;
        } else if (TextUtils.isEmpty(tvStart.getText().toString())) {
            ToastUtils.show(workType == 1 ? "请选择您入职的时间" : "请选择您入行的时间");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Category and position ids come from the bean, as updated by the pickers, while the company
     * name and start month come from the views. The end month is not sent.
     */
    private void submitWorkInfo() {
        Map<String, Object> oParams = new HashMap<>();
        oParams.put("birthday", userBean.getUserInfo().getBirthday());
        oParams.put("category", userBean.getUserInfo().getCategory());
        oParams.put("districtcode", userBean.getUserInfo().getDistrictcode());
        oParams.put("expcompany", etCompanyName.getText().toString());
        oParams.put("gender", userBean.getUserInfo().getGender());
        oParams.put("img", userBean.getUserInfo().getAvatar());
        oParams.put("positionid", userBean.getUserInfo().getPositionid());
        oParams.put("starttime", tvStart.getText().toString());
        oParams.put("tel", userBean.getUserInfo().getTel());
        oParams.put("userid", userId);
        oParams.put("realname", userBean.getUserInfo().getRealname());
        oParams.put("username", userBean.getUserInfo().getUsername());
        oParams.put("worktype", workType);
        LoadingDialog.getInstance().show();
        new NetworkRequestUtils().simpleNetworkRequest("modifybasic", oParams, new RequestCallback() {
            @Override
            public void loadingDataSuccess(Object oT) {
                handleSaved((BaseRes) oT);
            }

            public void handleSaved(BaseRes baseRes) {
                // Set first, so any later back navigation, including from the dialog below,
                // reports isSave true.
                saved = true;

                ToastUtils.show("保存成功");

                // Numeric fields are turned into strings with + "" because the analytics map holds
                // only strings.
                Map<String, String> map = new HashMap<>();
                map.put("birthday", userBean.getUserInfo().getBirthday());
                map.put("category", userBean.getUserInfo().getCategory() + "");
                map.put("districtcode", userBean.getUserInfo().getDistrictcode() + "");
                map.put("gender", userBean.getUserInfo().getGender() + "");
                map.put("img", userBean.getUserInfo().getAvatar());
                map.put("positionid", userBean.getUserInfo().getPositionid() + "");
                map.put("tel", userBean.getUserInfo().getTel());
                map.put("userid", userId);
                map.put("realname", userBean.getUserInfo().getRealname());
                map.put("username", userBean.getUserInfo().getUsername());
                map.put("expcompany", etCompanyName.getText().toString());
                map.put("starttime", tvStart.getText().toString());
                map.put("wroktype", workType + "");
                MobclickAgent.onEvent(context, "edituserinfo", map);

                // Updates the cached user only if one exists, creating its district object when it
                // is missing so the description can be set.
                UserBeanRes user = UserUtils.getCurrentUser();
                if (user != null) {
                    user.setUsername(userBean.getUserInfo().getUsername());
                    user.setAvatar(userBean.getUserInfo().getAvatar());
                    user.setGender(userBean.getUserInfo().getGender());
                    user.setDistrictcode(userBean.getUserInfo().getDistrictcode());
                    if (user.getDistrict() == null) user.setDistrict(new KDistrict());
                    user.getDistrict().setDistrictdesc(userBean.getUserInfo().getDescription());
                    user.setCategory(userBean.getUserInfo().getCategory());
                    user.setCategoryName(userBean.getUserInfo().getCategoryName());
                    user.setJobtitle(userBean.getUserInfo().getJobtitle());
                    user.setCompanyname(etCompanyName.getText().toString());
                    user.setWorktype(workType);
                    UserUtils.saveCurrentUser(user);
                }

                // 已认证用户修改工作资料后，弹出重新认证提示弹窗
                if (UserUtils.isCertified() || UserUtils.isPersonalCertified()) {
                    if (workType == 1 && UserUtils.isCompanyCertified() &&
                            (!etCompanyName.getText().toString().equals(userBean.getUserInfo().getCompanyname()) || categoryChanged || positionChanged)) {// 工作资料发生改变
                        new ConfirmDialog(context).create()
                                .setMessage("工作资料修改后，\n需要重新提交企业认证")
                                .setPositiveButton("去认证", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(new Intent(context, CertCompanyActivity.class));
                                    }
                                })
                                .setNegativeButton("退出", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        onBackPressed();
                                    }
                                })
                                .show();
                    } else {
                        onBackPressed();
                    }
                }
            }
        });
    }

    private void trySubmit() {
        // Nothing is sent unless every check in validateInput passes.
        if (validateInput()) {
            submitWorkInfo();
        }
    }

    @Override
    public void onBackPressed() {
        // View text is copied back into the bean before returning, so the caller gets the edited
        // values even when nothing was saved. The result code is always 1.
        userBean.getUserInfo().setCompanyname(etCompanyName.getText().toString());
        userBean.getUserInfo().setCategoryName(tvTag.getText().toString());
        userBean.getUserInfo().setJobtitle(etJobtitle.getText().toString());
        userBean.getWorkExp().setStarttime(tvStart.getText().toString());
        userBean.getWorkExp().setEndtime(tvEnd.getText().toString());
        Intent intent = new Intent();
        intent.putExtra("userBean", userBean);
        intent.putExtra("isSave", saved);
        setResult(1, intent);
        super.onBackPressed();
    }
}

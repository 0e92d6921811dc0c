/*
 * Runs the company or institution certification screen and switches between three panels: the
 * kind-and-proof chooser (companyType), the upload form (companyInput) and the result view
 * (companyStatus). onCreate binds the views, wires the listeners in initViews, then calls
 * loadAuthStatus, whose "companyAuthStatus" reply decides which panel shows first. Choosing a
 * proof row sets certType and opens a cleared form. The two image slots, the text watchers and the
 * upload callbacks fill the shared fields photoPath1, photoPath2, companyName, telephone and
 * address. Confirm checks those fields, posts them to "uploadUserAuthByCompany", and on success
 * reloads the status. useSecondPhoto must be set before pickPhotos so the upload callbacks update
 * the right slot.
 */
package com.zenlador.shunbian.mvp.view.activity.auth;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlador.shunbian.App;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.CompanyAuthStatusRes;
import com.zenlador.shunbian.entity.UserBeanRes;
import com.zenlador.shunbian.mvp.view.activity.publicui.BasePhotoActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.normal.SelectCategoryActivity;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.ormlite.bean.TagBean;
import com.zenlador.shunbian.utils.AppConfig;
import com.zenlador.shunbian.utils.ImageUtils;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.utils.ViewUtils;
import com.zenlador.shunbian.utils.SessionManager;
import com.zenlador.shunbian.view.AlertDialogBuilder;
import com.zenlador.shunbian.view.DetailImageView;
import com.zenlador.shunbian.view.FlowRadioGroup;
import com.zenlador.shunbian.view.dialog.IncumbencyDialog;
import com.zenlador.shunbian.view.multigridview.ProcessImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/*-- 企事业单位认证 --*/
public class CertCompanyActivity extends BasePhotoActivity {
    /**
     * The four LinearLayout rows workcard, vertify, card and mail are the proof-type choices; each
     * one's click sets its own certType from 1 to 4.
     */
    @BindView(R.id.workcard)
    LinearLayout workcard;
    @BindView(R.id.vertify)
    LinearLayout vertify;
    @BindView(R.id.card)
    LinearLayout card;
    @BindView(R.id.mail)
    LinearLayout mail;
    @BindView(R.id.work_clothes)
    LinearLayout workClothes;
    @BindView(R.id.company_type)
    ScrollView companyType;
    @BindView(R.id.addpic)
    ProcessImageView addpic;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.addpic1)
    ProcessImageView addpic1;
    @BindView(R.id.iv_cancel1)
    ImageView ivCancel1;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_addr)
    EditText etAddr;
    @BindView(R.id.tv_show)
    TextView tvShow;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    @BindView(R.id.company_input)
    LinearLayout companyInput;
    @BindView(R.id.ll_call)
    LinearLayout llCall;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_tel)
    TextView tvTitleTel;
    @BindView(R.id.tv_title_addr)
    TextView tvTitleAddr;

    /**
     * Remote URL of the first slot's upload, set in showResult; an empty string means the slot
     * holds nothing.
     */
    private String photoPath1;
    /**
     * Same as photoPath1, but for the second slot (addpic1).
     */
    private String photoPath2;
    private String companyName;
    private String telephone;
    private String address;
    private String remark;
    /**
     * Chooses which slot the upload callbacks write to: false means addpic and photoPath1, true
     * means addpic1 and photoPath2.
     */
    private boolean useSecondPhoto;
    /**
     * Proof type from 1 to 4, set by the card, vertify, workcard and mail rows; it selects the
     * layout in showUploadPage and is sent as "type".
     */
    private int certType;
    /**
     * Organization kind from 1 to 3, taken from the radio group and sent as "companytype". It
     * starts at 1, the same value the rb_1 branch sets.
     */
    private int companyKind = 1;
    private UserBeanRes userBean;
    private InputMethodManager inputMethod;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cert_company);
        // Binding has to happen before initViews and loadAuthStatus, because both touch the bound
        // views straight away.
        ButterKnife.bind(this);
        inputMethod = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        title.setText("企（事）业认证");
        btUpdate.setText("更新认证 (更换公司请重新认证)");
        // When AppConfig.enablePush is on, Confirm starts disabled and is turned back on only by
        // the watcher and upload checks below.
        if (AppConfig.enablePush) {
            btConfirm.setEnabled(false);
        }
        initViews();
        // The status reply (or its error handler) decides whether the chooser or the result panel
        // shows; until it arrives, the layout's default visibility applies.
        loadAuthStatus();
    }

    @Override
    public void onBackPressed() {
        addpic.setProgress(0);
        addpic.setShowProgress(false);
        addpic1.setProgress(0);
        addpic1.setShowProgress(false);
        ivCancel.setVisibility(View.GONE);
        ivCancel1.setVisibility(View.GONE);
        setUploading(false);
        if (companyInput.getVisibility() == View.VISIBLE) {
            rightTv.setVisibility(companyKind == 1 ? View.VISIBLE : View.GONE);
            companyType.setVisibility(View.VISIBLE);
            companyInput.setVisibility(View.GONE);
            companyStatus.setVisibility(View.GONE);
            title.setText("企（事）业认证");
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.bt_phone, R.id.bt_update, R.id.card, R.id.vertify, R.id.workcard,
            R.id.addpic, R.id.iv_cancel, R.id.addpic1, R.id.iv_cancel1, R.id.tv_show, R.id.mail,
            R.id.bt_confirm, R.id.tv_reload, R.id.tv_tag})
    public void onViewClicked(View view) {
        // Every click hides the right button first; only the update and reload branches turn it
        // back on.
        rightTv.setVisibility(View.GONE);
        switch (view.getId()) {
            case R.id.bt_phone:
                // While App reports an active video chat, calling is refused with a toast; the
                // same guard is repeated before each photo pick.
                if (App.getInstance().videoChatActive) {
                    ToastUtils.showLong(R.string.hint_for_try_again_for_videochat);
                    return;
                }
                callPhone(getString(R.string.customer_service_tel));
                break;
            case R.id.bt_update:
                // When SessionManager.isJoinShop is true, the update is blocked by a dialog whose
                // negative button calls customer service, and the chooser is not shown.
                if (SessionManager.isJoinShop()) {
                    new AlertDialogBuilder(activityContext).createDialog()
                            .setMessage("雀小宝服务期间，不能更新企（事）业认证。 如有疑问，请咨询官方客服。")
                            .setNegativeButton(R.string.hint_for_dialog_custom_service,
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (App.getInstance().videoChatActive) {
                                                ToastUtils.showLong(R.string.hint_for_try_again_for_videochat);
                                                return;
                                            }
                                            callPhone(getString(R.string.customer_service_tel));
                                        }
                                    })
                            .setPositiveButton(R.string.hint_for_dialog_cancel, null)
                            .show();
                    return;
                }
                rightTv.setVisibility(View.VISIBLE);
                companyType.setVisibility(View.VISIBLE);
                companyInput.setVisibility(View.GONE);
                companyStatus.setVisibility(View.GONE);
                break;
            // Each proof row records its certType and then opens the upload form, which first
            // clears anything entered for an earlier type.
            case R.id.card:
                certType = 1;
                showUploadPage();
                break;
            case R.id.vertify:
                certType = 2;
                showUploadPage();
                break;
            case R.id.workcard:
                certType = 3;
                showUploadPage();
                break;
            case R.id.mail:
                certType = 4;
                showUploadPage();
                break;
            case R.id.addpic:
                if (App.getInstance().videoChatActive) {
                    ToastUtils.showLong(R.string.hint_for_try_again_for_videochat);
                    return;
                }
                // A new pick starts only when checkUploadFinished returns true. useSecondPhoto is
                // set first so that refreshSelectedViews, showNotice and showResult all target
                // addpic.
                if (checkUploadFinished()) {
                    useSecondPhoto = false;
                    pickPhotos(1, 12);
                }
                hideKeyboard();
                break;
            case R.id.iv_cancel:
                // Cancelling empties photoPath1 to "", so the Confirm check and
                // getSelectedPhotoPath treat this slot as empty again.
                if (checkUploadFinished()) {
                    addpic.setShowProgress(false);
                    addpic.setImageResource(R.drawable.ic_upload_pic1);
                    ivCancel.setVisibility(View.GONE);
                    photoPath1 = "";
                }
                break;
            case R.id.addpic1:
                if (App.getInstance().videoChatActive) {
                    ToastUtils.showLong(R.string.hint_for_try_again_for_videochat);
                    return;
                }
                if (checkUploadFinished()) {
                    // Routes the coming upload callbacks to the second slot (addpic1, photoPath2).
                    useSecondPhoto = true;
                    pickPhotos(1, 12);
                }
                hideKeyboard();
                break;
            case R.id.iv_cancel1:
                if (checkUploadFinished()) {
                    addpic1.setShowProgress(false);
                    addpic1.setImageResource(R.drawable.ic_upload_pic1);
                    ivCancel1.setVisibility(View.GONE);
                    photoPath2 = "";
                }
                break;
            case R.id.tv_show:
                // tvShow is visible only for certType 2 (see showUploadPage), so this dialog can
                // only be opened from that form.
                new IncumbencyDialog(activityContext).show();
                break;
            case R.id.bt_confirm:
                // Checks run in this order and stop at the first failure: at least one photo, a
                // name of at least 5 characters, a telephone that passes ViewUtils.isLongDigits,
                // and an address of at least 5 characters. For example, the name "ABCD" with one
                // photo stops at the name check. The upper limits of 20 and 100 come from the
                // input filters set in initViews.
                if (TextUtils.isEmpty(photoPath1) && TextUtils.isEmpty(photoPath2)) {
                    ToastUtils.showShort((CharSequence) "请上传图片");
                    return;
                }
                if (TextUtils.isEmpty(companyName) || companyName.length() < 5) {
                    ToastUtils.showLong("请填写单位全称，5-20个字符");
                    return;
                }
                // telephone has already been trimmed by its watcher, so surrounding spaces don't
                // affect this check.
                if (TextUtils.isEmpty(telephone) || !ViewUtils.isLongDigits(telephone)) {
                    ToastUtils.showLong("请填写区号+单位座机号码");
                    return;
                }
                if (TextUtils.isEmpty(address) || address.length() < 5) {
                    ToastUtils.showLong("请填写单位地址，5-100个字符");
                    return;
                }
                hideKeyboard();
                // attach1 and attach2 are added only when non-empty, so a photo in only the second
                // slot sends attach2 alone; companytype and type go as integers, and jobtitle is
                // always empty.
                Map<String, Object> map = new HashMap<>();
                map.put("address", address);
                if (!TextUtils.isEmpty(photoPath1)) {
                    map.put("attach1", photoPath1);
                }
                if (!TextUtils.isEmpty(photoPath2)) {
                    map.put("attach2", photoPath2);
                }
                map.put("cname", companyName);
                map.put("jobtitle", "");
                map.put("telephone", telephone);
                map.put("companytype", companyKind);
                map.put("type", certType);
                map.put("userid", userId);
                new NetworkRequestUtils().simpleNetworkRequest("uploadUserAuthByCompany", map, new MyCallback() {
                    @Override
                    public void loadingDataSuccess(Object object) {
                        handleUploadResult((BaseRes) object);
                    }

                    // Rebuilds the same fields with the two numbers turned into strings and both
                    // attach keys always present, even when empty, and passes them to
                    // MobclickAgent.a. It then reloads the status so the result panel replaces the
                    // form.
                    public void handleUploadResult(BaseRes res) {
                        Map map = new HashMap<>();
                        map.put("address", address);
                        map.put("attach1", photoPath1);
                        map.put("attach2", photoPath2);
                        map.put("cname", companyName);
                        map.put("jobtitle", "");
                        map.put("telephone", telephone);
                        map.put("companytype", companyKind + "");
                        map.put("type", certType + "");
                        map.put("userid", userId);
                        MobclickAgent.a(activityContext, "certcompany", map);
                        loadAuthStatus();
                        hideKeyboard();
                    }
                });
                break;
            case R.id.tv_reload:
                // Reload returns to the chooser with the right button shown, the same panel state
                // that status 0 produces.
                rightTv.setVisibility(View.VISIBLE);
                companyType.setVisibility(View.VISIBLE);
                companyInput.setVisibility(View.GONE);
                companyStatus.setVisibility(View.GONE);
                break;
            case R.id.tv_tag:
                // Request code 19 is handled in onActivityResult, which shows the returned
                // category name in tvTag.
                startActivityForResult(new Intent(activityContext, SelectCategoryActivity.class), 19);
                break;
        }
    }

    /**
     * Clears the state before any view is reset, so the photo path is already empty when the text
     * watchers recompute Confirm's enabled state.
     */
    private void resetForm() {
        photoPath1 = "";
        photoPath2 = "";
        companyName = "";
        telephone = "";
        address = "";
        // companyName was emptied just above, so this sets the name field to an empty string like
        // the other two fields.
        etName.setText(companyName);
        etTel.setText("");
        etAddr.setText("");
        addpic.setImageResource(R.drawable.ic_upload_pic1);
        addpic1.setImageResource(R.drawable.ic_upload_pic1);
        ivCancel.setVisibility(View.GONE);
        ivCancel1.setVisibility(View.GONE);
        // Confirm is left disabled after a reset only when AppConfig.enablePush is on.
        btConfirm.setEnabled(!AppConfig.enablePush);
    }

    private void initViews() {
        // The right button opens CertCompanyFRActivity with request code 888; onActivityResult
        // reloads the status only when the result code is also 888.
        setRightButton("法人认证", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(activityContext, CertCompanyFRActivity.class), 888);
            }
        });
        // Stays hidden until a status reply, a reload or the rb_1 choice shows it again.
        rightTv.setVisibility(View.GONE);
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                // Only the rb_1 branch shows the right button again; choosing rb_2 or rb_3 leaves
                // it hidden. Each branch also sets companyKind and the two hint texts.
                rightTv.setVisibility(View.GONE);
                switch (i) {
                    case R.id.rb_1:
                        rightTv.setVisibility(View.VISIBLE);
                        companyKind = 1;
                        tvHintType.setText("如：有营业执照的企业及分支机构。");
                        hintMsg.setText("企业员工请任选下列一种方式上传材料，完成企（事）业认证；企业法人请选择“法人认证”完成企（事）业认证。");
                        break;
                    case R.id.rb_2:
                        companyKind = 2;
                        tvHintType.setText("如：民政、司法、医院、教育等各级、各类政府机构、事业单位。");
                        hintMsg.setText("任选下列一种方式上传材料，完成企（事）业认证");
                        break;
                    case R.id.rb_3:
                        companyKind = 3;
                        tvHintType.setText("如：不属于企业、政府/事业单位机构，已登记的协会、基金会等。");
                        hintMsg.setText("任选下列一种方式上传材料，完成企（事）业认证");
                        break;
                }
            }
        });
        // The 20 passed here matches the upper bound in Confirm's name message; the lower bound of
        // 5 is checked only when Confirm is pressed.
        etName.setFilters(ViewUtils.createNoLineBreakFilters(20));
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The name is stored untrimmed, unlike the telephone, so leading or trailing
                // spaces count toward the 5-character minimum.
                companyName = editable.toString();
                if (AppConfig.enablePush) {
                    // Each watcher passes its own value, the other two EditTexts and
                    // getSelectedPhotoPath to ViewUtils.areNotEmpty. This way, the last field to
                    // change decides Confirm's state.
                    btConfirm.setEnabled(ViewUtils.areNotEmpty(companyName,
                            etTel.getText().toString(), etAddr.getText().toString(), getSelectedPhotoPath()));
                }
            }
        });
        etTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimmed, so "  123" is stored as "123" before the digit check on Confirm.
                telephone = editable.toString().trim();
                if (AppConfig.enablePush) {
                    btConfirm.setEnabled(ViewUtils.areNotEmpty(telephone,
                            etName.getText().toString(), etAddr.getText().toString(),
                            getSelectedPhotoPath()));
                }
            }
        });
        // 100 matches the upper bound in Confirm's address message; the 5-character minimum is
        // checked only on Confirm.
        etAddr.setFilters(ViewUtils.createNoLineBreakFilters(100));
        etAddr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                address = editable.toString();
                if (AppConfig.enablePush) {
                    btConfirm.setEnabled(ViewUtils.areNotEmpty(address,
                            etName.getText().toString(), etTel.getText().toString(),
                            getSelectedPhotoPath()));
                }
            }
        });
        // Prefills the category label from the saved user info when it has a non-empty category
        // name.
        userBean = SessionManager.getUserInfo();
        if (userBean != null && !TextUtils.isEmpty(userBean.getCategoryName())) {
            tvTag.setText(userBean.getCategoryName());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request 888 returns here; only result code 888 triggers a status reload.
        if (requestCode == 888) {
            if (resultCode == 888) {
                loadAuthStatus();
            }
            return;
        }
        // Only request 19 with non-null data is handled; the result code is not checked.
        if (requestCode == 19 && data != null) {
            TagBean tagBean = data.getParcelableExtra("category");
            tvTag.setText(tagBean.getName());
        }
    }

    private void loadAuthStatus() {
        Map<String, Object> map = new HashMap<>();
        // Besides the user id, the request always sends cardType 9.
        map.put("userid", userId);
        map.put("cardType", 9);
        new NetworkRequestUtils().simpleNetworkRequest("companyAuthStatus", map, new MyCallback() {
            @Override
            public void loadingDataSuccess(Object object) {
                handleAuthStatus((BaseRes) object);
            }

            public void handleAuthStatus(BaseRes<CompanyAuthStatusRes> res) {
                CompanyAuthStatusRes auth = res.getResult();
                // Only the part before the first space is shown. An all-spaces value splits into
                // an empty array, and the length check then keeps the original string.
                String datepickerTime = auth.getCreateTime();
                if (!TextUtils.isEmpty(datepickerTime)) {
                    String[] datepicker = datepickerTime.split(" ");
                    if (datepicker.length > 0) {
                        datepickerTime = datepicker[0];
                    }
                    tvTime.setText("提交时间：" + datepickerTime);
                }
                // Defaults to the result panel with the right button and the phone button's parent
                // hidden; the status switch below then changes what it needs.
                companyType.setVisibility(View.GONE);
                companyInput.setVisibility(View.GONE);
                companyStatus.setVisibility(View.VISIBLE);
                // The status is saved to SessionManager before the switch, including for status 0.
                SessionManager.setCompanyAuth(auth.getStatus());
                rightTv.setVisibility(View.GONE);
                ((ViewGroup) btPhone.getParent()).setVisibility(View.GONE);
                title.setText("企（事）业认证");
                tvHintTop.setText(R.string.hint_for_cert_personal);
                // Status 0 shows the chooser. Status 1 hides moreAction and shows the update
                // button. Status 2 shows moreAction, the remark and the phone row, and hides the
                // update button. Status 3 hides both. Any other value keeps the defaults set
                // above.
                switch (auth.getStatus()) {
                    case 0:
                        rightTv.setVisibility(View.VISIBLE);
                        companyType.setVisibility(View.VISIBLE);
                        companyInput.setVisibility(View.GONE);
                        companyStatus.setVisibility(View.GONE);
                        break;
                    case 1:
                        tvStatus.setText(R.string.tv_usercert_status_yes);
                        ivStatus.setImageResource(R.mipmap.ic_cert_yes);
                        moreAction.setVisibility(View.INVISIBLE);
                        btUpdate.setVisibility(View.VISIBLE);
                        tvHintTop.setText(R.string.hint_for_cert_personal_ok);
                        break;
                    case 2:
                        tvStatus.setText(R.string.tv_usercert_status_no);
                        ivStatus.setImageResource(R.mipmap.ic_cert_no);
                        moreAction.setVisibility(View.VISIBLE);
                        btUpdate.setVisibility(View.GONE);
                        // The remark is kept in a field as well as shown after the fixed prefix.
                        remark = auth.getRemark();
                        tvWhy.setText("审核未通过原因：" + remark);
                        ((ViewGroup) btPhone.getParent()).setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        tvStatus.setText(R.string.tv_usercert_status_wait);
                        ivStatus.setImageResource(R.mipmap.ic_cert_wait);
                        moreAction.setVisibility(View.INVISIBLE);
                        btUpdate.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void loadingDataError(Throwable throwable) {
                rightTv.setVisibility(View.VISIBLE);
                companyType.setVisibility(View.VISIBLE);
                companyInput.setVisibility(View.GONE);
                companyStatus.setVisibility(View.GONE);
            }
        });
    }

    /**
     * resetForm runs first so that photos and text from a previously chosen proof type don't carry
     * over.
     */
    private void showUploadPage() {
        resetForm();
        companyType.setVisibility(View.GONE);
        companyInput.setVisibility(View.VISIBLE);
        companyStatus.setVisibility(View.GONE);
        // Hidden by default; only certType 3 shows workClothes, and only certType 2 shows tvShow.
        workClothes.setVisibility(View.GONE);
        tvShow.setVisibility(View.GONE);
        tvHint.setText("图片清晰可辨认，不得使用复印件");
        switch (certType) {
            case 1:
                title.setText("名片");
                tvImg.setText("上传名片");
                ivExample.setImageResource(R.drawable.ic_achievement_mp_s);
                // The example view gets a small image plus a second resource id via setResId, set
                // in pairs for each type.
                ivExample.setResId(R.drawable.ic_achievement_mp_o);
                break;
            case 2:
                tvShow.setVisibility(View.VISIBLE);
                tvHint.setText("图片清晰可辨认，加盖公章，不得使用复印件。");
                title.setText("在职证明");
                tvImg.setText("上传在职证明");
                ivExample.setImageResource(R.drawable.ic_achievement_work_s);
                ivExample.setResId(R.drawable.ic_achievement_work_o);
                break;
            case 3:
                workClothes.setVisibility(View.VISIBLE);
                tvHint.setText("工牌图片清晰可辨认，不得使用复印件");
                title.setText("工牌/工服");
                tvImg.setText("上传工牌/工服（任选一种上传）");
                ivExample.setImageResource(R.drawable.ic_achievement_icard_s);
                ivExample.setResId(R.drawable.ic_achievement_icard_o);
                break;
            case 4:
                title.setText("企业邮箱");
                tvImg.setText("上传企业邮箱");
                ivExample.setImageResource(R.drawable.ic_achievement_mail_s);
                ivExample.setResId(R.drawable.ic_achievement_mail_o);
                break;
        }
    }

    /**
     * Uses each field's window token, so the keyboard is hidden whichever field had focus. Called
     * when picking a photo, when confirming and after a successful upload.
     */
    private void hideKeyboard() {
        inputMethod.hideSoftInputFromWindow(etName.getWindowToken(), 0);
        inputMethod.hideSoftInputFromWindow(etTel.getWindowToken(), 0);
        inputMethod.hideSoftInputFromWindow(etAddr.getWindowToken(), 0);
    }

    @BindView(R.id.more_action)
    LinearLayout moreAction;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_reload)
    TextView tvReload;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.hint_msg)
    TextView hintMsg;
    @BindView(R.id.iv_example)
    DetailImageView ivExample;
    @BindView(R.id.tv_img)
    TextView tvImg;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_hint_type)
    TextView tvHintType;
    @BindView(R.id.tv_hint_top)
    TextView tvHintTop;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    /**
     * The result panel, the third of the three panels swapped by loadAuthStatus, onBackPressed and
     * the click handler.
     */
    @BindView(R.id.company_status)
    ScrollView companyStatus;
    @BindView(R.id.tv_why)
    TextView tvWhy;
    @BindView(R.id.bt_update)
    Button btUpdate;
    @BindView(R.id.bt_phone)
    Button btPhone;
    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_2)
    RadioButton rb2;
    @BindView(R.id.rb_3)
    RadioButton rb3;
    /**
     * The kind radio group whose check listener, set in initViews, sets companyKind.
     */
    @BindView(R.id.rg_type)
    FlowRadioGroup rgType;

    @Override
    protected void refreshSelectedViews() {
        if (useSecondPhoto) {
            addpic1.setShowProgress(true);
            ImageUtils.loadImage(selectedPaths.get(0), addpic1);
        } else {
            addpic.setShowProgress(true);
            ImageUtils.loadImage(selectedPaths.get(0), addpic);
        }
    }

    @Override
    public void showMessage(String msg) {
        setUploading(false);
    }

    @Override
    public void showNotice(String localUrl, int progress, int fileIndex) {
        if (useSecondPhoto) {
            addpic1.setProgress(progress);
        } else {
            addpic.setProgress(progress);
        }
    }

    @Override
    public void showResult(String localUrl, String remoteUrl, int fileIndex) {
        if (useSecondPhoto) {
            photoPath2 = remoteUrl;
        } else {
            photoPath1 = remoteUrl;
        }
        setUploading(false);
        // Re-runs the same four-value check as the text watchers, now that a photo path may have
        // become non-empty.
        if (AppConfig.enablePush) {
            btConfirm.setEnabled(ViewUtils.areNotEmpty(etAddr.getText().toString(),
                    etName.getText().toString(), etTel.getText().toString(), getSelectedPhotoPath()));
        }
    }

    /**
     * Prefers the first slot: with photoPath1 "" and photoPath2 "u" it returns "u". It returns ""
     * instead of null when both slots are empty, so the Confirm checks see no photo.
     */
    private String getSelectedPhotoPath() {
        if (!TextUtils.isEmpty(photoPath1)) {
            return photoPath1;
        }
        if (!TextUtils.isEmpty(photoPath2)) {
            return photoPath2;
        }
        return "";
    }
}

/*
 * Loads the signed-in user's basic profile from the server, shows it in editable views, and sends
 * the edited values back. onCreate attaches text watchers, then requests "getBaseinfo". The reply
 * fills originalUserInfo and a deep copy, editUserInfo. Watchers, the district popup, the category
 * picker and avatar uploads write changes into editUserInfo, and the confirm button validates them
 * and posts "modifybasic". While editUserInfo is null, checkUserInfoLoaded blocks each edit action
 * and offers a retry. The back button compares the two copies and warns before discarding changes.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine;

import android.content.Intent;
import android.graphics.Color;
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
import butterknife.OnClick;

import com.zenlador.shunbian.App;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.UserBeanRes;
import com.zenlador.shunbian.entity.user.UserRes;
import com.zenlador.shunbian.mvp.view.activity.auth.CertPersonalActivity;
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
import com.zenlador.shunbian.view.AlertDialogBuilder;
import com.zenlador.shunbian.view.DistrictPopWin;
import com.zenlador.shunbian.view.LoadingDialog;
import com.zenlador.shunbian.view.dialog.SpecifyDialog;
import com.zenlador.shunbian.view.multigridview.ProcessImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 编辑个人基本资料界面
 */
public class EditBaseInfoActivity extends BasePhotoActivity {

    @BindView(R.id.iv_avatar)
    ProcessImageView ivAvatar;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_nickname)
    EditText etName;
    @BindView(R.id.tv_district)
    TextView tvDistrict;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.cancel_username)
    ImageView cancelUsername;
    @BindView(R.id.cancel_nickname)
    ImageView cancelNickname;
    @BindView(R.id.cancel_mobile)
    ImageView cancelMobile;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.hint)
    TextView hint;
    @BindView(R.id.bt_confirm)
    Button btConfirm;

    /**
     * The server's copy of the profile. It starts as an empty instance, so onBackPressed can read
     * it before loading ends. After a successful save it points at the same object as
     * editUserInfo.
     */
    private UserBeanRes originalUserInfo = new UserBeanRes();
    /**
     * Working copy that the user's edits go into. It stays null until a load succeeds, and
     * checkUserInfoLoaded treats null as "not loaded".
     */
    private UserBeanRes editUserInfo = null;
    /**
     * Set when the loaded profile has an empty username. After the first successful save by an
     * unauthorized user, it shows the real-name certification dialog once instead of the plain
     * success toast.
     */
    private boolean showCertPrompt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_baseinfo_layout);

        initViews();
        loadBaseInfo();
    }

    private void initViews() {
        title.setText("基本资料");
        // An authorized user cannot edit the real name, and the field is drawn in a different text
        // colour so it looks read-only.
        etName.setEnabled(!SessionManager.isAuthorized());
        if (SessionManager.isAuthorized()) {
            etName.setTextColor(getResources().getColor(R.color.text_content));
        } else {
            etName.setTextColor(getResources().getColor(R.color.text_title));
        }
        etUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Pattern pattern = Pattern.compile("[0-9a-zA-Z\\u4e00-\\u9fa5]*");// 过滤表情正则
                Matcher emojiMatcher = pattern.matcher(s);
                // Drops every rejected character, e.g. "a!b" becomes "ab". setText fires this
                // watcher again with text that matches.
                if (!emojiMatcher.matches()) {
                    // Text with a rejected character that is shorter than 2 characters is cleared
                    // outright. For example "!" becomes "", while "a!" keeps "a". The empty result
                    // matches the pattern, so the re-fired watcher stops there.
                    if (etUsername.getText().toString().length() < 2) {
                        etUsername.setText("");
                    } else {
                        etUsername.setText(s.toString().replaceAll("[^0-9a-zA-Z\\u4e00-\\u9fa5]", ""));
                        // setText moves the cursor to the start, so the cursor is put back at the
                        // end of the cleaned text.
                        etUsername.setSelection(etUsername.getText().toString().length());
                    }
                }

                // fillViews also fires this watcher. loadBaseInfo assigns editUserInfo before
                // calling fillViews, so that pass writes into the copy and does not pop the retry
                // dialog. Typing before loading ends does show the dialog.
                if (checkUserInfoLoaded()) {
                    editUserInfo.setUsername(etUsername.getText().toString());
                }
                updateConfirmEnabled();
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
                Pattern pattern = Pattern.compile("[0-9a-zA-Z\\u4e00-\\u9fa5]*");// 过滤表情正则
                Matcher emojiMatcher = pattern.matcher(s);
                if (!emojiMatcher.matches()) {
                    if (etName.getText().toString().length() < 2) {
                        etName.setText("");
                    } else {
                        etName.setText(s.toString().replaceAll("[^0-9a-zA-Z\\u4e00-\\u9fa5]", ""));
                        etName.setSelection(etName.getText().toString().length());
                    }
                }

                if (checkUserInfoLoaded()) {
                    editUserInfo.setRealname(etName.getText().toString());
                }
            }
        });

        // The tag and district views only refresh the button here. Their values go into
        // editUserInfo when the user makes the selection in onClick or onActivityResult.
        tvTag.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateConfirmEnabled();
            }
        });

        tvDistrict.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateConfirmEnabled();
            }
        });

        etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (checkUserInfoLoaded()) {
                    editUserInfo.setTel(etMobile.getText().toString());
                }
            }
        });
    }

    /**
     * The loading dialog is dismissed in the reply handler whether or not the reply has a result.
     * A reply without a result leaves editUserInfo null, so later actions offer to reload.
     */
    private void loadBaseInfo() {
        LoadingDialog.getInstance().show();

        Map<String, Object> map = new HashMap<>();
        map.put("userid", userId);

        NetworkRequestUtils requestUtils = new NetworkRequestUtils();
        requestUtils.simpleNetworkRequest("getBaseinfo", map, new MyCallback() {
            @Override
            public void loadingDataSuccess(Object response) {
                handleBaseInfoResponse((BaseRes<UserRes>) response);
            }

            public void handleBaseInfoResponse(BaseRes<UserRes> map) {
                if (map.getResult() != null) {
                    originalUserInfo = map.getResult().getUserInfo();
                    if (TextUtils.isEmpty(originalUserInfo.getUsername())) {
                        showCertPrompt = true;
                    }
                    // The deep copy keeps edits out of originalUserInfo, which onBackPressed
                    // compares against. It is assigned before fillViews so that the watchers fired
                    // by fillViews have a copy to write into.
                    editUserInfo = (UserBeanRes) ViewUtils.deepCopy(originalUserInfo);
                    fillViews();
                }
                LoadingDialog.getInstance().dismiss();
            }
        });
    }

    private void fillViews() {
        ImageUtils.loadAvatar(originalUserInfo.getAvatar(), ivAvatar);
        String name = originalUserInfo.getRealname();
        String username = originalUserInfo.getUsername();
        // The real name is shown blank when ViewUtils.isMaskedNumber reports it as masked.
        etName.setText(ViewUtils.isMaskedNumber(name) ? "" : name);
        etUsername.setText(username);
        // A missing district object shows as empty text, which keeps the confirm button disabled
        // until a district is picked.
        String district = originalUserInfo.getDistrict() != null ? originalUserInfo.getDistrict().getDistrictdesc() : "";
        tvDistrict.setText(TextUtils.isEmpty(district) ? "" : district);
        etMobile.setText(originalUserInfo.getTel());

        tvTag.setText(originalUserInfo.getCategoryName());

        updateConfirmEnabled();
    }

    @OnClick({R.id.bt_confirm, R.id.tv_district, R.id.cancel_mobile, R.id.cancel_nickname, R.id.cancel_username, R.id.iv_avatar, R.id.tv_tag})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm:
                // The checks short-circuit in this order, so a failed earlier check keeps the
                // later dialogs or toasts from showing.
                if (checkUploadFinished() && checkUserInfoLoaded() && validateInput()) {
                    submitBaseInfo();
                }
                break;
            case R.id.cancel_mobile:
                etMobile.setText("");
                cancelMobile.setVisibility(View.INVISIBLE);
                break;
            case R.id.cancel_nickname:
                etName.setText("");
                cancelNickname.setVisibility(View.INVISIBLE);
                break;
            case R.id.cancel_username:
                etUsername.setText("");
                cancelUsername.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_avatar:
                if (App.getInstance().videoChatActive) {
                    ToastUtils.showLong(R.string.hint_for_try_again_for_videochat);
                } else {
                    if (checkUserInfoLoaded() && checkUploadFinished()) {
                        // Request code 100 is the code showNotice and showResult match to route
                        // upload progress and the result to the avatar.
                        pickPhotos(100, 13);
                    }
                }
                break;
            case R.id.tv_district:
                if (checkUserInfoLoaded()) {
                    new DistrictPopWin.Builder(this, new DistrictPopWin.OnDistrictSelectedListener() {
                        @Override
                        public void onSelected(String districtCode, String districtName, String cityName) {
                            // Only the numeric code goes into editUserInfo, and the view shows the
                            // city name. Integer.valueOf throws if the code is not numeric.
                            editUserInfo.setDistrictcode(Integer.valueOf(districtCode));
                            tvDistrict.setText(cityName);
                        }
                    }).setConfirmText(getString(R.string.hint_for_dialog_ok)).setCancelText(getString(R.string.hint_for_dialog_cancel)).setSecondaryQuery(true).setDefaultCode("" + editUserInfo.getDistrictcode()).setCancelTextSize(18).setConfirmTextSize(18).setCancelColor(Color.parseColor("#999999")).setConfirmColor(Color.parseColor("#009900")).build().showWithAnimation(this);
                }
                break;
            case R.id.tv_tag:
                if (checkUserInfoLoaded()) {
                    // Request code 19 is matched in onActivityResult to read the chosen category.
                    startActivityForResult(new Intent(activityContext, SelectCategoryActivity.class), 19);
                }
                break;
        }
    }

    /**
     * The request values come from editUserInfo, not from the views. The real name is not part of
     * this request.
     */
    private void submitBaseInfo() {
        Map<String, Object> map = new HashMap();
        map.put("username", editUserInfo.getUsername());
        map.put("category", editUserInfo.getCategory());
        map.put("districtcode", editUserInfo.getDistrictcode());
        map.put("img", editUserInfo.getAvatar());
        map.put("tel", editUserInfo.getTel());
        map.put("from", 0);
        map.put("userid", userId);

        LoadingDialog.getInstance().show();
        NetworkRequestUtils requestUtils = new NetworkRequestUtils();
        requestUtils.simpleNetworkRequest("modifybasic", map, new MyCallback() {
            @Override
            public void loadingDataSuccess(Object response) {
                // Any reply that reaches this success callback is treated as saved.
                handleModifyResponse((BaseRes) response);
            }

            public void handleModifyResponse(BaseRes baseRes) {
                // After this, both fields refer to one object, so a later back press sees no
                // changes.
                originalUserInfo = editUserInfo;
                SessionManager.getMineInfo(null);
                Map<String, String> map = new HashMap<>();
                map.put("username", editUserInfo.getUsername());
                // Category and district code are turned into strings for the analytics map, so a
                // null value is sent as "null".
                map.put("category", editUserInfo.getCategory() + "");
                map.put("districtcode", editUserInfo.getDistrictcode() + "");
                map.put("img", editUserInfo.getAvatar());
                map.put("tel", editUserInfo.getTel());
                map.put("userid", userId);
                MobclickAgent.onEvent(activityContext, "edituserinfo", map);
                // showCertPrompt is cleared first so the dialog appears once. Both dialog buttons
                // close the screen, and only bt_confirm also opens CertPersonalActivity.
                if (!SessionManager.isAuthorized() && showCertPrompt) {
                    showCertPrompt = false;
                    new SpecifyDialog(activityContext, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (v.getId() == R.id.bt_confirm) {
                                startActivity(new Intent(activityContext, CertPersonalActivity.class));
                            }

                            finish();
                        }
                    }).build().setImage(R.drawable.ic_dialog_auth).setConfirmText("实名认证").setContentText(getString(R.string.hint_for_dialog_cert_personal)).show();
                } else {
                    ToastUtils.showShort("保存成功");
                    finish();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked; a pick that returns no data changes nothing.
        if (requestCode == 19 && data != null) {
            TagBean bean = data.getParcelableExtra("category");
            if (bean != null) {
                tvTag.setText(bean.getName());
            }
            // The tag text is always updated. Only a different tag id resets positionid to 0 and
            // jobtitle to empty, so picking the same category keeps them.
            if (bean != null && bean.getTagid() != editUserInfo.getCategory().intValue()) {
                editUserInfo.setCategory(bean.getTagid());
                editUserInfo.setCategoryName(bean.getName());
                editUserInfo.setPositionid(0);
                editUserInfo.setJobtitle("");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Comparison runs only when all five compared original fields are non-null. Otherwise the
        // default back behaviour runs without a warning. Real name is not compared.
        if (originalUserInfo.getAvatar() != null && originalUserInfo.getUsername() != null && originalUserInfo.getCategory() != null && originalUserInfo.getDistrictcode() != null && originalUserInfo.getTel() != null) {
            if (!hasChanges(originalUserInfo.getAvatar().equals(editUserInfo.getAvatar()), originalUserInfo.getUsername().equals(editUserInfo.getUsername()), originalUserInfo.getCategory().intValue() == editUserInfo.getCategory().intValue(), originalUserInfo.getDistrictcode().intValue() == editUserInfo.getDistrictcode().intValue(), originalUserInfo.getTel().equals(editUserInfo.getTel()))) {
                finish();
            } else {
                // The positive button has no listener and only closes the dialog so the user can
                // keep editing. The negative button leaves without saving.
                new AlertDialogBuilder(activityContext).createDialog().setMessage(R.string.hint_for_dialog_save_userinfo).setPositiveButton(R.string.hint_for_dialog_edit_again, null).setNegativeButton(R.string.hint_for_dialog_exit, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).show();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Each argument is an "unchanged" flag, and the result is true as soon as one is false. For
     * example (true, false, true) returns true and (true, true) returns false. No arguments also
     * returns false.
     */
    private boolean hasChanges(boolean... conditions) {
        for (boolean condition : conditions) {
            if (!condition) {
                return true;
            }
        }
        return false;
    }

    /**
     * When AppConfig.enablePush is false the button state is never touched here. Avatar and mobile
     * are not required for enabling; validateInput checks the avatar on click.
     */
    private void updateConfirmEnabled() {
        if (AppConfig.enablePush) {
            btConfirm.setEnabled(ViewUtils.areNotEmpty(etUsername.getText().toString(), tvTag.getText().toString(), tvDistrict.getText().toString()));
        }
    }

    /**
     * selectedPaths comes from BasePhotoActivity. Its first path is shown straight away with a
     * progress overlay while the upload runs.
     */
    @Override
    protected void refreshSelectedViews() {
        ivAvatar.setShowProgress(true);
        ImageUtils.loadAvatar(selectedPaths.get(0), ivAvatar);
    }

    /**
     * The message text is ignored. This only clears the uploading flag so checkUploadFinished no
     * longer blocks.
     */
    @Override
    public void showMessage(String msg) {
        setUploading(false);
    }

    @Override
    public void showNotice(String path, int progress, int requestCode) {
        if (requestCode == 100) {
            ivAvatar.setProgress(progress);
        }
    }

    @Override
    public void showResult(String path, String result, int requestCode) {
        if (requestCode == 100) {
            editUserInfo.setAvatar(result);
            setUploading(false);
            updateConfirmEnabled();
        }
    }

    /**
     * Returning false makes each caller abort. The dialog's confirm button restarts loadBaseInfo,
     * and its cancel button does nothing.
     */
    private boolean checkUserInfoLoaded() {
        if (editUserInfo != null) {
            return true;
        } else {
            new AlertDialogBuilder(this).createDialog().setMessage("获取个人资料失败，是否重试").setPositiveButton(R.string.hint_for_dialog_confirm, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadBaseInfo();
                }
            }).setNegativeButton(R.string.hint_for_dialog_cancel, null).show();
            return false;
        }
    }

    /**
     * Checks run in order and only the first failure is toasted. Username needs at least 2
     * characters. Mobile may be empty, but a non-empty value under 11 characters, such as "12345",
     * is rejected.
     */
    private boolean validateInput() {
        boolean valid = false;

        if (TextUtils.isEmpty(getAvatarUrl())) {
            ToastUtils.showLong("请上传您的头像");
        } else if (!TextUtils.isEmpty(etUsername.getText()) && etUsername.getText().length() >= 2) {
            if (TextUtils.isEmpty(tvTag.getText().toString())) {
                ToastUtils.showLong("请选择您的所在行业");
            } else if (TextUtils.isEmpty(tvDistrict.getText())) {
                ToastUtils.showLong("请选择您的所在地");
            } else if (!TextUtils.isEmpty(etMobile.getText().toString()) && etMobile.getText().toString().length() < 11) {
                ToastUtils.showLong("您填写的电话号码有误，请重新输入");
            } else {
                valid = true;
            }
        } else {
            ToastUtils.showLong("请填写您的昵称，2-5个字符");
        }
        return valid;
    }

    /**
     * editUserInfo must be non-null. bt_confirm runs checkUserInfoLoaded before validateInput
     * reaches this.
     */
    private String getAvatarUrl() {
        return editUserInfo.getAvatar();
    }
}

/*
 * Collects a real name, an ID number and three ID-card photos and submits them as the user's own
 * identity verification. Two text watchers filter the inputs as they are typed and copy them into
 * realName and idCardNumber. A photo tap calls pickPhotos with slot 1 to 3, and the
 * BasePhotoActivity upload callbacks, showNotice for progress and showResult for the finished URL,
 * write into the matching slot. Confirm checks every value in order and posts them with
 * uploadUserAuthByPerson, closing the page on success. When AppConfig.enablePush is on, confirm
 * also stays disabled until all five values are non-empty.
 */
package com.zenlador.shunbian.mvp.view.activity.auth;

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
import butterknife.OnClick;

import com.zenlador.shunbian.App;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.publicui.BasePhotoActivity;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.AppConfig;
import com.zenlador.shunbian.utils.ImageUtils;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.utils.ViewUtils;
import com.zenlador.shunbian.utils.SpUtils;
import com.zenlador.shunbian.view.LoadingDialog;
import com.zenlador.shunbian.view.multigridview.ProcessImageView;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 用户自己的实名认证页面
 */
public class CertUserIdcardActivity extends BasePhotoActivity {
    private InputMethodManager inputMethodManager;
    @BindView(R.id.et_realname)
    EditText etRealname;//真实姓名
    @BindView(R.id.et_identity)
    EditText etIdentity;//身份证号
    @BindView(R.id.iv_identity_01)
    ProcessImageView ivIdentity01;
    @BindView(R.id.iv_cancel_01)
    ImageView ivCancel01;
    @BindView(R.id.iv_identity_02)
    ProcessImageView ivIdentity02;
    @BindView(R.id.iv_cancel_02)
    ImageView ivCancel02;
    @BindView(R.id.iv_identity_03)
    ProcessImageView ivIdentity03;
    @BindView(R.id.iv_cancel_03)
    ImageView ivCancel03;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    @BindView(R.id.hint)
    TextView hint;//底部提示
    @BindView(R.id.ll_parent)
    LinearLayout llParent;

    /**
     * Copies the filtered text of etRealname; it stays null until the first edit, which the
     * confirm check treats as empty.
     */
    private String realName;//真实姓名
    private String idCardNumber;//身份证号
    /**
     * These three hold the URL handed to showResult after an upload, not a local file path, and
     * the matching cancel icon resets them to "".
     */
    private String personPhotoPath;//个人照
    private String emblemPhotoPath;//国徽照
    private String holdIdPhotoPath;//手持照


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myauth_personal);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        bindTextWatchers();
        title.setText("实名认证");
        // With the flag on, confirm starts disabled, and only the two watchers and showResult
        // enable it again.
        if (AppConfig.enablePush) {
            btConfirm.setEnabled(false);
        }

    }


    @OnClick({R.id.iv_cancel_01, R.id.iv_cancel_02, R.id.iv_cancel_03, R.id.iv_identity_01, R.id.iv_identity_02, R.id.iv_identity_03, R.id.bt_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel_01:
                // A photo can only be removed when checkUploadFinished passes, so a slot is not
                // cleared while its upload runs.
                if (checkUploadFinished()) {
                    ivIdentity01.setShowProgress(false);
                    ivIdentity01.setImageResource(R.drawable.ic_upload_pic1);
                    ivCancel01.setVisibility(View.GONE);
                    personPhotoPath = "";
                }
                break;
            case R.id.iv_cancel_02:
                if (checkUploadFinished()) {
                    ivIdentity02.setShowProgress(false);
                    ivIdentity02.setImageResource(R.drawable.ic_upload_pic1);
                    ivCancel02.setVisibility(View.GONE);
                    emblemPhotoPath = "";
                }
                break;
            case R.id.iv_cancel_03:
                if (checkUploadFinished()) {
                    ivIdentity03.setShowProgress(false);
                    ivIdentity03.setImageResource(R.drawable.ic_upload_pic1);
                    ivCancel03.setVisibility(View.GONE);
                    holdIdPhotoPath = "";
                }
                break;
            case R.id.iv_identity_01:
                if (App.getInstance().videoChatActive) {
                    ToastUtils.showLong(R.string.hint_for_try_again_for_videochat);
                    return;
                }
                if (checkUploadFinished()) {
                    // The first argument is the slot that comes back as flag in showNotice and
                    // showResult and is read as "cert_flag" in refreshSelectedViews.
                    pickPhotos(1, 12);
                }
                // The keyboard is hidden even when the picker is not opened because an upload is
                // still running.
                hideKeyboard();
                break;
            case R.id.iv_identity_02:
                if (App.getInstance().videoChatActive) {
                    ToastUtils.showLong(R.string.hint_for_try_again_for_videochat);
                    return;
                }
                if (checkUploadFinished()) {
                    pickPhotos(2, 12);
                }
                hideKeyboard();
                break;
            case R.id.iv_identity_03:
                if (App.getInstance().videoChatActive) {
                    ToastUtils.showLong(R.string.hint_for_try_again_for_videochat);
                    return;
                }
                if (checkUploadFinished()) {
                    pickPhotos(3, 12);
                }
                hideKeyboard();
                break;
            case R.id.bt_confirm:
                if (checkUploadFinished()) {
                    // The checks stop at the first failure, so only one toast shows. A
                    // one-character name fails here; the upper limit of 5 in the message is not
                    // checked.
                    if (TextUtils.isEmpty(realName) || realName.length() < 2) {
                        ToastUtils.showLong("请填写真实姓名，2-5个字符");
                        return;
                    }
                    if (TextUtils.isEmpty(idCardNumber) || !ViewUtils.isIdCardNumber(idCardNumber)) {
                        ToastUtils.showLong("请填写正确的身份证号码");
                        return;
                    }
                    if (TextUtils.isEmpty(personPhotoPath)) {
                        ToastUtils.showLong("请上传个人信息面照片");
                        return;
                    }
                    if (TextUtils.isEmpty(emblemPhotoPath)) {
                        ToastUtils.showLong("请上传国徽面照片");
                        return;
                    }
                    if (TextUtils.isEmpty(holdIdPhotoPath)) {
                        ToastUtils.showLong("请上传手持证件照片");
                        return;
                    }
                    // The server receives the uploaded URLs as attach1 to attach3, together with
                    // the typed name and number.
                    Map<String, Object> map = new HashMap<>();
                    map.put("attach1", personPhotoPath);//个人信息面照
                    map.put("attach2", emblemPhotoPath);//国徽面照
                    map.put("attach3", holdIdPhotoPath);//手持身份证照片
                    map.put("idcard", idCardNumber);//身份证号码
                    map.put("userid", userId);
                    map.put("username", realName);
                    new NetworkRequestUtils().simpleNetworkRequest("uploadUserAuthByPerson", map, new MyCallback() {
                        @Override
                        public void loadingDataSuccess(Object result) {
                            LoadingDialog.getInstance().dismiss();
                            finish();
                        }
                    });
                    // The dialog is shown after the request starts and is dismissed only in
                    // loadingDataSuccess.
                    LoadingDialog.getInstance().show();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void refreshSelectedViews() {
        // The slot comes from the stored "cert_flag" value rather than a field; values other than
        // 1 to 3 change nothing, and only the first selected path is shown.
        switch (SpUtils.getInt2("cert_flag")) {
            case 1:
                ivIdentity01.setShowProgress(true);
                ImageUtils.loadImage(selectedPaths.get(0), ivIdentity01);
                break;
            case 2:
                ivIdentity02.setShowProgress(true);
                ImageUtils.loadImage(selectedPaths.get(0), ivIdentity02);
                break;
            case 3:
                ivIdentity03.setShowProgress(true);
                ImageUtils.loadImage(selectedPaths.get(0), ivIdentity03);
                break;

        }
    }

    /**
     * 输入框内容改变监听
     */
    private void bindTextWatchers() {
        etRealname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //只允许数字、字母和汉字
                Pattern pattern = Pattern.compile("[0-9a-zA-Z\\u4e00-\\u9fa5]*");
                Matcher matcher = pattern.matcher(s);
                if (!matcher.matches()) {
                    // On a mismatch the rejected characters are dropped, so "a!b" becomes "ab".
                    // Under two characters the field is cleared. setText runs this watcher again
                    // on the new text.
                    if (s.toString().length() < 2) {//少于两个字符就置空
                        etRealname.setText("");
                    } else {//去除不允许的字符
                        etRealname.setText(s.toString().replaceAll("[^0-9a-zA-Z\\u4e00-\\u9fa5]", ""));
                        etRealname.setSelection(etRealname.getText()
                                .toString().length());//设置光标位置
                    }
                }
                // Read back from the field after any setText, so realName holds the filtered text.
                realName = etRealname.getText().toString();
                if (AppConfig.enablePush) {
                    // The enable check reads the identity field's live text instead of
                    // idCardNumber, but uses the photo URLs as stored.
                    btConfirm.setEnabled(ViewUtils.areNotEmpty(realName, etIdentity.getText().toString(), personPhotoPath, emblemPhotoPath, holdIdPhotoPath));
                }
            }
        });
        etIdentity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //只允许数字和字母
                Pattern pattern = Pattern.compile("[0-9a-zA-Z]*");
                Matcher matcher = pattern.matcher(s);
                if (!matcher.matches()) {
                    // Unlike the name watcher, the length is read from the field, which holds the
                    // same text as s here. For example "12-3" becomes "123", while "-" is cleared
                    // because it is under two characters.
                    if (etIdentity.getText().toString().length() < 2) {//少于两个字符就置空
                        etIdentity.setText("");
                    } else {//去除不允许的字符
                        etIdentity.setText(s.toString().replaceAll("[^0-9a-zA-Z]", ""));
                        etIdentity.setSelection(etIdentity.getText()
                                .toString().length());//设置光标位置
                    }
                }
                // Set after filtering, so the confirm check validates the cleaned number.
                idCardNumber = etIdentity.getText().toString();
                if (AppConfig.enablePush) {
                    btConfirm.setEnabled(ViewUtils.areNotEmpty(realName, etIdentity.getText().toString(), personPhotoPath, emblemPhotoPath, holdIdPhotoPath));
                }
            }
        });
    }

    /**
     * 隐藏软键盘
     */
    private void hideKeyboard() {
        // Both window tokens are used so the keyboard closes whichever field has focus.
        inputMethodManager.hideSoftInputFromWindow(etRealname.getWindowToken(), 0);
        inputMethodManager.hideSoftInputFromWindow(etIdentity.getWindowToken(), 0);
    }

    @Override
    public void showMessage(String message) {
        // Any message from the upload flow clears the uploading flag so checkUploadFinished can
        // pass again; the text itself is not shown.
        setUploading(false);
    }


    @Override
    public void showNotice(String message, int progress, int flag) {
        // flag is the slot given to pickPhotos, and the progress is drawn on that slot's image;
        // other flags are ignored.
        switch (flag) {
            case 1:
                ivIdentity01.setProgress(progress);
                break;
            case 2:
                ivIdentity02.setProgress(progress);
                break;
            case 3:
                ivIdentity03.setProgress(progress);
                break;
        }
    }

    @Override
    public void showResult(String response, String url, int flag) {
        // A flag outside 1 to 3 stores no URL but still clears the uploading flag below.
        switch (flag) {
            case 1:
                personPhotoPath = url;
                break;
            case 2:
                emblemPhotoPath = url;
                break;
            case 3:
                holdIdPhotoPath = url;
                break;
        }
        // Clearing the flag lets the next pick, cancel or confirm through. The enable state is
        // checked again because a photo may be the last value still missing.
        setUploading(false);
        if (AppConfig.enablePush) {
            btConfirm.setEnabled(ViewUtils.areNotEmpty(etRealname.getText().toString(), etIdentity.getText().toString(), personPhotoPath, emblemPhotoPath, holdIdPhotoPath));
        }
    }
}

/*
 * Lets the signed-in user change their login password. Pressing the title bar's right button
 * checks the three input fields in a fixed order and shows a toast at the first failure. It then
 * sends MD5 hashes of the old and new passwords, with the user id, through the feedback presenter
 * while a loading dialog is shown. On success the dialog closes, a toast confirms the change and
 * the screen finishes.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.mvp.RequestCallback;
import com.zenlador.shunbian.mvp.presenter.service.impl.FeedbackPresenter;
import com.zenlador.shunbian.mvp.presenter.service.FeedbackService;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.utils.Md5Utils;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.view.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * @类说明 修改登录密码页面
 */

public class ChangeLoginPasswordActivity extends BaseActivity {

    @BindView(R.id.et_again)
    EditText etAgain;
    @BindView(R.id.now_password)
    EditText nowPassword;
    @BindView(R.id.new_password)
    EditText newPassword;
    private FeedbackService presenter;
    /**
     * The map is reused for every submission and is cleared before each request is built.
     */
    private Map<String, Object> params = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_login_password_layout);
        ButterKnife.bind(this);

        presenter = new FeedbackPresenter(this);
        setupTitle();
        setRightButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 提交
                submitPasswordChange();
            }
        });
    }

    private void setupTitle() {
        title.setText(R.string.tv_userchangelogin_title);
    }

    /**
     * The checks run in this order: current password not blank, new password not blank, new
     * password at least six characters after trimming, confirmation not blank, and new password
     * equal to the confirmation. Only the failing field is emptied, except on a mismatch, where
     * both new fields are cleared.
     */
    private void submitPasswordChange() {
        String nowPwd = nowPassword.getText().toString();
        String newPwd = newPassword.getText().toString();
        String againPwd = etAgain.getText().toString();
        // 检测合法性
        if (TextUtils.isEmpty(nowPwd.trim())) {
            ToastUtils.showShort(R.string.toast_userchangelogin_current);
            return;
        }
        if (TextUtils.isEmpty(newPwd.trim())) {
            newPassword.setText("");
            ToastUtils.showShort(R.string.toast_userchangelogin_new);
            return;
        }
        // Length is counted after trimming, so "  12345  " trims to five characters and is
        // rejected.
        if (newPwd.trim().length()<6){
            newPassword.setText("");
            ToastUtils.showShort(R.string.toast_userchangelogin_new_error);
            return;
        }
        if (TextUtils.isEmpty(againPwd.trim())) {
            etAgain.setText("");
            ToastUtils.showShort(R.string.toast_userchangelogin_again);
            return;
        }
        // This compares the untrimmed text, so "abcdef" and "abcdef " count as different and both
        // fields are reset.
        if (!newPwd.equals(againPwd)){
            newPassword.setText("");
            etAgain.setText("");
            ToastUtils.showShort(R.string.toast_userchangelogin_different);
            return;
        }

        params.clear();
        // Only the MD5 digests of the untrimmed passwords are sent, and userId is inherited from
        // BaseActivity.
        params.put("newpwd", Md5Utils.md5(newPwd));
        params.put("oldpwd", Md5Utils.md5(nowPwd));
        params.put("userid", userId);
        // Only the success callback is written here, and it is the one place that dismisses the
        // loading dialog.
        presenter.changeLoginPassword(params, new RequestCallback() {
            @Override
            public void loadingDataSuccess(Object object) {
                onPasswordChanged((BaseRes) object);
            }

            public void onPasswordChanged(BaseRes baseRes) {
                LoadingDialog.getInstance().dismiss();
                ToastUtils.showShort("修改成功");
                finish();
            }
        });
        // The dialog is shown right after the request is started and stays up until the success
        // callback closes it.
        LoadingDialog.getInstance().show();
    }
}

/*
 * Lets the signed-in user set a new payment password, confirmed by an SMS code sent to the
 * account's mobile number, which is shown but cannot be edited. The get-code button asks the
 * presenter for a code and changes its own label from the StateView callbacks. The title bar's
 * right button runs submitPasswordChange, which checks the fields in order and sends an MD5 of the
 * new password with the code. SmsCountDownTimer is built in initViews to drive the same button as
 * a countdown.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine.setting;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.mvp.StateView;
import com.zenlador.shunbian.mvp.contract.UserContract;
import com.zenlador.shunbian.mvp.contract.impl.UserPresenter;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.utils.Md5Utils;
import com.zenlador.shunbian.utils.SessionManager;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.view.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：修改支付密码的界面
 */
public class PayPasswordActivity extends BaseActivity {

  @BindView(R.id.edit_paypassword)
  EditText editPaypassword;
  @BindView(R.id.et_again)
  EditText etAgain;
  @BindView(R.id.edit_smdcode)
  EditText editSmdcode;
  @BindView(R.id.btn_getsms)
  Button btnGetsms;
  @BindView(R.id.edit_phone_number)
  EditText editPhoneNumber;

  private SmsCountDownTimer timer;

  /**
   * Reused on each submit and cleared first; the get-code handler builds its own local map
   * instead.
   */
  private Map<String, Object> params = new HashMap<>();
  private UserContract presenter;
  private String userId2;//用户ID

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_paypassword_layout);
    // Read once when the screen is created, so the id sent is the user who was signed in when it
    // opened.
    userId2 = SessionManager.getUserId();
    presenter = new UserPresenter(this);
    initViews();
    setRightButtonByResId(R.string.hint_for_dialog_confirm, new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        submitPasswordChange();
      }
    });
  }

  //框架页面的初始化操作
  private void initViews() {
    title.setText(R.string.tv_userchangepay_title_edit);
    // The mobile number comes from the session and cannot be edited, so the code is requested for
    // the account's own number.
    editPhoneNumber.setEnabled(false);
    // 180000 ms with ticks every 1000 ms gives a 180-second countdown that updates once a second.
    timer = new SmsCountDownTimer(180000, 1000);
    editPhoneNumber.setText(SessionManager.getMobile());
  }

  @OnClick(R.id.btn_getsms)
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_getsms:
        Map<String, Object> params = new HashMap<>();
        params.put("action", "MODIFY_PAY_PASSWORD");
        params.put("mobile", editPhoneNumber.getText().toString());
        params.put("existmobile", "0");
        presenter.requestSmsCode(params, new StateView() {
          @Override
          public void showLoading() {
            // The null checks stop a callback that arrives after the button field has been cleared
            // from using it.
            if (btnGetsms != null) {
              btnGetsms.setText(R.string.tv_reget_code);
              btnGetsms.setClickable(true);
            }
          }

          @Override
          public void showError(String message) {
          }

          // The int is shown as a number of seconds and the button is disabled, while showLoading
          // puts back the re-get label and makes the button clickable again.
          @Override
          public void showErrorCode(int code) {
            if (btnGetsms != null) {
              btnGetsms.setText(code + "秒");
              btnGetsms.setClickable(false);
            }
          }
        });
        break;
    }

  }

  /**
   * 提交修改用户支付密码
   */
  private void submitPasswordChange() {
    String password1 = editPaypassword.getText().toString();
    String password2 = etAgain.getText().toString();
    String sms_code = editSmdcode.getText().toString();
    String phone = editPhoneNumber.getText().toString();
    // Only the first failing check shows a toast; nothing is sent unless every check passes.
    if (TextUtils.isEmpty(sms_code.trim())) {
      ToastUtils.showLong(R.string.toast_check_userregister_smscode);
    } else if (TextUtils.isEmpty(password1.trim())) {
      editPaypassword.setText("");
      ToastUtils.showLong("您输入的新密码有误，请重新输入");
    } else if (password1.trim().length() < 6) {
      editPaypassword.setText(password1.trim());
      editPaypassword.setSelection(password1.trim().length());
      ToastUtils.showLong("您输入的新密码有误，请重新输入");
    } else if (TextUtils.isEmpty(password2.trim())) {
      etAgain.setText("");
      ToastUtils.showLong("请再次输入新密码");
    } else if (!password1.equals(password2.trim())) {
      editPaypassword.setText("");
      etAgain.setText("");
      ToastUtils.showLong("您的密码两次输入不一致，请重新输入");
    } else {
      params.clear();
      params.put("userid", userId2);
      // The MD5 is taken of the second entry as typed, including any spaces.
      params.put("newpwd", Md5Utils.md5(password2));
      params.put("smscode", sms_code);
      params.put("mobile", phone);
      presenter.updateProfile(params, new MyCallback<BaseRes>() {

        @Override
        public void loadingDataSuccess(BaseRes data) {
          LoadingDialog.getInstance().dismiss();
          ToastUtils.showShort("修改成功");
          finish();
        }

      });
      // The loading dialog is shown after the request starts and is closed only in the success
      // callback.
      LoadingDialog.getInstance().show();
    }
  }

  /**
   * An inner class, so its callbacks can reach btnGetsms. onTick shows the whole seconds left, so
   * 179400 ms gives "179秒", and onFinish restores the label and makes the button clickable.
   */
  class SmsCountDownTimer extends CountDownTimer {
    public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
    }

    @Override
    public void onFinish() {
      btnGetsms.setText("获取验证码");
      btnGetsms.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
      btnGetsms.setClickable(false);
      btnGetsms.setText(millisUntilFinished / 1000 + "秒");
    }
  }

}

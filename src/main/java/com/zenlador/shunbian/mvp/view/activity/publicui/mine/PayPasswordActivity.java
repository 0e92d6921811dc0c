/*
 * Lets the logged-in user set a new pay password confirmed by an SMS code. The phone field is
 * filled from the stored mobile number and locked. The SMS button requests a code, and the
 * countdown callbacks show the remaining seconds while keeping the button unclickable. The right
 * title button runs submitPassword, which checks the inputs in a fixed order and then sends the
 * hashed password through the FeedbackService. On success the screen closes.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine;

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
import com.zenlador.shunbian.mvp.RequestCallback;
import com.zenlador.shunbian.mvp.SmsCodeListener;
import com.zenlador.shunbian.mvp.model.user.impl.FeedbackPresenter;
import com.zenlador.shunbian.mvp.model.user.FeedbackService;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.utils.Md5Utils;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.utils.UserUtils;
import com.zenlador.shunbian.view.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 业务功能：用户设置支付密码
 */

public class PayPasswordActivity extends BaseActivity {
    @BindView(R.id.edit_phone_number) EditText editPhoneNumber;//手机号码
    @BindView(R.id.edit_smdcode) EditText editSmdcode;//短信验证码
    @BindView(R.id.btn_getsms) Button btnGetsms;//点击获取验证码
    @BindView(R.id.edit_paypassword) EditText editPaypassword;//密码
    @BindView(R.id.et_again) EditText etAgain;//确认密码

    private FeedbackService passwordModel;
    private String userId;
    private Map<String,Object> requestParams = new HashMap();
    /**
     * Built in initViews for 180 seconds with one-second ticks; its callbacks drive the SMS
     * button's label and clickability.
     */
    private PayPasswordActivity.SmsCountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paypassword_layout);
        userId = UserUtils.getUserId();
        // The same FeedbackService instance serves both the SMS request and the password change.
        passwordModel = new FeedbackPresenter(this);
        initViews();
        setRightButton("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPassword();
            }
        });
    }

    private void initViews() {
        title.setText(R.string.tv_userchangepay_title_edit);
        // Disabled so the code is always requested for, and submitted with, the stored mobile
        // number set below.
        editPhoneNumber.setEnabled(false);
        countDownTimer = new PayPasswordActivity.SmsCountDownTimer(180000,1000);
        editPhoneNumber.setText(UserUtils.getMobile());
    }

    /**
     * Checks run in order and the first failure shows its message and stops. The order is SMS code
     * empty, new password empty, new password shorter than 6, confirmation empty, mismatch.
     */
    private void submitPassword(){
        String newPwd = editPaypassword.getText().toString();
        String againPwd = etAgain.getText().toString();
        String smsCode = editSmdcode.getText().toString();
        final String telphone = editPhoneNumber.getText().toString();
        if(TextUtils.isEmpty(smsCode.trim())){//为空情况
            ToastUtils.showRes(R.string.toast_check_userregister_smscode);
        }else if(TextUtils.isEmpty(newPwd.trim())){
            editPaypassword.setText("");
            ToastUtils.show("您输入的新密码有误，请重新输入");
        }else if(newPwd.trim().length()<6){//密码长度不能小于6位数
            // The field is rewritten trimmed with the cursor at the end. For example, " 12345 "
            // becomes "12345", which has 5 characters and is rejected.
            editPaypassword.setText(newPwd.trim());
            editPaypassword.setSelection(newPwd.trim().length());
            ToastUtils.show("您输入的新密码有误，请重新输入");
        }else if(TextUtils.isEmpty(againPwd.trim())){
            etAgain.setText("");
            ToastUtils.show("");
        }else if(!newPwd.equals(againPwd.trim())){
            editPaypassword.setText("");
            etAgain.setText("");
            ToastUtils.show("您的密码两次输入不一致，请重新输入");
        }else{
            requestParams.clear();
            requestParams.put("userid",userId);
            // The confirmation field's text, untrimmed, is hashed with Md5Utils before being sent.
            requestParams.put("",Md5Utils.md5(againPwd));
            requestParams.put("smscode",smsCode);
            requestParams.put("mobile",telphone);
            passwordModel.modifyPayPassword(requestParams, new RequestCallback() {
                @Override
                public void loadingDataSuccess(Object object) {
                    onPasswordChanged((BaseRes)object);
                }

                public void onPasswordChanged(BaseRes baseRes) {
                    LoadingDialog.getInstance().dismiss();
                    ToastUtils.show("");
                    finish();
                }
            });
            // The loading dialog is shown after the request is dispatched; the success callback
            // dismisses it and closes the activity.
            LoadingDialog.getInstance().show();
        }
    }

    @OnClick(R.id.btn_getsms)
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.btn_getsms:
                Map<String,Object> params  = new HashMap();
                // Requests a code for the pay-password change, using the number shown in the
                // locked phone field.
                params.put("action","MODIFY_PAY_PASSWORD");
                params.put("mobile",editPhoneNumber.getText().toString());
                params.put("existmobile","0");
                passwordModel.sendSmsCode(params, new SmsCodeListener() {
                    @Override
                    public void onTick(int leftSecond) {
                        // The binding sets btnGetsms to null on unbind, so ticks arriving after
                        // the screen is gone are ignored.
                        if(btnGetsms  != null){
                            btnGetsms.setText(leftSecond+"");
                            btnGetsms.setClickable(false);
                        }
                    }

                    @Override
                    public void onFinish() {
                        if(btnGetsms  != null){
                            btnGetsms.setText(R.string.tv_get_code);
                            btnGetsms.setClickable(true);
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {

                    }
                });
                break;
            default:
                break;
        }
    }

    class SmsCountDownTimer extends CountDownTimer{

        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            btnGetsms.setText("");
            btnGetsms.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            btnGetsms.setClickable(false);
            // Whole seconds left, truncated. For example, 179500 ms shows 179.
            btnGetsms.setText(millisUntilFinished /1000+"");
        }
    }
}

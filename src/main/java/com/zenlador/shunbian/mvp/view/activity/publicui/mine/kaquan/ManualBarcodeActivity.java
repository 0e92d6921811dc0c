/*
 * Lets the user type a voucher code and redeem it. onCreate sets the title from the intent, with a
 * default. Only when AppConfig.enablePush is set does it disable the confirm button until the
 * field has text. Clicking confirm rejects an empty code with a toast. Otherwise it sends the code
 * and userId as a "kaquanUse" request and, on success, opens KaquanResultActivity in its
 * redemption mode with the server's message and result time.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine.kaquan;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.AppConfig;
import com.zenlador.shunbian.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 卡券核销-->手动输入 Activity
 */

public class ManualBarcodeActivity extends BaseActivity {
    @BindView(R.id.et_barcode)
    EditText etBarcode;
    @BindView(R.id.bt_confirm)
    Button bt_confirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_barcode_layout);
        ButterKnife.bind(this);
        String titleStr = getIntent().getStringExtra("title");
        String hint = getIntent().getStringExtra("hint");
        // Falls back to the default title when the extra is null or empty.
        title.setText(TextUtils.isEmpty(titleStr) ? "卡券核销" : titleStr);
        // With enablePush off the button stays enabled throughout, and only the empty check in
        // onViewClicked blocks an empty submission.
        if(AppConfig.enablePush){
            bt_confirm.setEnabled(false);
        }
        etBarcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-evaluated after every edit, so clearing the field disables the button again.
                if(AppConfig.enablePush){
                    if(TextUtils.isEmpty(s)){
                        bt_confirm.setEnabled(false);
                    }else{
                        bt_confirm.setEnabled(true);
                    }
                }
            }
        });
    }

    @OnClick(R.id.bt_confirm)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm://确定
                // The text is sent as typed, without trimming, so a code made only of spaces
                // passes the empty check.
                String kaquanCode = etBarcode.getText().toString();
                if (TextUtils.isEmpty(kaquanCode)) {
                    ToastUtils.showShort("请输入卡券码");
                    return;
                }
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("cardcode", kaquanCode);
                map.put("userid", userId);
                new NetworkRequestUtils().simpleNetworkRequest("kaquanUse", map,20, new MyCallback() {
                    @Override
                    public void loadingDataSuccess(Object object) {
                        BaseRes res = (BaseRes) object;
                        onKaquanUsed(res);
                    }

                    public void onKaquanUsed(BaseRes<String> res) {
                        // This screen stays open underneath the result. Type 1 makes the result
                        // screen show its redemption layout, with res.getResult() as the time.
                        activityContext.startActivity(new Intent(activityContext, KaquanResultActivity.class)
                                        .putExtra("type", 1)//type区分结果界面，1-卡券核销
                                        .putExtra("message", res.getMessage())
                                        .putExtra("time", res.getResult())

                        );
                    }
                });
                break;
        }
    }
}

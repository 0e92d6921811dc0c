/*
 * Asks the user for a partner invitation code and checks it with the "checkReferid" request. On
 * success it opens EditIntentActivity with the code as an integer and closes itself, so Back does
 * not return here. An empty field only shows a toast.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.mvp.RequestCallback;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class InputUserCodeActivity extends BaseActivity {
    @BindView(R.id.referid)
    EditText referid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_user_code_layout);
        ButterKnife.bind(this);
        title.setText("找合作伙伴");
    }

    @OnClick(R.id.bt_next)
    public void onClick() {
        String code = referid.getText().toString();
        // Only a completely empty field is rejected; text made of spaces is still sent to the
        // server.
        if (!TextUtils.isEmpty(code)) {
            Map<String, Object> params = new HashMap<>();
            params.put("referid", code);
            new NetworkRequestUtils().simpleNetworkRequest("checkReferid", params, new RequestCallback() {
                @Override
                public void loadingDataSuccess(Object model) {
                    handleResult((BaseRes) model);
                }

                public void handleResult(BaseRes res) {
                    // The code is parsed with Integer.parseInt, so it must be a plain decimal
                    // number within int range for this step to succeed.
                    startActivity(new Intent(context, EditIntentActivity.class)
                            .putExtra("referid", Integer.parseInt(code)));
                    finish();
                }
            });
        } else {
            ToastUtils.showShort("请填写合作代表邀请码");
        }
    }
}

/*
 * Sends a partner request from the signed-in user to the user whose id arrives in the "userid"
 * extra, together with a typed remark. A text watcher keeps the trimmed remark and shows its
 * length. The right header button checks that the remark is not empty and has at least 10
 * characters, then calls presenter.applyPartner and shows a loading dialog. On success it
 * dismisses the dialog, returns result code 1 with that userid, and finishes.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.mvp.RequestCallback;
import com.zenlador.shunbian.mvp.presenter.core.Presenter;
import com.zenlador.shunbian.mvp.presenter.core.impl.AbilityValuePresenter;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.utils.UserUtils;
import com.zenlador.shunbian.view.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

public class CooperateWithActivity extends BaseActivity {

    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.et_remark)
    EditText etRemark;
    /**
     * userId is the recipient taken from the intent extra; the sender comes from
     * UserUtils.getUserId(). remark stays null until the first edit.
     */
    private String remark,userId;
    private Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cooperate_with);
        ButterKnife.bind(this);
        title.setText("加合作伙伴");
        userId=getIntent().getStringExtra("userid");
        presenter=new AbilityValuePresenter(context);

        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means the counter and the checks ignore surrounding spaces; for
                // example, "  hello  " counts 5.
                remark=etRemark.getText().toString().trim();
                tvCount.setText(TextUtils.isEmpty(remark)?"0":String.valueOf(remark.length()));
            }
        });

        setRightButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(remark)){
                    ToastUtils.show("请输入合作伙伴申请信息");
                }else if (remark.length()<10){
                    ToastUtils.show("合作伙伴申请信息不得少于10个字符");
                }else {
                    Map<String, Object> params = new HashMap<>();
                    params.put("fromuserid", UserUtils.getUserId());
                    params.put("touserid",userId);
                    params.put("remark", remark);
                    presenter.applyPartner(params, new RequestCallback() {
                        @Override
                        public void loadingDataSuccess(Object entity) {
                            handleResult((BaseRes<String>) entity);
                        }

                        private void handleResult(BaseRes<String> entity) {
                            ToastUtils.show("添加合作伙伴申请消息已发送");
                            LoadingDialog.getInstance().dismiss();
                            Intent intent=new Intent();
                            intent.putExtra("userid",userId);
                            // The caller gets result code 1 along with the same userid it passed
                            // in.
                            setResult(1,intent);
                            finish();
                        }
                    });

                    // The dialog is shown after the request is issued, and the success handler
                    // above dismisses it.
                    LoadingDialog.getInstance().show();
                }
            }
        });
    }
}

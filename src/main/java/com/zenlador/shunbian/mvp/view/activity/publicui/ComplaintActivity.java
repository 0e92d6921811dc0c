/*
 * Takes complaint text about the target named by the "xid" extra and shows its length as it is
 * typed. On submit it sends "complainApplend" with the user id, the text and xid. The text watcher
 * keeps content current and the submit branch reads it, so input is checked only when submit is
 * tapped. The rule line is rendered from an HTML string and opens the rule page in a web view.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.RequestCallback;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.normal.CustomWebViewActivity;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.utils.WebUrls;

import java.util.HashMap;
import java.util.Map;

/**
 * 投诉页面
 */

public class ComplaintActivity extends BaseActivity {

    @BindView(R.id.edit_complaint_context)
    EditText editComplaintContext;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.view_complaint_ruler)
    TextView viewComplaintRuler;
    /**
     * Stays 0 when the starting intent has no "xid" extra.
     */
    private int targetId;// 目标ID
    /**
     * Null until the first edit; the submit check treats null as empty.
     */
    private String content;// 投诉内容

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint_layout);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        title.setText("投诉");
        targetId = getIntent().getIntExtra("xid", 0);
        editComplaintContext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                content = editComplaintContext.getText().toString();
                // For example, 12 characters show "12/200", and an empty field shows "0/200". The
                // 200 is only displayed and nothing here enforces it.
                tvCount.setText(content.length() > 0 ? content.length() + "/200" : "0/200");
            }
        });
        // Html.fromHtml turns the markup in the string resource into styled text.
        viewComplaintRuler.setText(Html.fromHtml(getString(R.string.hint_complaint_rule)));
    }

    @OnClick({R.id.btn_submit_complaint, R.id.view_complaint_ruler})
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.view_complaint_ruler:// 查看规则
                startActivity(new Intent(context, CustomWebViewActivity.class).putExtra("url", WebUrls.COMPLAINT_RULE_URL));
                break;
            case R.id.btn_submit_complaint:// 提交投诉
                // Rejects null, empty, or fewer than 5 characters once trimmed; for example, "
                // abc  " trims to 3 and fails. Clearing the field fires the watcher, which resets
                // content and the counter. Text that passes is sent untrimmed.
                if (TextUtils.isEmpty(content) || content.trim().length() < 5) {
                    editComplaintContext.setText("");
                    ToastUtils.show("请填写正确的投诉内容，5-200个字符");
                    return;
                }

                Map<String,Object> params=new HashMap<>();
                // userId is inherited by this class, since it is not declared here.
                params.put("userid",userId);
                params.put("content",content);
                params.put("xid",targetId);
                new NetworkRequestUtils().
                        simpleNetworkRequest("complainApplend",
                                params,
                                new RequestCallback() {
                                    @Override
                                    public void loadingDataSuccess(Object entity) {
                                        ToastUtils.show("提交成功");
                                        finish();
                                    }
                                });


                break;
        }
    }
}

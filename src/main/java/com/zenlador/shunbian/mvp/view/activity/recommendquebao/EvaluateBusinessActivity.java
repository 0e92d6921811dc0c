/*
 * Collects a free-text recommendation or complaint about a business representative and posts it to
 * the "joinRecommend" request. The radio group sets swType and the input hint. The confirm button
 * validates the text and sends it with jointype fixed at 2, and a successful response closes the
 * screen. Pressing back asks for confirmation while unsubmitted text remains. The keys and
 * validation rules match the type-2 path of JoinRecommendActivity.
 */
package com.zenlador.shunbian.mvp.view.activity.recommendquebao;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.mvp.RequestCallback;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.utils.UserUtils;
import com.zenlador.shunbian.view.ConfirmDialog;
import com.zenlador.shunbian.view.FlowRadioGroup;

import java.util.HashMap;
import java.util.Map;

public class EvaluateBusinessActivity extends BaseActivity {

    @BindView(R.id.rg_type)
    FlowRadioGroup rgType;
    @BindView(R.id.et_content)
    EditText etContent;

    // 2 = recommendation, 3 = complaint
    private int swType = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_business_layout);
        // Binding must come after setContentView because the views are looked up in the layout
        // just set, and setupTypeSelector must come after binding because it uses rgType and
        // etContent.
        ButterKnife.bind(this);
        setupTypeSelector();
    }

    private void setupTypeSelector() {
        title.setText("评价/投诉商务代表");
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_business_recommend:
                        etContent.setHint(R.string.hint_for_quebao_business_recommend);
                        swType = 2;
                        break;
                    case R.id.rb_business_report:
                        etContent.setHint(R.string.hint_for_quebao_business_report);
                        swType = 3;
                        break;
                    default:
                        break;
                }
                // Switching type always clears the text, so content written under one type is
                // never submitted under the other.
                etContent.setText("");
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The text is trimmed first, so whitespace-only input counts as empty and exits without
        // the dialog.
        if (!TextUtils.isEmpty(etContent.getText().toString().trim())) {
            new ConfirmDialog(context).builder()
                    .setMessage("内容未提交，\n确认退出此次编辑吗")
                    .setNegativeButton("考虑一下", null)
                    .setPositiveButton("退出", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    }).show();
        } else {
            finish();
        }
    }

    @OnClick(R.id.bt_confirm)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm:
                Map<String, Object> map = new HashMap<>();
                // Whitespace-only input is refused, and the field is emptied of the stray spaces.
                if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    ToastUtils.show("请填写相关内容");
                    etContent.setText("");
                    return;
                } else if (swType > 1 && etContent.getText().toString().trim().length() < 8) {
                    ToastUtils.show("相关内容不少于8字");
                    return;
                } else {
                    // The untrimmed text is what gets sent, even though the checks above used the
                    // trimmed length.
                    map.put("content", etContent.getText().toString());
                    map.put("swtype", swType);
                }
                // These keys are added only after validation passes, because every failing branch
                // returns earlier.
                map.put("jointype", 2);
                map.put("userid", UserUtils.getUserId());

                // Only the success callback is handled: it shows a toast and finishes the
                // activity. The response is cast to BaseRes but never read.
                new NetworkRequestUtils().simpleNetworkRequest("joinRecommend", map, new RequestCallback() {
                    @Override
                    public void loadingDataSuccess(Object data) {
                        onSubmitSuccess((BaseRes<String>) data);
                    }

                    public void onSubmitSuccess(BaseRes<String> res) {
                        ToastUtils.show("提交成功");
                        EvaluateBusinessActivity.this.finish();
                    }
                });
                break;
            default:
                break;
        }
    }
}

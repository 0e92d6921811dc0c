/*
 * Serves two screens, chosen by the "type" intent extra: type 1 asks for a mobile number to join
 * the zone, and type 2 takes free text with a find, recommend or report sub-type.
 * setupContentByType sets the titles and texts, shows the input container for the current type,
 * and installs the radio listener that sets swType. onClick validates the input for the current
 * joinType and posts it with the user id to "joinRecommend", finishing on success. A second button
 * calls customer service.
 */
package com.zenlador.shunbian.mvp.view.activity.recommendquebao;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.mvp.RequestCallback;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.normal.JS2AndroidWebViewActivity;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.InputFilterUtils;
import com.zenlador.shunbian.utils.IntentKeys;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.utils.UserUtils;
import com.zenlador.shunbian.utils.WebUrls;
import com.zenlador.shunbian.view.ConfirmDialog;
import com.zenlador.shunbian.view.FlowRadioGroup;

import java.util.HashMap;
import java.util.Map;

public class JoinRecommendActivity extends BaseActivity {

    @BindView(R.id.bt_confirm)
    Button btConfirm;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_content)
    EditText tvContent;
    @BindView(R.id.tv_tel)
    EditText tvTel;
    @BindView(R.id.rb_business_find)
    RadioButton rbBusinessFind;
    @BindView(R.id.rb_business_recommend)
    RadioButton rbBusinessRecommend;
    @BindView(R.id.rb_business_report)
    RadioButton rbBusinessReport;
    @BindView(R.id.rg_type)
    FlowRadioGroup rgType;
    // 1 = join the zone (phone number), 2 = business representative push (free text)
    private int joinType = 1;
    /**
     * This is the sub-type sent as swtype, and only for joinType 2: 1 is find, 2 is recommend and
     * 3 is report, following the radio ids. It stays 1 until the radio listener reports a change.
     */
    private int swType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_recommend_layout);
        ButterKnife.bind(this);
        // The extra overrides the field's initial 1. A missing extra gives 0, which matches
        // neither case below, so no input container is shown and a submit sends only userid and
        // jointype 0.
        joinType = getIntent().getIntExtra("type", 0);
        setupContentByType();
    }

    private void setupContentByType() {
        // Keeps the soft keyboard hidden when the screen opens, even though the screen holds edit
        // fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        switch (joinType) {
            case 1:
                title.setText("加入雀保专区");
                tvTitle.setText("加入雀保专区，线下店面同步展示\n吸引大量用户关注，增加您的合作成功率");
                tvHint.setText("\u96c0\u4fdd\u4e13\u533a\u662f\u5e73\u53f0\u6709\u507f\u4e3a\u7528\u6237\u63d0\u4f9b\u7684\u7ebf\u4e0a\u4e13\u5c5e\u5c55\u793a\u533a\u57df\uff0c\u96c0\u4fdd\u4e13\u533a\u5c06\u5728\u7ebf\u4e0b\u96c0\u4fdd\u95e8\u5e97\u540c\u6b65\u5c55\u793a\uff0c\u4ee5\u6700\u4f18\u7684\u4ef7\u683c\u3001\u4e2d\u592e\u5546\u52a1\u533a\u7684\u533a\u4f4d\u4f18\u52bf\u5e26\u6765\u5de8\u5927\u66dd\u5149\u91cf\uff0c\u540c\u65f6\u4e5f\u4e3a\u60a8\u5438\u5f15\u5927\u91cf\u5e73\u53f0\u7528\u6237\u7684\u5173\u6ce8\uff1b\u5b9e\u4f53\u5e97\u5de5\u4f5c\u4eba\u5458\u4e5f\u5c06\u4e3a\u60a8\u7684\u5408\u4f5c\u8be6\u60c5\u6089\u5fc3\u89e3\u8bf4\uff0c\u589e\u52a0\u5408\u4f5c\u6210\u529f\u7387\u3002\u5982\u60a8\u6709\u610f\u5411\u52a0\u5165\u96c0\u4fdd\u4e13\u533a\uff0c\u8be6\u60c5\u8bf7\u54a8\u8be2\u5ba2\u670d\uff08\u670d\u52a1\u65f6\u95f4 09:00-20:30\uff09");
                ((View) tvTel.getParent()).setVisibility(View.VISIBLE);
                // Only type 1 shows the phone container and gets a title-bar button that opens the
                // zone template URL in JS2AndroidWebViewActivity.
                setRightButton("专区模板", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(context, JS2AndroidWebViewActivity.class).putExtra(IntentKeys.URL, WebUrls.ZONE_TEMPLATE));
                    }
                });
                break;
            // Type 2 shows the free-text container instead. The radio listener below is installed
            // for every type, but its choice is only sent for type 2.
            case 2:
                title.setText("雀保商务代表推送");
                tvTitle.setText("我们是雀保商务代表\n为您推送需要的合作伙伴");
                tvHint.setText("\u96c0\u4fdd\u5546\u52a1\u4ee3\u8868\u63a8\u9001\u670d\u52a1\uff0c\u662f\u5e73\u53f0\u4e3a\u7528\u6237\u91cf\u8eab\u6253\u9020\u7684\u4e00\u9879\u4e13\u5c5e\u670d\u52a1\u3002\u82e5\u60a8\u6709\u5408\u4f5c\u610f\u5411\u9700\u8981\u66f4\u591a\u3001\u66f4\u597d\u7684\u5408\u4f5c\u4f19\u4f34\u65f6\uff0c\u53ef\u5c06\u5408\u4f5c\u4f19\u4f34\u5177\u4f53\u8981\u6c42\u544a\u77e5\u96c0\u4fdd\u5546\u52a1\u4ee3\u8868\uff0c\u96c0\u4fdd\u5546\u52a1\u4ee3\u8868\u5c06\u4f9d\u636e\u60a8\u7684\u8981\u6c42\uff0c\u5728\u89c4\u5b9a\u65f6\u95f4\u5185\u4e3a\u60a8\u63a8\u9001\u7b26\u5408\u8981\u6c42\u7684\u5408\u4f5c\u4f19\u4f34\u3002\u8be6\u60c5\u8bf7\u54a8\u8be2\u5ba2\u670d\uff08\u670d\u52a1\u65f6\u95f4  09:00-20:30\uff09");
                ((View) tvContent.getParent()).setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // Each change sets the hint and swType from the checked id and clears the text, so content
        // never carries across sub-types. An unknown id still clears the text but leaves swType as
        // it was.
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_business_find:
                        tvContent.setHint(R.string.hint_for_quebao_business_find);
                        swType = 1;
                        break;
                    case R.id.rb_business_recommend:
                        tvContent.setHint(R.string.hint_for_quebao_business_recommend);
                        swType = 2;
                        break;
                    case R.id.rb_business_report:
                        tvContent.setHint(R.string.hint_for_quebao_business_report);
                        swType = 3;
                        break;
                    default:
                        break;
                }
                tvContent.setText("");
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Only the free-text field is checked, so a typed phone number on the type 1 screen exits
        // without asking.
        if (!TextUtils.isEmpty(tvContent.getText().toString().trim())) {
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

    @OnClick({R.id.bt_confirm, R.id.bt_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm:
                Map<String, Object> map = new HashMap<>();
                switch (joinType) {
                    case 1:
                        // The raw, untrimmed number is both validated and sent as content; no
                        // swtype key is added for type 1.
                        if (!InputFilterUtils.isMobileNumber(tvTel.getText().toString())) {
                            ToastUtils.show("请填正确的手机号码");
                            return;
                        } else {
                            map.put("content", tvTel.getText().toString());
                        }
                        break;
                    case 2:
                        // Whitespace-only text is refused, and the field is emptied.
                        if (TextUtils.isEmpty(tvContent.getText().toString().trim())) {
                            ToastUtils.show("请填写相关内容");
                            tvContent.setText("");
                            return;
                        } else if (swType > 1 && tvContent.getText().toString().trim().length() < 8) {
                            ToastUtils.show("相关内容不少于8字");
                            return;
                        } else {
                            map.put("content", tvContent.getText().toString());
                            map.put("swtype", swType);
                        }
                        break;
                    default:
                        break;
                }
                // These keys are added for every joinType, including the default branch, which
                // arrives here with no content key.
                map.put("userid", UserUtils.getUserId());
                map.put("jointype", joinType);

                // As in EvaluateBusinessActivity, only success is handled: a toast, then finish.
                // The cast BaseRes is not read.
                new NetworkRequestUtils().simpleNetworkRequest("joinRecommend", map, new RequestCallback() {
                    @Override
                    public void loadingDataSuccess(Object data) {
                        onSubmitSuccess((BaseRes<String>) data);
                    }

                    public void onSubmitSuccess(BaseRes<String> res) {
                        ToastUtils.show("提交成功");
                        JoinRecommendActivity.this.finish();
                    }
                });
                break;
            case R.id.bt_service:
                // The service button skips validation and the network request entirely.
                callPhone("4001234567");
                break;
            default:
                break;
        }
    }
}

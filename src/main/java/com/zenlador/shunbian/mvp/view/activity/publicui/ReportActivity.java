/*
 * Collects a report against an item and its owner: the user picks one of six complaint types and
 * writes a description, then submits through the presenter. onCreate reads the reported item,
 * reported user and key type from the intent and loads the six type labels from a string array.
 * Checking a radio button sets selectedType to 1–6, and submitReport uses that value both as the
 * type code and, minus one, as the index of the label it sends. The presenter reports the outcome
 * through ReportCallback, and a success closes the screen.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.presenter.iface.Presenter;
import com.zenlador.shunbian.mvp.presenter.iface.impl.AbilityValuePresenter;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.normal.CustomWebViewActivity;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.utils.UserUtils;
import com.zenlador.shunbian.utils.WebUrls;
import com.zenlador.shunbian.view.FlowRadioGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * 举报界面
 */
public class ReportActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.btn_one)
    RadioButton btnOne;
    @BindView(R.id.btn_two)
    RadioButton btnTwo;
    @BindView(R.id.btn_three)
    RadioButton btnThree;
    @BindView(R.id.btn_four)
    RadioButton btnFour;
    @BindView(R.id.btn_five)
    RadioButton btnFive;
    @BindView(R.id.btn_six_)
    RadioButton btnSix;
    @BindView(R.id.group_complaint_type)
    FlowRadioGroup groupComplaintType;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.view_complaint_ruler)
    TextView viewComplaintRuler;
    @BindView(R.id.edit_complaint_context)
    EditText editComplaintContext;

    /**
     * 0 means no type is chosen; 1–6 map to the six radio buttons in order.
     */
    private int selectedType = 0; // 选中的举报类型

    private String dealId; // 被举报对象

    private String currentUserId; // 当前操作用户ID

    private String reportedUserId;//被举报的人的Userid

    private String keyType;

    private Presenter presenter;

    private String[] complaintTypes;

    private int maxLength = 200;

    /**
     * content is null until the first edit, and submitReport's isEmpty check covers that case.
     */
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint_deal_layout);
        ButterKnife.bind(this);
        presenter = new AbilityValuePresenter(this);
        dealId = getIntent().getStringExtra("dealid");
        reportedUserId = getIntent().getStringExtra("userid");
        Log.e("appa", reportedUserId);
        keyType = getIntent().getStringExtra("keytype");
        currentUserId = UserUtils.getUserId();

        // The array needs at least six entries, because setupViews reads indexes 0 to 5.
        complaintTypes = context.getResources().getStringArray(R.array.complaint_deal_type);

        setupViews();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids not listed here leave selectedType unchanged, so an earlier choice is kept.
        switch (checkedId) {
            case R.id.btn_one:
                selectedType = 1;
                break;
            case R.id.btn_two:
                selectedType = 2;
                break;
            case R.id.btn_three:
                selectedType = 3;
                break;
            case R.id.btn_four:
                selectedType = 4;
                break;
            case R.id.btn_five:
                selectedType = 5;
                break;
            case R.id.btn_six_:
                selectedType = 6;
                break;
        }
    }

    /**
     * 设置控件
     */
    private void setupViews() {
        title.setText(R.string.activity_complaint_deal_title);

        viewComplaintRuler.setText(Html.fromHtml(getString(R.string.hint_report_rule)));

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
                // The counter shows the raw length over a fixed 200; for example, "hello" gives
                // "5/200".
                tvCount.setText((content.length() > 0 ? content.length() : 0) + "/200");
            }
        });

        // Button n gets label n-1, which matches the complaintTypes[selectedType - 1] lookup in
        // submitReport.
        btnOne.setText(complaintTypes[0]);
        btnTwo.setText(complaintTypes[1]);
        btnThree.setText(complaintTypes[2]);
        btnFour.setText(complaintTypes[3]);
        btnFive.setText(complaintTypes[4]);
        btnSix.setText(complaintTypes[5]);
        groupComplaintType.setOnCheckedChangeListener(this);
    }

    @OnClick({R.id.view_complaint_ruler, R.id.btn_submit_complaint})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit_complaint:
                submitReport();
                break;

            case R.id.view_complaint_ruler:
                startActivity(new Intent(context, CustomWebViewActivity.class)
                        .putExtra("url", WebUrls.REPORT_RULE));
                break;
        }
    }

    /**
     * 提交举报内容
     */
    private void submitReport() {
        // Nothing is sent until a type is chosen, so selectedType - 1 below is never negative.
        if (selectedType < 1) {
            ToastUtils.show("请选择举报类型");
            return;
        }

        // Length is checked after trimming, but the untrimmed text is sent; for example, "   abc
        // " trims to 3 characters and is rejected.
        if (TextUtils.isEmpty(content) || content.trim().length() < 10) {
            ToastUtils.show("请填写举报内容，10-200个字符");
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("keytype", keyType);
        params.put("type", selectedType);
        params.put("reportby", currentUserId);
        params.put("content", content);
        params.put("keyid", dealId);
        // For example, choosing btnThree sets selectedType 3, which sends complaintTypes[2], the
        // same label shown on that button.
        params.put("typename", complaintTypes[selectedType - 1]);
        params.put("userid", reportedUserId);

        // Only onSubmitSuccess closes the screen; a failure or a message leaves the form filled in
        // so it can be retried.
        presenter.report(params, new ReportCallback() {
            @Override
            public void onMessage(String str) {
                ToastUtils.show(str);
            }

            @Override
            public void onSubmitFailed() {
                ToastUtils.show("提交失败");
            }

            @Override
            public void onSubmitSuccess() {
                ToastUtils.show("提交成功，感谢您的反馈");
                finish();
            }
        });
    }

    /**
     * Outcome interface the presenter calls after a report request; onMessage passes text through
     * to a toast.
     */
    public interface ReportCallback {

        void onMessage(String message);

        void onSubmitFailed();

        void onSubmitSuccess();
    }
}

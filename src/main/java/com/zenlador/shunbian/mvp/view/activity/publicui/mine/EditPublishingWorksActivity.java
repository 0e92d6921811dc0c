/*
 * Collects a published work (its title, publisher, publication date, author and web link) and
 * submits it as a profession certificate with cardType 10. onClick either validates the form and
 * sends it, or opens a day picker for the publication date. The author field starts out filled
 * with the current user's name. A successful request returns result 888 and closes the screen.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.mvp.RequestCallback;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.DateUtils;
import com.zenlador.shunbian.utils.InputFilterUtils;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.utils.UserUtils;
import com.zenlador.shunbian.view.DatePopWin;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Description : 出版作品 页面
 */

public class EditPublishingWorksActivity extends BaseActivity {
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_time)
    TextView etTime;
    @BindView(R.id.et_author)
    TextView etAuthor;
    @BindView(R.id.et_works_link)
    EditText etWorksLink;
    /**
     * Id from the zhi_id extra. The value -1 means none was passed, and then authid is left out of
     * the request.
     */
    private int authId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_works_layout);
        ButterKnife.bind(this);
        authId = getIntent().getIntExtra("zhi_id", -1);
        initViews();
    }


    private void initViews() {
        title.setText("出版作品");
        // The author check on confirm sees this prefilled name, so it fails if the stored user
        // name is empty.
        etAuthor.setText(UserUtils.getUserName());
        // The title and the publisher are both capped at 20 characters. Confirm needs at least 1
        // character for the title and 2 for the publisher, so a one-letter publisher name is
        // rejected.
        etTitle.setFilters(InputFilterUtils.maxLengthFilters(20));
        etName.setFilters(InputFilterUtils.maxLengthFilters(20));
    }

    @OnClick({R.id.bt_confirm, R.id.et_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm:
                // Validation stops at the first failing field and shows one toast. Nothing is sent
                // until all five checks pass.
                if (TextUtils.isEmpty(etTitle.getText().toString())) {
                    ToastUtils.show("请填写作品标题，1-20个字符");
                    break;
                }

                if (TextUtils.isEmpty(etName.getText().toString()) || etName.getText().length() < 2) {
                    ToastUtils.show("请填写正确的出版刊物/出版社名称，2-20个字符");
                    break;
                }

                if (TextUtils.isEmpty(etTime.getText().toString())) {
                    ToastUtils.show("请选择出版日期");
                    break;
                }

                if (TextUtils.isEmpty(etAuthor.getText().toString())) {
                    ToastUtils.show("请填写作者");
                    break;
                }

                if (TextUtils.isEmpty(etWorksLink.getText().toString())) {
                    ToastUtils.show("请填写网址");
                    break;
                }

                Map<String, Object> params = new HashMap<>();
                params.put("cardType", 10);
                params.put("certname", etTitle.getText().toString());
                params.put("userid", UserUtils.getUserId());
                if (authId != -1) {
                    params.put("authid", authId);
                }

                // Only the title is sent at the top level, as certname. The author, date,
                // publisher and link go into extra as one Gson-built JSON object with the keys
                // pubauthor, pubdate, pubhouse and url.
                Map<String, String> map = new HashMap<>();
                map.put("pubauthor", etAuthor.getText().toString());
                map.put("pubdate", etTime.getText().toString());
                map.put("pubhouse", etName.getText().toString());
                map.put("url", etWorksLink.getText().toString());
                params.put("extra", new Gson().toJson(map));

                new NetworkRequestUtils().simpleNetworkRequest("uploadUserProfessionCert", params, new RequestCallback() {
                    @Override
                    public void loadingDataSuccess(Object data) {
                        handleResponse((BaseRes) data);
                    }

                    public void handleResponse(BaseRes baseRes) {
                        // 888 is set only here, after loadingDataSuccess.
                        setResult(888);
                        finish();
                    }
                });

                break;

            case R.id.et_time:
                // This picker works in whole days (yyyy-MM-dd), ends at today and offers years
                // from 1950 to the current year. It opens on the date already shown, if there is
                // one.
                new DatePopWin.Builder(context, new DatePopWin.DateSelectListener() {
                    @Override
                    public void onDateSelected(int year, int month, int day, String dateDesc, String data) {
                        etTime.setText(data);
                    }
                }).setDateFormat("yyyy-MM-dd").setEndDate(DateUtils.format(new Date(), "yyyy-MM-dd")).setMinYear(1950).setMaxYear(Calendar.getInstance().get(Calendar.YEAR))
                        .setSelectedDate(etTime.getText().toString()).setButtonTextSize(18).setPickerTextSize(18).setTitle("选择出版日期").build().showAtBottom(EditPublishingWorksActivity.this);
                break;
        }
    }
}

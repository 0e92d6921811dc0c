/*
 * Collects an invention patent record and submits it as a profession certificate: name, patent
 * office, number, up to three inventors, grant date and a link. onCreate reads an optional
 * existing id and caps field lengths. onClick either opens a date picker that writes into etTime,
 * or validates every field in order and posts "uploadUserProfessionCert". Inventor names, date,
 * office and link go into a map serialized to a JSON string under "extra", beside the top-level
 * fields, and on success the screen returns result code 888 and finishes.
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
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.utils.InputFilterUtils;
import com.zenlador.shunbian.utils.UserUtils;
import com.zenlador.shunbian.view.DatePopWin;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditInventionPatentActivity extends BaseActivity {

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_author1)
    EditText etAuthor1;
    @BindView(R.id.et_author2)
    EditText etAuthor2;
    @BindView(R.id.et_author3)
    EditText etAuthor3;
    @BindView(R.id.et_time)
    TextView etTime;
    @BindView(R.id.et_works_link)
    EditText etWorksLink;
    /**
     * Read from the "zhi_id" extra; -1 means there is no existing record, and then authid is left
     * out of the request.
     */
    private int authId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_patent_layout);
        ButterKnife.bind(this);
        authId = getIntent().getIntExtra("zhi_id", -1);

        setupFilters();
    }

    private void setupFilters() {
        title.setText("发明专利");
        // The caps match the validation messages: 40 for the title, 20 for the office, 5 for each
        // inventor. The number and link fields have no cap.
        etTitle.setFilters(InputFilterUtils.maxLength(40));
        etName.setFilters(InputFilterUtils.maxLength(20));
        etAuthor1.setFilters(InputFilterUtils.maxLength(5));
        etAuthor2.setFilters(InputFilterUtils.maxLength(5));
        etAuthor3.setFilters(InputFilterUtils.maxLength(5));
    }

    @OnClick({R.id.bt_confirm, R.id.et_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm:
                // Each check returns on the first failure with a single toast, so the user fixes
                // one field at a time; for example, a one-character title is rejected here before
                // anything else is checked.
                if (TextUtils.isEmpty(etTitle.getText().toString()) || etTitle.getText().length() < 2) {
                    ToastUtils.show("请填写正确的专利名称，2-40个字符");
                    return;
                }
                if (TextUtils.isEmpty(etName.getText().toString()) || etName.getText().length() < 2) {
                    ToastUtils.show("请填写正确的专利局名称，2-20个字符");
                    return;
                }

                if (TextUtils.isEmpty(etNumber.getText().toString())) {
                    ToastUtils.show("请填写正确的专利号");
                    return;
                }

                // The first inventor is required with at least 2 characters. The second and third
                // are optional, but a non-empty one must also have at least 2.
                if (TextUtils.isEmpty(etAuthor1.getText().toString()) || etAuthor1.getText().toString().length() < 2) {
                    ToastUtils.show("请填写真实姓名，2-5个字符");
                    return;
                }
                if (!TextUtils.isEmpty(etAuthor2.getText().toString()) && etAuthor2.getText().toString().length() < 2) {
                    ToastUtils.show("请填写第二发明人真实姓名，2-5个字符");
                    return;
                }
                if (!TextUtils.isEmpty(etAuthor3.getText().toString()) && etAuthor3.getText().toString().length() < 2) {
                    ToastUtils.show("请填写第三发明人真实姓名，2-5个字符");
                    return;
                }
                if (TextUtils.isEmpty(etTime.getText().toString())) {
                    ToastUtils.show("请选择颁发日期");
                    return;
                }
                if (TextUtils.isEmpty(etWorksLink.getText().toString())) {
                    ToastUtils.show("请填写网址");
                    return;
                }

                Map<String, Object> map = new HashMap<>();
                map.put("cardType", 11);
                map.put("certname", etTitle.getText().toString());
                map.put("certnum", etNumber.getText().toString());
                map.put("userid", UserUtils.getUserId());
                // Only an existing record sends authid.
                if(authId != -1)
                    map.put("authid", authId);
                Map<String, Object> extra = new HashMap<>();
                // The inventor list always has three entries, and a blank optional inventor is
                // sent as an empty string, e.g. ["ab", "", ""].
                List<String> strings = new ArrayList<>();
                strings.add(etAuthor1.getText().toString());
                strings.add(etAuthor2.getText().toString());
                strings.add(etAuthor3.getText().toString());
                extra.put("faMingZhe", strings);
                extra.put("getDate", etTime.getText().toString());
                extra.put("zhuanLiJu", etName.getText().toString());
                extra.put("url", etWorksLink.getText().toString());
                // extra is sent as a single JSON string, not as a nested map.
                map.put("extra", new Gson().toJson(extra));
                new NetworkRequestUtils().simpleNetworkRequest("uploadUserProfessionCert", map, new RequestCallback() {
                    @Override
                    public void loadingDataSuccess(Object object) {
                        handleResult((BaseRes) object);
                    }

                    public void handleResult(BaseRes object) {
                        // Result code 888 is set only in this success path, before the screen
                        // closes.
                        setResult(888);
                        finish();
                    }
                });
                break;
            case R.id.et_time:
                // The picker offers years from 1950 through the current year, ends at today,
                // reopens at the field's current value, and writes its yyyy-MM-dd string into
                // etTime.
                DatePopWin datePopWin = new DatePopWin.Builder(context, new DatePopWin.DateSelectListener() {
                    @Override
                    public void onDateSelected(int year, int month, int day, String dateDesc, String dateForm) {
                        etTime.setText(dateForm);
                    }
                })
                        .setDateFormat("yyyy-MM-dd")
                        .setEndDate(DateUtils.format(new Date(), "yyyy-MM-dd"))
                        .setMinYear(1950)
                        .setMaxYear(Calendar.getInstance().get(Calendar.YEAR))
                        .setSelectedDate(etTime.getText().toString())
                        .setButtonTextSize(18)
                        .setPickerTextSize(18)
                        .setTitle("选择颁发日期")
                        .build();
                datePopWin.showAtBottom(this);
                break;
        }
    }
}

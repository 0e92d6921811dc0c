/*
 * Lets the user fill in an invention patent record (a title, a name, a patent number, up to three
 * inventors and an issue date) and uploads it through the uploadUserProfessionCert request. Text
 * watchers call refreshConfirmButton after each edit, and the number watcher also strips anything
 * but letters and digits and stores the result in certNumber, which both the button check and the
 * upload read. onClick either opens a date picker that fills etTime, or validates the fields in
 * order and sends them. On success the screen returns result code 888 and closes.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine.achievement;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gt.view.ClickFilter;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.AppConfig;
import com.zenlador.shunbian.utils.DateUtils;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.utils.ViewUtils;
import com.zenlador.shunbian.utils.SessionManager;
import com.zenlador.shunbian.view.DatePopWin;
import com.zenlador.shunbian.view.LoadingDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InventPatentActivity extends BaseActivity {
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
    @BindView(R.id.bt_confirm)
    Button bt_confirm;
    /**
     * Read from the "zhi_id" extra; -1 means the extra was absent, and then no authid key is sent.
     */
    private int authId;
    /**
     * Cleaned patent number kept by the etNumber watcher; it stays null until the first edit, so
     * both the button check and the validation in onClick fail until something is typed.
     */
    private String certNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_patent_layout);
        ButterKnife.bind(this);
        authId = getIntent().getIntExtra("zhi_id", -1);
        initView();
    }

    private void initView() {
        title.setText("发明专利");
        // Only when AppConfig.enablePush is true does the button start disabled and track the
        // fields; otherwise it stays enabled and the checks in onClick alone stop an incomplete
        // upload.
        if (AppConfig.enablePush) {
            bt_confirm.setEnabled(false);
        }
        // The length caps of 40 for title and name and 5 for each inventor match the upper bounds
        // named in the toast messages in onClick.
        etTitle.setFilters(ViewUtils.createAlphanumericFilters(40));
        etName.setFilters(ViewUtils.createAlphanumericFilters(40));
        etAuthor1.setFilters(ViewUtils.createAlphanumericFilters(5));
        etAuthor2.setFilters(ViewUtils.createAlphanumericFilters(5));
        etAuthor3.setFilters(ViewUtils.createAlphanumericFilters(5));
        // The number field gets no input filter; its characters are cleaned here after each change
        // instead.
        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The patent number only accepts letters and digits; drop any other characters
                Pattern pattern = Pattern.compile("[0-9a-zA-Z]*");
                Matcher matcher = pattern.matcher(s);
                if (!matcher.matches()) {
                    // setText fires this watcher again, and the cleaned text matches the pattern,
                    // which ends the loop. For example, "a#b$" becomes "ab". A single
                    // invalid character is cleared outright, and empty text matches the pattern.
                    if (etNumber.getText().toString().length() < 2) {
                        etNumber.setText("");
                    } else {
                        etNumber.setText(s.toString().replaceAll("[^0-9a-zA-Z]", ""));
                        // The invalid characters are removed, so the cursor is moved back to the
                        // end.
                        etNumber.setSelection(etNumber.getText().toString().length());
                    }
                }
                // This runs both in the nested call that setText triggers and in the outer call,
                // so certNumber ends up holding the cleaned text either way.
                certNumber = etNumber.getText().toString();
                refreshConfirmButton();
            }
        });
        // The remaining watchers only re-evaluate the button; etAuthor2 and etAuthor3 get no
        // watcher and are not part of that check.
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                refreshConfirmButton();
            }
        });
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                refreshConfirmButton();
            }
        });
        etAuthor1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                refreshConfirmButton();
            }
        });
        // etTime is a TextView written only by the date picker, so this fires once per picked
        // date.
        etTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                refreshConfirmButton();
            }
        });
        etWorksLink.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                refreshConfirmButton();
            }
        });

    }

    /**
     * The button is enabled only when title, name, certNumber, first inventor and date are all
     * non-empty according to ViewUtils.areNotEmpty; the minimum lengths are left to onClick.
     */
    private void refreshConfirmButton() {
        if (AppConfig.enablePush) {
            bt_confirm.setEnabled(ViewUtils.areNotEmpty(etTitle.getText().toString(), etName.getText().toString(), certNumber, etAuthor1.getText().toString(), etTime.getText().toString()));
        }
    }

    @OnClick({R.id.et_time, R.id.bt_confirm})
    public void onClick(View v) {
        // When ClickFilter.isFastClick reports a repeat for this view id, the click is dropped
        // before any dialog or request starts.
        if (ClickFilter.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.bt_confirm: {
                // Checks run top to bottom and each failure shows one toast and breaks out of the
                // switch, so the user sees only the first problem and nothing is sent.
                if (TextUtils.isEmpty(etTitle.getText().toString()) || etTitle.getText().length() < 2) {
                    ToastUtils.showLong("请填写专利全称，2-40个字符");
                    break;
                }
                if (TextUtils.isEmpty(etName.getText().toString()) || etName.getText().length() < 2) {
                    ToastUtils.showLong("请填写专利局全称，2-40个字符");
                    break;
                }
                // The patent number is only tested for being non-empty; its characters were
                // already limited to letters and digits by the watcher.
                if (TextUtils.isEmpty(certNumber)) {
                    ToastUtils.showLong("请填写专利号");
                    break;
                }
                if (TextUtils.isEmpty(etAuthor1.getText().toString()) || etAuthor1.getText().toString().length() < 2) {
                    ToastUtils.showLong("请填写第一发明人姓名，2-5个字符");
                    break;
                }
                String author2 = etAuthor2.getText().toString();
                String author3 = etAuthor3.getText().toString();
                // The second and third inventors are optional: "" passes, while a one-character
                // name such as "A" is rejected, and two to five characters pass.
                if (!TextUtils.isEmpty(author2) && author2.length() < 2) {
                    ToastUtils.showLong("请填写第二发明人姓名，2-5个字符");
                    break;
                }
                if (!TextUtils.isEmpty(author3) && author3.length() < 2) {
                    ToastUtils.showLong("请填写第三发明人姓名，2-5个字符");
                    break;
                }
                if (TextUtils.isEmpty(etTime.getText().toString())) {
                    ToastUtils.showLong("请选择颁发日期");
                    break;
                }
                LoadingDialog.getInstance().show();
                // The request has two layers: top-level keys (cardType, certname, certnum, userid
                // and, when present, authid) and "extra", which holds the remaining fields as a
                // JSON string.
                Map<String, Object> map = new HashMap<>();
                map.put("cardType", 11);
                map.put("certname", etTitle.getText().toString());
                map.put("certnum", certNumber);
                map.put("userid", SessionManager.getUserId());
                if (authId != -1) {
                    map.put("authid", authId);
                }
                Map<String, Object> param = new HashMap<>();
                // The list always has three entries, with empty strings for inventors left blank,
                // so the second and third positions stay fixed.
                List<String> faMingZhe = new ArrayList<>();
                faMingZhe.add(etAuthor1.getText().toString());
                faMingZhe.add(etAuthor2.getText().toString());
                faMingZhe.add(etAuthor3.getText().toString());
                param.put("faMingZhe", faMingZhe);
                param.put("getDate", etTime.getText().toString());
                param.put("zhuanLiJu", etName.getText().toString());
                map.put("extra", new Gson().toJson(param));
                new NetworkRequestUtils().simpleNetworkRequest("uploadUserProfessionCert", map, new MyCallback<BaseRes>() {
                    @Override
                    public void loadingDataSuccess(BaseRes data) {
                        // The loading dialog is dismissed only in this success callback; only
                        // loadingDataSuccess is overridden here.
                        setResult(888);
                        LoadingDialog.getInstance().dismiss();
                        ToastUtils.showShort(R.string.hint_for_update_success);
                        InventPatentActivity.this.finish();
                    }
                });
                break;
            }
            case R.id.et_time: {
                // The picker allows years from 1950 to the current year and ends at today's date,
                // so future dates can't be chosen. It opens on the date already in etTime, if any.
                new DatePopWin.Builder(activityContext,
                        new DatePopWin.DateSelectListener() {
                            @Override
                            public void onDateSelected(int year, int month, int day, String timeString, String dateString) {
                                // Setting the text fires the etTime watcher, which re-evaluates
                                // the confirm button.
                                etTime.setText(dateString);
                            }
                        }).setDateFormat("yyyy-MM-dd")
                        .setEndDate(DateUtils.formatDate(new Date(), "yyyy-MM-dd"))
                        .setMinYear(1950)
                        .setMaxYear(Calendar.getInstance().get(Calendar.YEAR))
                        .setSelectedDate(etTime.getText().toString())
                        .setButtonTextSize(18)
                        .setPickerTextSize(18)
                        .setTitle("选择颁发日期")
                        .build()
                        .showAtBottom(this);
                break;
            }
        }
    }
}

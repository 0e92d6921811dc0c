/*
 * Collects details of a published work and submits them as certificate type 10: name, CIP number,
 * ISBN, author, publisher and publication date. onCreate first fetches the user's info; only on
 * success does initViews fill the author with the real name, attach input filters and register
 * watchers. The watchers keep the confirm button's enabled state in sync when AppConfig.enablePush
 * is on. Confirm validates the fields in a fixed order and shows a toast for the first one that
 * fails. It then sends name and ids as top-level params and the remaining details as a JSON extra,
 * finishing with result code 888 on success.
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
import com.zenlador.shunbian.entity.UserBeanRes;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.AppConfig;
import com.zenlador.shunbian.utils.DateUtils;
import com.zenlador.shunbian.utils.SessionManager;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.utils.ViewUtils;
import com.zenlador.shunbian.view.DatePopWin;
import com.zenlador.shunbian.view.LoadingDialog;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class PublishWorkActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_cip)
    EditText etCip;
    @BindView(R.id.et_isbn)
    EditText etIsbn;
    @BindView(R.id.et_time)
    TextView etTime;
    @BindView(R.id.et_author)
    TextView etAuthor;
    @BindView(R.id.et_from)
    EditText etFrom;
    @BindView(R.id.bt_confirm)
    Button bt_confirm;
    /**
     * Taken from the "zhi_id" extra, defaulting to -1 when the extra is absent; it is sent as
     * authid only when it is not -1.
     */
    private int workId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_works_layout);
        ButterKnife.bind(this);
        workId = getIntent().getIntExtra("zhi_id", -1);
        title.setText("出版作品");
        if (AppConfig.enablePush) {
            bt_confirm.setEnabled(false);
        }
        // initViews runs only from this success callback, so the filters and watchers are not
        // attached until the user info has loaded.
        SessionManager.getMineInfo(new MyCallback() {
            @Override
            public void loadingDataSuccess(Object res) {
                handleResult((BaseRes<UserBeanRes>) res);
            }

            public void handleResult(BaseRes<UserBeanRes> res) {
                initViews();
            }
        });
    }

    private void initViews() {
        // The author field is filled from the session after the fetch above, rather than typed by
        // the user.
        etAuthor.setText(SessionManager.getRealName());
        // The filters replace any filters set in the layout; the same helper is built with 40 for
        // the name and 10 for the CIP number.
        etName.setFilters(ViewUtils.createAlphanumericFilters(40));
        etCip.setFilters(ViewUtils.createAlphanumericFilters(10));
        // Each of the five watchers calls updateConfirmState only when push is enabled; otherwise
        // the button keeps its default enabled state.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (AppConfig.enablePush) {
                    updateConfirmState();
                }
            }
        });
        etCip.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (AppConfig.enablePush) {
                    updateConfirmState();
                }
            }
        });
        etIsbn.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (AppConfig.enablePush) {
                    updateConfirmState();
                }
            }
        });
        etFrom.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (AppConfig.enablePush) {
                    updateConfirmState();
                }
            }
        });
        etAuthor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (AppConfig.enablePush) {
                    updateConfirmState();
                }
            }
        });
    }

    /**
     * Checks that five fields are non-empty; the publication date is not part of this check and is
     * not validated on submit either.
     */
    private void updateConfirmState() {
        bt_confirm.setEnabled(ViewUtils.areNotEmpty(etName.getText().toString(), etCip.getText().toString(), etIsbn.getText().toString(), etAuthor.getText().toString(), etFrom.getText().toString()));
    }

    @OnClick({R.id.et_time, R.id.bt_confirm})
    public void onClick(View view) {
        if (ClickFilter.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.et_time:
                // The picker runs from 1950 to the current year and ends at today's date. It
                // preselects whatever date text is shown, which is empty on first open.
                new DatePopWin.Builder(activityContext, new DatePopWin.DateSelectListener() {
                    @Override
                    public void onDateSelected(int year, int month, int day, String dateDesc, String dateText) {
                        etTime.setText(dateText);
                    }
                }).setDateFormat("yyyy-MM-dd")
                        .setEndDate(DateUtils.formatDate(new Date(), "yyyy-MM-dd"))
                        .setMinYear(1950).setMaxYear(Calendar.getInstance().get(Calendar.YEAR))
                        .setSelectedDate(etTime.getText().toString())
                        .setButtonTextSize(18).setPickerTextSize(18).setTitle("选择出版日期")
                        .build()
                        .showAtBottom(this);
                break;
            case R.id.bt_confirm:
                // The checks run in order and only the first failure is reported. They test the
                // name for emptiness and the others for minimum lengths only.
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    ToastUtils.showLong("请填写作品名称，1-40个字符");
                } else {
                    // Requires at least 10 characters, e.g. a 9-character entry is rejected.
                    if (etCip.getText().toString().length() < 10) {
                        ToastUtils.showLong("请填写CIP核字号，10个字符");
                    } else {
                        // Requires at least 13 characters; no upper bound is checked here.
                        if (etIsbn.getText().toString().length() < 13) {
                            ToastUtils.showLong("请填写ISBN，13-17个字符");
                        } else {
                            // Requires at least 5 characters for the publisher name.
                            if (etFrom.getText().toString().length() < 5) {
                                ToastUtils.showLong("请填写出版单位全称，5-20个字符");
                            } else {
                                // The dialog is dismissed only in the success handler below.
                                LoadingDialog.getInstance().show();
                                Map<String, Object> params = new HashMap<>();
                                // Fixed certificate type code for published works, unlike the
                                // chosen 15/16 codes in ProveInfoActivity.
                                params.put("cardType", 10);
                                params.put("certname", etName.getText().toString());
                                params.put("userid", SessionManager.getUserId());
                                // Sent only when the screen was opened with a "zhi_id" extra.
                                if (workId != -1) {
                                    params.put("authid", workId);
                                }
                                Map<String, String> extra = new HashMap<>();
                                extra.put("cip", etCip.getText().toString());
                                extra.put("isbn", etIsbn.getText().toString());
                                extra.put("pubauthor", etAuthor.getText().toString());
                                extra.put("pubhouse", etFrom.getText().toString());
                                extra.put("pubdate", etTime.getText().toString());
                                // extra is sent as a JSON object string with the keys cip, isbn,
                                // pubauthor, pubhouse and pubdate, e.g. {"cip":"1234567890",...}.
                                params.put("extra", new Gson().toJson(extra));
                                new NetworkRequestUtils().simpleNetworkRequest("uploadUserProfessionCert", params, new MyCallback() {
                                    @Override
                                    public void loadingDataSuccess(Object res) {
                                        handleResult((BaseRes) res);
                                    }

                                    public void handleResult(BaseRes res) {
                                        // Result code 888 is set, and the loading dialog is
                                        // closed, before the toast and finish.
                                        setResult(888);
                                        LoadingDialog.getInstance().dismiss();
                                        ToastUtils.showShort(R.string.hint_for_update_success);
                                        finish();

                                    }
                                });
                            }
                        }
                    }
                }
                break;
        }
    }
}

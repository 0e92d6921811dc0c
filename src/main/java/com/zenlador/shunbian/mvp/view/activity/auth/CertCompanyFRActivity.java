/*
 * Collects a legal-person company certification from the user and uploads it: company full name,
 * address, registration date, credit code and one photographed licence image. Text watchers on the
 * four inputs, together with upload callbacks from BasePhotoActivity, recompute whether the
 * confirm button is enabled. This only happens when AppConfig.enablePush is set; otherwise the
 * button stays usable and the checks in onClick are the only gate. The image is uploaded first
 * through the base class, which returns its URL in showResult. The confirm click then validates
 * the fields in a fixed order and posts them with that URL as "uploadUserAuthByCompany". On
 * success it logs an analytics event, sets result code 888 and finishes.
 */
package com.zenlador.shunbian.mvp.view.activity.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlador.shunbian.App;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.UserBeanRes;
import com.zenlador.shunbian.mvp.view.activity.publicui.BasePhotoActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.normal.SelectCategoryActivity;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.ormlite.bean.TagBean;
import com.zenlador.shunbian.utils.AppConfig;
import com.zenlador.shunbian.utils.DateUtils;
import com.zenlador.shunbian.utils.ImageUtils;
import com.zenlador.shunbian.utils.SessionManager;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.utils.ViewUtils;
import com.zenlador.shunbian.view.DatePopWin;
import com.zenlador.shunbian.view.multigridview.ProcessImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Relies on the base class for photo picking, upload progress and the fields title, userId,
 * activityContext and selectedPaths used below.
 */
public class CertCompanyFRActivity extends BasePhotoActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_time)
    TextView etTime;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.addpic)
    ProcessImageView addpic;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.et_addr)
    EditText etAddr;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    /**
     * uploadedImageUrl is empty or null until showResult stores the server's reply, and the cancel
     * action resets it to "". Both confirm checks treat an empty value as a missing licence.
     */
    private InputMethodManager inputMethodManager;
    private UserBeanRes userBean;
    private String uploadedImageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cert_fr_layout);
        ButterKnife.bind(this);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        initViews();
    }

    private void initViews() {
        title.setText("法人认证");
        // The button starts disabled only under this flag, and only updateConfirmEnabled can turn
        // it back on, using the same flag.
        if (AppConfig.enablePush) {
            btConfirm.setEnabled(false);
        }
        // The limit of 20 matches the "5-20 characters" toast in the confirm check. In the same
        // way, 100 for the address below matches its "5-100" toast.
        etName.setFilters(ViewUtils.createNoLineBreakFilters(20));
        etName.addTextChangedListener(new TextWatcher() {
                                          @Override
                                          public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                          }

                                          @Override
                                          public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                          }

                                          @Override
                                          public void afterTextChanged(Editable editable) {
                                              // Each watcher only reruns updateConfirmEnabled
                                              // after an edit. Length and content rules are
                                              // enforced at confirm time, not here.
                                              updateConfirmEnabled();
                                          }
                                      }
        );
        etAddr.setFilters(ViewUtils.createNoLineBreakFilters(100));
        etAddr.addTextChangedListener(new TextWatcher() {
                                          @Override
                                          public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                          }

                                          @Override
                                          public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                          }

                                          @Override
                                          public void afterTextChanged(Editable editable) {
                                              updateConfirmEnabled();
                                          }
                                      }
        );
        // etTime is a TextView that is never typed into, so this watcher fires when the date
        // picker's callback calls setText.
        etTime.addTextChangedListener(new TextWatcher() {
                                          @Override
                                          public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                          }

                                          @Override
                                          public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                          }

                                          @Override
                                          public void afterTextChanged(Editable editable) {
                                              updateConfirmEnabled();
                                          }
                                      }
        );
        etNumber.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void beforeTextChanged(CharSequence charSequence, int i, int i1,
                                                                          int i2) {
                                            }

                                            @Override
                                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                            }

                                            @Override
                                            public void afterTextChanged(Editable editable) {
                                                // Only letters and digits are allowed; other characters are dropped
                                                Pattern p = Pattern.compile("[0-9a-zA-Z]*");
                                                // matches() requires the whole text to fit the
                                                // pattern. So "AB1" passes, but "AB 1" fails because
                                                // of the space.
                                                Matcher m = p.matcher(editable);
                                                if (!m.matches()) {
                                                    // The offending characters are removed, so pasting
                                                    // "A-BC" becomes "ABC"; setText fires this watcher
                                                    // again with text that matches. A non-matching
                                                    // text shorter than 2 is cleared outright.
                                                    if (etNumber.getText().toString().length() < 2) {
                                                        etNumber.setText("");
                                                    } else {
                                                        etNumber.setText(editable.toString().replaceAll("[^0-9a-zA-Z]", ""));
                                                        etNumber.setSelection(etNumber.getText().toString().length());
                                                    }
                                                }

                                                // When the text was rewritten above, this line runs
                                                // twice: once in the nested call triggered by
                                                // setText, and again here when the outer call
                                                // finishes.
                                                updateConfirmEnabled();
                                            }
                                        }
        );
        // The tag is prefilled from the cached user's category name when there is one. A pick from
        // SelectCategoryActivity later overwrites it. The tag only changes what tvTag shows; it is
        // not among the upload params.
        userBean = SessionManager.getUserInfo();
        if (userBean != null && !TextUtils.isEmpty(userBean.getCategoryName())) {
            tvTag.setText(userBean.getCategoryName());
        }
    }

    @OnClick({R.id.iv_cancel, R.id.addpic, R.id.bt_confirm, R.id.et_time, R.id.tv_tag})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addpic:
                // Picking is blocked while a video chat is active. The user gets a toast and can
                // try again later.
                if (App.getInstance().videoChatActive) {
                    ToastUtils.showLong(R.string.hint_for_try_again_for_videochat);
                    return;
                }
                // Both picking and cancelling wait for checkUploadFinished(), so the image cannot
                // be swapped or cleared while an upload is still running.
                if (checkUploadFinished()) {
                    pickPhotos(1, 12);
                }
                break;
            case R.id.iv_cancel:
                if (checkUploadFinished()) {
                    addpic.setShowProgress(false);
                    addpic.setImageResource(R.drawable.ic_upload_pic1);
                    ivCancel.setVisibility(View.GONE);
                    // Clearing the URL makes the "please upload the business licence" check fail
                    // on the next confirm. The button's enabled state is not recomputed here.
                    uploadedImageUrl = "";
                }
                break;
            case R.id.bt_confirm:
                // Checks run in the order name, address, date, credit code, licence. The first
                // failure shows its toast and returns. For example, a four-character name like
                // "abcd" stops at the first check even if the other fields are also empty.
                if (TextUtils.isEmpty(etName.getText().toString()) || etName.getText().toString().length() < 5) {
                    ToastUtils.showLong("请填写全称，5-20个字符");
                    return;
                } else if (TextUtils.isEmpty(etAddr.getText().toString()) || etAddr.getText().toString().length() < 5) {
                    ToastUtils.showLong("请填写地址，5-100个字符");
                    return;
                }
                if (TextUtils.isEmpty(etTime.getText().toString())) {
                    ToastUtils.showLong("请选择工商注册日期");
                    return;
                }
                // A credit code shorter than 18 characters is rejected. By this point the watcher
                // has already removed any character that is not a letter or digit.
                if (TextUtils.isEmpty(etNumber.getText().toString()) || etNumber.getText().toString().length() < 18) {
                    ToastUtils.showLong("请填写社会信用代码，18个字符");
                    return;
                } else if (TextUtils.isEmpty(uploadedImageUrl)) {
                    ToastUtils.showLong("请上传营业执照");
                    return;
                }

                hideKeyboard();
                // type is sent as the integer 5. userId comes from the base activity.
                Map<String, Object> params = new HashMap<>();
                params.put("attach1", uploadedImageUrl);
                params.put("cname", etName.getText().toString());
                params.put("certnum", etNumber.getText().toString());
                params.put("foundDate", etTime.getText().toString());
                params.put("userid", userId);
                params.put("address", etAddr.getText().toString());
                params.put("type", 5);

                // loadingDataSuccess casts the result to BaseRes without inspecting it. No failure
                // handler is overridden here, so the screen stays open unless the success path
                // runs.
                new NetworkRequestUtils().simpleNetworkRequest("uploadUserAuthByCompany", params, new MyCallback() {
                    @Override
                    public void loadingDataSuccess(Object obj) {
                        onUploadSuccess((BaseRes) obj);
                    }

                    // The analytics map repeats the upload fields as strings but leaves out
                    // address and type. Result code 888 tells the calling screen that the
                    // certification was submitted.
                    public void onUploadSuccess(BaseRes obj) {
                        Map<String, String> map = new HashMap<>();
                        map.put("attach1", uploadedImageUrl);
                        map.put("cname", etName.getText().toString());
                        map.put("certnum", etNumber.getText().toString());
                        map.put("foundDate", etTime.getText().toString());
                        map.put("userid", userId);
                        MobclickAgent.onEvent(activityContext, "certcompany", map);
                        setResult(888);
                        finish();
                    }
                });
                break;
            case R.id.et_time:
                Date date = new Date();
                // The picker is limited to dates from 1950 up to today, both by the year range and
                // by the end date. It opens on the date currently shown, and it writes the
                // callback's time string into etTime, which in turn triggers the watcher.
                DatePopWin timepop = new DatePopWin.Builder(activityContext, new DatePopWin.DateSelectListener() {
                    @Override
                    public void onDateSelected(int year, int month, int day, String date, String time) {
                        etTime.setText(time);
                    }
                }).setDateFormat("yyyy-MM-dd").setEndDate(DateUtils.formatDate(date, "yyyy-MM-dd")).setMinYear(1950)
                        .setMaxYear(Calendar.getInstance().get(Calendar.YEAR)).setSelectedDate(etTime.getText().toString())
                        .setButtonTextSize(18).setPickerTextSize(18)
                        .setTitle(
                                "选择工商注册日期").build();
                timepop.showAtBottom(this);
                break;
            case R.id.tv_tag:
                // Request code 19 must match the check in onActivityResult.
                startActivityForResult(new Intent(activityContext, SelectCategoryActivity.class), 19);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any return that carries data, cancelled or not, replaces
        // the tag text with the parcelled category's name.
        if (requestCode == 19 && data != null) {
            TagBean tagBean = (TagBean) data.getParcelableExtra("category");
            tvTag.setText(tagBean.getName());
        }
    }


    /**
     * Hides the soft keyboard using each field's window token before the request is sent. The
     * address field is not included in this list.
     */
    private void hideKeyboard() {
        inputMethodManager.hideSoftInputFromWindow(etName.getWindowToken(), 0);
        inputMethodManager.hideSoftInputFromWindow(etTime.getWindowToken(), 0);
        inputMethodManager.hideSoftInputFromWindow(etNumber.getWindowToken(), 0);
    }

    /**
     * Called by the base class after a pick. It shows progress on the thumbnail and loads only the
     * first selected path, so selectedPaths must not be empty here.
     */
    @Override
    protected void refreshSelectedViews() {
        addpic.setShowProgress(true);
        ImageUtils.loadImage(selectedPaths.get(0), addpic);
    }

    /**
     * Only the percentage is used. tag and current are ignored because there is a single image
     * slot.
     */
    @Override
    public void showNotice(String tag, int percent, int current) {
        addpic.setProgress(percent);
    }

    @Override
    public void showResult(String tag, String resultString, int resultCode) {
        // The reply string is stored as the image URL whatever resultCode says. Clearing the
        // uploading flag lets checkUploadFinished pass again.
        uploadedImageUrl = resultString;
        setUploading(false);
        updateConfirmEnabled();
    }

    /**
     * The button is enabled only when all five values are non-empty, including the uploaded URL.
     * With the flag off this method does nothing and the button's state never changes.
     */
    private void updateConfirmEnabled() {
        if (AppConfig.enablePush) {
            btConfirm.setEnabled(
                    ViewUtils.areNotEmpty(etName.getText().toString(), etAddr.getText().toString(), etTime.getText()
                            .toString(), etNumber.getText().toString(), uploadedImageUrl));
        }
    }
}

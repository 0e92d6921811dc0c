/*
 * A form for adding or editing an honor certificate, made of a title, an issuing body, a date
 * chosen in a popup and one photo, which it submits as "uploadUserProfessionCert" with cardType
 * 12. authId, read from the "zhi_id" extra with -1 when absent, decides whether authid is sent.
 * BasePhotoActivity runs the photo flow: openPhotoPicker starts it, refreshImages shows the chosen
 * image with progress at 0, onUploadProgress advances that progress, and onUploadFinished stores
 * the returned URL in imagePath, which confirm requires. On success the activity sets result 888
 * and finishes.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.mvp.RequestCallback;
import com.zenlador.shunbian.mvp.view.activity.publicui.BasePhotoActivity;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.DateUtils;
import com.zenlador.shunbian.utils.ImageLoader;
import com.zenlador.shunbian.utils.InputFilterUtils;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.utils.UserUtils;
import com.zenlador.shunbian.view.DatePopWin;
import com.zenlador.shunbian.view.multigridview.ProcessImageView;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class EditHonorActivity extends BasePhotoActivity {
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_time)
    TextView etTime;
    @BindView(R.id.iv_profession)
    ProcessImageView ivProfession;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    //认证证书ID,新增不传
    private int authId;
    //证书地址
    private String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_honor_layout);
        ButterKnife.bind(this);
        // -1 means a new certificate, and then authid is left out of the request.
        authId = getIntent().getIntExtra("zhi_id", -1);
        initViews();
    }

    private void initViews() {
        title.setText("荣誉奖项");
        // The length filters cap both fields at 20 characters, so confirm checks only the minimum
        // of 2.
        etTitle.setFilters(InputFilterUtils.lengthFilters(20));
        etName.setFilters(InputFilterUtils.lengthFilters(20));
    }

    @OnClick({R.id.iv_profession, R.id.et_time, R.id.bt_confirm, R.id.iv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_profession:
                if (checkLogin()) {
                    openPhotoPicker(1, 12);
                }
                break;
            case R.id.iv_cancel:
                if(checkLogin()){
                    // Cancel restores the placeholder and clears imagePath, so confirm asks for a
                    // photo again.
                    ivProfession.setShowProgress(false);
                    ivProfession.setImageResource(R.drawable.ic_upload_pic);
                    ivCancel.setVisibility(View.GONE);
                    imagePath = "";
                }
                break;
            case R.id.bt_confirm:
                // The title needs at least 2 characters, counted without trimming.
                if (TextUtils.isEmpty(etTitle.getText().toString()) || etTitle.getText().length() < 2) {
                    ToastUtils.show("请填写正确的奖项名称，2-20个字符");
                    return;
                }
                if (TextUtils.isEmpty(etName.getText().toString()) || etName.getText().length() < 2) {
                    ToastUtils.show("请填写正确的颁发机构，2-20个字符");
                    return;
                }
                if (TextUtils.isEmpty(etTime.getText().toString())) {
                    ToastUtils.show("请选择获奖日期");
                    return;
                }
                // imagePath is set only once an upload has finished, so a photo that is still
                // uploading does not pass this check.
                if (TextUtils.isEmpty(imagePath)) {
                    ToastUtils.show("请上传您的证件/证书照片");
                    return;
                }
                Map<String, Object> params = new HashMap<>();
                params.put("cardType", 12);
                params.put("certname", etTitle.getText().toString());
                params.put("userid", UserUtils.getUserId());
                if (authId != -1) {
                    params.put("authid", authId);
                }
                if (!TextUtils.isEmpty(imagePath)) {
                    params.put("attach1", imagePath);
                }
                // The date and issuer travel as a JSON string under "extra", shaped like
                // {"getDate":<date>,"jiGou":<issuer>}.
                Map<String, Object> extraMap = new HashMap<>();
                extraMap.put("getDate", etTime.getText().toString());
                extraMap.put("jiGou", etName.getText().toString());
                params.put("extra", new Gson().toJson(extraMap));
                new NetworkRequestUtils().simpleNetworkRequest("uploadUserProfessionCert", params, new RequestCallback() {
                    @Override
                    public void loadingDataSuccess(Object data) {
                        onSuccess((BaseRes) data);
                    }

                    public void onSuccess(BaseRes data) {
                        // Result code 888 tells the caller that the certificate was saved.
                        setResult(888);
                        finish();
                    }
                });

                break;
            case R.id.et_time:
                // The popup offers years from 1950 to the current year and starts on the date
                // already shown, if there is one. The rawDate it returns follows the yyyy-MM-dd
                // format.
                new DatePopWin.Builder(context, new DatePopWin.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int year, int month, int day, String dateDesc, String rawDate) {
                        etTime.setText(rawDate);
                    }
                })
                        .setDateFormat("yyyy-MM-dd")
                        .setCurrentDate(DateUtils.format(new Date(), "yyyy-MM-dd"))
                        .setMinYear(1950)
                        .setMaxYear(Calendar.getInstance().get(Calendar.YEAR))
                        .setDefault(etTime.getText().toString())
                        .setCancelTextSize(18)
                        .setConfirmTextSize(18)
                        .setTitle("选择获奖日期")
                        .build()
                        .show(this);
                break;
        }
    }

    @Override
    protected void refreshImages() {
        // The first selected path is shown locally, with progress reset to 0, before its upload
        // reports.
        ivProfession.setShowProgress(true);
        ivProfession.setProgress(0);
        ImageLoader.load(imagePaths.get(0), ivProfession);
        ivCancel.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUploadProgress(String filename, int progress, int work) {
        ivProfession.setProgress(progress);
    }

    @Override
    public void onUploadFinished(String path, String imgUrl, int currentIndex) {
        // This is the URL that confirm validates and sends as attach1.
        this.imagePath = imgUrl;
        setSendEnabled(false);
    }
}

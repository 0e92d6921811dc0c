/*
 * Lets the user record an organisation they took part in: its name, their position, the join and
 * leave months, and one certificate photo. It submits these as a profession certificate. onClick
 * handles every tap and, by view id, validates and sends the form, opens a month picker, removes
 * the photo, or starts photo selection. The base class runs selection and upload and calls back
 * onPhotoSelected, onUploadProgress and onUploadSuccess. Those callbacks and the cancel branch
 * keep uploadedUrl in step with the preview. A successful request sets result 888 and closes the
 * screen.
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

/**
 * Description : 参与组织活动编辑 页面
 */

public class EditJoinTeamActivity extends BasePhotoActivity {
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_time1)
    TextView etTime1;
    @BindView(R.id.et_time2)
    TextView etTime2;
    @BindView(R.id.iv_profession)
    ProcessImageView ivProfession;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    /**
     * Holds the orginUrl that onUploadSuccess receives, and is sent as attach1.
     */
    private String uploadedUrl;
    /**
     * Id from the zhi_id extra. It is -1 when the extra is missing, and then no authid is sent.
     */
    private int authId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_join_team_layout);
        ButterKnife.bind(this);
        authId = getIntent().getIntExtra("zhi_id", -1);
        initViews();
    }

    private void initViews(){
        title.setText("参与组织");
        // The filters cap the title at 20 characters and the position at 8, which are the upper
        // bounds quoted in the confirm toasts. The lower bound of 2 is checked only on confirm.
        etTitle.setFilters(InputFilterUtils.maxLengthFilters(20));
        etName.setFilters(InputFilterUtils.maxLengthFilters(8));
    }


    @OnClick({R.id.bt_confirm, R.id.et_time1, R.id.et_time2, R.id.iv_cancel, R.id.iv_profession})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm:
                // The checks run in order, and each failure shows one toast and breaks, so only
                // the first bad field is reported. A one-character title such as "A" fails here,
                // while two characters pass.
                if (TextUtils.isEmpty(etTitle.getText().toString()) || etTitle.getText().length() < 2) {
                    ToastUtils.show("请填写正确的组织名称，2-20个字符");
                    break;
                }

                if (TextUtils.isEmpty(etName.getText().toString()) || etName.getText().length() < 2) {
                    ToastUtils.show("请填写职位，2-8个字符");
                    break;
                }

                if (TextUtils.isEmpty(etTime1.getText().toString())) {
                    ToastUtils.show("请选择加入时间");
                    break;
                }

                if (TextUtils.isEmpty(etTime2.getText().toString())){
                    ToastUtils.show("请选择离开时间");
                    break;
                }

                // uploadedUrl is set only in onUploadSuccess and emptied by iv_cancel or a new photo. An
                // unfinished or removed photo therefore blocks submission.
                if (TextUtils.isEmpty(uploadedUrl)) {
                    ToastUtils.show("请上传您的证件/证书照片");
                    break;
                }

                Map<String, Object> params = new HashMap<>();
                // The same uploadUserProfessionCert endpoint serves other edit screens, and only
                // cardType tells them apart: 14 here, 10 in EditPublishingWorksActivity.
                params.put("cardType", 14);
                params.put("certname", etTitle.getText().toString());
                params.put("userid", UserUtils.getUserId());
                if (authId != -1) {
                    params.put("authid", authId);
                }
                if (!TextUtils.isEmpty(uploadedUrl)) {
                    params.put("attach1", uploadedUrl);
                }
                // The months and the job title are not top-level parameters. Gson turns this map
                // into one JSON string with the keys startDate, endDate and jobtitle, and that
                // string is sent as extra.
                Map<String, String> map = new HashMap<>();
                map.put("startDate", etTime1.getText().toString());
                map.put("endDate", etTime2.getText().toString());
                map.put("jobtitle", etName.getText().toString());
                params.put("extra", new Gson().toJson(map));

                new NetworkRequestUtils().simpleNetworkRequest("uploadUserProfessionCert", params, new RequestCallback() {
                    @Override
                    public void loadingDataSuccess(Object data) {
                        handleResponse((BaseRes) data);
                    }

                    public void handleResponse(BaseRes baseRes) {
                        // 888 is set only on this success path, just before the screen closes.
                        setResult(888);
                        finish();
                    }
                });

                break;

            case R.id.et_time1:
                // Both pickers work in yyyy-MM, end at the current month, allow years from 1950 to
                // the current year, and open on the month already shown.
                new DatePopWin.Builder(context, new DatePopWin.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int year, int month, int day, String dateDesc, String data) {
                        etTime1.setText(data);
                        // Choosing a new join month clears the leave month, because the leave
                        // picker uses the join month as its minimum and the old leave month could
                        // now come before it.
                        etTime2.setText("");
                    }
                }).dateFormat("yyyy-MM").maxDate(DateUtils.format(new Date(), "yyyy-MM")).minYear(1950).maxYear(Calendar.getInstance().get(Calendar.YEAR))
                        .initDate(etTime1.getText().toString()).buttonTextSize(18).viewTextSize(18).title("选择加入时间").build().showPopWin(EditJoinTeamActivity.this);
                break;

            case R.id.et_time2:
                // With limitMinDate on, minDate stops the user from picking a leave month before
                // the join month. If no join month has been chosen, an empty minimum is passed.
                new DatePopWin.Builder(context, new DatePopWin.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int year, int month, int day, String dateDesc, String data) {
                        etTime2.setText(data);
                    }
                }).dateFormat("yyyy-MM").limitMinDate(true).minDate(TextUtils.isEmpty(etTime1.getText().toString()) ? "" : etTime1.getText().toString())
                        .maxDate(DateUtils.format(new Date(), "yyyy-MM")).minYear(1950).maxYear(Calendar.getInstance().get(Calendar.YEAR))
                        .initDate(etTime2.getText().toString()).buttonTextSize(18).viewTextSize(18).title("选择离开时间").build().showPopWin(EditJoinTeamActivity.this);
                break;
            case R.id.iv_cancel:
                // Removal happens only when checkUploadFinished() returns true. It restores the
                // placeholder image, hides the cancel icon and empties uploadedUrl, so confirm
                // will refuse to submit.
                if (checkUploadFinished()) {
                    ivProfession.setShowProgress(false);
                    ivProfession.setImageResource(R.drawable.ic_upload_pic);
                    ivCancel.setVisibility(View.GONE);

                    uploadedUrl = "";
                }

                break;
            case R.id.iv_profession:
                if (checkUploadFinished()){
                    selectPhotos(1, 12);
                }
                break;
        }
    }

    @Override
    protected void onPhotoSelected() {
        // Picking a new photo empties uploadedUrl at once, so confirm rejects the form until this
        // upload finishes. The preview shows the first selected path with its progress reset to 0.
        uploadedUrl = "";
        ivProfession.setShowProgress(true);
        ivProfession.setProgress(0);
        ImageLoader.load(photoPaths.get(0), ivProfession);
        ivCancel.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUploadProgress(String url, int progress, int id) {
        // Progress goes to the single preview, whatever url or id is reported.
        ivProfession.setProgress(progress);
    }

    @Override
    public void onUploadSuccess(String url, String orginUrl, int id) {
        // The orginUrl argument, not url, is what gets submitted. setUploading(false) marks the
        // upload as finished for the base class.
        uploadedUrl = orginUrl;
        setUploading(false);
    }
}

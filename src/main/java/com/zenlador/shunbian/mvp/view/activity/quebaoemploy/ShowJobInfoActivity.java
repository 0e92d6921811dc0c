/*
 * Shows one user's resume, loaded by user id through the resumeDetail request each time the screen
 * resumes. The id comes from the "userid" extra. Comparing it with the signed-in userId decides
 * whether the title bar offers an edit button or a share button, and whether the call button may
 * appear. loadResume fills each text field from the response and maps numeric gender and education
 * codes to labels.
 */
package com.zenlador.shunbian.mvp.view.activity.quebaoemploy;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.onekeyshare.ShareUtil;
import cn.sharesdk.onekeyshare.bean.ShareContentBean;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.maoting.ResumeRes;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.ApiUrls;
import com.zenlador.shunbian.utils.ImageUtils;
import com.zenlador.shunbian.view.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

public class ShowJobInfoActivity extends BaseActivity {

    @BindView(R.id.iv_headimg)
    ImageView ivHeadimg;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_energy)
    TextView tvEnergy;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_school_from)
    TextView tvSchoolFrom;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_district)
    TextView tvDistrict;
    @BindView(R.id.tv_beginwork)
    TextView tvBeginwork;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Owner of the shown resume; -1 when the intent has no "userid" extra.
     */
    private int resumeUserId;
    private int extraXid;
    /**
     * Last loaded resume; the call button reads its mobile number, so it is set before the button
     * is made visible.
     */
    private ResumeRes resume;
    /**
     * One map reused by each load; it is cleared first so entries from an earlier call do not
     * carry over.
     */
    private Map<String, Object> requestParams = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_jobinfo_layout);
        ButterKnife.bind(this);
        resumeUserId = getIntent().getIntExtra("userid", -1);
        extraXid = getIntent().getIntExtra("xid", 0);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume keeps the fields current after the user returns from another
        // screen.
        loadResume();
    }

    private void initViews() {
        title.setText("简历详情");
        // userId is a string and resumeUserId an int, so the id is turned into a string before
        // comparing; a match means the user is viewing their own resume.
        if (userId.equals("" + resumeUserId)) {

            setRightButton("编辑",  new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(activityContext, EditJobInfoActivity.class));
                    // The edit screen is opened and this one finishes, so it is not left in the
                    // back stack.
                    finish();
                }
            });
        } else {
            setRightButton("分享", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShareContentBean shareContentBean = new ShareContentBean();
                    shareContentBean.setTitle("雀小宝速聘简历");
                    shareContentBean.setText("这份简历可以重点关注，点开看看。");
                    // The shared link is the resume detail URL followed by the owner id and a
                    // share flag.
                    String shareUrl = ApiUrls.resumeDetailUrl + resumeUserId + "&share=1";
                    shareContentBean.setTitleUrl(shareUrl);
                    shareContentBean.setUrl(shareUrl);
                    shareContentBean.setImageUrl("http://img.shareimages.example/1_1515065399990.jpg");
                    ShareUtil.showShare(activityContext, shareContentBean);
                }
            });
        }
        //拨打电话
        ivCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone(resume.getRmobile());
            }
        });
    }

    public void loadResume() {
        LoadingDialog.getInstance().show();
        // Shows the loading dialog, sends only the owner id, and fills the views in the callback.
        requestParams.clear();
        requestParams.put("userid", resumeUserId);
        new NetworkRequestUtils().simpleNetworkRequest("resumeDetail", requestParams, new MyCallback() {
            @Override
            public void loadingDataSuccess(Object object) {
                showResult((BaseRes<ResumeRes>) object);
            }

            private void showResult(BaseRes<ResumeRes> result) {
                // A null result leaves all fields as they were, but the dialog is still dismissed
                // below.
                if (result.getResult() != null) {
                    resume = result.getResult();
                    ImageUtils.loadAvatar(resume.getRavatar(), ivHeadimg);
                    tvUsername.setText(resume.getRname());
                    // Gender codes: 0 gives male and 1 gives female; 2 and any other value give
                    // none.
                    switch (resume.getRgender()) {
                        case 0:
                            tvGender.setText("男");
                            break;
                        case 1:
                            tvGender.setText("女");
                            break;
                        case 2:
                            tvGender.setText("无");
                            break;
                        default:
                            tvGender.setText("无");
                            break;
                    }
                    tvEnergy.setText("征能值" + resume.getRenergy() + "分");
                    tvMobile.setText(resume.getRmobile());
                    // The call button shows only for someone else's resume with a non-empty mobile
                    // number, so callPhone is never offered for one's own resume.
                    ivCall.setVisibility(!userId.equals("" + resumeUserId) && !TextUtils.isEmpty(resume.getRmobile()) ? View.VISIBLE : View.GONE);
                    tvBirthday.setText(resume.getRbirthday());
                    // Education codes 3 to 7 map to labels from high school or below up to
                    // doctorate; any other code leaves the previous text in place.
                    switch (result.getResult().getRedu()) {
                        case 3:
                            tvSchoolFrom.setText("高中及以下");
                            break;
                        case 4:
                            tvSchoolFrom.setText("大专");
                            break;
                        case 5:
                            tvSchoolFrom.setText("本科");
                            break;
                        case 6:
                            tvSchoolFrom.setText("硕士");
                            break;
                        case 7:
                            tvSchoolFrom.setText("博士");
                            break;
                    }
                    tvCategory.setText(resume.getRcategoryName());
                    tvDistrict.setText(resume.getRworkdistName());
                    tvBeginwork.setText(resume.getWorkyear());
                    tvJob.setText(resume.getRjobtitle());
                    tvContent.setText(resume.getRdescript());
                }
                // Dismissal runs on every successful callback, whether or not a result was shown.
                LoadingDialog.getInstance().dismiss();
            }
        });
    }
}

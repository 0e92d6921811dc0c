/*
 * Shows the details of one job posting, chosen by the "zpid" intent extra, and reloads it from the
 * "employDetail" request on every resume. The success callback stores the result in the job field
 * and rebinds every view: title, salary, requirements, area, welfare tags in a four-column grid,
 * company logo and name, and the collect and send-resume icons. An expired job greys the text,
 * shows the invalid marker and sends clicks to a listener that only shows a toast. A live job gets
 * working send-resume and collect actions. Click handlers read the job field when clicked, and
 * updateCollectState and updateSendResumeState write changed flags back into it so later clicks
 * see them.
 */
package com.zenlador.shunbian.mvp.view.activity.quebaoemploy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.onekeyshare.ShareUtil;
import cn.sharesdk.onekeyshare.bean.ShareContentBean;

import com.gt.view.SafeClickListener;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.maoting.CompanyRes;
import com.zenlador.shunbian.entity.maoting.EmployRes;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.ApiUrls;
import com.zenlador.shunbian.utils.ImageUtils;
import com.zenlador.shunbian.utils.SessionManager;
import com.zenlador.shunbian.utils.SpUtils;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.utils.ViewUtils;
import com.zenlador.shunbian.view.DividerItemDecoration;
import com.zenlador.shunbian.view.LoadingDialog;
import com.zenlador.shunbian.view.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the job id once in onCreate, then reloads and rebinds the whole detail on every onResume,
 * so changes made elsewhere, such as sending a resume from EditJobInfoActivity, show up on return.
 */
public class QuebaoJobInfoActivity extends BaseActivity {

    /**
     * The view fields below are filled by QuebaoJobInfoActivity_ViewBinding when ButterKnife.bind
     * runs in onCreate and are nulled again on unbind.
     */
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_salary)
    TextView tvSalary;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_work_area)
    TextView tvWorkArea;
    @BindView(R.id.list_welfare)
    RecyclerView listWelfare;
    @BindView(R.id.c_logo)
    ImageView cLogo;
    @BindView(R.id.tv_employ_by)
    TextView tvEmployBy;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.invalid)
    ImageView invalid;
    @BindView(R.id.send_video_call)
    ImageView sendVideoCall;
    @BindView(R.id.send_resume)
    ImageView sendResume;

    /**
     * Last non-null job returned by employDetail; null until the first successful load. Click
     * handlers read it at click time rather than capturing it, so flags written by
     * updateCollectState and updateSendResumeState reach the next click.
     */
    private EmployRes job;
    /**
     * Job id from the "zpid" intent extra, or -1 when the extra is missing; it is sent unchanged
     * with each detail request and to EditJobInfoActivity.
     */
    private int zpId;
    /**
     * One map reused by every detail load, which is why loadJobDetail clears it before filling it.
     */
    private Map<String, Object> requestParams = new HashMap<>();
    /**
     * Welfare tag touch listener for expired jobs, made once so the same instance is added and
     * removed.
     */
    private RecyclerItemClickListener welfareTouchListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.adapter_employ_layout);
        // Binding must follow setContentView because views are looked up in the content view.
        ButterKnife.bind(this);
        title.setText("速聘");

        zpId = getIntent().getIntExtra("zpid", -1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate and each return from
        // EditJobInfoActivity, so all views are rebuilt from fresh data each time.
        loadJobDetail();
    }

    /**
     * Requests the job detail with the job id and current user id. On success the callback's
     * bindJob writes the result into the job field and rebinds every view. Repeated calls work
     * because the touch listener is reused and the grid divider is added only once.
     */
    public void loadJobDetail() {
        requestParams.clear();
        requestParams.put("zpid", zpId);
        requestParams.put("myuserid", userId);
        LoadingDialog.getInstance().show();
        new NetworkRequestUtils().simpleNetworkRequest(
                "employDetail", requestParams, new MyCallback() {
                    @Override
                    public void loadingDataSuccess(Object data) {
                        // The cast only checks that data is a BaseRes; the generic type is
                        // assumed, and a result of another type fails when getResult() is assigned
                        // to EmployRes.
                        bindJob((BaseRes<EmployRes>) data);
                    }

                    public void bindJob(BaseRes<EmployRes> res) {

                        // The field is only replaced by a non-null result, so a null result
                        // keeps the previously loaded job.
                        EmployRes result = res.getResult();
                        if (null != result) {
                            QuebaoJobInfoActivity.this.job = result;
                            // 绑定job信息
                            String job = QuebaoJobInfoActivity.this.job.getTitle();
                            tvJob.setText(job);

                            String salary = (ViewUtils.formatCount(QuebaoJobInfoActivity.this.job.getMinsalary(), QuebaoJobInfoActivity.this.job.getMaxsalary()));
                            // Html.fromHtml renders the markup in the string resource, which is
                            // filled with the formatted salary and a unit suffix: salarytype 2
                            // gives the year suffix, and any other value, for example 1, gives the
                            // month suffix.
                            tvSalary.setText(Html.fromHtml(activityContext.getString(R.string.tv_quebao_employ_salary, salary, QuebaoJobInfoActivity.this.job.getSalarytype() == 2 ? "年" : "月")));

                            // Created on the first load only, so every later load adds and removes
                            // the same instance, and removeOnItemTouchListener can find it.
                            if (null == welfareTouchListener) {
                                welfareTouchListener = new RecyclerItemClickListener(activityContext, invalidClickListener);
                            }
                            final RecyclerItemClickListener touchListener = welfareTouchListener;
                            // Expired job: text turns grey, the invalid marker shows, share and
                            // collect are hidden. Both action buttons, the divider's parent and
                            // taps on welfare tags all give the same expiry toast.
                            if (QuebaoJobInfoActivity.this.job.isHasExpire()) {//失效

                                tvJob.setTextColor(Color.parseColor("#999999"));
                                tvSalary.setTextColor(Color.parseColor("#999999"));

                                invalid.setVisibility(View.VISIBLE);
                                ivShare.setVisibility(View.GONE);
                                ivCollect.setVisibility(View.GONE);
                                sendVideoCall.setImageResource(R.mipmap.ic_index_asked_quexiaobao);
                                sendVideoCall.setOnClickListener(invalidClickListener);
                                sendResume.setImageResource(R.mipmap.send_invalid_resume);
                                sendResume.setOnClickListener(invalidClickListener);
                                ((View) (divider.getParent())).setOnClickListener(invalidClickListener);
                                // Removing before adding keeps a single registration when an
                                // expired job is loaded again on a later resume; adding without
                                // removing would register the instance twice.
                                listWelfare.removeOnItemTouchListener(touchListener);
                                listWelfare.addOnItemTouchListener(touchListener);
                            } else {//正常

                                tvJob.setTextColor(Color.parseColor("#333333"));
                                tvSalary.setTextColor(Color.parseColor("#ff6d6d"));

                                invalid.setVisibility(View.GONE);
                                ivShare.setVisibility(View.GONE);
                                ivCollect.setVisibility(View.VISIBLE);
                                sendVideoCall.setImageResource(R.mipmap.ic_index_ask_quexiaobao);
                                sendVideoCall.setOnClickListener(new SafeClickListener() {
                                    @Override
                                    public void onSafeClick(View v) {
                                        //to do:视频通话
                                    }

                                });
                                // The send-resume icon follows the server flag, with isToudi 1
                                // picking the sent icon; the call also writes that flag back into
                                // the job.
                                updateSendResumeState(QuebaoJobInfoActivity.this.job, QuebaoJobInfoActivity.this.job.getIsToudi() == 1);
                                sendResume.setOnClickListener(new SafeClickListener() {
                                    @Override
                                    public void onSafeClick(View v) {
                                        // Blocks sending to one's own posting by comparing the
                                        // session user id as a string with the job owner's id,
                                        // turned into text by string concatenation.
                                        if (SessionManager.getUserId().equals("" + (QuebaoJobInfoActivity.this.job.getUserid()))) {
                                            ToastUtils.showLong("您不能给自己投递简历");
                                            return;
                                        }
                                        // With a ready resume the job is mailed at once. Otherwise
                                        // EditJobInfoActivity opens for result with request code
                                        // 10, receiving the job id and owner id, and the next
                                        // onResume reloads the detail.
                                        if (SessionManager.isResumeOk()) {
                                            Map<String, Object> parameters = new HashMap<>();
                                            parameters.put("myuserid", SpUtils.getString2("userid"));
                                            parameters.put("zpid", QuebaoJobInfoActivity.this.job.getZpid());
                                            parameters.put("zpuserid", QuebaoJobInfoActivity.this.job.getUserid());
                                            new NetworkRequestUtils().simpleNetworkRequest(
                                                    "jobInfoMailing", parameters, 20,
                                                    new MyCallback() {
                                                        @Override
                                                        public void loadingDataSuccess(Object data) {
                                                            onJobMailed((BaseRes) data);
                                                        }

                                                        public void onJobMailed(BaseRes res) {
                                                            // On success the job is marked as sent and the icon
                                                            // switches without waiting for the next reload.
                                                            updateSendResumeState(QuebaoJobInfoActivity.this.job, true);
                                                            ToastUtils.showShort("投递成功");
                                                        }
                                                    }
                                            );
                                        } else {
                                            ((Activity) activityContext).startActivityForResult(new Intent(activityContext, EditJobInfoActivity.class).
                                                    putExtra("zpid", zpId).putExtra("zpuserid", QuebaoJobInfoActivity.this.job.getUserid()), 10);
                                        }
                                    }
                                });

                                // Undoes the expired-state setup in case this screen showed an
                                // expired job before: the tag listener is removed, which does
                                // nothing if it was never added, and the divider parent's click
                                // listeners are cleared.
                                listWelfare.removeOnItemTouchListener(touchListener);
                                ((View) (divider.getParent())).setOnClickListener(null);
                                ((View) (divider.getParent())).setOnLongClickListener(null);
                            }

                            // Education code to label: codes 1 and 3 to 7 have labels, while 2 or
                            // any other value leaves the string empty, so that part of the info
                            // line is blank.
                            String education = "";
                            switch (QuebaoJobInfoActivity.this.job.getEdu()) {
                                case 1:
                                    education = "学历不限";
                                    break;
                                case 3:
                                    education = "中专/技校及以上";
                                    break;
                                case 4:
                                    education = "大专及以上";
                                    break;
                                case 5:
                                    education = "本科及以上";
                                    break;
                                case 6:
                                    education = "硕士及以上";
                                    break;
                                case 7:
                                    education = "博士及以上";
                                    break;

                            }

                            String experience;
                            // A minimum above 0 gives a years-of-experience label, e.g. 3 gives
                            // "3年以上经验"; 0 or less gives the no-requirement label.
                            if (QuebaoJobInfoActivity.this.job.getMinyear() > 0) {
                                experience = QuebaoJobInfoActivity.this.job.getMinyear() + "年以上经验";
                            } else {
                                experience = "经验不限";
                            }
                            // The info line combines experience, education and the age range from
                            // minage to maxage in a markup string resource.
                            tvInfo.setText(Html.fromHtml(activityContext.getString(R.string.tv_quebao_employ_info, experience, education, QuebaoJobInfoActivity.this.job.getMinage(), QuebaoJobInfoActivity.this.job.getMaxage())));

                            tvWorkArea.setText("工作区域：" + QuebaoJobInfoActivity.this.job.getDistrictName());
                            // A new adapter is made on every load with the current expiry flag,
                            // which picks the tag background color.
                            MyAdapter myAdapter = new MyAdapter(activityContext, QuebaoJobInfoActivity.this.job.isHasExpire());
                            listWelfare.setLayoutManager(new GridLayoutManager(activityContext, 4));
                            // Item decorations pile up on a RecyclerView, so the divider is added
                            // only on the first load and later loads reuse it.
                            if (listWelfare.getItemDecorationCount() == 0) {
                                listWelfare.addItemDecoration(new DividerItemDecoration(activityContext, 1, false));
                            }
                            String tagidsStr = QuebaoJobInfoActivity.this.job.getTagids();
                            // Tag ids arrive as one comma-separated string, e.g. "2,5,9" becomes
                            // three tags. A null or empty string leaves the adapter without tags,
                            // so the grid has zero items.
                            if (!TextUtils.isEmpty(tagidsStr)) {
                                myAdapter.setTags(new ArrayList<String>(Arrays.asList(tagidsStr.split(","))));
                            }
                            listWelfare.setAdapter(myAdapter);

                            CompanyRes company = QuebaoJobInfoActivity.this.job.getCompany();
                            // Without company data, the logo and name keep whatever they showed
                            // before.
                            if (null != company) {
                                ImageUtils.loadCompanyLogo(company.getClogo(), cLogo);
                                tvEmployBy.setText(company.getCname());
                            }

                            updateCollectState(QuebaoJobInfoActivity.this.job, QuebaoJobInfoActivity.this.job.getIsCollected() == 1);
                            ivShare.setOnClickListener(new SafeClickListener() {
                                @Override
                                public void onSafeClick(View v) {
                                    ShareContentBean shareContentBean = new ShareContentBean();
                                    shareContentBean.setTitle("雀小宝速聘");
                                    shareContentBean.setText("这个服务不错！我在上面获得了专业的求职咨询，推荐给你用用~");
                                    // The share link is the detail page base URL followed by the
                                    // job id and fixed query parameters.
                                    String shareUrl = ApiUrls.zpDetailUrl + QuebaoJobInfoActivity.this.job.getZpid() + "&type=5&share=1";
                                    shareContentBean.setTitleUrl(shareUrl);
                                    shareContentBean.setUrl(shareUrl);
                                    shareContentBean.setImageUrl("http://img1.jobs.example/1_1515065399990.jpg");
                                    ShareUtil.showShare(activityContext, shareContentBean);
                                }
                            });
                            ivCollect.setOnClickListener(new SafeClickListener() {
                                @Override
                                public void onSafeClick(View v) {
                                    Map<String, Object> parameters = new HashMap<>();
                                    parameters.put("userid", SpUtils.getString2("userid"));
                                    parameters.put("zpid", QuebaoJobInfoActivity.this.job.getZpid());
                                    // The current flag picks the request: a collected job (flag 1)
                                    // sends unCollectJob, and any other value sends collectJob.
                                    String requestName = QuebaoJobInfoActivity.this.job.getIsCollected() == 1 ? "unCollectJob" : "collectJob";
                                    new NetworkRequestUtils().simpleNetworkRequest(
                                            requestName, parameters,
                                            new MyCallback() {
                                                @Override
                                                public void loadingDataSuccess(Object data) {
                                                    // On success the flag flips and the toast reads the
                                                    // new value, so collecting a job with flag 0 sets it
                                                    // to 1 and shows the success message.
                                                    updateCollectState(QuebaoJobInfoActivity.this.job, QuebaoJobInfoActivity.this.job.getIsCollected() != 1);
                                                    LoadingDialog.getInstance().dismiss();
                                                    ToastUtils.showShort(QuebaoJobInfoActivity.this.job.getIsCollected() == 1 ? "收藏成功" : "取消收藏");
                                                }
                                            }
                                    );
                                    // The success callback above dismisses this dialog.
                                    LoadingDialog.getInstance().show();
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Shared handler for every click on an expired job; it only shows a toast. As a field
     * initializer it exists before any load, so bindJob can pass it to the welfare touch listener.
     */
    SafeClickListener invalidClickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            ToastUtils.showShort("职位已经失效，看看别的职位吧");
        }
    };

    /**
     * Writes the collect flag into the given job so the next click picks the opposite request,
     * then swaps the icon; with a null job only the icon changes.
     */
    private void updateCollectState(EmployRes job, boolean state) {
        if (null != job) {
            job.setIsCollected(state ? 1 : 0);
        }
        if (state) {
            ivCollect.setImageResource(R.mipmap.ic_index_collected);
        } else {
            ivCollect.setImageResource(R.mipmap.ic_index_collect);
        }
    }

    /**
     * Same pattern for the resume-sent flag isToudi and the send-resume icon.
     */
    private void updateSendResumeState(EmployRes job, boolean state) {
        if (null != job) {
            job.setIsToudi(state ? 1 : 0);
        }
        if (state) {
            sendResume.setImageResource(R.mipmap.sended_resume);
        } else {
            sendResume.setImageResource(R.mipmap.send_resume);
        }
    }

    /**
     * Shows one job's welfare tags as text cells; the expired flag, fixed at construction, only
     * picks the cell background color.
     */
    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context context;
        private List<String> tags;
        private boolean expired;

        public MyAdapter(Context context, boolean expired) {
            this.context = context;
            this.expired = expired;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_area_list_row_layout, parent, false);
            MyHolder myHolder = new MyHolder(view);
            return myHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MyHolder myHolder = (MyHolder) holder;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Each cell gets a 10dp bottom margin and no other margin, which spaces the grid rows.
            layoutParams.setMargins((int) ViewUtils.dpToPx(0), (int) ViewUtils.dpToPx(0), (int) ViewUtils.dpToPx(0), (int) ViewUtils.dpToPx(10));
            myHolder.llView.setLayoutParams(layoutParams);
            myHolder.tvName.setTextSize(12);
            myHolder.tvName.setTextColor(Color.parseColor("#999999"));
            if (expired) {
                myHolder.tvName.setBackgroundColor(Color.parseColor("#f7f7f7"));
            } else {
                myHolder.tvName.setBackgroundColor(Color.parseColor("#f4f9ff"));
            }
            // tags is non-null here because getItemCount returns 0 when no tags were set, so no
            // row is bound.
            myHolder.tvName.setText(tags.get(position));

        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        /**
         * Keeps the given list itself and returns the adapter for chaining; the activity calls it
         * before setAdapter so the first layout already sees the tags.
         */
        public MyAdapter setTags(List<String> tags) {
            this.tags = tags;
            return this;
        }

        @Override
        public int getItemCount() {
            return null == tags ? 0 : tags.size();
        }

        /**
         * Holds the views of one tag cell, filled by the holder's binding class; rowView keeps the
         * inflated row.
         */
        class MyHolder extends RecyclerView.ViewHolder {
            View rowView;
            @BindView(R.id.view)
            LinearLayout llView;
            @BindView(R.id.name)
            TextView tvName;

            MyHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                rowView = itemView;
            }
        }
    }
}

/*
 * Shows two paged lists under a two-tab bar: work-log feedback entries filtered by the month in
 * tvDate, and received resumes. Each list has its own adapter, page counter and loader.
 * Pull-to-refresh resets the counter to 1 and load-more increments it. The loader's success
 * callback replaces the adapter's list on page 1 or appends to it on later pages, then reports how
 * many rows it holds. Tapping a row opens a detail screen, marks the row read in memory and sends
 * a status update with no callback. Feedback reloads on every onResume and on each month pick,
 * while resumes are fetched once from initViews and then only on refresh or load-more.
 */
package com.zenlador.shunbian.mvp.view.activity.quebaoemploy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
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
import butterknife.OnClick;

import com.gt.view.SafeClickListener;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.maoting.MsgResumeRes;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.DateUtils;
import com.zenlador.shunbian.utils.ImageUtils;
import com.zenlador.shunbian.utils.SessionManager;
import com.zenlador.shunbian.utils.ViewUtils;
import com.zenlador.shunbian.view.DatePopWin;
import com.zenlador.shunbian.view.DividerItemDecoration;
import com.zenlador.shunbian.view.EmptyView;
import com.zenlador.shunbian.view.XRecyclerView;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XiaobaoFeedbackActivity extends BaseActivity {

    @BindView(R.id.list_resume)
    XRecyclerView listResume;
    @BindView(R.id.list_feedback)
    XRecyclerView listFeedback;
    @BindView(R.id.tb_tag)
    TabLayout tbTag;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_date)
    LinearLayout llDate;

    private ResumeAdapter resumeAdapter;
    private FeedbackAdapter feedbackAdapter;
    /**
     * These are 1-based page numbers for the two lists. Each loader sends its counter, and the
     * success callback reads it again when the response arrives to choose between replacing and
     * appending rows.
     */
    private int feedbackPage = 1;
    private int resumePage = 1;

    /**
     * Only ll_date is handled here. It opens a month picker that runs from 1950 up to the current
     * month and starts on whatever month tvDate shows.
     */
    @OnClick({R.id.ll_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_date:
                DatePopWin datePopWin = new DatePopWin.Builder(activityContext, new DatePopWin.DateSelectListener() {
                    @Override
                    public void onDateSelected(int year, int month, int day, String dateFormatYyyyMmDd, String dateFormatYyyyMmDd1) {
                        // tvDate holds the filter, because loadFeedbackList sends its text as
                        // lookdate. The page also resets to 1 so the response replaces the old
                        // rows instead of being appended to them.
                        tvDate.setText(dateFormatYyyyMmDd1);
                        feedbackPage = 1;
                        loadFeedbackList();
                    }
                }).setDateFormat("yyyy-MM").setEndDate(DateUtils.formatDate(new Date(), "yyyy-MM")).
                        setMinYear(1950).setMaxYear(Calendar.getInstance().get(Calendar.YEAR)).setSelectedDate(tvDate.getText().toString()).setButtonTextSize(18)
                        .setPickerTextSize(18).setTitle("").setStrictRange(true).build();
                datePopWin.showAtBottom(this);
                break;
        }
    }

    /**
     * Binds MsgResumeRes items to adapter_employ_msg_layout rows. The list stays null until the
     * first page arrives, and getItemCount reports that as zero.
     */
    class ResumeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context context;
        private List<MsgResumeRes> resumes;

        ResumeAdapter(Context context) {
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_employ_msg_layout, parent, false);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final MyHolder myHolder = (MyHolder) holder;
            final MsgResumeRes msg = this.resumes.get(position);
            String name = msg.getName();
            String logtime = msg.getLogtime();
            String rname = msg.getResume().getRname();
            // Age gets a unit suffix. Gender code 0 or 1 becomes the text for male or female.
            // Education codes 3 to 7 map to high school or below, junior college, bachelor, master
            // and doctorate. Any other code leaves that text empty.
            String age = msg.getResume().getRage() + "岁";
            String gender = "";
            switch (msg.getResume().getRgender()) {
                case 0:
                    gender = "男";
                    break;
                case 1:
                    gender = "女";
                    break;
            }
            String education = "";
            switch (msg.getResume().getRedu()) {
                case 3:
                    education = "高中及以下";
                    break;
                case 4:
                    education = "大专";
                    break;
                case 5:
                    education = "本科";
                    break;
                case 6:
                    education = "硕士";
                    break;
                case 7:
                    education = "博士";
                    break;
            }
            BigDecimal energy = msg.getUser().getEnergy();

            myHolder.tvJob.setText(name);
            // Keeps only the text before the first space, so "A B" shows "A". An empty or null
            // logtime shows nothing.
            myHolder.tvTime.setText(!TextUtils.isEmpty(logtime) ? logtime.split(" ")[0] : "");
            ImageUtils.loadAvatar(msg.getResume().getRavatar(), myHolder.ivHeadimg);
            myHolder.tvUsername.setText(rname);
            // The unread marker is hidden only when hasRead is exactly 1.
            myHolder.ivHasread.setVisibility(msg.getHasRead() == 1 ? View.GONE : View.VISIBLE);
            // Gender, age and education fill the tv_feedback_info format string, and the result is
            // rendered as HTML.
            myHolder.tvUserinfo.setText(Html.fromHtml(getString(R.string.tv_feedback_info, gender, age, education)));
            myHolder.tvEnergy.setText(energy + "分");

            // A tap opens ShowJobInfoActivity with this user's id and resume id. It then marks the
            // row read in the list and on screen, and reports the message as read to the server
            // without a callback.
            myHolder.rootView.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    startActivity(new Intent(context, ShowJobInfoActivity.class).
                            putExtra("userid", msg.getUser().getUserid()).putExtra("xid", msg.getResume().getResumeid()));
                    // Flags the item at the bound position and stores it back, so the marker stays
                    // hidden when this row is bound again.
                    MsgResumeRes res = getResumes().get(position);
                    res.setHasRead(1);
                    getResumes().set(position, res);
                    myHolder.ivHasread.setVisibility(msg.getHasRead() == 1 ? View.GONE : View.VISIBLE);

                    Map<String, Object> paramMap = new HashMap<>();
                    paramMap.put("userid", SessionManager.getUserId());
                    // The server takes an array of message ids; here it holds just this row's id,
                    // as a string.
                    paramMap.put("msgidList", new String[]{"" + msg.getMsgid()});
                    NetworkRequestUtils networkRequestUtils = new NetworkRequestUtils();
                    networkRequestUtils.simpleNetworkRequest("updateRevMsgStatus", paramMap, null);
                }
            });

        }

        /**
         * Swaps in the list reference as page 1 does, and returns this so notifyDataSetChanged can
         * be chained.
         */
        public ResumeAdapter setResumes(List<MsgResumeRes> resumes) {
            this.resumes = resumes;
            return this;
        }

        /**
         * Appends a later page to the existing list, so setResumes must have run first because the
         * list starts out null.
         */
        public ResumeAdapter addResumes(List<MsgResumeRes> resumes) {
            this.resumes.addAll(resumes);
            return this;
        }

        private List<MsgResumeRes> getResumes() {
            return this.resumes;
        }

        @Override
        public int getItemCount() {
            return this.resumes == null ? 0 : this.resumes.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Every row uses one layout, so there is a single view type.
            return 0;
        }

        class MyHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.margin_top)
            View marginTop;
            @BindView(R.id.tv_job)
            TextView tvJob;
            @BindView(R.id.tv_time)
            TextView tvTime;
            @BindView(R.id.iv_headimg)
            ImageView ivHeadimg;
            @BindView(R.id.iv_hasread)
            ImageView ivHasread;
            @BindView(R.id.tv_username)
            TextView tvUsername;
            @BindView(R.id.tv_userinfo)
            TextView tvUserinfo;
            @BindView(R.id.tv_energy)
            TextView tvEnergy;

            View rootView;

            MyHolder(View itemView) {
                super(itemView);
                // ButterKnife fills the annotated fields through the matching _ViewBinding class.
                // The row root is kept for the click listener.
                ButterKnife.bind(this, itemView);
                rootView = itemView;
            }
        }
    }

    /**
     * Binds feedback entries, held as raw string-keyed maps, to adapter_xiaobao_feedback_layout
     * rows. Each row reads feedbacktitle, feeddate, hasread and ishurry from its map.
     */
    class FeedbackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context context;
        private List<Map<String, Object>> feedbacks;

        FeedbackAdapter(Context context) {
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_xiaobao_feedback_layout, parent, false);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final MyHolder myHolder = (MyHolder) holder;
            final Map<String, Object> feedback = this.feedbacks.get(position);

            myHolder.tvTitle.setText(feedback.get("feedbacktitle").toString());
            final String feedDate = feedback.get("feeddate").toString();
            // These casts need the map values to be Double. A missing key or any other boxed type
            // makes this line throw.
            double hasRead = (double) feedback.get("hasread");
            double isHurry = (double) feedback.get("ishurry");

            // An urgent entry (ishurry 1.0) shows the tv_jiaji label in place of the unread
            // marker, whatever hasread says. Other entries show the marker until hasread is 1.
            if(isHurry == 1.0d) {
                myHolder.tv_jiaji.setVisibility(View.VISIBLE);
                myHolder.ivHasread.setVisibility(View.GONE);
            }else {
                myHolder.tv_jiaji.setVisibility(View.GONE);
                myHolder.ivHasread.setVisibility(hasRead == 1 ? View.GONE : View.VISIBLE);
            }
            // A tap opens DetailFeedbackActivity for the entry's date, marks the entry read in
            // memory and on screen, and posts that date as read without a callback.
            myHolder.rootView.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    startActivity(new Intent(context, DetailFeedbackActivity.class).putExtra("fdate", feedback.get("feeddate").toString()));
                    Map<String, Object> newFeed = getFeedbacks().get(position);
                    // Stored as the Double 1.0, not the int 1, because onBindViewHolder casts this
                    // value to double and an Integer would throw there on the next bind.
                    newFeed.put("hasread", 1.0);
                    getFeedbacks().set(position, newFeed);
                    myHolder.ivHasread.setVisibility(View.GONE);


                    Map<String, Object> paramMap = new HashMap<>();
                    paramMap.put("userid", SessionManager.getUserId());
                    paramMap.put("fdate", feedDate);
                    NetworkRequestUtils networkRequestUtils = new NetworkRequestUtils();
                    networkRequestUtils.simpleNetworkRequest("feedbackHasread", paramMap, null);
                }
            });
        }

        /**
         * Page 1 replaces the list reference. addFeedbacks appends later pages to that same list,
         * so the list must be non-null first.
         */
        public FeedbackAdapter setFeedbacks(List<Map<String, Object>> feedbacks) {
            this.feedbacks = feedbacks;
            return this;
        }

        public FeedbackAdapter addFeedbacks(List<Map<String, Object>> feedbacks) {
            this.feedbacks.addAll(feedbacks);
            return this;
        }

        private List<Map<String, Object>> getFeedbacks() {
            return this.feedbacks;
        }

        @Override
        public int getItemCount() {
            return this.feedbacks == null ? 0 : this.feedbacks.size();
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        class MyHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tv_title)
            TextView tvTitle;
            @BindView(R.id.tv_time)
            TextView tvTime;
            @BindView(R.id.iv_hasread)
            ImageView ivHasread;
            @BindView(R.id.tv_jiaji)
            TextView tv_jiaji;
            View rootView;

            MyHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                rootView = itemView;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiaobao_feedback_layout);
        // bind must follow setContentView so the annotated ids exist in the inflated layout.
        ButterKnife.bind(this);

        initViews();
    }

    /**
     * Runs after onCreate and again each time the screen returns to the front. Because of this,
     * feedback is loaded here, from page 1 each time, rather than in initViews, for example after
     * coming back from DetailFeedbackActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        feedbackPage = 1;
        loadFeedbackList();
    }

    /**
     * Uses the bound views, so it must run after ButterKnife.bind. It sets the title, starts
     * tvDate at the current month in yyyy-MM form, builds both tabs and both lists, and starts the
     * first resume load.
     */
    private void initViews() {
        this.title.setText("雀小宝工作日志");

        tvDate.setText(DateUtils.formatDate(new Date(), "yyyy-MM"));
        llDate.setVisibility(View.VISIBLE);

        this.tbTag.addTab(tbTag.newTab().setText("工作日志"));
        this.tbTag.addTab(tbTag.newTab().setText("收到的简历"));
        this.tbTag.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs are matched by label text, so these case strings must equal the labels
                // added above. Each branch shows one list's parent container and hides the
                // other's.
                switch (tab.getText().toString()) {
                    case "工作日志":
                        ((View) listFeedback.getParent()).setVisibility(View.VISIBLE);
                        ((View) listResume.getParent()).setVisibility(View.GONE);
                        llDate.setVisibility(View.VISIBLE);
                        break;
                    case "收到的简历":
                        ((View) listResume.getParent()).setVisibility(View.VISIBLE);
                        ((View) listFeedback.getParent()).setVisibility(View.GONE);
                        // The month filter applies only to feedback. On the resume tab it is
                        // INVISIBLE, keeping its space, while there are no resumes, and GONE
                        // otherwise. Picking the work-log tab makes it visible again.
                        if (resumeAdapter.getResumes() == null || resumeAdapter.getResumes().size() <= 0) {
                            llDate.setVisibility(View.INVISIBLE);
                        } else {
                            llDate.setVisibility(View.GONE);
                        }
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        this.feedbackAdapter = new FeedbackAdapter(this);
        this.listFeedback.setLayoutManager(new LinearLayoutManager(this));
        this.listFeedback.addItemDecoration(new DividerItemDecoration(this, 1, false));
        // Refresh restarts at page 1 and load-more asks for the next page. Both go through
        // loadFeedbackList, whose callback uses feedbackPage to decide between replacing and
        // appending.
        this.listFeedback.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                feedbackPage = 1;
                loadFeedbackList();
            }

            @Override
            public void onLoadMore() {
                feedbackPage++;
                loadFeedbackList();
            }
        });
        this.listFeedback.setAdapter(feedbackAdapter);
        EmptyView feedbackDailyEmptyView = new EmptyView(this).setIconResource(R.drawable.ic_nothing_empty_feedback).setMessage("暂无工作日志");
        listFeedback.setEmptyView(feedbackDailyEmptyView.getView());

        this.resumeAdapter = new ResumeAdapter(this);
        this.listResume.setLayoutManager(new LinearLayoutManager(this));
        this.listResume.addItemDecoration(new DividerItemDecoration(this, 1, false));
        // Same paging rules as the feedback list, driven by resumePage and loadResumeList.
        this.listResume.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                resumePage = 1;
                loadResumeList();
            }

            @Override
            public void onLoadMore() {
                resumePage++;
                loadResumeList();
            }
        });
        this.listResume.setAdapter(resumeAdapter);
        EmptyView resumeDailyEmptyView = new EmptyView(this).setIconResource(R.drawable.ic_nothing_empty_feedback).setMessage("暂未收到简历");
        listResume.setEmptyView(resumeDailyEmptyView.getView());
        // Only resumes are fetched here; feedback is fetched by onResume, which follows onCreate.
        loadResumeList();

        ViewUtils.setTabIndicator(this.tbTag, 20, 2, 0xff0b4988);
    }

    /**
     * Requests one 20-item page of work-log entries for this user and the month shown in tvDate,
     * through the getXiaobaoFeedbackList action.
     */
    private void loadFeedbackList() {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pagesize", 20);
        paramMap.put("page", feedbackPage);
        paramMap.put("userid", userId);
        paramMap.put("lookdate", tvDate.getText().toString());

        NetworkRequestUtils networkRequestUtils = new NetworkRequestUtils();
        networkRequestUtils.simpleNetworkRequest("getXiaobaoFeedbackList", paramMap, new MyCallback() {
            @Override
            public void loadingDataSuccess(Object response) {
                handleFeedbackList((BaseRes<List<Map<String, Object>>>) response);
            }

            // Page 1 swaps in the new list and any later page is appended, then the whole adapter
            // is redrawn.
            public void handleFeedbackList(BaseRes<List<Map<String, Object>>> res) {
                List<Map<String, Object>> feedbacks = res.getResult();
                if (feedbackPage == 1) {
                    feedbackAdapter.setFeedbacks(feedbacks).notifyDataSetChanged();
                } else {
                    feedbackAdapter.addFeedbacks(feedbacks).notifyDataSetChanged();
                }
                // Passes the page, the 20-row page size, the rows now held and the server's total.
                // For example, after page 2 of two full pages, 40 held rows are compared with
                // res.getCount().
                listFeedback.loadComplete(feedbackPage, 20, feedbackAdapter.getItemCount(), res.getCount());
            }
        });
    }

    /**
     * Same flow as loadFeedbackList but for the employMsg action, with no month filter and
     * resumePage as the counter.
     */
    private void loadResumeList() {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pagesize", 20);
        paramMap.put("page", resumePage);
        paramMap.put("userid", userId);

        NetworkRequestUtils networkRequestUtils = new NetworkRequestUtils();
        networkRequestUtils.simpleNetworkRequest("employMsg", paramMap, new MyCallback() {
            @Override
            public void loadingDataSuccess(Object response) {
                handleResumeList((BaseRes<List<MsgResumeRes>>) response);
            }

            public void handleResumeList(BaseRes<List<MsgResumeRes>> res) {
                List<MsgResumeRes> resumes = res.getResult();
                if (resumePage == 1) {
                    resumeAdapter.setResumes(resumes).notifyDataSetChanged();
                } else {
                    resumeAdapter.addResumes(resumes).notifyDataSetChanged();
                }
                // For example, resumePage 3 with three full pages loaded reports 60 held rows
                // alongside the server total.
                listResume.loadComplete(resumePage, 20, resumeAdapter.getItemCount(), res.getCount());
            }
        });
    }

}

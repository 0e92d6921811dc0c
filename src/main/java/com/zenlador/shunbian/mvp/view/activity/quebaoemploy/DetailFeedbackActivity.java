/*
 * Shows one day's work log: a date label plus two lists, one of customer enquiries and one of
 * job-seeker entries, both filled from a single network request. onCreate binds the views, then
 * initViews reads the date and an optional other user id from the intent. It gives each list its
 * own MyAdapter (mode 1 or 2), starts loadFeedback and, for the user's own log only, adds a share
 * button. On success each returned list goes into its adapter, which inserts an empty map at index
 * 0 to act as the header row. Every other row turns one server map's keys into labelled,
 * HTML-styled text lines.
 */
package com.zenlador.shunbian.mvp.view.activity.quebaoemploy;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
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

import cn.sharesdk.onekeyshare.ShareUtil;
import cn.sharesdk.onekeyshare.bean.ShareContentBean;

import com.zenlador.shunbian.App;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.maoting.FeedbackRes;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.VideoChat.VideoChatViewActivity;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.ApiUrls;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.view.DividerItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DetailFeedbackActivity extends BaseActivity {
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.list_customer)
    RecyclerView listCustomer;
    @BindView(R.id.list_job)
    RecyclerView listJob;
    private int viewType = 1;
    /**
     * Raw date from the intent. It is sent unchanged as fdate to the server and in the share link,
     * and shortened only for display.
     */
    private String feedbackDate;
    /**
     * Owner of the log when viewing someone else's. Empty or null means the current user's own
     * log, which also enables sharing.
     */
    private String otherUserId;
    private MyAdapter customerAdapter;
    private MyAdapter jobAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_feedback_layout);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        title.setText("工作日志详情");
        feedbackDate = getIntent().getStringExtra("fdate");
        otherUserId = getIntent().getStringExtra("userid");
        String dateTmp;
        // Drops the first five characters for display, so a "yyyy-MM-dd" value becomes "MM-dd".
        // Null or short values are shown unchanged.
        if (null != feedbackDate && feedbackDate.length() > 5 ) {
            dateTmp = feedbackDate.substring(5, feedbackDate.length());
        } else {
            dateTmp = feedbackDate;
        }
        tvDate.setText(dateTmp + " 工作日志");

        // Mode 1 renders customer enquiry rows. Mode 2 below renders job-seeker rows with
        // different labels and keys.
        customerAdapter = new MyAdapter(this, 1);
        listCustomer.setLayoutManager(new LinearLayoutManager(this));
        listCustomer.addItemDecoration(new DividerItemDecoration(this, LinearLayout.VERTICAL, false));
        listCustomer.setAdapter(customerAdapter);

        jobAdapter = new MyAdapter(this, 2);
        listJob.setLayoutManager(new LinearLayoutManager(this));
        listJob.addItemDecoration(new DividerItemDecoration(this, LinearLayout.VERTICAL, false));
        listJob.setAdapter(jobAdapter);

        // The request starts only after both adapters exist, since the success callback feeds them
        // directly.
        loadFeedback();

        // 只有查看自己的日志时才可分享
        if(TextUtils.isEmpty(otherUserId)) {
            setRightButton("分享", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareContentBean contentBean = new ShareContentBean();
                    contentBean.setTitle("示例助手工作日志");
                    contentBean.setText("这个信息可以重点关注，点开看看。");
                    // The link always carries the current user's id, which matches sharing being
                    // offered only for one's own log.
                    String url = ApiUrls.feedbackUrl + "?userid=" + userId + "&fdate=" + feedbackDate;
                    contentBean.setTitleUrl(url);
                    contentBean.setUrl(url);
                    contentBean.setImageUrl("http://img1.example/1_1515065399990.jpg");
                    ShareUtil.showShare(activityContext, contentBean);

                    // After the share sheet opens, if the floating window is shown, notifications
                    // are re-enabled. During a video chat whose screen is not the current
                    // activity, the floating preview is also refreshed.
                    if(App.getInstance().floatWindowShown) {
                        App.getInstance().notificationsEnabled = true;
                        if(App.getInstance().videoChatActive
                                && !(App.getInstance().getCurrentActivity() instanceof VideoChatViewActivity)) {
                            if (null != App.getInstance().floatWindowService) {
                                App.getInstance().floatWindowService.refreshPreview();
                            }
                        }
                    }
                }
            });
        }
    }

    private void loadFeedback() {
        Map<String, Object> params = new HashMap<>();
        // Asks for the other user's log when an id was passed, otherwise for the current user's,
        // always for the same date.
        params.put("userid", TextUtils.isEmpty(otherUserId) ? userId : otherUserId);
        params.put("fdate", feedbackDate);
        new NetworkRequestUtils().simpleNetworkRequest("feedbackDetail", params, new MyCallback() {
            @Override
            public void loadingDataSuccess(Object responseInfo) {
                // The response is cast unchecked, so a payload of another type fails here with a
                // ClassCastException.
                showFeedback((BaseRes<FeedbackRes>) responseInfo);
            }
            public void showFeedback(BaseRes<FeedbackRes> baseRes) {
                List<Map<String, Object>> feedbacklist = baseRes.getResult().getFeedbacklist();
                List<Map<String, Object>> zhaopinglist = baseRes.getResult().getZhaopinglist();
                // A null list leaves its RecyclerView's visibility as it was and its adapter
                // empty. A non-null list, even an empty one, is made visible with its header row.
                if (null != feedbacklist) {
                    listCustomer.setVisibility(View.VISIBLE);
                    customerAdapter.setItems(feedbacklist).notifyDataSetChanged();
                }
                if (null != zhaopinglist) {
                    listJob.setVisibility(View.VISIBLE);
                    jobAdapter.setItems(zhaopinglist).notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * One adapter serves one list. Its own viewType field (1 for customers, 2 for jobs) picks
     * labels and keys, while RecyclerView's view type is simply the position.
     */
    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<Map<String, Object>> items;
        private Context context;
        private int viewType;
        MyAdapter(Context context, int viewType) {
            this.context = context;
            this.viewType = viewType;
        }
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            if(viewType == 0) { //第0项为标题
                View view = LayoutInflater.from(context).inflate(R.layout.include_feedback_layout, parent, false);
                holder = new TopHolder(view);
            }else {
                View view = LayoutInflater.from(context).inflate(R.layout.adapter_detail_feedback_layout, parent, false);
                holder = new MyHolder(view);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if(holder instanceof TopHolder) {
                TopHolder myHolder = (TopHolder) holder;
                // The header title follows the adapter mode. A size of 1 means only the
                // placeholder exists, so an empty server list becomes [placeholder] and shows the
                // 'nothing' notice.
                myHolder.tvTitle.setText(viewType == 2 ? "求职意向日志" : "客户咨询日志");
                myHolder.tvNothing.setVisibility(items.size() == 1 ? View.VISIBLE : View.GONE);
            }else {
                MyHolder myHolder = (MyHolder) holder;
                // Position indexes items directly because the placeholder occupies index 0, so row
                // 1 shows the server's first entry.
                Map<String, Object> item = items.get(position);
                // khsex "1" shows 女 and any other value shows 男. A missing khsex throws at
                // toString().
                String gender = "1".equals(item.get("khsex").toString()) ? "女" : "男";
                switch (viewType) {
                    case 1 :
                        // ishurry is parsed as a number, so "1" and "1.0" both show the urgent
                        // icon. A missing key leaves the icon as the layout set it.
                        if (null != item.get("ishurry")) {
                            myHolder.iv_jiaji.setVisibility(Double.parseDouble(item.get("ishurry").toString()) == 1 ? View.VISIBLE : View.GONE);
                        }
                        // In customer rows zxtitle is the product asked about and intents the
                        // need. sumup is written to tvSummary, but the lines below hide tvSummary
                        // and tvOther2, so qtydsx in tvOther is the last line shown.
                        myHolder.tvUsername.setText(Html.fromHtml(getString(R.string.tv_detail_feedback_style, "姓名/姓氏", item.get("khname").toString())));
                        myHolder.tvGender.setText(Html.fromHtml(getString(R.string.tv_detail_feedback_style, "性别", gender)));
                        myHolder.tvMobileNumber.setText(Html.fromHtml(getString(R.string.tv_detail_feedback_style, "联系方式", null == item.get("tel") ? "" : item.get("tel").toString())));
                        myHolder.tvGoods.setText(Html.fromHtml(getString(R.string.tv_detail_feedback_style, "咨询产品或服务名称", item.get("zxtitle").toString())));
                        myHolder.tvIntent.setText(Html.fromHtml(getString(R.string.tv_detail_feedback_style, "具体需求或意向", item.get("intents").toString())));
                        myHolder.tvSummary.setText(Html.fromHtml(getString(R.string.tv_detail_feedback_style, "服务总结", item.get("sumup").toString())));
                        myHolder.tvOther.setText(Html.fromHtml(getString(R.string.tv_detail_feedback_style, "其他约定事项", item.get("qtydsx").toString())));
                        myHolder.tvOther2.setText("");
                        myHolder.tvOther2.setVisibility(View.GONE);
                        myHolder.tvSummary.setVisibility(View.GONE);
                        myHolder.tvOther.setVisibility(View.VISIBLE);
                        break;
                    case 2 :
                        if (null != item.get("ishurry")) {
                            myHolder.iv_jiaji.setVisibility(Double.parseDouble(item.get("ishurry").toString()) == 1 ? View.VISIBLE : View.GONE);
                        }
                        myHolder.tvUsername.setText(Html.fromHtml(getString(R.string.tv_detail_feedback_style, "姓名/姓氏", item.get("khname").toString())));
                        myHolder.tvGender.setText(Html.fromHtml(getString(R.string.tv_detail_feedback_style, "性别", gender)));
                        myHolder.tvMobileNumber.setText(Html.fromHtml(getString(R.string.tv_detail_feedback_style, "联系方式", null == item.get("tel") ? "" : item.get("tel").toString())));
                        // Job rows reuse the same views with swapped keys: intents is the wanted
                        // post and zxtitle the focus. tvOther (sumup) is hidden, while tvSummary
                        // (zhapinmsg) and tvOther2 (qtydsx) are shown.
                        myHolder.tvGoods.setText(Html.fromHtml(getString(R.string.tv_detail_feedback_style, "意向岗位", item.get("intents").toString())));
                        myHolder.tvIntent.setText(Html.fromHtml(getString(R.string.tv_detail_feedback_style, "对岗位或公司关注方向", item.get("zxtitle").toString())));
                        myHolder.tvSummary.setText(Html.fromHtml(getString(R.string.tv_detail_feedback_style, "优势经历描述", item.get("zhapinmsg").toString())));
                        myHolder.tvOther.setText(Html.fromHtml(getString(R.string.tv_detail_feedback_style, "服务总结", item.get("sumup").toString())));
                        myHolder.tvOther2.setText(Html.fromHtml(getString(R.string.tv_detail_feedback_style, "其他约定事项", item.get("qtydsx").toString())));

                        myHolder.tvOther2.setVisibility(View.VISIBLE);
                        myHolder.tvOther.setVisibility(View.GONE);
                        myHolder.tvSummary.setVisibility(View.VISIBLE);
                        break;
                }

                //联系方式为空时不显示拨号入口
                myHolder.tvMobile.setVisibility((null == item.get("tel") || TextUtils.isEmpty(item.get("tel").toString()))
                        ? View.GONE : View.VISIBLE);
                // The dial entry is hidden when tel is null or empty, so this handler can only be
                // clicked when tel has a value.
                myHolder.tvMobile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callPhone(item.get("tel").toString());
                    }
                });

                //长按复制内容
                myHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        // Copies the item's content value, which none of the shown lines display.
                        // Returning true consumes the long press.
                        cm.setText(item.get("content").toString());
                        ToastUtils.showShort("已复制到剪贴板");
                        return true;
                    }
                });
            }
        }

        /**
         * Inserts an empty map at index 0 of the caller's own list, so every call adds one more
         * placeholder. The list must therefore be mutable and passed only once. Returns this so
         * notifyDataSetChanged() can be chained.
         */
        public MyAdapter setItems(List<Map<String, Object>> items) {
            this.items = items;
            if(null != this.items) {
                this.items.add(0, new HashMap<String, Object>()); // 添加一个空项充当title
            }
            return this;
        }

        @Override
        public int getItemCount() {
            // The count includes the placeholder, so a loaded empty list gives 1, not 0.
            return null == items ? 0 : items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Returning the position makes every row its own view type. Only position 0 is treated
            // as the header in onCreateViewHolder.
            return position;
        }

        /**
         * Holds the labelled text lines, dial entry and urgent icon of one entry. ButterKnife.bind
         * fills these fields in the constructor.
         */
        class MyHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_username)
            TextView tvUsername;
            @BindView(R.id.tv_gender)
            TextView tvGender;
            @BindView(R.id.tv_mobile_number)
            TextView tvMobileNumber;
            @BindView(R.id.tv_goods)
            TextView tvGoods;
            @BindView(R.id.tv_intent)
            TextView tvIntent;
            @BindView(R.id.tv_summary)
            TextView tvSummary;
            @BindView(R.id.tv_other)
            TextView tvOther;
            @BindView(R.id.tv_other2)
            TextView tvOther2;
            @BindView(R.id.tv_mobile)
            TextView tvMobile;
            @BindView(R.id.iv_jiaji)
            ImageView iv_jiaji;
            View itemView;

            MyHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                this.itemView = itemView;
            }
        }

        /**
         * Header row holder: the list title plus the notice shown when the list has no entries.
         */
        class TopHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_title)
            TextView tvTitle;
            @BindView(R.id.tv_nothing)
            TextView tvNothing;
            View itemView;
            TopHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                this.itemView = itemView;
            }
        }
    }

}

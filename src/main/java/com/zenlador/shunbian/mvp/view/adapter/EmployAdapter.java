/*
 * Fills a RecyclerView of job postings: setData supplies the list, and onBindViewHolder draws
 * title, salary, requirements, company and a nested four-column grid of welfare tags, then wires
 * the row's buttons. Rows split on the posting's expiry flag. An expired row is greyed, its send
 * and video buttons and the row itself only toast, and when a click listener has been set a long
 * press offers to un-favourite and remove it. A live row gets share, send-résumé and favourite
 * actions. Favourite and sent states are written back into each EmployRes through
 * updateCollectState and updateSendResumeState, so rebinding that posting shows them correctly.
 * When the résumé is not ready, the pressed button is kept in pendingResumeView for the host
 * activity to read.
 */
package com.zenlador.shunbian.mvp.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.zenlador.shunbian.mvp.view.activity.quebaoemploy.EditJobInfoActivity;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.ApiUrls;
import com.zenlador.shunbian.utils.ImageUtils;
import com.zenlador.shunbian.utils.SpUtils;
import com.zenlador.shunbian.utils.SessionManager;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.utils.ViewUtils;
import com.zenlador.shunbian.view.AlertDialogBuilder;
import com.zenlador.shunbian.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 招聘列表适配器
 */
public class EmployAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set only through setData. It stays null until then, and getItemCount treats null as an empty
     * list.
     */
    private List<EmployRes> employList;
    private Context context;

    /**
     * Send-résumé button of the row whose press opened EditJobInfoActivity because the résumé was
     * not ready. It is exposed through getPendingResumeView so the launching activity can reach
     * it. It holds the last such button and is not cleared in this class.
     */
    private ImageView pendingResumeView;

    public ImageView getPendingResumeView() {
        return pendingResumeView;
    }

    /**
     * context must be an Activity, since the send-résumé path casts it to start
     * EditJobInfoActivity for a result.
     */
    public EmployAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // Every row uses this one layout; getItemViewType returns 0 for all positions.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_employ_layout, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    /**
     * Shared by expired rows: the greyed buttons and the row itself only show a toast saying the
     * position has expired.
     */
    SafeClickListener emptyClickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View view) {
            ToastUtils.showShort("职位已失效，看看别的职位");
        }
    };

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final MyHolder myHolder = (MyHolder) holder;
        // employList is non-null here, because RecyclerView binds only positions below
        // getItemCount, which is 0 while the list is null.
        final EmployRes employ = employList.get(position);

        String title = employ.getTitle();
        myHolder.tvJob.setText(title);

        String salary = ViewUtils.formatCount(employ.getMinsalary(), employ.getMaxsalary());
        // salarytype 2 fills the template's unit with 年 (per year); any other value, for example
        // 1, gives 月 (per month). The filled string resource is parsed as HTML, so any markup in
        // it is rendered.
        myHolder.tvSalary.setText(Html.fromHtml(context.getString(R.string.tv_quebao_employ_salary,
                salary,
                employ.getSalarytype() == 2 ? "年" : "月")));

        // 判断该职位是否失效
        if (employ.isHasExpire()) {
            // Greys the title and salary and swaps both buttons to their expired images. Each
            // listener is replaced as well, because a recycled holder may still carry a live row's
            // listeners.
            myHolder.tvJob.setTextColor(Color.parseColor("#999999"));
            myHolder.tvSalary.setTextColor(Color.parseColor("#999999"));
            myHolder.invalid.setVisibility(View.VISIBLE);
            myHolder.ivCollectLl.setVisibility(View.GONE);
            myHolder.llBottomButton.setVisibility(View.GONE);
            myHolder.sendVideoCall.setImageResource(R.mipmap.ic_index_asked_quexiaobao);
            myHolder.sendVideoCall.setOnClickListener(emptyClickListener);

            myHolder.sendResume.setImageResource(R.mipmap.send_invalid_resume);
            myHolder.sendResume.setOnClickListener(emptyClickListener);
            myHolder.itemView.setOnClickListener(emptyClickListener);

            // Long-press removal is offered only when setClickListener has supplied a non-null
            // value by bind time. That listener object itself is never invoked here.
            if (getClickListener() != null) {
                myHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // The positive button ("think about it") passes null and just closes the
                        // dialog. The negative button is the confirm action that sends
                        // unCollectJob.
                        new AlertDialogBuilder(context).createDialog()
                                .setMessage(R.string.hint_for_dialog_collect_delete)
                                .setPositiveButton(R.string.hint_for_dialog_think_about, null)
                                .setNegativeButton(R.string.hint_for_dialog_confirm, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Map<String, Object> map = new HashMap<>();
                                        // Takes the user id from SessionManager, while the live
                                        // row's favourite toggle reads it from SpUtils.
                                        map.put("userid", SessionManager.getUserId());
                                        map.put("zpid", employ.getZpid());
                                        new NetworkRequestUtils()
                                                .simpleNetworkRequest(
                                                        "unCollectJob",
                                                        map, new MyCallback() {
                                                            @Override
                                                            public void loadingDataSuccess(Object res) {
                                                                handleResponse((BaseRes) res);
                                                            }

                                                            public void handleResponse(BaseRes res) {
                                                                // On success the posting is marked not collected,
                                                                // removed from employList with List.remove(Object),
                                                                // and every row is redrawn, since all later
                                                                // positions shift down by one.
                                                                updateCollectState(myHolder, employ, false);
                                                                employList.remove(employ);
                                                                int count = employList.size();
                                                                notifyDataSetChanged();
                                                            }
                                                        });
                                    }
                                }).show();
                        return true;
                    }
                });
            }

        } else {
            // Live rows restore the normal colours and visibility, undoing whatever an expired
            // binding left on a recycled holder.
            myHolder.tvJob.setTextColor(Color.parseColor("#333333"));
            myHolder.tvSalary.setTextColor(Color.parseColor("#ff6d6d"));
            myHolder.invalid.setVisibility(View.GONE);
            myHolder.ivCollectLl.setVisibility(View.VISIBLE);
            myHolder.iv_share.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View view) {
                    ShareContentBean shareContentBean = new ShareContentBean();
                    shareContentBean.setTitle("示例招聘");
                    shareContentBean.setText("这个服务不错！我在上面获得了专业的求职咨询，推荐给你用用~");
                    // The share link appends the posting's zpid to ApiUrls.zpDetailUrl, followed
                    // by fixed query flags. For example, zpid 42 gives zpDetailUrl +
                    // "42&type=5&share=1".
                    String shareUrl = ApiUrls.zpDetailUrl + employ.getZpid() + "&type=5&share=1";
                    shareContentBean.setTitleUrl(shareUrl);
                    shareContentBean.setUrl(shareUrl);
                    shareContentBean.setImageUrl("http://img1.example/1_1515065399990.jpg");
                    ShareUtil.showShare(context, shareContentBean);
                }
            });
            myHolder.llBottomButton.setVisibility(View.VISIBLE);

            myHolder.sendVideoCall.setImageResource(R.mipmap.ic_index_ask_quexiaobao);
            myHolder.sendVideoCall.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View view) {
                }
            });

            // isToudi of 1 means the résumé was already sent. In that case updateSendResumeState
            // shows the sent image and disables the button.
            boolean isToudi = employ.getIsToudi() == 1;
            updateSendResumeState(myHolder, employ, isToudi);
            myHolder.sendResume.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View view) {
                    // Turns the poster's id into a string with + "" so it can equal the signed-in
                    // user's id. A match blocks sending a résumé to one's own posting.
                    if (SessionManager.getUserId().equals(employ.getUserid() + "")) {
                        ToastUtils.showLong("您不能给自己投递简历");
                        return;
                    }
                    // With a ready résumé the application is sent directly; otherwise the user is
                    // taken to EditJobInfoActivity first.
                    if (SessionManager.isResumeOk()) {
                        // 投递简历
                        Map<String, Object> map = new HashMap<>();
                        map.put("myuserid", SpUtils.getString2("userid"));
                        map.put("zpid", employ.getZpid());
                        map.put("zpuserid", employ.getUserid());
                        new NetworkRequestUtils()
                                .simpleNetworkRequest(
                                        "jobInfoMailing",
                                        map,
                                        20, new MyCallback() {
                                            @Override
                                            public void loadingDataSuccess(Object res) {
                                                handleResponse((BaseRes) res);
                                            }

                                            public void handleResponse(BaseRes res) {
                                                // Only after the request succeeds does the button
                                                // switch to sent and become disabled. The entity's
                                                // isToudi is also set to 1, so rebinding keeps that
                                                // state.
                                                updateSendResumeState(myHolder, employ, true);
                                                ToastUtils.showShort("投递成功");
                                            }
                                        });
                    } else {
                        // Remembers this row's button before leaving, then passes zpid and
                        // zpuserid as extras with request code 10. The cast makes a non-Activity
                        // context throw ClassCastException here.
                        pendingResumeView = myHolder.sendResume;
                        ((Activity) context).startActivityForResult(new Intent(context,
                                EditJobInfoActivity.class).putExtra("zpid", employ.getZpid()).putExtra("zpuserid", employ.getUserid()), 10);
                    }
                }
            });

            // Live rows have no row click or long press. Clearing both stops a recycled holder
            // from keeping an expired row's toast or removal dialog.
            myHolder.itemView.setOnClickListener(null);

            myHolder.itemView.setOnLongClickListener(null);
        }

        String eduText = "";
        // Codes 1 and 3 to 7 map to a label. Any other value, such as 2, leaves eduText empty, so
        // the info line shows an empty middle segment.
        switch (employ.getEdu()) {
            case 1:
                eduText = "学历不限";
                break;
            case 3:
                eduText = "中专/技校及以上";
                break;
            case 4:
                eduText = "大专及以上";
                break;
            case 5:
                eduText = "本科及以上";
                break;
            case 6:
                eduText = "硕士及以上";
                break;
            case 7:
                eduText = "博士及以上";
                break;
        }
        int minyear = employ.getMinyear();
        // minyear 3 gives 3年以上经验; 0 or below gives 经验不限.
        String experience = minyear > 0 ? (minyear + "年以上经验") : "经验不限";

        // For example, minyear 3, edu 5 and ages 20 and 35 produce "3年以上经验 | 本科及以上 | 20岁-35岁".
        myHolder.tvInfo.setText(experience + " | " + eduText + " | " + employ.getMinage() + "岁-" + employ.getMaxage() + "岁");
        myHolder.tvWorkArea.setText("工作区域：" + employ.getDistrictName());
        // A new tag adapter is built on every bind. It takes the expiry flag so that tags of
        // expired postings get the greyer background.
        MyAdapter adapter = new MyAdapter(context, employ.isHasExpire());
        myHolder.listWelfare.setLayoutManager(new GridLayoutManager(context, 4));
        // Item decorations stay on the recycled nested list, so a divider is added only the first
        // time. Adding one on every bind would stack dividers.
        if (myHolder.listWelfare.getItemDecorationCount() == 0) {
            myHolder.listWelfare.addItemDecoration(new DividerItemDecoration(context, 1, false));
        }
        if (!TextUtils.isEmpty(employ.getTagids())) {
            // Tag ids are comma-separated and shown as raw strings; for example, "3,8,12" gives
            // three tags. A null or empty value leaves the tag list null and the grid empty.
            adapter.setTags(new ArrayList<>(Arrays.asList(employ.getTagids().split(","))));
        }
        myHolder.listWelfare.setAdapter(adapter);
        CompanyRes company = employ.getCompany();
        // The logo and company name are set only when a company is attached.
        if (company != null) {
            ImageUtils.loadCompanyLogo(company.getClogo(), myHolder.cLogo);
            myHolder.tvEmployBy.setText(company.getCname());
        }

        //更新收藏状态
        updateCollectState(myHolder, employ, employ.getIsCollected() == 1);

        // 设置收藏按钮点击事件
        myHolder.ivCollectLl.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                Map<String, Object> map = new HashMap<>();
                map.put("userid", SpUtils.getString2("userid"));
                map.put("zpid", employ.getZpid());
                // The request is chosen from the entity's current flag, so each press toggles:
                // collected (1) sends unCollectJob, and anything else sends collectJob.
                String method = employ.getIsCollected() == 1 ? "unCollectJob" : "collectJob";
                new NetworkRequestUtils().simpleNetworkRequest(method, map, new MyCallback() {
                    @Override
                    public void loadingDataSuccess(Object res) {
                        // The flag flips only on success. updateCollectState writes the new value
                        // into the entity before the toast reads it, so a posting that was 0
                        // becomes 1 and shows 收藏成功.
                        boolean isCollected = employ.getIsCollected() == 1 ? false : true;
                        updateCollectState(myHolder, employ, isCollected);
                        ToastUtils.showShort(employ.getIsCollected() == 1 ? "收藏成功" : "取消收藏");
                    }
                });
            }
        });
    }


    /**
     * Checked only for null when binding expired rows; a non-null value enables long-press
     * removal.
     */
    private AdapterMarker clickListener;

    public AdapterMarker getClickListener() {
        return clickListener;
    }

    public EmployAdapter setClickListener(AdapterMarker clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    /**
     * 刷新收藏状态
     */
    private void updateCollectState(MyHolder myHolder, EmployRes employRes, boolean isCollected) {
        // A null entity updates only the icon. Otherwise the flag is stored as 1 or 0, so later
        // binds and the favourite toggle read the new state.
        if (employRes != null) {
            employRes.setIsCollected(isCollected ? 1 : 0);
        }
        if (isCollected) {
            myHolder.ivCollect.setImageResource(R.mipmap.ic_index_collected);
        } else {
            myHolder.ivCollect.setImageResource(R.mipmap.ic_index_collect);
        }
    }

    private void updateSendResumeState(MyHolder myHolder, EmployRes employRes, boolean isToudi) {
        if (employRes != null) {
            employRes.setIsToudi(isToudi ? 1 : 0);
        }
        // The button is disabled once sent, so the same posting cannot be sent again from this
        // row. The unsent branch re-enables it for recycled holders.
        if (isToudi) {
            myHolder.sendResume.setImageResource(R.mipmap.sended_resume);
            myHolder.sendResume.setEnabled(false);
        } else {
            myHolder.sendResume.setImageResource(R.mipmap.send_resume);
            myHolder.sendResume.setEnabled(true);
        }
    }

    /**
     * 设置列表数据
     */
    public EmployAdapter setData(List<EmployRes> employList) {
        // Stores the caller's list itself, so the long-press removal also changes the caller's
        // list. Neither this method nor addData notifies the RecyclerView, so callers must do
        // that.
        this.employList = employList;
        return this;
    }

    /**
     * 添加列表数据
     */
    public EmployAdapter addData(List<EmployRes> employList) {
        // Requires an earlier setData with a non-null list that supports addAll; otherwise this
        // throws.
        this.employList.addAll(employList);
        return this;
    }

    @Override
    public int getItemCount() {
        return employList == null ? 0 : employList.size();
    }

    @Override
    public int getItemViewType(final int position) {
        return 0;
    }

    /**
     * Its itemView field is assigned the same view as the inherited ViewHolder.itemView and hides
     * it within this class.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_job)
        TextView tvJob;
        @BindView(R.id.tv_salary)
        TextView tvSalary;
        @BindView(R.id.tv_info)
        TextView tvInfo;
        @BindView(R.id.c_logo)
        ImageView cLogo;
        @BindView(R.id.tv_employ_by)
        TextView tvEmployBy;
        @BindView(R.id.tv_work_area)
        TextView tvWorkArea;
        @BindView(R.id.divider)
        View divider;
        @BindView(R.id.list_welfare)
        RecyclerView listWelfare;
        @BindView(R.id.iv_collect_ll)
        LinearLayout ivCollectLl;
        @BindView(R.id.iv_collect)
        ImageView ivCollect;
        @BindView(R.id.send_resume)
        ImageView sendResume;
        @BindView(R.id.send_video_call)
        ImageView sendVideoCall;
        @BindView(R.id.invalid)
        ImageView invalid;
        @BindView(R.id.iv_share)
        ImageView iv_share;
        @BindView(R.id.ll_bottom_button)
        LinearLayout llBottomButton;
        View itemView;

        public MyHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching ViewBinding class, so all of them
            // are set before onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }

    }

    /**
     * Tag grid for one posting, with one cell per string in tagList, coloured by the posting's
     * expiry flag.
     */
    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<String> tagList;
        private Context context;
        private boolean expired;

        public MyAdapter(Context context, boolean expired) {
            this.context = context;
            this.expired = expired;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_area_list_row_layout, parent, false);
            MyHolder holder = new MyHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MyHolder myHolder = (MyHolder) holder;

            //手动修改控件的布局LayoutParams，来达到修改控件的样式属性
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );

            // Fresh layout params are applied on each bind: wrap-content with a 10 dp bottom
            // margin under each tag, converted through ViewUtils.dpToPx.
            linearParams.setMargins(
                    (int) ViewUtils.dpToPx(0),
                    (int) ViewUtils.dpToPx(0),
                    (int) ViewUtils.dpToPx(0),
                    (int) ViewUtils.dpToPx(10)
            );
            myHolder.llView.setLayoutParams(linearParams);
            myHolder.tvName.setTextSize(12);
            myHolder.tvName.setTextColor(Color.parseColor("#666666"));
            // Expired postings get the grey #f7f7f7 tag background, and live ones the light blue
            // #f4f9ff.
            if (expired) {
                myHolder.tvName.setBackgroundColor(Color.parseColor("#f7f7f7"));
            } else {
                myHolder.tvName.setBackgroundColor(Color.parseColor("#f4f9ff"));
            }
            // tagList is non-null here because getItemCount returns 0 while it is null.
            myHolder.tvName.setText(tagList.get(position));
        }

        public MyAdapter setTags(List<String> tags) {
            tagList = tags;
            return this;
        }

        @Override
        public int getItemCount() {
            return tagList == null ? 0 : tagList.size();
        }

        @Override
        public int getItemViewType(final int position) {
            return 0;
        }

        class MyHolder extends RecyclerView.ViewHolder {


            @BindView(R.id.name)
            TextView tvName;
            @BindView(R.id.view)
            LinearLayout llView;

            View itemView;

            MyHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                this.itemView = itemView;
            }

        }
    }
}

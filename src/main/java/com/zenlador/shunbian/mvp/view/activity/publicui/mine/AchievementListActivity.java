/*
 * Shows one user's achievement or certificate entries for a single card type. They are fetched
 * from "getChengjiuAuthList" into a RecyclerView. The right-hand button opens an editor screen
 * chosen by cardType, tapping a row opens CertStatusActivity, and a confirmed long press deletes
 * the entry through "delCertAuth" and then reloads. Both screens are started with request code
 * 666, so onActivityResult either reloads the list or closes the activity. itemCount is the shared
 * state that decides this: it comes first from the "num" extra and is replaced by the list size
 * after every successful load, and zero means the screen should not stay open empty.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.PromoteEnergyRes;
import com.zenlador.shunbian.mvp.RequestCallback;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.mvp.view.activity.auth.CertProfessionActivity;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.UserUtils;
import com.zenlador.shunbian.view.ConfirmDialog;
import com.zenlador.shunbian.view.LoadingDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads its title, starting count and card type from the launching intent, and depends on
 * BaseActivity for the title view, the right button and mContext.
 */
public class AchievementListActivity extends BaseActivity {

    /**
     * Title from the "title" extra, shown in the bar and passed on to the status screen when a row
     * is tapped.
     */
    private String listTitle;
    @BindView(R.id.recycler_view_list)
    RecyclerView recyclerViewList;
    /**
     * Number of entries currently known. Zero makes initView skip loading and open the editor at
     * once, and makes onActivityResult close the screen when the editor returns without the reload
     * code.
     */
    private int itemCount;
    /**
     * Defaults to -1 when the extra is missing, which matches no editor case in openEditActivity.
     */
    private int cardType;
    AchievementListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.public_recyclerview_layout);
        ButterKnife.bind(this);
        // The extras must be read before initView, because it uses itemCount and cardType straight
        // away.
        listTitle = getIntent().getStringExtra("title");
        itemCount = getIntent().getIntExtra("num", 0);
        cardType = getIntent().getIntExtra("cardType", -1);
        initView();
    }

    /**
     * Picks the editor class for cardType, for example 12 leads to EditHonorActivity. Only case 1
     * also sends a display name. The editor's result comes back to onActivityResult under request
     * code 666.
     */
    private void openEditActivity() {
        Intent intent = new Intent();
        intent.putExtra("cardType", cardType);
        switch (cardType) {
            case 1:
                intent.setClass(this, CertProfessionActivity.class);
                intent.putExtra("name", "资格/能力证书");
                break;
            case 10:
                intent.setClass(this, EditPublishingWorksActivity.class);
                break;
            case 11:
                intent.setClass(this, EditInventionPatentActivity.class);
                break;
            case 12:
                intent.setClass(this, EditHonorActivity.class);
                break;
            case 13:
                intent.setClass(this, EditYuYanLevelActivity.class);
                break;
            case 14:
                intent.setClass(this, EditJoinTeamActivity.class);
                break;
            case 300:
                intent.setClass(this, EditAuthorizationActivity.class);
                break;
            default:
                // No editor exists for this cardType; an empty list is never shown.
                if (itemCount == 0) {
                    finish();
                }
                // Returning here skips startActivityForResult, since the intent has no target
                // class for this cardType.
                return;

        }
        // Row taps use the same request code 666, so coming back from the editor and from the
        // status screen is handled the same way.
        startActivityForResult(intent, 666);
    }

    /**
     * Attaches the adapter and layout manager before any data arrives; the adapter reports zero
     * rows until setItems is called. With no known entries it goes straight to the editor instead
     * of asking the server for an empty list.
     */
    private void initView() {
        title.setText(listTitle);
        adapter = new AchievementListAdapter(this);
        recyclerViewList.setAdapter(adapter);
        recyclerViewList.setLayoutManager(new LinearLayoutManager(this));
        setRightButton("添加", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openEditActivity();
            }
        });
        if(itemCount == 0) {
            openEditActivity();
        } else {
            loadAchievementList();
        }
    }

    /**
     * Shows the loading dialog and posts cardType and the current user id. A null or empty result
     * closes the screen, and so does a request error. Otherwise the adapter's items and itemCount
     * are both replaced. It is called again after every edit, status view or delete.
     */
    private void loadAchievementList() {
        LoadingDialog.getInstance().show();
        Map<String, Object> params = new HashMap<>();
        params.put("cardType", cardType);
        params.put("userid", UserUtils.getUserId());
        new NetworkRequestUtils().simpleNetworkRequest("getChengjiuAuthList", params, new RequestCallback() {
            @Override
            public void loadingDataSuccess(Object result) {
                // The callback gives back an untyped object, which is cast to the list response of
                // PromoteEnergyRes entries.
                handleResult((BaseRes<List<PromoteEnergyRes>>) result);
            }

            public void handleResult(BaseRes<List<PromoteEnergyRes>> res) {
                // When the last entry has been deleted, the reload returns nothing and the
                // activity finishes instead of showing an empty list.
                if (res.getResult() == null || res.getResult().size() == 0) {
                    finish();
                } else {
                    itemCount = res.getResult().size();
                    // setItems returns the adapter, so the full redraw can be chained on the same
                    // line.
                    adapter.setItems(res.getResult()).notifyDataSetChanged();
                }
            }

            @Override
            public void loadingDataError(Throwable error) {
                super.loadingDataError(error);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 666) {
            if(resultCode == 888) {
                loadAchievementList();
            } else {
                if (itemCount == 0) {
                    finish();
                } else {
                    loadAchievementList();
                }
            }
        }
    }


    /**
     * Holds a reference to the latest list from the server. It is null until the first load, which
     * getItemCount treats as zero rows.
     */
    class AchievementListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

        private List<PromoteEnergyRes> items;

        private Context context;

        public AchievementListAdapter(Context context) {
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches the row itself.
            return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_achievement_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast always succeeds, because onCreateViewHolder returns only MyViewHolder.
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            final PromoteEnergyRes item = items.get(position);
            myViewHolder.name.setText(item.getName());
            // Holders are recycled, so the optional time, grade and status views are reset first;
            // each card type below turns on only what it needs.
            myViewHolder.time.setVisibility(View.GONE);
            myViewHolder.grade.setVisibility(View.GONE);
            myViewHolder.status.setImageDrawable(null);
            //   时间，日期根据CardType 解析
            Gson g=new Gson();
            // The entry's extra JSON becomes a Map. A null extra gives a null map, and the
            // card-specific fields then stay hidden.
            Map map =  g.fromJson(item.getExtra(),Map.class);
            switch (item.getCardType()) {
                // 出版作品
                case 10:
                    // Publication names are wrapped in book-title marks; the date comes from the
                    // "pubdate" key.
                    myViewHolder.name.setText("《" + item.getName() + "》");
                    if (map != null) {
                        String date = (String) map.get("pubdate");
                        // The date is split on hyphens and each part gets a suffix in turn: X-Y-Z
                        // becomes X年Y月Z日. Parts after the third are dropped, and fewer parts give
                        // a shorter string.
                        String[] split = date.split("-");
                        String s = "";
                        for (int i = 0; i < split.length; i++) {
                            switch (i) {
                                case 0:
                                    s += split[i] + "年";
                                    break;
                                case 1:
                                    s += split[i] + "月";
                                    break;
                                case 2:
                                    s += split[i] + "日";
                                    break;
                                default:
                                    break;
                            }
                        }
                        myViewHolder.time.setText(s);
                        myViewHolder.time.setVisibility(View.VISIBLE);
                    }
                    break;
                // 发明专利
                case 11:
                    if (map != null) {
                        // Patents read their date from "getDate"; the formatting matches the
                        // publication case.
                        String date = (String) map.get("getDate");
                        String[] split = date.split("-");
                        String s = "";
                        for (int i = 0; i < split.length; i++) {
                            switch (i) {
                                case 0:
                                    s += split[i] + "年";
                                    break;
                                case 1:
                                    s += split[i] + "月";
                                    break;
                                case 2:
                                    s += split[i] + "日";
                                    break;
                                default:
                                    break;
                            }
                        }
                        myViewHolder.time.setText(s);
                        myViewHolder.time.setVisibility(View.VISIBLE);
                    }
                    break;
                // 荣誉表彰
                case 12:
                    if (map != null) {
                        // Honours also use "getDate", formatted the same way.
                        String date = (String) map.get("getDate");
                        String[] split = date.split("-");
                        String s = "";
                        for (int i = 0; i < split.length; i++) {
                            switch (i) {
                                case 0:
                                    s += split[i] + "年";
                                    break;
                                case 1:
                                    s += split[i] + "月";
                                    break;
                                case 2:
                                    s += split[i] + "日";
                                    break;
                                default:
                                    break;
                            }
                        }
                        myViewHolder.time.setText(s);
                        myViewHolder.time.setVisibility(View.VISIBLE);
                    }
                    break;
                // 外语水平
                case 13:
                    if (map != null) {
                        // The language case shows a level in the grade view instead of a date.
                        myViewHolder.grade.setText((CharSequence) map.get("yuYanLevel"));
                        myViewHolder.grade.setVisibility(View.VISIBLE);
                    }
                    break;
                // 组织/协会加入状态
                case 14:
                    if (map != null) {
                        // Membership entries format "startDate" the same way.
                        String date = (String) map.get("startDate");
                        String[] split = date.split("-");
                        String s = "";
                        for (int i = 0; i < split.length; i++) {
                            switch (i) {
                                case 0:
                                    s += split[i] + "年";
                                    break;
                                case 1:
                                    s += split[i] + "月";
                                    break;
                                case 2:
                                    s += split[i] + "日";
                                    break;
                                default:
                                    break;
                            }
                        }
                        myViewHolder.time.setText(s);
                        myViewHolder.time.setVisibility(View.VISIBLE);
                    }
                    break;
                case 15:
                case 16:
                    // Types 15 and 16 show the server's createTime text as it is, without reading
                    // the extra map.
                    myViewHolder.time.setText(item.getCreateTime());
                    myViewHolder.time.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
            // Status 1, 2 and 3 each pick a badge; any other value leaves the image cleared by the
            // reset above.
            switch (item.getStatus()) {
                case 1:
                    myViewHolder.status.setImageResource(R.mipmap.btn_pass);
                    break;
                case 2:
                    myViewHolder.status.setImageResource(R.mipmap.btn_nopass);
                    break;
                case 3:
                    myViewHolder.status.setImageResource(R.mipmap.btn_inaudit);
                    break;
            }
            // Opens the status screen with this entry's fields and the list title. Request code
            // 666 makes the list reload when the user returns.
            myViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AchievementListActivity.this.mContext, CertStatusActivity.class)
                            .putExtra("ischange", item.getIschange())
                            .putExtra("usertype", item.getUsertype())
                            .putExtra("status", item.getStatus())
                            .putExtra("createTime", item.getCreateTime())
                            .putExtra("cardType", item.getCardType())
                            .putExtra("authid", item.getAuthid())
                            .putExtra("title", listTitle)
                            .putExtra("remark", item.getRemark());
                    startActivityForResult(intent, 666);
                }
            });
            // A long press asks for confirmation, then sends the entry's authid to the delete call
            // and reloads on success. Returning true consumes the press, so the click listener
            // does not also fire.
            myViewHolder.rootView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    new ConfirmDialog(AchievementListActivity.this.mContext).builder().setMsg("确认删除吗")
                            .setPositiveButton("确认", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    LoadingDialog.getInstance().show();
                                    Map<String, Object> params = new HashMap<>();
                                    params.put("authid", item.getAuthid());
                                    new NetworkRequestUtils().simpleNetworkRequest("delCertAuth", params, new RequestCallback() {
                                        @Override
                                        public void loadingDataSuccess(Object result) {
                                            loadAchievementList();
                                        }
                                    });
                                }
                            }).setNegativeButton("考虑一下", null).show();
                    return true;
                }
            });
        }

        @Override
        public int getItemCount() {
            // Zero rows until the first successful load has set the items.
            return items == null ? 0 : items.size();
        }

        // 赋值
        public AchievementListAdapter setItems(List<PromoteEnergyRes> items) {
            // Stores the list reference as given; the caller must notify the adapter afterwards.
            this.items = items;
            return this;
        }

        /**
         * One row. rootView keeps the inflated item so that the click and long-press listeners can
         * be set on the whole row.
         */
        class MyViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.name)
            TextView name;

            @BindView(R.id.grade)
            TextView grade;

            @BindView(R.id.time)
            TextView time;

            @BindView(R.id.status)
            ImageView status;

            View rootView;

            public MyViewHolder(View itemView) {
                super(itemView);
                // Fills the annotated fields from itemView; the ids must exist in
                // adapter_achievement_layout.
                ButterKnife.bind(this, itemView);
                rootView = itemView;
            }
        }
    }

}

/*
 * Lists a user's achievement records of one card type and lets the user add, open or delete them.
 * onCreate reads the title, count and card type from the intent. A count of zero jumps straight to
 * the add page chosen by openAddPage; otherwise the list loads from getChengjiuAuthList. Add and
 * detail pages both start with request code 666, and onActivityResult reloads on return, except
 * that it closes the screen when the result is not 888 and itemCount is still zero. itemCount is
 * shared state: it comes from the intent and is then overwritten by each non-empty load. An empty
 * or failed load also finishes the activity.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine.achievement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zenlador.shunbian.App;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.PromoteEnergyRes;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.mvp.view.activity.auth.CertStatusActivity;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.utils.ViewUtils;
import com.zenlador.shunbian.utils.SessionManager;
import com.zenlador.shunbian.view.AlertDialogBuilder;
import com.zenlador.shunbian.view.LoadingDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AchievementListActivity extends BaseActivity {
    @BindView(R.id.recycler_view_list)
    RecyclerView recyclerViewList;
    AchievementListAdapter adapter;
    private String pageTitle;
    /**
     * Starts as the intent's "num" (0 if absent) and is replaced by the size of each non-empty
     * load. setupViews and onActivityResult branch on whether it is zero.
     */
    private int itemCount;
    /**
     * Defaults to -1 when the extra is missing, which openAddPage sends to its default branch, so
     * no add page opens.
     */
    private int cardType;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.public_recyclerview_layout);
        ButterKnife.bind(this);
        pageTitle = getIntent().getStringExtra("title");
        itemCount = getIntent().getIntExtra("num", 0);
        cardType = getIntent().getIntExtra("cardType", -1);
        // Must run after ButterKnife.bind, because setupViews uses recyclerViewList.
        setupViews();
    }

    /**
     * 添加新的成就
     */
    private void openAddPage() {
        Intent intent = new Intent();
        // cardType is passed to every add page, whichever class the switch picks.
        intent.putExtra("cardType", cardType);
        // Types 1, 5, 12, 14 and 300 are refused with a toast while a video chat is active; 10, 11
        // and 13 open regardless. Any other type returns without starting anything, e.g. cardType
        // -1.
        switch (cardType) {
            case 1:
                if (App.getInstance().videoChatActive) {
                    ToastUtils.showLong(R.string.hint_for_try_again_for_videochat);
                    return;
                }
                intent.setClass(this, MyProfessionActivity.class);
                intent.putExtra("name", "资格/能力证书");
                break;
            case 5:
                if (App.getInstance().videoChatActive) {
                    ToastUtils.showLong(R.string.hint_for_try_again_for_videochat);
                    return;
                }
                intent.setClass(this, CertSchoolActivity.class);
                intent.putExtra("name", "学历学籍");
                break;
            case 10:
                intent.setClass(this, PublishWorkActivity.class);
                break;
            case 11:
                intent.setClass(this, InventPatentActivity.class);
                break;
            case 12:
                if (App.getInstance().videoChatActive) {
                    ToastUtils.showLong(R.string.hint_for_try_again_for_videochat);
                    return;
                }
                intent.setClass(this, EditHonorActivity.class);
                break;
            case 13:
                intent.setClass(this, EditYuYanLevelActivity.class);
                break;
            case 14:
                if (App.getInstance().videoChatActive) {
                    ToastUtils.showLong(R.string.hint_for_try_again_for_videochat);
                    return;
                }
                intent.setClass(this, EditJoinTeamActivity.class);
                break;
            case 300:
                if (App.getInstance().videoChatActive) {
                    ToastUtils.showLong(R.string.hint_for_try_again_for_videochat);
                    return;
                }
                intent.setClass(this, ProveInfoActivity.class);
                break;
            default:
                return;
        }
        // Request code 666 is shared with the row detail page, so onActivityResult handles both
        // returns the same way.
        startActivityForResult(intent, 666);
    }

    private void setupViews() {
        title.setText(pageTitle);
        adapter = new AchievementListAdapter(this);
        recyclerViewList.setAdapter(adapter);
        // The cast requires the list's parent in public_recyclerview_layout to be a FrameLayout,
        // or it throws ClassCastException. Only the top margin is non-zero: 10dp.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) recyclerViewList.getLayoutParams();
        params.setMargins((int) ViewUtils.dpToPx(0), (int) ViewUtils.dpToPx(10), (int) ViewUtils.dpToPx(0), (int) ViewUtils.dpToPx(0));
        recyclerViewList.setLayoutManager(new LinearLayoutManager(this));
        // The title-bar button allows adding another record even while the list is shown.
        setRightButton("添加", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAddPage();
            }
        });
        // With no known records the load is skipped and the add page opens at once; coming back
        // without result 888 then closes the screen.
        if (itemCount == 0) {
            openAddPage();
        } else {
            loadAchievementList();
        }
    }

    private void loadAchievementList() {
        // Requests the records for this cardType and the session user; a successful response
        // replaces the adapter's whole list.
        LoadingDialog.getInstance().show();
        Map<String, Object> params = new HashMap<>();
        params.put("cardType", cardType);
        params.put("userid", SessionManager.getUserId());
        new NetworkRequestUtils().simpleNetworkRequest("getChengjiuAuthList", params, new MyCallback() {
            @Override
            public void loadingDataSuccess(Object data) {
                handleResult((BaseRes<List<PromoteEnergyRes>>) data);
            }

            // A null or empty result closes the screen, e.g. after the last record is deleted and
            // the reload returns nothing. Otherwise itemCount takes the new size so later
            // onActivityResult checks see it.
            public void handleResult(BaseRes<List<PromoteEnergyRes>> baseRes) {
                if (baseRes.getResult() == null || baseRes.getResult().size() == 0) {
                    finish();
                } else {
                    itemCount = baseRes.getResult().size();
                    adapter.setItems(baseRes.getResult()).notifyDataSetChanged();
                }
            }

            @Override
            public void loadingDataError (Throwable e) {
                // A failed request closes the screen after the base callback's own handling.
                super.loadingDataError(e);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 666 is handled. Result 888, which CertSchoolActivity sets after a
        // successful upload, always reloads. Any other result also reloads unless itemCount is
        // zero, as when the add page was opened directly from setupViews.
        if (requestCode == 666) {
            if (resultCode == 888) {
                loadAchievementList();
            } else if (itemCount == 0) {
                finish();
            } else {
                loadAchievementList();
            }
        }
    }

    /**
     * Holds the item list by reference until setItems swaps it. Each row's click and long-click
     * act through the enclosing activity's request code and reload.
     */
    class AchievementListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context context;
        private List<PromoteEnergyRes> items;

        public AchievementListAdapter(Context context) {
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_achievement_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final MyViewHolder myHolder = (MyViewHolder) holder;
            final PromoteEnergyRes item = items.get(position);
            myHolder.name.setText(item.getName());
            Gson gson = new Gson();
            // extra is a JSON string parsed into a plain Map. The cases below read optional keys
            // from it and hide the time or grade line when no map is produced.
            Map extraMap = gson.fromJson(item.getExtra(), Map.class);
            // The card type decides the secondary line. Type 5 shows endtime; 10 shows createTime
            // and puts the name in title brackets. 11 and 12 show the extra's getDate, 13 puts
            // yuYanLevel in the grade line, 14 shows startDate, and 15 and 16 show createTime.
            switch (item.getCardType()) {
                case 5:
                    myHolder.time.setVisibility(View.VISIBLE);
                    myHolder.time.setText(item.getEndtime());
                    break;
                case 10:
                    myHolder.name.setText("《" + item.getName() + "》");
                    if (extraMap != null) {
                        myHolder.time.setText(item.getCreateTime());
                        myHolder.time.setVisibility(View.VISIBLE);
                    } else {
                        myHolder.time.setVisibility(View.GONE);
                    }
                    break;
                case 11:
                    if (extraMap != null) {
                        // The cast assumes getDate was stored as a JSON string; Gson parses a JSON
                        // number as Double, which would throw ClassCastException here.
                        myHolder.time.setText((CharSequence) extraMap.get("getDate"));
                        myHolder.time.setVisibility(View.VISIBLE);
                    } else {
                        myHolder.time.setVisibility(View.GONE);
                    }
                    break;
                case 12:
                    if (extraMap != null) {
                        myHolder.time.setText((CharSequence) extraMap.get("getDate"));
                        myHolder.time.setVisibility(View.VISIBLE);
                    } else {
                        myHolder.time.setVisibility(View.GONE);
                    }
                    break;
                case 13:
                    if (extraMap != null) {
                        myHolder.grade.setText((CharSequence) extraMap.get("yuYanLevel"));
                        myHolder.grade.setVisibility(View.VISIBLE);
                    } else {
                        myHolder.grade.setVisibility(View.GONE);
                    }
                    break;
                case 14:
                    if (extraMap != null) {
                        myHolder.time.setText((CharSequence) extraMap.get("startDate"));
                        myHolder.time.setVisibility(View.VISIBLE);
                    } else {
                        myHolder.time.setVisibility(View.GONE);
                    }
                    break;
                case 15:
                case 16:
                    myHolder.time.setText(item.getCreateTime());
                    myHolder.time.setVisibility(View.VISIBLE);
                    break;
            }
            switch (item.getStatus()) {
                case 1:
                    myHolder.status.setImageResource(R.mipmap.btn_pass);
                    break;
                case 2:
                    myHolder.status.setImageResource(R.mipmap.btn_nopass);
                    break;
                case 3:
                    myHolder.status.setImageResource(R.mipmap.btn_inaudit);
                    break;
            }
            if (item.getCardType() == 5) {//学历学籍添加学历
                // edu values 3 to 7 match CertSchoolActivity's eduLevel (picker position + 3). A
                // record saved as 本科 (position 2, edu 5) therefore shows its name followed by "
                // 本科".
                switch (item.getEdu()) {
                    case 3:
                        myHolder.name.append(" 高中及以下");
                        break;
                    case 4:
                        myHolder.name.append(" 大专");
                        break;
                    case 5:
                        myHolder.name.append(" 本科");
                        break;
                    case 6:
                        myHolder.name.append(" 硕士");
                        break;
                    case 7:
                        myHolder.name.append(" 博士");
                        break;
                }
            }
            // Tapping a row opens its status page with the record's fields. Request code 666 makes
            // onActivityResult reload the list on return.
            myHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activityContext, CertStatusActivity.class)
                            .putExtra("ischange", item.getIschange())
                            .putExtra("usertype", item.getUsertype())
                            .putExtra("status", item.getStatus())
                            .putExtra("createTime", item.getCreateTime())
                            .putExtra("cardType", item.getCardType())
                            .putExtra("authid", item.getAuthid())
                            .putExtra("title", pageTitle)
                            .putExtra("remark", item.getRemark());
                    startActivityForResult(intent, 666);
                }
            });
            // Only records with status below 3 can be deleted by long-press. The else branch must
            // clear the listener, since a recycled holder would otherwise keep the delete dialog
            // of a row shown earlier.
            if (item.getStatus() < 3) {
                myHolder.rootView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        new AlertDialogBuilder(activityContext).createDialog()
                                .setMessage(R.string.hint_for_dialog_achievement_delete)
                                .setNegativeButton(R.string.hint_for_dialog_confirm, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        LoadingDialog.getInstance().show();
                                        Map<String, Object> params = new HashMap<>();
                                        params.put("authid", item.getAuthid());
                                        new NetworkRequestUtils().simpleNetworkRequest("delCertAuth", params, new MyCallback() {
                                            @Override
                                            public void loadingDataSuccess(Object data) {
                                                ToastUtils.showShort(R.string.hint_for_delete_success);
                                                // Reloading after the last record is deleted returns
                                                // an empty list, which finishes the screen.
                                                loadAchievementList();
                                            }
                                        });
                                    }
                                })
                                .setPositiveButton(R.string.hint_for_dialog_think_about, null)
                                .show();
                        // Returning true consumes the long-press so no click is delivered
                        // afterwards.
                        return true;
                    }
                });
            } else {
                myHolder.rootView.setOnLongClickListener(null);
            }
        }

        @Override
        public int getItemCount() {
            // items stays null until the first successful load, so the count is 0 then.
            return items == null ? 0 : items.size();
        }

        /**
         * Stores the caller's list itself and returns the adapter so notifyDataSetChanged can be
         * chained.
         */
        public AchievementListAdapter setItems(List<PromoteEnergyRes> items) {
            this.items = items;
            return this;
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            View rootView;
            @BindView(R.id.name)
            TextView name;
            @BindView(R.id.grade)
            TextView grade;
            @BindView(R.id.time)
            TextView time;
            @BindView(R.id.status)
            ImageView status;

            public MyViewHolder(View itemView) {
                super(itemView);
                // Fills the four @BindView fields from itemView; rootView keeps the whole row as
                // the target for the click listeners.
                ButterKnife.bind(this, itemView);
                rootView = itemView;
            }
        }
    }
}

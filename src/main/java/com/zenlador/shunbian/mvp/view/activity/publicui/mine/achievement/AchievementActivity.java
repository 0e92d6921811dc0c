/*
 * Shows the user's achievement cards in a vertical list, loaded from the "getChengjiu" request
 * each time the screen resumes. Each row is a map of strings. The adapter turns its lastOneStatus
 * into a badge and, on tap, routes by cardType. Card "3" first queries "getProfession" and then
 * opens either the certification status screen or the profession screen. Cards "10" and "11" open
 * the achievement list directly, and any other card opens it only when no video chat is active.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine.achievement;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlador.shunbian.App;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.CertDetailRes;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.mvp.view.activity.auth.CertStatusActivity;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.utils.SessionManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AchievementActivity extends BaseActivity {
    @BindView(R.id.recycler_view_list)
    RecyclerView recyclerViewList;
    private AchievementAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.public_recyclerview_layout);
        title.setText("");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewList.setLayoutManager(manager);

        adapter = new AchievementAdapter(this);
        recyclerViewList.setAdapter(adapter);
        // The list's background is white, whatever the shared layout sets.
        recyclerViewList.setBackgroundColor(Color.parseColor("#ffffff"));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading on every resume makes changes made on screens opened from here show up on
        // return.
        loadAchievements();
    }

    private void loadAchievements() {
        Map<String, Object> map = new HashMap<>();
        // This request uses SessionManager's user id, while the click handler below uses the base
        // activity's userId.
        map.put("userid", SessionManager.getUserId());

        new NetworkRequestUtils().simpleNetworkRequest("getChengjiu", map, new MyCallback<BaseRes<List<Map<String, String>>>>() {
            @Override
            public void loadingDataSuccess(BaseRes<List<Map<String, String>>> data) {
                handleResult(data);
            }

            public void handleResult(BaseRes<List<Map<String, String>>> result) {
                List<Map<String, String>> list = result.getResult();
                // A null or empty result keeps whatever rows were already shown.
                if (list != null && list.size() > 0) {
                    // setItems returns the adapter, so the refresh can be chained onto it.
                    adapter.setItems(list).notifyDataSetChanged();
                }
            }
        });
    }

    class AchievementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context context;
        /**
         * Stays null until the first non-empty load; getItemCount treats null as zero rows.
         */
        private List<Map<String, String>> items;

        public AchievementAdapter(Context context) {
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated without attaching it, because the RecyclerView adds it to the
            // parent itself.
            return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_achievement_item_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            MyViewHolder holder = (MyViewHolder) viewHolder;

            // The divider is hidden only on the last row: with 5 items, position 4 has no divider.
            holder.divider.setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);

            final Map<String, String> data = items.get(position);

            holder.tvAchievementTitle.setText(data.get("title"));
            if (data.get("lastOneStatus") != null) {
                String lastOneStatus = data.get("lastOneStatus");
                // server status 1..4 -> badge index 0..3, anything else hides the badge
                switch (lastOneStatus) {
                    case "1":
                        lastOneStatus = "0";
                        break;
                    case "2":
                        lastOneStatus = "1";
                        break;
                    case "3":
                        lastOneStatus = "2";
                        break;
                    case "4":
                        lastOneStatus = "3";
                        break;
                    default:
                        lastOneStatus = "-1";
                        break;
                }
                // The badge index picks an image: 0 is pass, 1 is no-pass, 2 is in audit. Index 3
                // and -1 hide the badge, so a server "2" becomes "1" and shows btn_nopass.
                switch (lastOneStatus) {
                    case "0":
                        holder.ivStatus.setVisibility(View.VISIBLE);
                        holder.ivStatus.setImageResource(R.mipmap.btn_pass);
                        break;
                    case "1":
                        holder.ivStatus.setVisibility(View.VISIBLE);
                        holder.ivStatus.setImageResource(R.mipmap.btn_nopass);
                        break;
                    case "2":
                        holder.ivStatus.setVisibility(View.VISIBLE);
                        holder.ivStatus.setImageResource(R.mipmap.btn_inaudit);
                        break;
                    case "3":
                        // INVISIBLE rather than GONE keeps the row's layout the same whether or
                        // not a badge is shown.
                        holder.ivStatus.setVisibility(View.INVISIBLE);
                        break;
                    default:
                        holder.ivStatus.setVisibility(View.INVISIBLE);
                        break;
                }
            } else {
                holder.ivStatus.setVisibility(View.INVISIBLE);
            }

            // The listener is set again on every bind because holders are recycled, and it
            // captures this position's map.
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String title = data.get("title");
                    String num = data.get("num");
                    final String cardType = data.get("cardType");

                    if ("3".equals(cardType)) {
                        Map<String, Object> map = new HashMap<>();
                        // cardType is sent as the string "3", while the next screens receive it as
                        // the int 3.
                        map.put("userid", userId);
                        map.put("cardType", cardType);

                        new NetworkRequestUtils().simpleNetworkRequest("getProfession", map, new MyCallback<BaseRes<CertDetailRes>>() {
                            @Override
                            public void loadingDataSuccess(BaseRes<CertDetailRes> data) {
                                handleResult(data);
                            }

                            public void handleResult(BaseRes<CertDetailRes> result) {
                                CertDetailRes detail = result.getResult();
                                Intent intent = new Intent();
                                // A detail whose status is above 0 opens CertStatusActivity with
                                // the extra "title"; otherwise MyProfessionActivity gets the same
                                // text under "name".
                                if (detail != null && detail.getStatus() > 0) {
                                    intent.setClass(AchievementActivity.this.activityContext, CertStatusActivity.class);
                                    intent.putExtra("title", title);
                                    intent.putExtra("cardType", Integer.valueOf(cardType));
                                } else {
                                    intent.setClass(AchievementActivity.this.activityContext, MyProfessionActivity.class);
                                    intent.putExtra("name", title);
                                    intent.putExtra("cardType", Integer.valueOf(cardType));
                                }
                                startActivity(intent);
                            }
                        });
                    } else if ("11".equals(cardType) || "10".equals(cardType)) {
                        // Cards "10" and "11" skip the video chat check that other card types go
                        // through.
                        startActivity(new Intent(AchievementActivity.this.activityContext, AchievementListActivity.class)
                                .putExtra("title", data.get("title"))
                                .putExtra("num", !TextUtils.isEmpty(num) ? Integer.valueOf(num) : 0)
                                .putExtra("cardType", !TextUtils.isEmpty(cardType) ? Integer.valueOf(cardType) : 0));
                    } else {
                        // Other card types are blocked while App reports an active video chat, and
                        // the user gets a hint to try again.
                        if (App.getInstance().videoChatActive) {
                            ToastUtils.showLong(R.string.hint_for_try_again_for_videochat);
                            return;
                        }
                        startActivity(new Intent(AchievementActivity.this.activityContext, AchievementListActivity.class)
                                .putExtra("title", data.get("title"))
                                .putExtra("num", !TextUtils.isEmpty(num) ? Integer.valueOf(num) : 0)
                                .putExtra("cardType", !TextUtils.isEmpty(cardType) ? Integer.valueOf(cardType) : 0));
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Guards against the window before the first successful load, when items is still
            // null.
            return items == null ? 0 : items.size();
        }

        public AchievementAdapter setItems(List<Map<String, String>> items) {
            this.items = items;
            return this;
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_achievement_title)
            TextView tvAchievementTitle;
            @BindView(R.id.iv_status)
            ImageView ivStatus;
            @BindView(R.id.divider)
            View divider;
            /**
             * Holds the whole row so a tap anywhere on it triggers the click handler.
             */
            View rootView;

            public MyViewHolder(View itemView) {
                super(itemView);
                // Fills the @BindView fields from the row view before rootView is stored.
                ButterKnife.bind(this, itemView);
                rootView = itemView;
            }
        }
    }
}

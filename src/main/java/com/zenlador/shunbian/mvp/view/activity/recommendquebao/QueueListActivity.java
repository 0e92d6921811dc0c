/*
 * Shows the queue for one intent as two lists, a recommended section and a normal section, plus a
 * join button. On every resume it sends two chained requests. getIntentDetails stores the intent's
 * owner in userIntent and passes it to both adapters. getQueuelist then fills the lists and
 * section headers and decides whether the current user may join. Joining goes through three
 * profile checks, a confirmation dialog and a joinQueue request, then reloads the whole screen
 * through the same chain.
 */
package com.zenlador.shunbian.mvp.view.activity.recommendquebao;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.IntentRes;
import com.zenlador.shunbian.entity.modle.IntentDetailRes;
import com.zenlador.shunbian.entity.modle.QueueRes;
import com.zenlador.shunbian.mvp.RequestCallback;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.mvp.view.adapter.QueueAdapter;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.InputFilterUtils;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.view.ConfirmDialog;
import com.zenlador.shunbian.view.ListDividerDecoration;
import com.zenlador.shunbian.view.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QueueListActivity extends BaseActivity {

    @BindView(R.id.tv_queue_recommend)
    TextView tvQueueRecommend;
    @BindView(R.id.list_queue_recommend)
    RecyclerView listQueueRecommend;
    @BindView(R.id.tv_queue_normal)
    TextView tvQueueNormal;
    @BindView(R.id.list_queue_normal)
    RecyclerView listQueueNormal;
    @BindView(R.id.tv_queue)
    TextView tvQueue;
    @BindView(R.id.tv_nothing_recommend)
    TextView tvNothingRecommend;
    @BindView(R.id.tv_nothing_normal)
    TextView tvNothingNormal;
    /**
     * Read from the "intentid" extra and sent as "intentid" in all three requests.
     */
    private int intentId;
    /**
     * Both adapters share the QueueAdapter class; only the recommended one is built with the extra
     * true flag.
     */
    private QueueAdapter recommendAdapter, normalAdapter;
    /**
     * Written by the details callback and read by the queue callback to compare the owner's id
     * with the current user.
     */
    private IntentRes userIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_queue_list_layout);
        // Defaults to 0 when the extra is missing.
        intentId = getIntent().getIntExtra("intentid", 0);
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume keeps the lists and the join button's visibility current
        // whenever the screen comes back to the foreground.
        loadQueueList();
    }

    private void setupViews() {
        title.setText("排队列表");
        recommendAdapter = new QueueAdapter(this, true);
        normalAdapter = new QueueAdapter(this);
        listQueueRecommend.setLayoutManager(new LinearLayoutManager(this));
        listQueueNormal.setLayoutManager(new LinearLayoutManager(this));
        // Both lists get the same vertical divider decoration, with the third argument false.
        listQueueRecommend.addItemDecoration(new ListDividerDecoration(context, LinearLayoutManager.VERTICAL, false));
        listQueueNormal.addItemDecoration(new ListDividerDecoration(context, LinearLayoutManager.VERTICAL, false));
        listQueueRecommend.setAdapter(recommendAdapter);
        listQueueNormal.setAdapter(normalAdapter);
    }

    /**
     * Runs two requests in a chain: getIntentDetails first, then getQueuelist. The queue callback reads
     * userIntent, so the second request is issued only after the first succeeds.
     */
    public void loadQueueList() {
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("intentid", intentId);
        data.put("userid", userId);
        new NetworkRequestUtils().simpleNetworkRequest("getIntentDetails", data, new RequestCallback() {
            @Override
            public void loadingDataSuccess(Object dataResponse) {
                onIntentLoaded((BaseRes<IntentDetailRes>) dataResponse);
            }

            public void onIntentLoaded(BaseRes<IntentDetailRes> dataResponse) {
                // Both adapters get the same user intent object before any queue rows are bound.
                recommendAdapter.setIntentInfo(dataResponse.getResult().getUserIntent());
                normalAdapter.setIntentInfo(dataResponse.getResult().getUserIntent());
                userIntent = dataResponse.getResult().getUserIntent();
                // Reuses the same parameter map, so getQueuelist gets the same intentid and userid
                // as getIntentDetails.
                new NetworkRequestUtils().simpleNetworkRequest("getQueuelist", data, new RequestCallback() {
                    @Override
                    public void loadingDataSuccess(Object dataResponse) {
                        onQueueLoaded((BaseRes<QueueRes>) dataResponse);
                    }

                    public void onQueueLoaded(BaseRes<QueueRes> dataResponse) {
                        LoadingDialog.getInstance().dismiss();
                        // Only other users who are not queued yet can join
                        if (!userId.equals("" + userIntent.getUserid()) && dataResponse.getResult().getIsInQueue() != 1) {
                            tvQueue.setVisibility(View.VISIBLE);
                            // The listener is set again on each load and replaces the previous
                            // one, so one click starts one join flow.
                            tvQueue.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The three checks run in order and stop at the first failure
                                    // because of ||. Each is given its own prompt text, and any
                                    // failed check ends the click without showing the dialog.
                                    if (!InputFilterUtils.checkBasicInfo(context, "完善基本资料后，\n才能加入排队，是否去完善")
                                            || !InputFilterUtils.checkRealName(context, "实名认证通过后，\n才能加入排队，是否去认证")
                                            || !InputFilterUtils.checkShowcase(context, "添加我的展示后，\n才能加入排队，是否去发布")) {
                                        return;
                                    }
                                    new ConfirmDialog(QueueListActivity.this.context).builder()
                                            .setMessage("确认加入排队吗\n征能值越高，合作成功率越高")
                                            .setGravity(Gravity.CENTER)
                                            .setPositiveButton("确认", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    // A fresh map that shadows the outer data, built
                                                    // with the same intentid and userid.
                                                    Map<String, Object> data = new HashMap<String, Object>();
                                                    data.put("intentid", intentId);
                                                    data.put("userid", userId);
                                                    new NetworkRequestUtils().simpleNetworkRequest("joinQueue", data, new RequestCallback() {
                                                        @Override
                                                        public void loadingDataSuccess(Object dataResponse) {
                                                            ToastUtils.show("排队成功");
                                                            // Reloads both requests, so the lists, counts and
                                                            // join button reflect the user's new place in the
                                                            // queue.
                                                            loadQueueList();
                                                        }
                                                    });
                                                }
                                            }).setNegativeButton("取消", null)
                                            .show();
                                }
                            });
                        } else {
                            tvQueue.setVisibility(View.GONE);
                        }
                        // Both lists are raw Lists handed straight to the adapters; only null and
                        // size are checked here.
                        List recommend = dataResponse.getResult().getRecomdQueueList();
                        List normal = dataResponse.getResult().getNormalQueueList();
                        // On null or empty input the adapter is cleared, and the placeholder and the
                        // zero count are shown.
                        if (recommend != null && recommend.size() > 0) {
                            recommendAdapter.setUsers(recommend).notifyDataSetChanged();
                            // The header carries the entry count in full-width brackets: three
                            // entries give a header ending in "（3）".
                            tvQueueRecommend.setText("合作代表推送区（" + recommend.size() + "）");
                            tvNothingRecommend.setVisibility(View.GONE);
                        } else {
                            // A new empty list replaces the rows of any earlier load, so no stale
                            // entries stay visible.
                            recommendAdapter.setUsers(new ArrayList()).notifyDataSetChanged();
                            tvNothingRecommend.setVisibility(View.VISIBLE);
                            tvQueueRecommend.setText("合作代表推送区（0）");
                        }
                        if (normal != null && normal.size() > 0) {
                            normalAdapter.setUsers(normal).notifyDataSetChanged();
                            tvQueueNormal.setText("大众用户排队区（" + normal.size() + "）");
                            tvNothingNormal.setVisibility(View.GONE);
                        } else {
                            normalAdapter.setUsers(new ArrayList()).notifyDataSetChanged();
                            tvNothingNormal.setVisibility(View.VISIBLE);
                            tvQueueNormal.setText("大众用户排队区（0）");
                        }
                    }
                });
            }
        });
    }
}

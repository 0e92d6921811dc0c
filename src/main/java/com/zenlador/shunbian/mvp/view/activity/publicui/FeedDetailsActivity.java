/*
 * Shows one cooperation intent and its two waiting queues, identified by the "intentid" extra.
 * initViews builds the two queue lists and the "more" menu once, and loadIntentDetail runs on
 * every onResume to fetch the intent through getIntentDetails and fill the labels, image grid and
 * both queues. The fetched result is kept in intentDetail, which the share and delete actions and
 * onBackPressed read, so those act only after a load has succeeded. Deleting asks for
 * confirmation, calls deleteIntent and closes the screen on success.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.onekeyshare.ShareUtil;
import cn.sharesdk.onekeyshare.bean.ShareContentBean;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.DynamicRes;
import com.zenlador.shunbian.entity.modle.IntentDetailRes;
import com.zenlador.shunbian.mvp.RequestCallback;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.mvp.view.adapter.QueueAdapter;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.view.ActionMenuPopup;
import com.zenlador.shunbian.view.ConfirmDialog;
import com.zenlador.shunbian.view.DividerItemDecoration;
import com.zenlador.shunbian.view.LoadingDialog;
import com.zenlador.shunbian.view.multigridview.MultiImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_itype)
    TextView tvItype;
    @BindView(R.id.tv_district_intent)
    TextView tvDistrictIntent;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.dt_img_grid)
    MultiImageView dtImgGrid;
    @BindView(R.id.tv_expire_time)
    TextView tvExpireTime;
    @BindView(R.id.tv_queue_recommend)
    TextView tvQueueRecommend;
    @BindView(R.id.list_queue_recommend)
    RecyclerView listQueueRecommend;
    @BindView(R.id.tv_nothing_recommend)
    TextView tvNothingRecommend;
    @BindView(R.id.tv_queue_normal)
    TextView tvQueueNormal;
    @BindView(R.id.list_queue_normal)
    RecyclerView listQueueNormal;
    @BindView(R.id.tv_nothing_normal)
    TextView tvNothingNormal;
    /**
     * Set once in onCreate from the "intentid" extra, with -1 when the extra is absent; it is sent
     * unchanged with every detail request.
     */
    private int intentId;
    private QueueAdapter normalAdapter;
    private QueueAdapter recommendAdapter;
    /**
     * Null until the first successful load; while it is null the menu ignores taps and the back
     * result omits the collected flag.
     */
    private IntentDetailRes intentDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_detail_layout);
        ButterKnife.bind(this);
        intentId = getIntent().getIntExtra("intentid", -1);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the queues whenever the user comes back to this
        // screen, not only on first open.
        loadIntentDetail();
    }

    private void initViews() {
        title.setText("合作意向详情");

        setRightButton("更多", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first element of each row is the id that the switch below matches against
                // v.getId(): 1 shares, 2 deletes.
                Object[][] menuItems = new Object[][]{
                        {1, "分享"},
                        {2, "删除"}
                };
                ActionMenuPopup actionMenuPopup = new ActionMenuPopup(context, menuItems);
                actionMenuPopup.setXOffset(-8).setYOffset(-15).setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Until loadIntentDetail has succeeded there is no intent to share or
                        // delete, so the tap does nothing.
                        if (intentDetail == null) {
                            return;
                        }
                        switch (v.getId()) {
                            case 1:
                                ShareContentBean shareContent = new ShareContentBean();
                                shareContent.setTitle("用星联 合作好");
                                shareContent.setText("刚才我在星联APP发现了一个非常不错的合作意向，快去看看你能跟TA合作吗？");
                                // The shared link carries the owner's user id and the intent id
                                // taken from the loaded detail.
                                String shareUrl = "https://api.feedapp.example/c/v1/intent/info/h5?userid=" + intentDetail.getUserInfo().getUserid() + "&intentid=" + intentDetail.getUserIntent().getIntentid();
                                shareContent.setTitleUrl(shareUrl);
                                shareContent.setUrl(shareUrl);
                                shareContent.setImageUrl("http://img1.feedapp.example/1_1515065399990.jpg");
                                ShareUtil.showShare(context, shareContent);
                                break;
                            case 2:
                                String msg = "确认删除该合作意向吗";
                                // If either queue currently shows at least one user, for example
                                // one recommended and none normal, the message warns that users
                                // are already queued.
                                if (recommendAdapter.getItemCount() > 0 || normalAdapter.getItemCount() > 0) {
                                    msg = "当前合作意向已有用户排队，\n确认删除该合作意向吗";
                                }
                                new ConfirmDialog(context)
                                        .builder().setMsg(msg)
                                        .setPositiveButton("确认", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // The request sends the intent id from the loaded
                                                // detail, not the intentId extra, together with the
                                                // current user's id.
                                                final Map<String, Object> params = new HashMap<>();
                                                params.put("intentid", intentDetail.getUserIntent().getIntentid());
                                                params.put("userid", userId);
                                                NetworkRequestUtils requestUtils = new NetworkRequestUtils();
                                                requestUtils.simpleNetworkRequest("deleteIntent", params, new RequestCallback<BaseRes<DynamicRes>>() {
                                                    @Override
                                                    public void loadingDataSuccess(BaseRes<DynamicRes> dynamic) {
                                                        ToastUtils.showShort("删除成功！");
                                                        // The screen closes only on success, and no result
                                                        // is set on this path, unlike onBackPressed.
                                                        finish();
                                                    }
                                                });
                                            }
                                        })
                                        .setNegativeButton("考虑一下", null)
                                        .show();
                                break;
                            default:
                                break;
                        }
                    }
                }).show(v);
            }
        });

        // Created with the extra true argument, unlike normalAdapter below. Both adapters exist
        // before the first load, so the delete check can read their counts at any time after
        // onCreate.
        recommendAdapter = new QueueAdapter(this, true);
        listQueueRecommend.setLayoutManager(new LinearLayoutManager(this));
        listQueueRecommend.addItemDecoration(new DividerItemDecoration(context, 1, false));
        listQueueRecommend.setAdapter(recommendAdapter);

        normalAdapter = new QueueAdapter(this);
        listQueueNormal.setLayoutManager(new LinearLayoutManager(this));
        listQueueNormal.addItemDecoration(new DividerItemDecoration(context, 1, false));
        listQueueNormal.setAdapter(normalAdapter);
    }

    @Override
    public void onBackPressed() {
        // Result code 10 is set on every back press, with the "collected" extra added only when a
        // load has succeeded.
        Intent data = new Intent();
        if (intentDetail != null) {
            data.putExtra("collected", intentDetail.getIsCollected());
        }
        setResult(10, data);
        super.onBackPressed();
    }

    public void loadIntentDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("intentid", intentId);
        params.put("userid", userId);

        // The dialog is dismissed in the success callback below.
        LoadingDialog.getInstance().show();
        NetworkRequestUtils requestUtils = new NetworkRequestUtils();
        requestUtils.simpleNetworkRequest("getIntentDetails", params, new RequestCallback<BaseRes<IntentDetailRes>>() {
            @Override
            public void loadingDataSuccess(BaseRes<IntentDetailRes> res) {
                LoadingDialog.getInstance().dismiss();
                // Stored first so the menu and back handling see the new detail; both adapters
                // receive the intent info before their user lists change.
                intentDetail = res.getResult();
                normalAdapter.setIntentInfo(intentDetail.getUserIntent());
                recommendAdapter.setIntentInfo(intentDetail.getUserIntent());

                String tag = intentDetail.getUserIntent().getTagName();
                // A null or empty tag shows as an empty label.
                tvCategory.setText(TextUtils.isEmpty(tag) ? "" : tag);
                tvItype.setText(intentDetail.getUserIntent().getItypeName());
                tvDistrictIntent.setText("合作区域：" + intentDetail.getUserIntent().getDistName());
                tvContent.setText(intentDetail.getUserIntent().getContent());
                tvExpireTime.setText(intentDetail.getUserIntent().getExpiretime() + "截止");
                if (!TextUtils.isEmpty(intentDetail.getUserIntent().getImg())) {
                    // The image field is a comma-separated list: "a.jpg,b.jpg" gives two paths for
                    // the grid. An empty or null field hides the grid instead.
                    String[] imgs = intentDetail.getUserIntent().getImg().split(",");
                    String[] imgPaths = Arrays.copyOf(imgs, imgs.length);
                    dtImgGrid.setList(imgPaths);
                    dtImgGrid.setVisibility(View.VISIBLE);
                } else {
                    dtImgGrid.setVisibility(View.GONE);
                }

                // Both queues follow one rule. A null or empty list is replaced by a new empty
                // list so the adapter drops users from an earlier load, the placeholder is shown,
                // and the header count reads 0. Otherwise the header shows the size, so three
                // users give （3）.
                List recommendList = res.getResult().getRecomdQueueList();
                List normalList = res.getResult().getNormalQueueList();
                if (recommendList != null && recommendList.size() > 0) {
                    recommendAdapter.setUsers(recommendList).notifyDataSetChanged();
                    tvQueueRecommend.setText("合作代表推送区（" + recommendList.size() + "）");
                    tvNothingRecommend.setVisibility(View.GONE);
                } else {
                    recommendAdapter.setUsers(new ArrayList()).notifyDataSetChanged();
                    tvNothingRecommend.setVisibility(View.VISIBLE);
                    tvQueueRecommend.setText("合作代表推送区（0）");
                }
                if (normalList != null && normalList.size() > 0) {
                    normalAdapter.setUsers(normalList).notifyDataSetChanged();
                    tvQueueNormal.setText("大众用户排队区（" + normalList.size() + "）");
                    tvNothingNormal.setVisibility(View.GONE);
                } else {
                    normalAdapter.setUsers(new ArrayList()).notifyDataSetChanged();
                    tvNothingNormal.setVisibility(View.VISIBLE);
                    tvQueueNormal.setText("大众用户排队区（0）");
                }
            }
        });
    }
}

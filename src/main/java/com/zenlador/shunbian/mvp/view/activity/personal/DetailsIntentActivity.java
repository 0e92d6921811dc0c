/*
 * Shows the detail screen for one cooperation intent, fetched by the id passed in the launching
 * Intent. onCreate binds the views and sets up three lists: honors, recommended queue and normal
 * queue. Every onResume calls loadIntentDetail, which requests getIntentDetails and rebuilds the
 * whole screen from the response. The response is kept in intentDetail, which the follow,
 * join-queue, menu and back handlers later read. Following or joining the queue reloads the detail
 * after success, and deleting finishes the activity.
 */
package com.zenlador.shunbian.mvp.view.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.ShareUtil;
import cn.sharesdk.onekeyshare.bean.ShareContentBean;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.DetailsDataRes;
import com.zenlador.shunbian.entity.DynamicRes;
import com.zenlador.shunbian.entity.modle.IntentDetailRes;
import com.zenlador.shunbian.mvp.RequestCallback;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.mvp.view.activity.auth.CertPersonalActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.ReportActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.mine.EditBaseInfoActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.mine.InputUserCodeActivity;
import com.zenlador.shunbian.mvp.view.adapter.EnergyAdapter;
import com.zenlador.shunbian.mvp.view.adapter.QueueAdapter;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.ImageLoader;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.utils.UserUtils;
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

/**
 * 合作意向详情
 */
public class DetailsIntentActivity extends BaseActivity {
    @BindView(R.id.recycler_view_list_energy)
    RecyclerView recyclerViewListEnergy;
    @BindView(R.id.dt_img_grid)
    MultiImageView dtImgGrid;
    @BindView(R.id.tv_energy_detail)
    TextView tvEnergyDetail;
    @BindView(R.id.iv_headimg)
    ImageView ivHeadimg;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_focus)
    TextView tvFocus;
    @BindView(R.id.iv_gender)
    ImageView ivGender;
    @BindView(R.id.iv_auth)
    ImageView ivAuth;
    @BindView(R.id.tv_district)
    TextView tvDistrict;
    @BindView(R.id.tv_workyear)
    TextView tvWorkyear;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_itype)
    TextView tvItype;
    @BindView(R.id.tv_district_intent)
    TextView tvDistrictIntent;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_queue_recommend)
    TextView tvQueueRecommend;
    @BindView(R.id.list_queue_recommend)
    RecyclerView listQueueRecommend;
    @BindView(R.id.tv_queue_normal)
    TextView tvQueueNormal;
    @BindView(R.id.list_queue_normal)
    RecyclerView listQueueNormal;
    @BindView(R.id.tv_expire_time)
    TextView tvExpireTime;
    @BindView(R.id.tv_queue)
    TextView tvQueue;
    @BindView(R.id.energy_detail)
    LinearLayout energyDetail;
    @BindView(R.id.tv_nothing_recommend)
    TextView tvNothingRecommend;
    @BindView(R.id.tv_nothing_normal)
    TextView tvNothingNormal;

    /**
     * Supplies the honor rows in recyclerViewListEnergy; it gets data only when a response carries
     * a non-empty honor list.
     */
    private EnergyAdapter energyAdapter;

    /**
     * Sent as the "intentid" parameter of every getIntentDetails request this screen makes.
     */
    private int intentId;

    /**
     * The last successful getIntentDetails result, replaced on each reload and null until the
     * first one arrives. Only onBackPressed checks it for null; the click and menu handlers read
     * it directly, so they rely on a response having been loaded.
     */
    private IntentDetailRes intentDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set and ButterKnife bound before initRecyclerViews, because that
        // method uses the bound RecyclerViews and would find them null otherwise.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_intent_layout);
        ButterKnife.bind(this);

        // A missing "intentid" extra leaves -1, and that value is still sent to getIntentDetails as is.
        intentId = getIntent().getIntExtra("intentid", -1);
        initRecyclerViews();
    }

    @Override
    protected void onResume() {
        // Reloading on every resume refreshes the follow label and queue state after the user
        // comes back from the report, certification, profile or showcase screens started from
        // here.
        super.onResume();
        // Runs after onCreate, so the adapters that the load callback fills already exist.
        loadIntentDetail();
    }

    /**
     * Both queue adapters live for the whole activity, and each reload refills them rather than
     * creating new ones.
     */
    private QueueAdapter recommendQueueAdapter;
    private QueueAdapter normalQueueAdapter;

    /**
     * Gives all three lists the same vertical LinearLayoutManager and divider decoration. title
     * and activityContext come from BaseActivity.
     */
    private void initRecyclerViews() {
        title.setText("合作意向详情");

        energyAdapter = new EnergyAdapter(this);

        recyclerViewListEnergy.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewListEnergy.addItemDecoration(new DividerItemDecoration(activityContext, 1, false));
        recyclerViewListEnergy.setAdapter(energyAdapter);

        // Unlike the normal-queue adapter, the recommended-queue adapter is built with an extra
        // true argument.
        recommendQueueAdapter = new QueueAdapter(this, true);
        listQueueRecommend.setLayoutManager(new LinearLayoutManager(this));
        listQueueRecommend.addItemDecoration(new DividerItemDecoration(activityContext, 1, false));
        listQueueRecommend.setAdapter(recommendQueueAdapter);

        normalQueueAdapter = new QueueAdapter(this);
        listQueueNormal.setLayoutManager(new LinearLayoutManager(this));
        listQueueNormal.addItemDecoration(new DividerItemDecoration(activityContext, 1, false));
        listQueueNormal.setAdapter(normalQueueAdapter);
    }

    /**
     * Always sets result code 10. The "collected" extra, taken from getIsCollected, is added only
     * when a detail has loaded, so a back press before the first response returns an Intent
     * without it.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent();
        if (intentDetail != null) {
            i.putExtra("collected", intentDetail.getIsCollected());
        }
        setResult(10, i);
        super.onBackPressed();
    }

    /**
     * Sends intentid and the viewer's userId to getIntentDetails. The loading dialog opens here
     * and is dismissed only in the success callback. Calling this method again sends a new
     * request, and its response overwrites every field and list.
     */
    public void loadIntentDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("intentid", intentId);
        params.put("userid", userId);

        LoadingDialog.getInstance().show();
        new NetworkRequestUtils().simpleNetworkRequest("getIntentDetails", params, new RequestCallback<BaseRes<IntentDetailRes>>() {
            @Override
            public void loadingDataSuccess(BaseRes<IntentDetailRes> detailsDataResBaseRes) {
                onIntentDetailLoaded(detailsDataResBaseRes);
            }

            // All screen state is rebuilt here from one getIntentDetails response, including the
            // right-button menu.
            public void onIntentDetailLoaded(BaseRes<IntentDetailRes> res) {
                // Dismissed first so the dialog does not stay open while the views are filled.
                LoadingDialog.getInstance().dismiss();

                intentDetail = res.getResult();
                // Both queue adapters get the current intent before their user lists are replaced
                // further down.
                normalQueueAdapter.setIntentInfo(intentDetail.getUserIntent());
                recommendQueueAdapter.setIntentInfo(intentDetail.getUserIntent());

                intentDetail.getUserInfo().getRealname();
                String username = intentDetail.getUserInfo().getUsername();
                tvUsername.setText(username);

                // Only the value 1 counts as already followed: the label changes and the view
                // stops taking clicks. Any other value restores the clickable follow label, so the
                // view is correct after a reload in either direction.
                if (intentDetail.getIsCollected() == 1) {
                    tvFocus.setText("已关注");
                    tvFocus.setClickable(false);
                } else {
                    tvFocus.setText("＋关注");
                    tvFocus.setClickable(true);
                }
                ImageLoader.loadAvatar(intentDetail.getUserInfo().getAvatar(), ivHeadimg);
                // Gender 0 and 1 pick the two icons. Any other value leaves whatever image the
                // view already held.
                if (intentDetail.getUserInfo().getGender() == 0) {
                    ivGender.setImageResource(R.mipmap.men_icon);
                } else if (intentDetail.getUserInfo().getGender() == 1) {
                    ivGender.setImageResource(R.mipmap.women_icon);
                }
                if (intentDetail.getUserInfo().getAuthorized() == 1) {
                    ivAuth.setVisibility(View.VISIBLE);
                } else {
                    ivAuth.setVisibility(View.GONE);
                }
                tvDistrict.setText(intentDetail.getUserInfo().getDistrict().getDistrictdesc());
                // Shows addTimes followed by the "人关注" suffix, so a value of 12 displays as
                // "12人关注".
                tvWorkyear.setText(intentDetail.getUserInfo().getAddTimes() + "人关注");
                tvEnergyDetail.setText(intentDetail.getUserInfo().getEnergy().toString() + "分");
                List<DetailsDataRes.Honor> rightRes1 = intentDetail.getHonorList();
                // A null or empty honor list skips the adapter update, so rows from an earlier
                // load stay on screen.
                if (rightRes1 != null && rightRes1.size() > 0) {
                    energyAdapter.setData(rightRes1).notifyDataSetChanged();
                }
                String categoryDesc = intentDetail.getUserIntent().getTagName();
                // A null tag name shows as an empty string instead of being passed to setText.
                tvCategory.setText(TextUtils.isEmpty(categoryDesc) ? "" : categoryDesc);
                tvItype.setText(intentDetail.getUserIntent().getItypeName());
                tvDistrictIntent.setText("合作区域：" + intentDetail.getUserIntent().getDistName());
                tvContent.setText(intentDetail.getUserIntent().getContent());
                tvExpireTime.setText(intentDetail.getUserIntent().getExpiretime() + "截止");
                // The image field is a comma-separated list, so "a.jpg,b.jpg" becomes two grid
                // entries. An empty or null field hides the grid.
                if (!TextUtils.isEmpty(intentDetail.getUserIntent().getImg())) {
                    String[] intentImages = intentDetail.getUserIntent().getImg().split(",");
                    String[] transIntentImages = Arrays.copyOf(intentImages, intentImages.length);
                    dtImgGrid.setList(transIntentImages);
                    dtImgGrid.setVisibility(View.VISIBLE);
                } else {
                    dtImgGrid.setVisibility(View.GONE);
                }


                // Both lists are read as raw Lists straight from the result and handed to the
                // adapters without conversion.
                List recommendQueues = res.getResult().getRecomdQueueList();
                List normalQueues = res.getResult().getNormalQueueList();
                // With three recommended users the header reads "合作代表推送区（3）" and the placeholder
                // hides. A null or empty list resets the adapter to a new empty list, which clears
                // rows left over from a previous load, shows the placeholder and sets the count to
                // 0.
                if (recommendQueues != null && recommendQueues.size() > 0) {
                    recommendQueueAdapter.setUsers(recommendQueues).notifyDataSetChanged();
                    tvQueueRecommend.setText("合作代表推送区（" + recommendQueues.size() + "）");
                    tvNothingRecommend.setVisibility(View.GONE);
                } else {
                    recommendQueueAdapter.setUsers(new ArrayList()).notifyDataSetChanged();
                    tvNothingRecommend.setVisibility(View.VISIBLE);
                    tvQueueRecommend.setText("合作代表推送区（0）");
                }
                // Follows the same rule as the recommended section, using the normal-queue header,
                // placeholder and adapter.
                if (normalQueues != null && normalQueues.size() > 0) {
                    normalQueueAdapter.setUsers(normalQueues).notifyDataSetChanged();
                    tvQueueNormal.setText("大众用户排队区（" + normalQueues.size() + "）");
                    tvNothingNormal.setVisibility(View.GONE);
                } else {
                    normalQueueAdapter.setUsers(new ArrayList()).notifyDataSetChanged();
                    tvNothingNormal.setVisibility(View.VISIBLE);
                    tvQueueNormal.setText("大众用户排队区（0）");
                }

                // The join-queue button is hidden when the viewer is the poster, found by
                // comparing userId with the poster's id as a string, or when isInQueue is 1.
                // Otherwise it is shown.
                if (userId.equals(intentDetail.getUserInfo().getUserid().toString()) || intentDetail.getIsInQueue() == 1) {
                    tvQueue.setVisibility(View.GONE);
                } else {
                    tvQueue.setVisibility(View.VISIBLE);
                }

                // The "更多" button is registered again on every load, so its menu and actions
                // always read the most recent intentDetail.
                setRightButton("更多", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each row pairs a numeric id with a label. The popup's item-click handler
                        // switches on that same number through v.getId().
                        Object[][] menuItems = new Object[][]{
                                {1, "分享"},
                                {2, "举报"},
                        };
                        // the owner of the intent may delete it instead of reporting it
                        if (userId.equals(intentDetail.getUserInfo().getUserid() + "")) {
                            menuItems = new Object[][]{
                                    {1, "分享"},
                                    {3, "删除"},
                            };
                        }

                        // The offsets shift the popup relative to the "更多" button that was tapped.
                        new ActionMenuPopup(activityContext, menuItems)
                                .setOffsetX(-8)
                                .setOffsetY(-15)
                                .setOnItemClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        switch (v.getId()) {
                                            case 1:
                                                // The shared link embeds the poster's userid and the
                                                // intentid, so it points to this particular intent.
                                                ShareContentBean bean = new ShareContentBean();
                                                bean.setTitle("用易合 合作好");
                                                bean.setText("刚才我在易合APP发现了一个非常不错的合作意向，快去看看你能跟TA合作吗？");
                                                String urlStr = "https://api.app.example/c/v1/intent/info/h5?userid=" + intentDetail.getUserInfo().getUserid() + "&intentid=" + intentDetail.getUserIntent().getIntentid();
                                                bean.setTitleUrl(urlStr);
                                                bean.setUrl(urlStr);
                                                bean.setImageUrl("http://img.app.example/1_1515065399990.jpg");

                                                ShareUtil.showShare(activityContext, bean);
                                                break;
                                            case 2:
                                                // The owner's menu has no item 2, so this
                                                // self-report check is a second guard. The report
                                                // screen receives the poster's id as both dealid and
                                                // userid, with keytype "5".
                                                if (userId.equals(intentDetail.getUserInfo().getUserid() + "")) {
                                                    ToastUtils.show("您不能举报自己");
                                                } else {
                                                    activityContext.startActivity(new Intent(activityContext, ReportActivity.class)
                                                            .putExtra("dealid", intentDetail.getUserInfo().getUserid() + "")
                                                            .putExtra("userid", intentDetail.getUserInfo().getUserid() + "")
                                                            .putExtra("keytype", "5"));
                                                }
                                                break;
                                            case 3:
                                                String msg = "确认删除该合作意向吗";
                                                // The warning uses the adapters' counts from the
                                                // last load: if either queue has at least one row,
                                                // the message mentions that users are already
                                                // queued.
                                                if (recommendQueueAdapter.getItemCount() > 0 ||
                                                        normalQueueAdapter.getItemCount() > 0) {
                                                    msg = "当前合作意向已有用户排队，\n确认删除该合作意向吗";
                                                }
                                                new ConfirmDialog(activityContext)
                                                        .builder()
                                                        .setMsg(msg)
                                                        .setRightButton("确认", new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                // Deletes by the loaded intent's own id, not by the
                                                                // intentId extra.
                                                                Map<String, Object> params = new HashMap<>();
                                                                params.put("intentid", intentDetail.getUserIntent().getIntentid());
                                                                params.put("userid", userId);
                                                                new NetworkRequestUtils().simpleNetworkRequest("deleteIntent", params, new RequestCallback<BaseRes<DynamicRes>>() {
                                                                    @Override
                                                                    public void loadingDataSuccess(BaseRes<DynamicRes> dynamicResBaseRes) {
                                                                        onDeleteResult(dynamicResBaseRes);
                                                                    }

                                                                    // On success it shows a toast and finishes. finish()
                                                                    // bypasses onBackPressed, so no result code 10 or
                                                                    // collected extra is set on this path.
                                                                    public void onDeleteResult(BaseRes<DynamicRes> res) {
                                                                        ToastUtils.show("删除成功！");
                                                                        finish();
                                                                    }
                                                                });
                                                            }
                                                        })
                                                        .setLeftButton("考虑一下", null)
                                                        .show();
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                })
                                .show(view);
                    }
                });
            }
        });
        UserUtils.refreshUserInfo((RequestCallback) null);
    }

    /**
     * The follow and join-queue views share this handler and are told apart by view id.
     */
    @OnClick({R.id.tv_focus, R.id.tv_queue})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_focus:
                // Follow goes from the viewer (fromuserid) to the poster (touserid). Reloading
                // after success lets the load callback switch the label and make it non-clickable.
                Map<String, Object> params = new HashMap<>();
                params.put("fromuserid", userId);
                params.put("touserid", intentDetail.getUserInfo().getUserid());
                new NetworkRequestUtils().simpleNetworkRequest("addFocus", params, new RequestCallback<BaseRes<String>>() {
                    @Override
                    public void loadingDataSuccess(BaseRes<String> stringBaseRes) {
                        onFocusResult(stringBaseRes);
                    }

                    public void onFocusResult(BaseRes<String> res) {
                        loadIntentDetail();
                    }
                });
                break;
            case R.id.tv_queue:
                // Only when canJoinQueue passes is the real join dialog offered. Otherwise a
                // dialog explains the first unmet prerequisite.
                if (UserUtils.canJoinQueue()) {
                    // In this dialog the confirm action is the left button, while the delete
                    // dialog puts confirm on the right.
                    new ConfirmDialog(activityContext)
                            .builder()
                            .setMsg("确认加入排队吗\n征能值越高，合作成功率越高")
                            .setMsgGravity(Gravity.CENTER)
                            .setLeftButton("确认", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // On success the reload normally sets isInQueue to 1, and the
                                    // load callback then hides the join button.
                                    Map<String, Object> params = new HashMap<>();
                                    params.put("intentid", intentDetail.getUserIntent().getIntentid());
                                    params.put("userid", userId);
                                    new NetworkRequestUtils().simpleNetworkRequest("joinQueue",
                                            params, new RequestCallback<Object>() {
                                                @Override
                                                public void loadingDataSuccess(Object res) {
                                                    ToastUtils.showShort("排队成功");
                                                    loadIntentDetail();
                                                }
                                            });
                                }
                            })
                            .setRightButton("取消", null)
                            .show();
                } else {
                    // The message, button text and button action all come from the same ordered
                    // checks, so they always describe the same missing step.
                    new ConfirmDialog(activityContext)
                            .builder()
                            .setMsg(getQueueDialogMessage())
                            .setMsgGravity(Gravity.CENTER)
                            .setLeftButton(getQueueButtonText(), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    gotoQueuePrerequisite();
                                }
                            })
                            .setRightButton("再看看", null)
                            .show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order: base info, then certification, then showcase, and the first one that
     * fails chooses the text. For example, complete base info without certification gives "去认证".
     * If all three pass it returns an empty string.
     */
    private String getQueueButtonText() {
        return UserUtils.isBaseInfoComplete() ?
                (UserUtils.isCertified() ?
                        (UserUtils.hasShowcase() ?
                                "" :
                                "去添加") :
                        "去认证") :
                "去完善";
    }

    /**
     * Uses the same check order as getQueueButtonText, so the message always matches the button
     * shown beside it.
     */
    private String getQueueDialogMessage() {
        return UserUtils.isBaseInfoComplete() ?
                (UserUtils.isCertified() ?
                        (UserUtils.hasShowcase() ?
                                "" :
                                "添加我的展示后，\n才能加入排队，是否去发布") :
                        "实名认证通过后，\n才能加入排队，是否去认证") :
                "完善基本资料，才能加入排队，是否去完善";
    }

    /**
     * Opens the screen for the first unmet requirement and passes "next"=true. If base info,
     * certification and showcase are all in place, nothing is started.
     */
    private void gotoQueuePrerequisite() {
        if (UserUtils.isBaseInfoComplete()) {
            if (UserUtils.isCertified()) {
                if (!UserUtils.hasShowcase()) {
                    startActivity(new Intent(activityContext, InputUserCodeActivity.class).putExtra("next", true));
                }
            } else {
                startActivity(new Intent(activityContext, CertPersonalActivity.class).putExtra("next", true));
            }
        } else {
            startActivity(new Intent(activityContext, EditBaseInfoActivity.class).putExtra("next", true));
        }
    }
}

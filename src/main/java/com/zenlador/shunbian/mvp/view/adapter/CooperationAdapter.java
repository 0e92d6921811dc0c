/*
 * Feeds a RecyclerView with IndexRes entries, optionally headed by a banner row. setItems() keeps
 * the caller's list and, when the banner is enabled, inserts an empty placeholder at index 0.
 * Because getItemViewType() returns the position itself, only position 0 can become a
 * BannerHolder, and every other row is bound as a MyHolder from items.get(position). Binding a
 * MyHolder styles the row as active or invalid, then wires collect, share, detail and image-viewer
 * taps that call the network layer and update both the IndexRes and the row's views. The Context
 * must be an AppCompatActivity.
 */
package com.zenlador.shunbian.mvp.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.BGALocalImageSize;
import cn.sharesdk.onekeyshare.ShareUtil;
import cn.sharesdk.onekeyshare.bean.ShareContentBean;

import com.gt.view.SafeClickListener;
import com.zenlador.shunbian.App;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.index.IndexRes;
import com.zenlador.shunbian.mvp.view.activity.ServiceDetailsActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.VideoChat.VideoChatViewActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.normal.JS2AndroidWebViewActivity;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.ApiUrls;
import com.zenlador.shunbian.utils.AppConfig;
import com.zenlador.shunbian.utils.SessionManager;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.view.AlertDialogBuilder;
import com.zenlador.shunbian.view.ExpandTextView;
import com.zenlador.shunbian.view.ImagePagerActivity;
import com.zenlador.shunbian.view.multigridview.MultiImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CooperationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Shared with the caller after setItems(): the adapter inserts a placeholder into it, removes
     * from it on delete and appends to it in addItems(), so it must be a mutable list.
     */
    private List<IndexRes> items;
    //是否在顶部显示type为0的banner
    private boolean showBanner = false;

    public CooperationAdapter(Context context) {
        super();
        this.context = context;
    }

    /**
     * The banner flag must be set before setItems(), because only that call inserts the
     * placeholder row.
     */
    public CooperationAdapter(Context context, boolean showBanner) {
        this(context);
        this.showBanner = showBanner;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // viewType equals the adapter position, so with showBanner on, position 0 gets the banner
        // layout, and with it off, position 0 is a normal row. Every position has its own view
        // type, so a holder is reused only for the same position.
        if (viewType == 0 && showBanner) {
            View view = LayoutInflater.from(context).inflate(R.layout.banner_layout, parent, false);
            holder = new BannerHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_cooperation_layout, parent, false);
            holder = new MyHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewholder, final int position) {
        if (viewholder instanceof BannerHolder) {
            final BannerHolder holder = (BannerHolder) viewholder;

            BGALocalImageSize model = new BGALocalImageSize(
                    720, 1280, 320f, 640f
            );

            // The banner shows one local drawable, ic_banner_hat, center-cropped, using the size
            // object built just above.
            holder.bannerGuideContent.setData(model, ImageView.ScaleType.CENTER_CROP, R.drawable.ic_banner_hat);
            holder.bannerGuideContent.setDelegate(new BGABanner.Delegate() {
                @Override
                public void onBannerItemClick(BGABanner banner, View view, @Nullable Object model, int position) {
                    // Only the first banner page reacts: it opens the web view on ApiUrls.qxbUrl
                    // and passes a share title and the share text from resources.
                    if (position == 0) {
                        context.startActivity(new Intent(context, JS2AndroidWebViewActivity.class)
                                .putExtra(AppConfig.detailUriKey, ApiUrls.qxbUrl)
                                .putExtra("share", "雀小宝服务")
                                .putExtra("shareContent", context.getString(R.string.tv_share_content_xiaobao))
                        );
                    }
                }

            });
            // Returning here means the placeholder IndexRes at index 0 is never read as a normal
            // row.
            return;
        }

        final MyHolder holder = (MyHolder) viewholder;
        // Indexes items directly, so when the banner is on, index 0 is the placeholder and real
        // entries start at position 1.
        final IndexRes indexRes = this.items.get(position);

        //已删除或joinStatus为1的条目显示为失效状态
        boolean current_user_create = indexRes.getDelflag() == 1 || indexRes.getJoinStatus() == 1;
        // Either flag alone is enough. Invalid rows grey their text, show the invalid badge, hide
        // collect, share and the ask button's parent, and route taps to the shared expired-item
        // toast.
        if (current_user_create) {
            holder.tvTitle.setTextColor(Color.parseColor("#999999"));
            holder.tvContent.setTextColor(Color.parseColor("#cccccc"));
            holder.tvMore.setTextColor(Color.parseColor("#cccccc"));
            holder.tvMore.setOnClickListener(invalidClickListener);
            holder.invalid.setVisibility(View.VISIBLE);
            holder.llCollect.setVisibility(View.GONE);
            holder.llShare.setVisibility(View.GONE);
            (((View) (holder.tvAskQuexiaobao.getParent()))).setVisibility(View.GONE);
            holder.tvAskQuexiaobao.setImageResource(R.mipmap.ic_index_asked_quexiaobao);
            holder.tvAskQuexiaobao.setOnClickListener(invalidClickListener);
            holder.ivGrid.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    ToastUtils.showShort((CharSequence) "展示已失效，看看别的展示");
                }
            });
            holder.rootView.setOnClickListener(invalidClickListener);
            // The long-press delete is installed only when an AdapterMarker has been set.
            if (getItemClickListener() != null) {
                holder.rootView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // The positive button only closes the dialog. The negative button is the
                        // confirm action: it sends delcollect with the entry's feedid and the
                        // session user id.
                        new AlertDialogBuilder(context).createDialog()
                                .setMessage(R.string.hint_for_dialog_collect_delete)
                                .setPositiveButton(R.string.hint_for_dialog_think_about, null)
                                .setNegativeButton(R.string.hint_for_dialog_confirm, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Map<String, Object> request_parms = new HashMap<>();
                                        request_parms.put("feedid", indexRes.getFeedid());
                                        request_parms.put("userid", SessionManager.getUserId());
                                        new NetworkRequestUtils().simpleNetworkRequest(
                                                "delcollect", request_parms, new MyCallback() {
                                                    @Override
                                                    public void loadingDataSuccess(Object o) {
                                                        onDeleteCollectResult((BaseRes<String>) o);
                                                    }

                                                    public void onDeleteCollectResult(BaseRes<String> res) {
                                                        holder.ivCollect.setImageResource(R.mipmap.ic_index_collect);
                                                        // Removes the entry this row was bound with, then
                                                        // redraws the whole list.
                                                        CooperationAdapter.this.items.remove(indexRes);
                                                        int remainItemCount = CooperationAdapter.this.items.size();
                                                        // Removing one entry shifts every later position
                                                        // down by one, and each position has its own view
                                                        // type, so every row is re-bound.
                                                        CooperationAdapter.this.notifyDataSetChanged();
                                                    }
                                                });
                                    }
                                })
                                .show();
                        // Returning true consumes the long press, so no click is delivered after
                        // it.
                        return true;
                    }
                });
            }
        } else {
            // Active rows restore normal colours and controls, undoing invalid styling that an
            // earlier bind may have left on the same holder.
            holder.tvTitle.setTextColor(Color.parseColor("#333333"));
            holder.tvContent.setTextColor(Color.parseColor("#666666"));
            holder.tvMore.setTextColor(Color.parseColor("#0b4988"));

            holder.invalid.setVisibility(View.GONE);
            holder.llCollect.setVisibility(View.VISIBLE);
            holder.llShare.setVisibility(View.VISIBLE);
            (((View) (holder.tvAskQuexiaobao.getParent()))).setVisibility(View.VISIBLE);
            holder.tvAskQuexiaobao.setImageResource(R.mipmap.ic_index_ask_quexiaobao);
            holder.tvAskQuexiaobao.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                }
            });

            holder.ivGrid.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                    // The viewer gets every comma-separated image, not only the three shown in the
                    // grid, and opens at the tapped index; without an image string no viewer
                    // starts, and the transition override still runs.
                    if (!TextUtils.isEmpty(indexRes.getImg())) {
                        ImagePagerActivity.startImagePagerActivity((AppCompatActivity) context, Arrays.asList(indexRes.getImg().split(",")), position, imageSize, 2);
                    }
                    ((Activity) context).overridePendingTransition(R.anim.large_in, 0);
                }
            });

            // Clearing both listeners removes the invalid-row handlers that an earlier bind may
            // have set on this holder.
            holder.rootView.setOnClickListener(null);
            holder.rootView.setOnLongClickListener(null);
        }


        //收藏或取消按钮
        final boolean collected = indexRes.getIsCollected() == 1;
        // The icon uses the flag as it is at bind time, while the click handler re-reads the flag,
        // so repeated taps alternate between collect and delcollect.
        holder.ivCollect.setImageResource(collected ? R.mipmap.ic_index_collected : R.mipmap.ic_index_collect);
        holder.llCollect.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Example: with isCollected 1, delcollect is sent; on success the flag flips to 0,
                // the cancel toast shows and the icon becomes ic_index_collect.
                final String api = indexRes.getIsCollected() == 1 ? "delcollect" : "collect";
                Map<String, Object> request_parms = new HashMap<>();
                request_parms.put("feedid", indexRes.getFeedid());
                request_parms.put("userid", SessionManager.getUserId());
                new NetworkRequestUtils().simpleNetworkRequest(
                        api, request_parms, new MyCallback() {
                            @Override
                            public void loadingDataSuccess(Object o) {
                                onCollectResult((BaseRes<String>) o);
                            }

                            public void onCollectResult(BaseRes<String> res) {
                                // Flips the flag on the IndexRes object held in items and sets the
                                // captured holder's icon directly, without notifying the adapter.
                                indexRes.setIsCollected(indexRes.getIsCollected() == 1 ? 0 : 1);
                                boolean isCollected = indexRes.getIsCollected() == 1;
                                ToastUtils.showShort((CharSequence) (isCollected ? "收藏成功" : "取消收藏"));

                                holder.ivCollect.setImageResource(isCollected ? R.mipmap.ic_index_collected : R.mipmap.ic_index_collect);
                            }
                        });
            }
        });

        //分享
        holder.llShare.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                ShareContentBean content = new ShareContentBean();
                content.setTitle("雀小宝");
                content.setText("这个服务不错！我在上面获得了专业的信息咨询，推荐给你用用~");
                // The link carries the entry's feedid and share=1, and the same string is used as
                // both the title link and the target link.
                String url = "https://api.feedhost.example/c/v1/feed/h5detail?feedid=" + indexRes.getFeedid() + "&share=1";
                content.setTitleUrl(url);
                content.setUrl(url);
                content.setImageUrl("http://img.feedhost.example/1_1515065399990.jpg");
                ShareUtil.showShare(context, content);

                // After the share sheet opens, if the float window is showing, notifications are
                // re-enabled. The float window preview is refreshed only when a video chat is
                // active, the current screen is not VideoChatViewActivity and the service exists.
                if (App.getInstance().floatWindowShown) {
                    App.getInstance().notificationsEnabled = true;
                    if (App.getInstance().videoChatActive &&
                            !(App.getInstance().getCurrentActivity() instanceof VideoChatViewActivity)
                            && App.getInstance().floatWindowService != null) {
                        App.getInstance().floatWindowService.refreshPreview();
                    }
                }
            }
        });

        //点击跳转到详情界面
        holder.ll_item.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // ServiceDetailsActivity gets the entry under "bundle" then "indexRes", so
                // IndexRes must be Serializable. The title listener below repeats this, so taps on
                // the title also open the details.
                bundle.putSerializable("indexRes", indexRes);
                intent.putExtra("bundle", bundle);
                intent.setClass(context, ServiceDetailsActivity.class);
                context.startActivity(intent);
            }
        });
        holder.tvTitle.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("indexRes", indexRes);
                intent.putExtra("bundle", bundle);
                intent.setClass(context, ServiceDetailsActivity.class);
                context.startActivity(intent);
            }
        });


        holder.tvTitle.setText(indexRes.getTitle());

        holder.tvContent.setText(indexRes.getContent());

        // Only the first three images go to the grid. Example: "a.jpg,b.jpg,c.jpg,d.jpg" splits
        // into four parts and copyOf keeps a.jpg, b.jpg and c.jpg, while two parts stay two. A
        // null or empty string hides the grid.
        if (!TextUtils.isEmpty(indexRes.getImg())) {
            String[] finaly;
            String[] origin = indexRes.getImg().split(",");
            String[] middle = Arrays.copyOf(origin, origin.length > 3 ? 3 : origin.length);
            finaly = middle;
            holder.ivGrid.setList(finaly);
            holder.ivGrid.setVisibility(View.VISIBLE);
        } else {
            holder.ivGrid.setVisibility(View.GONE);
        }
    }

    /**
     * Returns this for chaining. The list is kept by reference, and with showBanner the
     * placeholder goes into the caller's own list. A null list leaves the adapter empty.
     */
    public CooperationAdapter setItems(List<IndexRes> items) {
        this.items = items;
        if (this.items != null && showBanner) {
            this.items.add(0, new IndexRes());
        }
        return this;
    }

    /**
     * On null, returns a fresh empty list that is not stored, so adding to it does not reach the
     * adapter.
     */
    public List<IndexRes> getItems() {
        if (items == null) {
            return new ArrayList<>();
        }
        return items;
    }

    /**
     * Appends to the stored list, so setItems() with a non-null list must be called first. No
     * change notification is sent here.
     */
    public CooperationAdapter addItems(List<IndexRes> items) {
        this.items.addAll(items);
        return this;
    }

    //返回类型值，指定显示哪类视图
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // The count includes the banner placeholder when one was inserted.
        return this.items == null ? 0 : this.items.size();
    }


    /**
     * One listener shared by every tap target on invalid rows; each shows the same expired-item
     * toast.
     */
    SafeClickListener invalidClickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            ToastUtils.showShort((CharSequence) "展示已失效，看看别的展示");
        }
    };

    /**
     * Only tested for null in onBindViewHolder, where it decides whether invalid rows get the
     * long-press delete.
     */
    private AdapterMarker itemClickListener;

    public AdapterMarker getItemClickListener() {
        return this.itemClickListener;
    }

    public CooperationAdapter setItemClickListener(AdapterMarker itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        /**
         * The inflated row itself; invalid rows attach their tap and long-press handlers here.
         */
        View rootView;

        @BindView(R.id.tv_title)
        EditText tvTitle;//标题
        @BindView(R.id.expand_text_view)
        ExpandTextView tvContent;//内容
        @BindView(R.id.expand_collapse)
        TextView tvMore;//查看更多按钮
        @BindView(R.id.iv_grid)
        MultiImageView ivGrid;//图片墙布局
        @BindView(R.id.iv_collect)
        ImageView ivCollect;   //收藏图标
        @BindView(R.id.tv_collect)
        TextView tvCollect;//收藏
        @BindView(R.id.ll_collect)
        LinearLayout llCollect;//收藏布局
        @BindView(R.id.ll_share)
        LinearLayout llShare;//分享布局
        @BindView(R.id.tv_ask_quexiaobao)
        ImageView tvAskQuexiaobao;//向雀小宝提问
        @BindView(R.id.invalid)
        ImageView invalid;//已失效
        @BindView(R.id.ll_item)
        LinearLayout ll_item;//详情布局

        MyHolder(View view) {
            super(view);
            // ButterKnife.bind fills the @BindView fields through the matching _ViewBinding class,
            // which throws if the row lacks one of the ids.
            ButterKnife.bind(this, view);
            this.rootView = view;
        }
    }

    class BannerHolder extends RecyclerView.ViewHolder {
        View rootView;
        @BindView(R.id.banner_guide_content)
        BGABanner bannerGuideContent;

        BannerHolder(View view) {
            super(view);
            // Binds the single banner view; the holder is created only for position 0 when
            // showBanner is true.
            ButterKnife.bind(this, view);
            this.rootView = view;
        }
    }
}

/*
 * Shows one service entry (an IndexRes passed in the launching Intent) with its cover, title,
 * content and photo list, plus a collect toggle and two call buttons. onCreate reads the entry and
 * asks the server for its current collect state. onResume then posts a message delayed by 500 ms
 * whose handler calls bindData, and onPause cancels it, so binding happens only while the screen
 * stays visible. bindData and the collect callbacks share the same IndexRes object, so a collect
 * state changed in one place is seen by the others. The image string is comma-separated: its first
 * URL becomes the cover and the rest fill the list.
 */
package com.zenlador.shunbian.mvp.view.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.gt.view.SafeClickListener;
import com.zenlador.shunbian.App;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.index.IndexRes;
import com.zenlador.shunbian.mvp.view.adapter.BaseListAdapter;
import com.zenlador.shunbian.mvp.view.adapter.CommonViewHolder;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.ImageLoader;
import com.zenlador.shunbian.utils.SessionManager;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.utils.ViewUtils;
import com.zenlador.shunbian.view.ImagePagerActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceDetailsActivity extends BaseActivity {
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;                    // 滑动条布局控件
    @BindView(R.id.iv_first)
    ImageView iv_first;                             // 封面
    @BindView(R.id.iv_call)
    ImageView iv_call;                              // 电话
    @BindView(R.id.iv_call_s)
    ImageView iv_call_s;
    @BindView(R.id.tv_title)
    EditText tv_title;                              // 标题信息;
    @BindView(R.id.tv_content)
    TextView tv_content;                            // 内容信息
    @BindView(R.id.lv_photos)
    ListView lv_photos;                             // 图片列表
    @BindView(R.id.head_layout)
    RelativeLayout head_layout;                     // 标题布局
    @BindView(R.id.head_layout_s)
    RelativeLayout headLayoutS;
    @BindView(R.id.ti_shi_yu)
    TextView tiShiYu;

    /**
     * The entry being shown; it is set once in onCreate from the bundle and changed by the
     * collect-state callbacks, so bindData always reads its latest collect flag.
     */
    private IndexRes indexRes;
    /**
     * Holds the full list of image URLs with the cover at index 0; the pager opens on this list,
     * so photo list positions are offset by one against it.
     */
    List<String> imageUrls;


    /**
     * Created on the main thread, so it runs on the main looper and bindData can touch views;
     * message what 1 is the only one handled.
     */
    private  Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {            // 延时加载详情数据
                bindData(indexRes);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_details);
        title.setText("服务详情");           // 设置标题
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {// 滑动超过一定高度时显示悬浮标题栏
            int lastX = 0;
            int lastY = 0;
            float alpha = 0;
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Once the content has scrolled past 183 dp the floating header headLayoutS is
                // shown, and scrolling back above that hides it again.
                if (scrollY >= ViewUtils.dpToPx(183.0F)) {
                    headLayoutS.setVisibility(View.VISIBLE);
                } else  {
                    headLayoutS.setVisibility(View.GONE);
                }
            }
        });
        tiShiYu.setText("我是商家的服务代表，我将以视频的方式，为您在线咨询、解说、演示及预约喔！点击问问雀小宝，享受从未有过的在线人工视频服务吧！");
        // 接收界面传递过来的数据
        Bundle data = getIntent().getBundleExtra("bundle");
        if (data != null) {
            indexRes = (IndexRes) data.getSerializable("indexRes");
            if (indexRes != null) {
                // 请求详情以获取收藏状态
                Map<String, Object> params = new HashMap<>();
                params.put("feedid", indexRes.getFeedid());
                params.put("userid", SessionManager.getUserId());
                NetworkRequestUtils request = new NetworkRequestUtils();
                request.simpleNetworkRequest("getFeedDetails", params, new MyCallback() {
                    @Override
                    public void loadingDataSuccess(Object body) {
                        // The reply only supplies the collect flag, which is copied into indexRes
                        // while the more icon is updated at once, whether or not bindData has
                        // already run.
                        handleDetails((BaseRes<IndexRes>)body);
                    }
                    public void handleDetails(BaseRes<IndexRes> ires) {
                        indexRes.setIsCollected(ires.getResult().getIsCollected());
                        more.setImageResource(indexRes.getIsCollected() == 1 ? R.mipmap.ic_index_collected : R.mipmap.ic_index_collect);
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // Each resume schedules a fresh bind 500 ms later, so returning to this screen rebinds
        // views, click listeners and the adapter from indexRes.
        super.onResume();
        // 延时500ms后加载详情
        handler.sendEmptyMessageDelayed(1, 500);
    }

    @Override
    protected void onPause() {
        // Drops a bind still pending, so pausing within 500 ms of resuming skips binding until the
        // next resume.
        handler.removeMessages(1);
        super.onPause();
    }



    /**
     * 加载信息界面
     */
    private void bindData(IndexRes index) {
        // The icon follows the current collect flag: 1 shows the collected icon, and any other
        // value shows the uncollected one.
        int rid = index.getIsCollected() == 1 ? R.mipmap.ic_index_collected : R.mipmap.ic_index_collect;
        setMoreButton(rid, new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // The action is chosen at click time from the current flag of index, so after a
                // successful toggle the next click sends the opposite request.
                String action = index.getIsCollected() == 1 ? "delcollect" : "collect";
                // 收藏和取消收藏相关的请求
                Map<String, Object> params = new HashMap<>();
                params.put("feedid", index.getFeedid());
                params.put("userid", SessionManager.getUserId());
                NetworkRequestUtils request = new NetworkRequestUtils();
                request.simpleNetworkRequest(action, params, new MyCallback() {
                    @Override
                    public void loadingDataSuccess(Object body) {
                        handleCollectResult((BaseRes<String>)body);
                    }
                    // 处理收藏和取消收藏
                    public void handleCollectResult(BaseRes<String> ires) {
                        // The flag is flipped only in the success callback, without reading ires.
                        // For example, flag 0 sends "collect", and on success it becomes 1,
                        // showing the collected toast and icon.
                        index.setIsCollected(index.getIsCollected() == 1 ? 0 : 1);
                        boolean collect = index.getIsCollected() == 1;
                        String toast = collect ? "收藏成功" : "取消收藏";
                        ToastUtils.showShort(toast);
                        more.setImageResource(collect ? R.mipmap.ic_index_collected : R.mipmap.ic_index_collect);
                    }
                });
            }});
        // 赋予标题和内容的值
        tv_title.setText(index.getTitle());
        tv_content.setText(index.getContent());
        List<String> ulist = new ArrayList<>();
        // The cover, its click handler and the photo list are set only when getImg is non-empty.
        if (!TextUtils.isEmpty(index.getImg())) {
            String urls[] = index.getImg().split(",");
            // url is a copy of urls, so the list built from url does not share storage with
            // imageUrls, which Arrays.asList backs with urls.
            String url[] = Arrays.copyOf(urls,urls.length);
            // The first URL is loaded as the cover, center-cropped and then passed through
            // ImageLoader.CircleTransform, with Glide disk caching set to DiskCacheStrategy.ALL.
            Glide.with(activityContext)
                    .load(url[0])
                    .transform(new BitmapTransformation[]{
                            new CenterCrop(App.getInstance()),
                            new ImageLoader.CircleTransform(App.getInstance())
                    })
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(iv_first);
            if (url.length != 0) {
                for (int i = 0; i < url.length; i++) {
                    ulist.add(url[i]);
                }
                // Removing index 0 leaves only the non-cover images: for "a,b,c", ulist becomes
                // [b, c] while imageUrls stays [a, b, c].
                ulist.remove(0);
                imageUrls = Arrays.asList(urls);
            }

            iv_first.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(v.getMeasuredWidth(), v.getMeasuredHeight());
                    // The cover opens the pager at index 0 of imageUrls, sized from the measured
                    // dimensions of the tapped view.
                    ImagePagerActivity.startImagePager((AppCompatActivity) ServiceDetailsActivity.this.activityContext, imageUrls,0, imageSize, 2);
                    ((Activity) activityContext).overridePendingTransition(R.anim.large_in, 0);
                }
            });

            // 加载ListVIew布局展示图片
            if (ulist.size()!= 0) {
                // The adapter is set only when there are images besides the cover, so an entry
                // with a single image leaves the list without an adapter.
                lv_photos.setAdapter(new ImageAdapter(this,ulist ,R.layout.item_service_img));
            }
        }

        // For entries with delflag 1 or joinStatus 1, both call buttons only show a toast;
        // otherwise both get listeners with empty bodies.
        if (index.getDelflag() == 1 || index.getJoinStatus() == 1) {
            iv_call.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    ToastUtils.showShort("展示已失效，看看别的展示");
                }
            });

            iv_call_s.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    ToastUtils.showShort("展示已失效，看看别的展示");
                }
            });
        } else {
            iv_call.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                }
            });
            iv_call_s.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                }
            });
        }
    }

    /**
     * Binds each non-cover URL to one row of lv_photos and opens the shared pager on imageUrls
     * when a row's image is tapped.
     */
    class ImageAdapter extends BaseListAdapter<String> {

        public ImageAdapter(Context context, List<String> data, int layoutRes) {
            super(context, data, layoutRes);
        }

        @Override
        public void convert(CommonViewHolder holder, String mData, final int position) {
            ImageView iv_img = (ImageView) holder.findView(R.id.iv_img);
            Glide.with(context)
                    .load(mData)
                    .transform(new BitmapTransformation[]{
                            new CenterCrop(App.getInstance()),
                            new ImageLoader.CircleTransform(App.getInstance())
                    })
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(iv_img);
            iv_img.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(v.getMeasuredWidth(), v.getMeasuredHeight());
                    // position + 1 maps a row back into imageUrls, whose index 0 is the cover:
                    // tapping row 0 (b in the "a,b,c" example) opens the pager on index 1.
                    ImagePagerActivity.startImagePager((AppCompatActivity) ImageAdapter.this.context, imageUrls,position + 1, imageSize, 2);
                    ((Activity) context).overridePendingTransition(R.anim.large_in, 0);
                }
            });
        }
    }
}

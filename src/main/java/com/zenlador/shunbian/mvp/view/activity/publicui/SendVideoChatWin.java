/*
 * Shows a full-screen popup whose bottom panel slides up to list service categories from the
 * "providertype" request, each with a flowing set of service tiles; tapping a tile starts a video
 * chat for that service and closes the popup. The constructor inflates and binds the layout, sets
 * up the window, attaches ChatTypeAdapter and sends the request; the response replaces the
 * adapter's list. showAtBottom and dismissWithAnimation slide containerPicker in and out, and the
 * animated path dismisses the window only after the exit slide ends.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gt.view.BgFrameLayout;
import com.gt.view.FlowLayout;
import com.gt.view.SafeClickListener;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.ormlite.bean.FenleiBean;
import com.zenlador.shunbian.utils.ViewUtils;

import java.util.HashMap;
import java.util.List;

public class SendVideoChatWin extends PopupWindow {
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.container_picker)
  LinearLayout containerPicker;
  @BindView(R.id.ll_contentView)
  RelativeLayout llContentView;
  private Activity activity;
  private ChatTypeAdapter adapter;

  public SendVideoChatWin(Activity activity) {
    this.activity = activity;
    initView();
  }

  private void initView() {
    View view = LayoutInflater.from(activity).inflate(R.layout.pop_send_video_chat_win, null);
    // Binding must happen first, because the listener and RecyclerView setup below use the bound
    // fields.
    ButterKnife.bind(this, view);

    this.setFocusable(true);
    this.setBackgroundDrawable(new BitmapDrawable());
    this.setAnimationStyle(R.style.FadeInPopWin);
    this.setContentView(view);
    this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    // A tap on llContentView starts the animated dismissal rather than closing the window at once.
    llContentView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismissWithAnimation();
      }
    });

    recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    // The adapter exists before the request so the callback has something to fill; until then its
    // items are null and it reports zero rows.
    recyclerView.setAdapter(adapter = new ChatTypeAdapter());

    new NetworkRequestUtils().simpleNetworkRequest("providertype",
        new HashMap(), new MyCallback() {
          @Override
          public void loadingDataSuccess(Object object) {
            onProviderTypesLoaded((BaseRes<List<FenleiBean>>) object);
          }

          public void onProviderTypesLoaded(BaseRes<List<FenleiBean>> response) {
            // The first result's child list becomes the category list; setItems returns the
            // adapter so the refresh can be chained.
            adapter.setItems(response.getResult().get(0).getChildList()).notifyDataSetChanged();
          }
        });
  }

  public void showAtBottom(Activity activity) {
    if (activity != null) {
      // Re-enabled here because dismissWithAnimation disables it; without this, a reopened popup
      // could not be closed by a tap.
      llContentView.setEnabled(true);

      // Slides the panel from one full panel height below its place (a Y delta of 1.0 of its own
      // height) up to its resting place over 200 ms.
      TranslateAnimation animation =
          new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
              Animation.RELATIVE_TO_SELF, (float) 1.0, Animation.RELATIVE_TO_SELF, 0);
      animation.setDuration(200);
      animation.setInterpolator(new AccelerateDecelerateInterpolator());
      containerPicker.startAnimation(animation);

      showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
      // Each showing starts from the first category.
      recyclerView.smoothScrollToPosition(0);
    }
  }

  public void dismissWithAnimation() {
    // Disabled first so further taps during the 200 ms exit slide do not start another animation.
    llContentView.setEnabled(false);

    TranslateAnimation animation =
        new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
            Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, (float) 1.0);
    animation.setDuration(200);
    animation.setInterpolator(new AccelerateInterpolator());
    animation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {

      }

      @Override
      public void onAnimationEnd(Animation animation) {
        // The window closes only after the panel has fully slid out, so the exit motion is
        // visible.
        dismiss();
      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }
    });
    containerPicker.startAnimation(animation);
  }

  class ChatTypeAdapter extends RecyclerView.Adapter {
    private List<FenleiBean> items;

    /**
     * Each position gets its own view type, so onCreateViewHolder learns the position from
     * viewType and holders are never pooled across positions.
     */
    @Override
    public int getItemViewType(int position) {
      return position;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      // Positions below items.size() are categories, and the single extra position items.size() is
      // the footer; with three categories, types 0 to 2 build category rows and type 3 builds the
      // footer.
      if (viewType < items.size()) {
        LinearLayout itemLayout = new LinearLayout(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        itemLayout.setLayoutParams(params);
        itemLayout.setOrientation(LinearLayout.VERTICAL);
        itemLayout.setPadding(0, (int) ViewUtils.dpToPx(12.f), 0, 0);

        TextView titleView = new TextView(activity);
        titleView.setLayoutParams(
            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        titleView.setTextColor(0xff666666);
        titleView.setTextSize(12.f);
        // This text is overwritten with the category name in onBindViewHolder.
        titleView.setText("测试" + viewType);
        itemLayout.addView(titleView);

        FlowLayout flowLayout = new FlowLayout(activity);
        flowLayout.setLayoutParams(
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        flowLayout.setChildSpacing((int) ViewUtils.dpToPx(13.f));
        flowLayout.setChildSpacingForLastRow((int) ViewUtils.dpToPx(13.f));
        flowLayout.setRowSpacing(ViewUtils.dpToPx(10.f));
        flowLayout.setPadding(0, (int) ViewUtils.dpToPx(7.f), 0, 0);
        itemLayout.addView(flowLayout);

        return new CategoryViewHolder(itemLayout, titleView, flowLayout);
      } else {
        // Footer: a fixed-height row with a 1 dp divider line and a centred fixed notice.
        LinearLayout itemLayout = new LinearLayout(activity);
        LinearLayout.LayoutParams params =
            new LinearLayout.LayoutParams(-1, (int) ViewUtils.dpToPx(65.f));
        itemLayout.setLayoutParams(params);
        itemLayout.setOrientation(LinearLayout.VERTICAL);
        itemLayout.setPadding(0, (int) ViewUtils.dpToPx(14.f), 0, 0);

        View lineView = new View(activity);
        lineView.setLayoutParams(new LinearLayout.LayoutParams(-1, (int) ViewUtils.dpToPx(1.f)));
        lineView.setBackgroundColor(0xffdadde7);
        itemLayout.addView(lineView);

        TextView tipsView = new TextView(activity);
        tipsView.setLayoutParams(
            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        tipsView.setGravity(Gravity.CENTER);
        tipsView.setTextColor(0xff666666);
        tipsView.setTextSize(13.f);
        tipsView.setText("更多服务分类正在准备中，敬请期待");
        itemLayout.addView(tipsView);

        // The footer needs no fields, so an anonymous holder is enough; onBindViewHolder skips it
        // because it is not a CategoryViewHolder.
        return new RecyclerView.ViewHolder(itemLayout) {
        };
      }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      if (holder instanceof CategoryViewHolder) {
        final FenleiBean category = items.get(position);
        CategoryViewHolder categoryHolder = ((CategoryViewHolder) holder);
        categoryHolder.titleView.setText(category.getTypeName());

        // Clearing first stops a rebind from adding a second set of tiles to the same FlowLayout.
        categoryHolder.flowLayout.removeAllViews();
        for (final FenleiBean service : category.getChildList()) {
          BgFrameLayout itemLayout = new BgFrameLayout(activity);
          int screenWidth = ViewUtils.getScreenSize(activity)[0];
          // The width leaves room for three tiles per row after subtracting two 12 dp and two 13
          // dp amounts; if dpToPx(12) is 36 and dpToPx(13) is 39, a 1080 px screen gives (1080 −
          // 72 − 78) / 3 = 310 px.
          itemLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (screenWidth
              - ViewUtils.dpToPx(12.f) * 2.f
              - ViewUtils.dpToPx(13.f) * 2.f) / 3, (int) ViewUtils.dpToPx(44.f)));
          itemLayout.setSolidColor(0xffffffff);
          itemLayout.setStrokeColor(0xffe7e7e7);
          itemLayout.setStrokeWidth(2.f);
          itemLayout.setCornersRadius(5.f);

          TextView nameView = new TextView(activity);
          nameView.setLayoutParams(
              new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                  LinearLayout.LayoutParams.MATCH_PARENT));
          nameView.setGravity(Gravity.CENTER);
          nameView.setTextColor(0xff333333);
          nameView.setTextSize(13.f);
          nameView.setText(service.getTypeName());
          nameView.setPadding((int) ViewUtils.dpToPx(10.f), 0, (int) ViewUtils.dpToPx(10.f), 0);
          itemLayout.addView(nameView);

          categoryHolder.flowLayout.addView(itemLayout);

          // The tap closes the popup straight away with dismiss(), skipping the slide used by
          // dismissWithAnimation.
          itemLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
              ViewUtils.startVideoChat(activity, service.getTypeid());
              SendVideoChatWin.this.dismiss();
            }
          });
        }
      }
    }

    @Override
    public int getItemCount() {
      // Adds one row for the footer only when at least one category exists: null or empty gives 0,
      // and three categories give 4.
      return items == null || items.size() == 0 ? 0 : items.size() + 1;
    }

    /**
     * Stores the list reference as given and does not notify; callers must call
     * notifyDataSetChanged themselves, as the request callback does.
     */
    public ChatTypeAdapter setItems(List<FenleiBean> items) {
      this.items = items;
      return this;
    }

    /**
     * Keeps direct references to the title and flow layout built in onCreateViewHolder, so binding
     * needs no view lookups.
     */
    class CategoryViewHolder extends RecyclerView.ViewHolder {
      FlowLayout flowLayout;
      TextView titleView;

      public CategoryViewHolder(@NonNull View itemView, @NonNull TextView title,
          @NonNull FlowLayout flowLayout) {
        super(itemView);
        this.titleView = title;
        this.flowLayout = flowLayout;
      }
    }
  }
}

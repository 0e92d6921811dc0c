/*
 * Shows a full-screen swipe guide built from three drawables, and leaves for the login screen when
 * the skip text is tapped. initPages inflates one page per drawable, hands the list to the pager
 * adapter and hides the skip text. The page listener shows the skip text only on the last page.
 * Leaving clears Glide's memory cache and closes this screen.
 */
package com.zenlador.shunbian.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.adapter.ViewPagerAdapter;
import com.zenlador.shunbian.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends KmsActivity {
  @BindView(R.id.vp_welcome) ViewPager vpWelcome;
  @BindView(R.id.guideGroup) LinearLayout guideGroup;
  @BindView(R.id.tv_jump) TextView tvJump;
  private ViewPagerAdapter pagerAdapter;
  private List<View> pageViews;
  /**
   * Indicator dots that onPageSelected marks as selected by page index.
   */
  private List<View> dotViews = new ArrayList<>();
  /**
   * The number of pages follows this array's length, and its last index decides when skip appears.
   */
  private int[] guideImages = {
      R.drawable.welcome01, R.drawable.welcome02, R.drawable.welcome03
  };

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The full-screen flag is set before setContentView.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_welcome);
    ButterKnife.bind(this);
    initPages();
    tvJump.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        enterLogin();
      }
    });
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Drops the page views and the image ids. The null check skips this when the pages were never
    // built.
    if (pageViews != null) {
      pageViews.clear();
      guideImages = null;
      pageViews = null;
    }
  }

  private void initPages() {
    pageViews = new ArrayList<>();
    for (int i = 0; i < guideImages.length; i++) {
      View pageView = getLayoutInflater().inflate(R.layout.include_user_imageview, null);
      ImageView imageView = (ImageView) pageView.findViewById(R.id.iv_welcome);
      ImageUtils.loadImageWithPlaceholder(guideImages[i], imageView, 0, 0);
      pageViews.add(pageView);
    }

    pagerAdapter = new ViewPagerAdapter(pageViews);
    vpWelcome.setAdapter(pagerAdapter);
    vpWelcome.setOnPageChangeListener(new PageChangeListener());
    // Hidden at the start; it appears once the last page is selected.
    tvJump.setVisibility(View.GONE);
  }

  private void enterLogin() {
    Intent intent = new Intent(this, UserLoginActivity.class);
    startActivity(intent);
    // Frees Glide's memory cache, since the guide images are no longer shown.
    Glide.get((Context) this).clearMemory();
    finish();
    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
  }

  private class PageChangeListener implements ViewPager.OnPageChangeListener {
    @Override public void onPageScrolled(int state, float scale, int distance) {
    }

    @Override public void onPageSelected(int item) {
      // Selects only the dot whose index equals the page; with no dots held, the loop does
      // nothing.
      for (int i = 0; i < dotViews.size(); i++) {
        dotViews.get(i).setSelected(i == item);
      }
      // With three images, only item 2 shows the skip text, and swiping back hides it again.
      tvJump.setVisibility(item == guideImages.length - 1 ? View.VISIBLE : View.GONE);
    }

    @Override public void onPageScrollStateChanged(int state) {
    }
  }
}

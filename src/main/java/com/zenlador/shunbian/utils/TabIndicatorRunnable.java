/*
 * When run, hides a TabLayout's own indicator by setting its height to 0, then installs an
 * IndicatorDrawable as the background of the first child, the tab strip. The drawable's
 * constructor reads the stored colour and dp size.
 */
package com.zenlador.shunbian.utils;

import android.support.design.widget.TabLayout;
import android.widget.LinearLayout;

final class TabIndicatorRunnable implements Runnable {

  final TabLayout tabLayout;
  final int color, width, height;

  TabIndicatorRunnable(TabLayout tabLayout, int color, int width, int height) {
    this.tabLayout = tabLayout;
    this.color = color;
    this.width = width;
    this.height = height;
  }

  @Override
  public void run() {
    tabLayout.setSelectedTabIndicatorHeight(0);

    LinearLayout layout = (LinearLayout) tabLayout.getChildAt(0);
    layout.setBackgroundDrawable( new IndicatorDrawable(TabIndicatorRunnable.this, layout));
  }
}

/*
 * Draws a fixed-size bar as the background of a tab strip LinearLayout, centred under the selected
 * tab. Each draw reads the bar's position from the strip's private mIndicatorLeft and
 * mIndicatorRight fields by reflection. The colour and the size in dp come from the
 * TabIndicatorRunnable that installs it. The constructor reserves bottom padding so the tab
 * content sits above the bar.
 */
package com.zenlador.shunbian.utils;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;

import java.lang.reflect.Field;

class IndicatorDrawable extends Drawable {
  Paint indicatorPaint = new Paint();
  /**
   * Pixel sizes, found by multiplying the owner's dp values by the display density; at density 3,
   * 20 x 2 dp gives 60 x 6 px.
   */
  float indicatorWidth, indicatorHeight;

  final TabIndicatorRunnable owner;
  final LinearLayout layout;

  IndicatorDrawable(TabIndicatorRunnable owner, LinearLayout layout) {
    this.owner = owner;
    this.layout = layout;

    indicatorPaint.setColor(this.owner.color);

    final float density = this.layout.getResources().getDisplayMetrics().density;
    indicatorWidth = this.owner.width * density;
    indicatorHeight = this.owner.height * density;

    // Bottom padding equal to the bar height, truncated to int, keeps the tabs clear of the bar
    // drawn along the layout's bottom edge.
    this.layout.setPadding(0, 0, 0, (int) indicatorHeight);
  }

  @Override
  public void draw(@NonNull Canvas canvas) {
    // Both offsets come from getFieldValue, which yields 0 when a field can't be read.
    final int mIndicatorLeft = getFieldValue("mIndicatorLeft");
    final int mIndicatorRight = getFieldValue("mIndicatorRight");
    // This holds the layout's height, which is used as the bar's bottom edge.
    final int childWidth = layout.getHeight();
    // Skips drawing until the strip has a valid range; if both reads failed, 0 > 0 is false and
    // nothing is drawn.
    if(mIndicatorLeft >= 0 && mIndicatorRight > mIndicatorLeft){
      // Midpoint of the selected tab; left 100 and right 300 give cx 200, so a 60 px bar spans 170
      // to 230.
      final int cx = mIndicatorLeft + (mIndicatorRight - mIndicatorLeft) / 2;

      // Corner radii of 0 make this a plain rectangle.
      canvas.drawRoundRect(new RectF(cx - indicatorWidth / 2, childWidth - (int) indicatorHeight,
          cx + indicatorWidth / 2, childWidth), 0, 0, indicatorPaint);
    }
  }

  // 反射读取指示条位置字段
  int getFieldValue(String meta){
    // Looks only on the layout's runtime class, because getDeclaredField does not search
    // superclasses; any failure, such as a missing field or a null value on unboxing, is printed
    // and leaves 0.
    int value = 0;
    try {
      Field field = layout.getClass().getDeclaredField(meta);
      field.setAccessible(true);
      value = (Integer) field.get(layout);
    } catch (Exception e) {
      e.printStackTrace();
    }

    return value;
  }

  @Override
  public void setAlpha(int alpha) {

  }

  @Override
  public void setColorFilter(@Nullable ColorFilter colorFilter) {

  }

  @Override
  public int getOpacity() {
    return PixelFormat.UNKNOWN;
  }
}

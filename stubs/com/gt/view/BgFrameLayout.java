// Stand-in for the private com.gt library's FrameLayout with a rounded, stroked background.
package com.gt.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BgFrameLayout extends FrameLayout {

    private final GradientDrawable background = new GradientDrawable();
    private int strokeColor;
    private float strokeWidth;

    public BgFrameLayout(Context context) {
        this(context, null);
    }

    public BgFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(background);
    }

    public void setSolidColor(int color) {
        background.setColor(color);
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        background.setStroke(Math.round(strokeWidth), strokeColor);
    }

    public void setStrokeWidth(float width) {
        strokeWidth = width;
        background.setStroke(Math.round(strokeWidth), strokeColor);
    }

    public void setCornersRadius(float radius) {
        background.setCornerRadius(radius);
    }
}

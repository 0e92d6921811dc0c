/*
 * Replaces RadioGroup's single-row layout with wrapping rows. onMeasure measures each visible
 * child, then asks FlowLayout.rows for the used content width and height. onLayout calls the same
 * helper again with the laid-out width to place the children.
 */
package com.zenlador.shunbian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import com.zenlador.shunbian.view.tag.FlowLayout;

/**
 * 单选组，按钮一行放不下时自动换行。
 */
public class FlowRadioGroup extends RadioGroup {

    public FlowRadioGroup(Context context) {
        super(context);
    }

    public FlowRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getVisibility() != GONE) {
                measureChildWithMargins(getChildAt(i), widthMeasureSpec, 0, heightMeasureSpec, 0);
            }
        }
        // With no width limit the helper gets Integer.MAX_VALUE, so no width is imposed.
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int[] used = FlowLayout.rows(this, unbounded ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight(), false);
        // Paddings are added back to the used size, and resolveSize clamps the result to the
        // parent's limits.
        setMeasuredDimension(resolveSize(used[0] + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(used[1] + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        FlowLayout.rows(this, r - l - getPaddingLeft() - getPaddingRight(), true);
    }
}

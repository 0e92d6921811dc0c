/*
 * A GridView that takes its full content height instead of scrolling, for use inside another
 * scrolling parent.
 */
package com.zenlador.shunbian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class GridDivider extends GridView {
    public GridDivider(Context context) {
        super(context);
    }

    public GridDivider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with Integer.MAX_VALUE >> 2, the largest size that fits in MeasureSpec's 30 size
        // bits, lets every row be measured.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

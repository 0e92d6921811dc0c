/*
 * A ListView that lays out all its items at full height instead of scrolling itself, so it can sit
 * inside a ScrollView. Only the height measure spec is changed; the width and all other ListView
 * behavior are left as they are.
 */
package com.zenlador.shunbian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ScrollViewWithListView extends ListView {
    public ScrollViewWithListView(Context context) {
        super(context);
    }

    public ScrollViewWithListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollViewWithListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 设置不滚动
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with Integer.MAX_VALUE >> 2, the largest size that fits in MeasureSpec's 30 size
        // bits, lets ListView measure every child and report their combined height.
        int heightMeasureSpecss = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpecss);
    }
}

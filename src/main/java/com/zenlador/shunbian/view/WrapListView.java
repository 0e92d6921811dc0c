/*
 * A ListView that measures to the full height of all its items, so it can sit inside a scrolling
 * parent without scrolling on its own.
 */
package com.zenlador.shunbian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class WrapListView extends ListView {

    public WrapListView(Context context) {
        super(context);
    }

    public WrapListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public WrapListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure with a very large AT_MOST height so every item is laid out
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        // The size is shifted right by two so it fits in the bits MeasureSpec leaves for size
        // after its two mode bits; that value is 536870911.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}

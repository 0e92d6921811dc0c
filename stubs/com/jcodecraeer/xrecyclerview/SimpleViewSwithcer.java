// Stand-in for the pull-to-refresh list library's single-child view switcher.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** Shows exactly one child: setView replaces whatever was shown before. */
public class SimpleViewSwithcer extends FrameLayout {

    public SimpleViewSwithcer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setView(View view) {
        removeAllViews();
        addView(view);
    }
}

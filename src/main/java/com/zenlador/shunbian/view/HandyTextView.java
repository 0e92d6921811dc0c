package com.zenlador.shunbian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 布局中使用的普通文字控件。
 */
public class HandyTextView extends TextView {

    public HandyTextView(Context context) {
        super(context);
    }

    public HandyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HandyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

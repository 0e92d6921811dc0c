/*
 * A RadioButton subclass whose three constructors pass straight to the platform ones and add no
 * behavior, so it checks and groups exactly like a RadioButton.
 */
package com.zenlador.shunbian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * 布局中的文字选项：RadioGroup 里可被选中的一项。
 */
public class HandyTextView extends RadioButton {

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

/*
 * Shows text as a vertical pair: a body capped at four lines and a toggle below it that appears
 * only when the laid-out text needs more than four lines. Tapping the toggle flips expanded,
 * lifting or restoring the cap and swapping its label. setText resets to the collapsed state
 * before the new text is measured.
 */
package com.zenlador.shunbian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 可展开的文字：超过 4 行时先折叠，点“全文”展开，点“收起”折叠。
 */
public class ExpandTextView extends LinearLayout {
    private static final int COLLAPSED_LINES = 4;
    private final TextView content;
    private final TextView toggle;
    /**
     * False means the body is capped; both the toggle's click handler and setText change it.
     */
    private boolean expanded;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        content = new TextView(context);
        content.setTextSize(15);
        content.setTextColor(0xff666666);
        content.setMaxLines(COLLAPSED_LINES);
        addView(content);
        toggle = new TextView(context);
        toggle.setTextSize(14);
        toggle.setTextColor(0xff3a8ee6);
        toggle.setText("全文");
        toggle.setPadding(0, (int) (4 * getResources().getDisplayMetrics().density), 0, 0);
        toggle.setVisibility(GONE);
        toggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                // For example, a six-line text shows four lines while collapsed and all six after
                // one tap.
                content.setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
                toggle.setText(expanded ? "收起" : "全文");
            }
        });
        addView(toggle);
    }

    public void setText(String text) {
        expanded = false;
        content.setMaxLines(COLLAPSED_LINES);
        toggle.setText("全文");
        content.setText(text);
        // The line count is known only after the text is laid out.
        content.post(new Runnable() {
            @Override
            public void run() {
                // A null layout, when the text has not been laid out, leaves the toggle hidden.
                boolean longText = content.getLayout() != null
                        && content.getLayout().getLineCount() > COLLAPSED_LINES;
                toggle.setVisibility(longText ? VISIBLE : GONE);
            }
        });
    }

    public void setTextColor(int color) {
        content.setTextColor(color);
    }
}

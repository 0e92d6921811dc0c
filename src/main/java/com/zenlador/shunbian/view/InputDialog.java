/*
 * Builds a rounded white panel in code, with a title, a multi-line input and a row of two equal
 * buttons. Cancel only dismisses. Confirm trims the input, dismisses when anything remains and
 * hands the trimmed text to the callback. The setters return the dialog, so title, hint, length
 * limit and callback can be chained before show.
 */
package com.zenlador.shunbian.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlador.shunbian.mvp.RequestCallback;

/**
 * 带输入框的确认对话框。点确定时把输入内容交给回调；内容为空时对话框不关闭。
 */
public class InputDialog extends Dialog {
    private final TextView titleText;
    private final EditText input;
    /**
     * Null until setCallback is called; confirm checks for null before using it.
     */
    private RequestCallback<String> callback;

    public InputDialog(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Shared 16dp spacing: at density 2 that is 32 pixels, with half of it (16) under the
        // title.
        int padding = (int) (16 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * density);
        // The rounded corners show only because the window background is made transparent below.
        root.setBackground(bg);

        titleText = new TextView(context);
        titleText.setTextSize(17);
        titleText.setTextColor(0xff333333);
        titleText.setGravity(Gravity.CENTER);
        titleText.setPadding(padding, padding, padding, padding / 2);
        root.addView(titleText);

        input = new EditText(context);
        input.setTextSize(15);
        // At least three lines high, with text starting at the top rather than centered.
        input.setMinLines(3);
        input.setGravity(Gravity.TOP);
        LinearLayout.LayoutParams inputLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        inputLp.setMargins(padding, 0, padding, padding);
        root.addView(input, inputLp);

        LinearLayout buttons = new LinearLayout(context);
        TextView cancel = createButton(context, "取消", 0xff666666);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView confirm = createButton(context, "确定", 0xff3a8ee6);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so whitespace-only input counts as empty: "  " leaves the dialog open.
                String text = input.getText().toString().trim();
                if (text.length() > 0) {
                    dismiss();
                }
                if (callback != null) {
                    callback.loadingDataSuccess(text);
                }
            }
        });
        // Zero width with weight 1 gives each button half of the row, at 48dp high.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, (int) (48 * density), 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, (int) (48 * density), 1));
        root.addView(buttons);

        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(root);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // 85 percent of the screen width, e.g. 918 pixels on a 1080-pixel screen.
        getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static TextView createButton(Context context, String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    /**
     * Because it takes a String, a String argument picks this overload over Dialog's
     * setTitle(CharSequence), and the text goes into the panel's title view.
     */
    public InputDialog setTitle(String title) {
        titleText.setText(title);
        return this;
    }

    public InputDialog setHint(String hint) {
        input.setHint(hint);
        return this;
    }

    public InputDialog setMaxLength(int maxLength) {
        // Replaces any existing input filters with this single length limit.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        return this;
    }

    public InputDialog setCallback(RequestCallback<String> callback) {
        this.callback = callback;
        return this;
    }
}

/*
 * Builds a rounded white input dialog in code, with title, message and tip lines that stay hidden
 * until given non-empty text. Setters return the builder so they can chain, and show opens the
 * dialog. Because the dialog and its views are created in the constructor, setters also work after
 * show.
 */
package com.zenlador.shunbian.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 单行输入对话框：标题、说明、输入框、提示文字和取消/确定按钮。
 * 确定时总是回调输入内容；长度不少于最小长度时才关闭对话框。
 */
public class InputDialogBuilder {
    private final Dialog dialog;
    private final TextView titleText;
    private final TextView messageText;
    private final EditText input;
    private final TextView tipText;
    /**
     * Defaults to 0, so any text, even an empty one, closes the dialog on confirm.
     */
    private int minLength;
    private InputCallback callback;

    public InputDialogBuilder(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // No bottom padding, so the button row sits on the dialog's lower edge.
        root.setPadding(0, padding, 0, 0);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * density);
        root.setBackground(bg);

        // The order of these addView calls fixes the vertical order: title, message, input, tip,
        // then buttons.
        titleText = addText(root, context, 17, 0xff333333, padding);
        messageText = addText(root, context, 14, 0xff666666, padding);
        input = new EditText(context);
        input.setSingleLine(true);
        input.setTextSize(15);
        LinearLayout.LayoutParams inputLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        inputLp.setMargins(padding, padding / 2, padding, 0);
        root.addView(input, inputLp);
        tipText = addText(root, context, 12, 0xff999999, padding);

        LinearLayout buttons = new LinearLayout(context);
        TextView cancel = createButton(context, "取消", 0xff666666);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView confirm = createButton(context, "确定", 0xff3a8ee6);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Surrounding spaces are dropped, so "  ab " counts as 2 characters and is passed
                // on as "ab".
                String text = input.getText().toString().trim();
                // Example: with minLength 4, typing "abc" keeps the dialog open, but onConfirm
                // still receives "abc".
                if (text.length() >= minLength) {
                    dialog.dismiss();
                }
                // When the text is long enough, the callback runs after the dismiss.
                if (callback != null) {
                    callback.onConfirm(text);
                }
            }
        });
        // Zero width with weight 1 splits the row into two equal halves, each 48dp tall.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, (int) (48 * density), 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, (int) (48 * density), 1));
        root.addView(buttons);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The dialog takes 85% of the screen width: a 1080-pixel screen gives 918 pixels.
        dialog.getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static TextView addText(LinearLayout root, Context context, int size, int color, int padding) {
        TextView tv = new TextView(context);
        tv.setTextSize(size);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(padding, 0, padding, padding / 2);
        // Lines start hidden, so unset ones take no space.
        tv.setVisibility(View.GONE);
        root.addView(tv);
        return tv;
    }

    private static TextView createButton(Context context, String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private static void setText(TextView view, String text) {
        view.setText(text);
        // null or "" hides the line, and any other text shows it.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public InputDialogBuilder setTitle(String title) {
        setText(titleText, title);
        return this;
    }

    public InputDialogBuilder setMessage(String message) {
        setText(messageText, message);
        return this;
    }

    public InputDialogBuilder setHint(String hint) {
        input.setHint(hint);
        return this;
    }

    public InputDialogBuilder setTip(String tip) {
        setText(tipText, tip);
        return this;
    }

    public InputDialogBuilder setMinLength(int minLength) {
        this.minLength = minLength;
        return this;
    }

    public InputDialogBuilder setMaxLength(int maxLength) {
        // Replaces any existing filters on the input with only this one. The limit applies to
        // typed text before trimming.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        return this;
    }

    public InputDialogBuilder setCancelable(boolean cancelable) {
        // Affects the back key and outside touches; the cancel button still dismisses either way.
        dialog.setCancelable(cancelable);
        return this;
    }

    public InputDialogBuilder setCallback(InputCallback callback) {
        this.callback = callback;
        return this;
    }

    public void show() {
        dialog.show();
    }
}

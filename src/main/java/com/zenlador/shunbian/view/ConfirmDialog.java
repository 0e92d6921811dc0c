/*
 * Builds a rounded dialog in code with a hidden title, a message, a divider line and a row of two
 * buttons that stay hidden until set. Setters return the same instance so calls can chain, and
 * several are aliases of one another. show uses the buttons' visibility to decide whether the thin
 * divider between them appears, then shows the dialog.
 */
package com.zenlador.shunbian.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 确认对话框：可选标题、一段消息、左右两个按钮。按钮点击后先回调，再关闭对话框。
 * Negative/left sits on the left, positive/right on the right; a button that is never set stays
 * hidden.
 */
public class ConfirmDialog {
    private final Dialog dialog;
    private final TextView titleText;
    private final TextView messageText;
    private final TextView leftButton;
    private final TextView rightButton;
    private final View buttonDivider;

    public ConfirmDialog(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * density);
        root.setBackground(bg);

        titleText = new TextView(context);
        titleText.setTextSize(17);
        titleText.setTextColor(0xff333333);
        titleText.setGravity(Gravity.CENTER);
        titleText.setPadding(padding, padding, padding, 0);
        titleText.setVisibility(View.GONE);
        root.addView(titleText);

        messageText = new TextView(context);
        messageText.setTextSize(15);
        messageText.setTextColor(0xff666666);
        messageText.setGravity(Gravity.CENTER);
        messageText.setPadding(padding, padding, padding, padding);
        root.addView(messageText);

        View line = new View(context);
        line.setBackgroundColor(0xffdddddd);
        // Height 1 is a raw pixel, not scaled by density.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        leftButton = createButton(context, 0xff666666);
        rightButton = createButton(context, 0xff3a8ee6);
        buttonDivider = new View(context);
        buttonDivider.setBackgroundColor(0xffdddddd);
        buttonDivider.setVisibility(View.GONE);
        // Equal weights on zero-width buttons: with both visible, each takes half the row. A
        // hidden one takes no space, so a single button fills the row.
        buttons.addView(leftButton, new LinearLayout.LayoutParams(0, (int) (48 * density), 1));
        buttons.addView(buttonDivider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(rightButton, new LinearLayout.LayoutParams(0, (int) (48 * density), 1));
        root.addView(buttons);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // The window is 80% of the screen width: 1080 pixels across gives 864.
        window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static TextView createButton(Context context, int color) {
        TextView tv = new TextView(context);
        tv.setTextSize(16);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        tv.setVisibility(View.GONE);
        return tv;
    }

    /**
     * builder, create and createDialog only return this, so chains written in any of these styles
     * compile and act the same.
     */
    public ConfirmDialog builder() {
        return this;
    }

    public ConfirmDialog create() {
        return this;
    }

    public ConfirmDialog createDialog() {
        return this;
    }

    public ConfirmDialog setTitle(String title) {
        titleText.setText(title);
        // The title stays gone until this is called, so a dialog without setTitle shows only the
        // message.
        titleText.setVisibility(View.VISIBLE);
        return this;
    }

    public ConfirmDialog setMessage(String message) {
        messageText.setText(message);
        return this;
    }

    public ConfirmDialog setMessage(int messageId) {
        messageText.setText(messageId);
        return this;
    }

    public ConfirmDialog setMsg(String message) {
        return setMessage(message);
    }

    /**
     * Replaces the centered gravity set in the constructor; setMsgGravity and setGravity lead here
     * too.
     */
    public ConfirmDialog setMessageGravity(int gravity) {
        messageText.setGravity(gravity);
        return this;
    }

    public ConfirmDialog setMsgGravity(int gravity) {
        return setMessageGravity(gravity);
    }

    public ConfirmDialog setGravity(int gravity) {
        return setMessageGravity(gravity);
    }

    public ConfirmDialog setLeftButton(String text, View.OnClickListener listener) {
        // An empty or null text falls back to "取消"; a null listener still gives a button that just
        // closes the dialog.
        setButton(leftButton, TextUtils.isEmpty(text) ? "取消" : text, listener);
        return this;
    }

    public ConfirmDialog setRightButton(String text, View.OnClickListener listener) {
        // Same fallback, with "确定" for an empty text.
        setButton(rightButton, TextUtils.isEmpty(text) ? "确定" : text, listener);
        return this;
    }

    public ConfirmDialog setNegativeButton(String text, View.OnClickListener listener) {
        return setLeftButton(text, listener);
    }

    public ConfirmDialog setNegativeButton(int textId, View.OnClickListener listener) {
        // The resource text is resolved through the dialog's own context.
        return setLeftButton(dialog.getContext().getString(textId), listener);
    }

    public ConfirmDialog setPositiveButton(String text, View.OnClickListener listener) {
        return setRightButton(text, listener);
    }

    public ConfirmDialog setPositiveButton(int textId, View.OnClickListener listener) {
        return setRightButton(dialog.getContext().getString(textId), listener);
    }

    private void setButton(TextView button, String text, final View.OnClickListener listener) {
        button.setText(text);
        // Setting a button is what makes it visible; calling the setter again replaces its text
        // and click handler.
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's listener runs before dismiss, and the dialog closes whether or not
                // a listener was given.
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
    }

    public void show() {
        // Evaluated here rather than in the setters, so both buttons must be set before show for
        // the divider to appear between them.
        buttonDivider.setVisibility(leftButton.getVisibility() == View.VISIBLE
                && rightButton.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        dialog.show();
    }
}

/*
 * Keeps one static loading dialog, a dark rounded box with a spinner and a label, tied to the
 * activity it was created on. getInstance reuses it or builds a new one for the current activity.
 * show refuses to display on a missing or finishing activity, and dismiss acts only while the
 * dialog is showing, so repeated show or dismiss calls are no-ops.
 */
package com.zenlador.shunbian.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenlador.shunbian.App;

/**
 * 全局共用的“加载中”对话框，显示在当前页面上。
 */
public class LoadingDialog extends Dialog {
    private static LoadingDialog instance;
    private final Activity activity;

    private LoadingDialog(Context context) {
        super(context);
        // Null when built on a non-activity context; show then never displays the dialog.
        this.activity = context instanceof Activity ? (Activity) context : null;
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xcc000000);
        bg.setCornerRadius(8 * density);
        root.setBackground(bg);
        root.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("加载中...");
        text.setTextColor(Color.WHITE);
        text.setTextSize(14);
        text.setPadding(0, padding / 2, 0, 0);
        root.addView(text);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(root);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setCanceledOnTouchOutside(false);
    }

    /**
     * The dialog belongs to the page that is current when it is fetched. One still showing on a
     * live page is handed back as it is, so a later dismiss reaches it.
     */
    public static LoadingDialog getInstance() {
        Activity current = App.getInstance().getCurrentActivity();
        // Rebuilt when none exists, or when the current page changed and the old dialog is hidden
        // or its page is finishing.
        if (instance == null || (instance.activity != current
                && (!instance.isShowing() || instance.activity.isFinishing()))) {
            // With no current activity it falls back to the application object, which gives the
            // null-activity case above.
            instance = new LoadingDialog(current != null ? current : App.getInstance());
        }
        return instance;
    }

    @Override
    public void show() {
        if (activity != null && !activity.isFinishing() && !isShowing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            super.dismiss();
        }
    }
}

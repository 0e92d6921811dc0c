/*
 * Builds a bottom sheet of payment choices in code and shows it from the constructor. A gray row
 * with the formatted amount sits above three tappable method rows, each of which posts a message
 * to the given handler, and a cancel row below them set apart by a gap. The dialog is kept in a
 * static field, so the cancel row and outside callers reach the most recently built one.
 */
package com.zenlador.shunbian.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * 交易支付方式选择，创建后立即从底部弹出。选择后向 handler 发送 what=0、arg1=支付方式
 * （1 银联，2 支付宝，3 余额）；对话框由调用方在支付流程结束时通过 {@link #dialog} 关闭。
 */
public class PayDialog {
    /**
     * Overwritten by every construction, so the cancel row of an older instance and any outside
     * dismiss both act on the newest dialog.
     */
    public static Dialog dialog;

    public PayDialog(Context context, float amount, final Handler handler) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xffeeeeee);

        // Locale.CHINA keeps a dot as the decimal separator, so 12.5 prints as ¥12.50.
        TextView title = createRow(context, String.format(Locale.CHINA, "支付金额：¥%.2f", amount), density);
        title.setTextColor(0xff999999);
        root.addView(title);
        String[] methods = {"银联支付", "支付宝支付", "余额支付"};
        for (int i = 0; i < methods.length; i++) {
            // Methods are numbered from 1 in list order: index 0 sends 1 and index 2 sends 3. The
            // final copy is what the listener captures.
            final int method = i + 1;
            TextView row = createRow(context, methods[i], density);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends what=0 with the method in arg1 and 0 in arg2. The dialog stays open
                    // after a choice.
                    handler.obtainMessage(0, method, 0).sendToTarget();
                }
            });
            root.addView(row);
        }
        TextView cancel = createRow(context, "取消", density);
        ((LinearLayout.LayoutParams) cancel.getLayoutParams()).topMargin = (int) (8 * density);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        root.addView(cancel);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // A transparent window background leaves only the rows and the gray root visible.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.BOTTOM);
        // Full width lets the rows span the screen bottom.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private static TextView createRow(Context context, String text, float density) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setTextColor(0xff333333);
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * density));
        // A 1-pixel gap under each row lets the gray root background show through as a divider
        // line.
        lp.bottomMargin = 1;
        tv.setLayoutParams(lp);
        return tv;
    }
}

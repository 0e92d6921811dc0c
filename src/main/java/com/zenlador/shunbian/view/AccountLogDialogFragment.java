/*
 * Shows a rounded white dialog listing label/value rows that come in through the fragment
 * arguments, so the rows survive the fragment being recreated. newInstance packs the column count,
 * rows and type into the Bundle. onCreateDialog reads them back and builds the views in code, with
 * a title chosen by type and a close text at the bottom.
 */
package com.zenlador.shunbian.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 账户明细/提现明细的详情弹框：每行显示 columns 个格子（标题、内容）。
 */
public class AccountLogDialogFragment extends DialogFragment {

    /**
     * @param columns 每行显示的格子数
     * @param items   每行的内容，如 {"金额", "10.00"}
     * @param type    0 账户明细，1 提现明细
     */
    public static AccountLogDialogFragment newInstance(int columns, List<String[]> items, int type) {
        Bundle args = new Bundle();
        args.putInt("columns", columns);
        // Copied into an ArrayList because the Bundle needs a Serializable list; each String[] is
        // itself serializable.
        args.putSerializable("items", new ArrayList<>(items));
        args.putInt("type", type);
        AccountLogDialogFragment fragment = new AccountLogDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int columns = getArguments().getInt("columns");
        List<String[]> items = (List<String[]>) getArguments().getSerializable("items");
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);

        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * density);
        root.setBackground(bg);

        TextView title = new TextView(getActivity());
        title.setText(getArguments().getInt("type") == 1 ? "提现详情" : "明细详情");
        title.setTextSize(17);
        title.setTextColor(0xff333333);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 0, 0, padding);
        root.addView(title);

        for (String[] item : items) {
            LinearLayout row = new LinearLayout(getActivity());
            // A quarter of the 16dp padding, so each row gets 4dp above and below.
            row.setPadding(0, padding / 4, 0, padding / 4);
            // Bounded by both columns and the row's length: with columns 2, {"金额", "10.00", "x"}
            // shows two cells and {"金额"} shows one.
            for (int i = 0; i < columns && i < item.length; i++) {
                TextView cell = new TextView(getActivity());
                cell.setText(item[i]);
                cell.setTextSize(14);
                cell.setTextColor(i == 0 ? 0xff999999 : 0xff333333);
                // Zero width with weights 1 and 2: in a two-cell row the gray label gets a third
                // of the width and the value gets two thirds.
                row.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, i == 0 ? 1 : 2));
            }
            root.addView(row);
        }

        TextView close = new TextView(getActivity());
        close.setText("关闭");
        close.setTextSize(15);
        close.setTextColor(0xff3a8ee6);
        close.setGravity(Gravity.CENTER);
        close.setPadding(0, padding, 0, 0);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(close);

        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        // A transparent window background lets the root drawable's rounded corners show instead of
        // the default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return dialog;
    }
}

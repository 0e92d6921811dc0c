/*
 * A full-screen focusable PopupWindow whose dimmed content view stacks an optional title, one row
 * per option and a cancel row at the bottom. The Builder gathers the options, the title and one of
 * three listener kinds. The constructor builds every view at once, so later changes to the list do
 * not affect a built sheet. Choosing an option closes the sheet and passes the option text to
 * whichever listeners are set.
 */
package com.zenlador.shunbian.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 从底部弹出的单选列表：标题、选项和取消按钮，选中后把选项文字交给监听器。
 */
public class ActionSheetsPopWin extends PopupWindow {
    private final Builder builder;

    private ActionSheetsPopWin(Builder builder) {
        // Match-parent in both directions so the dim background covers the whole window; the final
        // true makes the popup focusable.
        super(new LinearLayout(builder.context), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        this.builder = builder;
        Context context = builder.context;
        float density = context.getResources().getDisplayMetrics().density;

        // The dimmed area above the sheet closes it when tapped.
        LinearLayout root = (LinearLayout) getContentView();
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0x66000000);
        // Bottom gravity pushes the title, options and cancel rows to the lower edge, leaving the
        // dimmed space above.
        root.setGravity(Gravity.BOTTOM);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The title row is added only for a non-empty title and has no click handler of its own.
        if (!TextUtils.isEmpty(builder.title)) {
            TextView title = createItem(context, builder.title, density);
            title.setTextColor(0xff999999);
            title.setTextSize(14);
            root.addView(title);
        }
        for (final String item : builder.dataList) {
            TextView tv = createItem(context, item, density);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes before notifying, so the listeners run with the sheet already
                    // dismissed.
                    dismiss();
                    select(item);
                }
            });
            root.addView(tv);
        }
        TextView cancel = createItem(context, "取消", density);
        ((LinearLayout.LayoutParams) cancel.getLayoutParams()).topMargin = (int) (8 * density);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(cancel);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private static TextView createItem(Context context, String text, float density) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setTextColor(0xff333333);
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * density));
        // The 1px gap under each row lets the dim background show as a thin divider.
        lp.bottomMargin = 1;
        tv.setLayoutParams(lp);
        return tv;
    }

    /**
     * Checks all three listener fields; each Builder constructor sets one, so normally one
     * callback receives the text.
     */
    private void select(String item) {
        if (builder.selectListener != null) {
            builder.selectListener.onItemSelected(item);
        }
        if (builder.itemSelectedListener != null) {
            builder.itemSelectedListener.onItemSelected(item);
        }
        if (builder.actionSelectedListener != null) {
            builder.actionSelectedListener.onActionSelected(item);
        }
    }

    public void show(Activity activity) {
        // The decor view supplies the window to attach to; Gravity.BOTTOM with zero offsets places
        // the full-screen popup.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public interface OnSelectListener {
        void onItemSelected(String item);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(String text);
    }

    public interface OnActionSelectedListener {
        void onActionSelected(String result);
    }

    public static class Builder {
        private final Context context;
        private OnSelectListener selectListener;
        private OnItemSelectedListener itemSelectedListener;
        private OnActionSelectedListener actionSelectedListener;
        private List<String> dataList = new ArrayList<>();
        private String title;

        public Builder(Context context, OnSelectListener listener) {
            this.context = context;
            this.selectListener = listener;
        }

        public Builder(Context context, OnItemSelectedListener listener) {
            this.context = context;
            this.itemSelectedListener = listener;
        }

        public Builder(Context context, OnActionSelectedListener listener) {
            this.context = context;
            this.actionSelectedListener = listener;
        }

        /**
         * The list is kept as given, not copied, and read when build runs.
         */
        public Builder setDataList(List<String> dataList) {
            this.dataList = dataList;
            return this;
        }

        public Builder setItems(List<String> items) {
            return setDataList(items);
        }

        public Builder setActions(List<String> actions) {
            return setDataList(actions);
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public ActionSheetsPopWin build() {
            return new ActionSheetsPopWin(this);
        }
    }
}

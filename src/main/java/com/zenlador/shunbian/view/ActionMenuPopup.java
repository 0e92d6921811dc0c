/*
 * Builds a dark rounded drop-down of text items each time show is called, with one TextView per
 * {id, label} pair. It places the menu below the anchor, aligned to the anchor's end edge. The
 * chained setters store the offsets and the click listener, which are read during or after show.
 */
package com.zenlador.shunbian.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 右上角的下拉操作菜单。每一项为 {id, 文字}，点击时监听器收到的 View 的 id 即该项的 id。
 */
public class ActionMenuPopup {
    private final Context context;
    /**
     * Each inner array needs an Integer at index 0, which the cast in show requires, and any label
     * at index 1, which String.valueOf turns into text.
     */
    private final Object[][] items;
    private int offsetX;
    private int offsetY;
    private View.OnClickListener listener;

    public ActionMenuPopup(Context context, Object[][] items) {
        this.context = context;
        this.items = items;
    }

    /** 横向偏移，单位 dp */
    public ActionMenuPopup setOffsetX(int offsetX) {
        this.offsetX = offsetX;
        return this;
    }

    /** 纵向偏移，单位 dp */
    public ActionMenuPopup setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        return this;
    }

    public ActionMenuPopup setXOffset(int offsetX) {
        return setOffsetX(offsetX);
    }

    public ActionMenuPopup setYOffset(int offsetY) {
        return setOffsetY(offsetY);
    }

    public ActionMenuPopup setOnItemClickListener(View.OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    public void show(View anchor) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout menu = new LinearLayout(context);
        menu.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xff3a3a3a);
        bg.setCornerRadius(4 * density);
        menu.setBackground(bg);

        // The last argument makes the popup focusable, so it takes the back key, and together with
        // setOutsideTouchable an outside touch closes it.
        final PopupWindow popup = new PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        for (Object[] item : items) {
            TextView tv = new TextView(context);
            tv.setId((Integer) item[0]);
            tv.setText(String.valueOf(item[1]));
            tv.setTextColor(Color.WHITE);
            tv.setTextSize(15);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding((int) (24 * density), (int) (10 * density), (int) (24 * density), (int) (10 * density));
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popup.dismiss();
                    // The listener field is read at click time, so a listener set after show still
                    // receives clicks.
                    if (listener != null) {
                        listener.onClick(v);
                    }
                }
            });
            menu.addView(tv);
        }
        // Offsets are converted from dp: offsetY 5 at density 3 moves the menu down 15 pixels.
        popup.showAsDropDown(anchor, (int) (offsetX * density), (int) (offsetY * density), Gravity.END);
    }
}

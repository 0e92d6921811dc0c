/*
 * Holds the items a WheelView shows, reporting their count and each one's text by index.
 */
package com.zenlador.shunbian.view.wheelview.adapter;

import android.content.Context;

import java.util.List;

/**
 * 滚轮的数据：每项显示其 toString() 文字。
 */
public class ListWheelAdapter<T> {
    private final List<T> items;

    public ListWheelAdapter(Context context, List<T> items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.size();
    }

    protected T getItem(int index) {
        return items.get(index);
    }

    /**
     * String.valueOf turns a null item into the text null instead of throwing.
     */
    public CharSequence getItemText(int index) {
        return String.valueOf(getItem(index));
    }
}

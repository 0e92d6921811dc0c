/*
 * Gives TagFlowLayout its items, a view for each and whether each starts selected; a null list
 * counts as empty. getView and isSelected delegate to the methods named a, which return null and
 * false by default, so a subclass overrides one of each pair.
 */
package com.zenlador.shunbian.view.tag;

import android.view.View;

import java.util.List;

/**
 * TagFlowLayout 的数据：为每个标签生成控件，并给出初始是否选中。
 * Override getView or a(FlowLayout, int, T), and isSelected or a(int, T).
 */
public abstract class TagAdapter<T> {
    private final List<T> data;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    int getCount() {
        return data == null ? 0 : data.size();
    }

    T getItem(int position) {
        return data.get(position);
    }

    public View getView(FlowLayout parent, int position, T t) {
        return a(parent, position, t);
    }

    public View a(FlowLayout parent, int position, T t) {
        return null;
    }

    public boolean isSelected(int position, T t) {
        return a(position, t);
    }

    public boolean a(int position, T t) {
        return false;
    }
}

/*
 * Adds section lookups to BaseAdapter, so a list can map any position to its section and draw that
 * section's header separately from the rows. Subclasses supply all of it.
 */
package com.zenlador.shunbian.view.listviewlinkage.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 分组列表的适配器，供 HaveHeaderListView 画吸顶的分组标题。
 */
public abstract class LinkageAdapter extends BaseAdapter {

    /** 该组的子项数（不含组标题） */
    public abstract int getCountForSection(int section);

    /** 该组标题所在的位置 */
    public abstract int getPositionForSection(int section);

    /** 该位置所属的组 */
    public abstract int getSectionForPosition(int position);

    public abstract View getSectionHeaderView(int section, View convertView, ViewGroup parent);

    public abstract boolean isSectionHeader(int position);
}

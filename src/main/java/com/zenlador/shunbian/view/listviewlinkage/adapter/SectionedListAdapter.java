/*
 * Flattens groups into one list where each group is a header row followed by its children, and
 * derives every position lookup by walking the groups from the first. Subclasses supply only
 * counts, data and views; row counts, positions, view types and header tests are computed here.
 */
package com.zenlador.shunbian.view.listviewlinkage.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * 按组展开的列表：每组先是一行组标题，后面跟着该组的子项。
 */
public abstract class SectionedListAdapter extends LinkageAdapter {

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract Object getChild(int groupPosition, int childPosition);

    public abstract long getChildId(int groupPosition, int childPosition);

    public abstract View getGroupView(int groupPosition, View convertView, ViewGroup parent);

    public abstract View getChildView(int groupPosition, int childPosition, View convertView, ViewGroup parent);

    @Override
    public int getCount() {
        int count = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            // Adds 1 for each group's header: groups of 2 and 0 children give 3 + 1 = 4 rows.
            count += getChildrenCount(i) + 1;
        }
        return count;
    }

    @Override
    public int getCountForSection(int section) {
        return getChildrenCount(section);
    }

    @Override
    public int getPositionForSection(int section) {
        // Sums the full group sizes before this section: with children 2 and 3, section 1 starts
        // at position 3.
        int position = 0;
        for (int i = 0; i < section; i++) {
            position += getChildrenCount(i) + 1;
        }
        return position;
    }

    @Override
    public int getSectionForPosition(int position) {
        int start = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            // Example with children 2 and 3: group 0 ends before 3, so position 4 falls in group
            // 1, which ends before 7.
            int end = start + getChildrenCount(i) + 1;
            if (position < end) {
                return i;
            }
            start = end;
        }
        // Positions past the end clamp to the last group; with no groups the result is -1.
        return getGroupCount() - 1;
    }

    @Override
    public boolean isSectionHeader(int position) {
        return position == getPositionForSection(getSectionForPosition(position));
    }

    /** Index of the row inside its group; the group title is -1. */
    private int getChildPosition(int position) {
        // Example with children 2 and 3: position 4 is in section 1, which starts at 3, so 4-3-1 =
        // 0, its first child; position 3 gives -1, the header.
        return position - getPositionForSection(getSectionForPosition(position)) - 1;
    }

    @Override
    public Object getItem(int position) {
        int child = getChildPosition(position);
        return child < 0 ? null : getChild(getSectionForPosition(position), child);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id; getChildId is not consulted here.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Header rows are type 0 and children type 1, both below the count of 2 that ListView
        // requires.
        return isSectionHeader(position) ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int section = getSectionForPosition(position);
        int child = getChildPosition(position);
        if (child < 0) {
            return getGroupView(section, convertView, parent);
        }
        return getChildView(section, child, convertView, parent);
    }

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        // The pinned header reuses the same view the group row uses.
        return getGroupView(section, convertView, parent);
    }
}

// Stand-in for the private com.gt library's sectioned RecyclerView adapter.
package com.gt.view.listviewlinkage;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Lays sections out one after the other: a header row, then the section's items. View type 0 is
 * a header; items of section s have view type s + 1. In a grid, headers take a whole row.
 */
public abstract class SectionedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public abstract int getSectionCount();

    public abstract int getItemCountInSection(int section);

    public abstract RecyclerView.ViewHolder onCreateSectionViewHolder(ViewGroup parent, int viewType);

    public abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int section, int viewType);

    public abstract void onBindSectionViewHolder(RecyclerView.ViewHolder holder, int section);

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int section, int position);

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /** Section holding the adapter position, or -1 when there is none. */
    public int getSectionForPosition(int position) {
        int start = 0;
        for (int s = 0; s < getSectionCount(); s++) {
            start += 1 + getItemCountInSection(s);
            if (position >= 0 && position < start) {
                return s;
            }
        }
        return -1;
    }

    /** Adapter position of the section's header. */
    int getPositionForSection(int section) {
        int position = 0;
        for (int s = 0; s < section; s++) {
            position += 1 + getItemCountInSection(s);
        }
        return position;
    }

    @Override
    public int getItemCount() {
        return getPositionForSection(getSectionCount());
    }

    @Override
    public int getItemViewType(int position) {
        int section = getSectionForPosition(position);
        return position == getPositionForSection(section) ? 0 : section + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == 0 ? onCreateSectionViewHolder(parent, viewType)
                : onCreateItemViewHolder(parent, viewType - 1, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int section = getSectionForPosition(position);
        int header = getPositionForSection(section);
        if (position == header) {
            onBindSectionViewHolder(holder, section);
        } else {
            onBindItemViewHolder(holder, section, position - header - 1);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == 0 ? grid.getSpanCount() : 1;
                }
            });
        }
    }
}

// Stand-in for the private com.gt library's RecyclerView for linked section lists.
package com.gt.view.listviewlinkage;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * Shows a SectionedAdapter; setSelectionTitle scrolls a section's header to the top. The manual
 * scroll listener hears only scrolls that began with a drag, not those made by setSelectionTitle.
 */
public class HaveHeaderRecyclerView extends RecyclerView {

    private OnScrollListener manualListener;
    private boolean manual;

    public HaveHeaderRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_DRAGGING) {
                    manual = true;
                }
                if (manual && manualListener != null) {
                    manualListener.onScrollStateChanged(recyclerView, newState);
                }
                if (newState == SCROLL_STATE_IDLE) {
                    manual = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (manual && manualListener != null) {
                    manualListener.onScrolled(recyclerView, dx, dy);
                }
            }
        });
    }

    public void setOnManualScrollListener(OnScrollListener listener) {
        manualListener = listener;
    }

    public int getFirstVisiblePosition() {
        LayoutManager manager = getLayoutManager();
        return manager instanceof LinearLayoutManager
                ? ((LinearLayoutManager) manager).findFirstVisibleItemPosition() : NO_POSITION;
    }

    public void setSelectionTitle(int section) {
        if (!(getAdapter() instanceof SectionedAdapter)) {
            return;
        }
        int position = ((SectionedAdapter) getAdapter()).getPositionForSection(section);
        if (getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, 0);
        } else {
            scrollToPosition(position);
        }
    }
}

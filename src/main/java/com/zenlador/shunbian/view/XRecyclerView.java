/*
 * Adds pull-to-refresh, load-more at the bottom and an empty view by handing RecyclerView a
 * private wrapping adapter in place of the caller's. The wrapper counts its own rows around the
 * caller's rows and turns every change in the caller's adapter into a full refresh. Touch moves
 * feed pull distance to the refresh header, and a release can start a refresh through the
 * LoadingListener; scroll-state changes start load-more once the last position is on screen.
 * Callers report finished pages through refreshComplete, loadMoreComplete or updateLoadState,
 * which clear the busy flags and update the footer text.
 */
package com.zenlador.shunbian.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * 支持下拉刷新、滑到底部加载更多和空视图的 RecyclerView。
 * The caller's adapter is wrapped: a refresh header (MyArrowRefreshHeader) comes first, then the
 * empty view when the adapter has no rows, then the rows, then a load-more footer.
 */
public class XRecyclerView extends RecyclerView {
    /**
     * Own rows use the three lowest int values as view types, so the caller's adapter must not
     * return these values.
     */
    private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_EMPTY = Integer.MIN_VALUE + 1;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 2;
    /**
     * Finger travel is divided by this before reaching the header: a 40-pixel drag is passed on as
     * 20.
     */
    private static final float DRAG_RATE = 2f;

    private final MyArrowRefreshHeader refreshHeader;
    private final TextView footerView;
    private final WrapAdapter wrapAdapter = new WrapAdapter();
    /**
     * The caller's adapter. It is never given to RecyclerView directly and only supplies rows
     * through the wrapper.
     */
    private Adapter innerAdapter;
    private View emptyView;
    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    /**
     * While true, load-more is blocked; it is set on a started refresh and cleared by
     * refreshComplete.
     */
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;
    /**
     * Defaults to idle, so load-more fires when a scroll settles at the end.
     */
    private int scrollLoadMode = SCROLL_STATE_IDLE;
    /**
     * -1 means no position is recorded yet; onTouchEvent seeds it from the next event.
     */
    private float lastY = -1;

    /**
     * Each range notification from the caller becomes a full wrapper refresh, because wrapper
     * positions are shifted by the header row and would not match the caller's ranges.
     */
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            wrapAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }
    };

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshHeader = new MyArrowRefreshHeader(context);
        footerView = new TextView(context);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        footerView.setPadding(0, padding, 0, padding);
        footerView.setGravity(Gravity.CENTER);
        footerView.setTextSize(14);
        footerView.setTextColor(0xff999999);
        footerView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Sets the initial footer text, which is the "上拉加载更多" prompt because no flags are set yet.
        updateFooter();
    }

    /**
     * True only for the wrapper's header, empty and footer holders, never for holders built by the
     * caller's adapter.
     */
    static boolean isOwnRow(ViewHolder holder) {
        return holder instanceof OwnRow;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Moves the observer from the old adapter to the new one so only the current adapter
        // drives refreshes. The new adapter must be non-null because it is registered directly.
        if (innerAdapter != null) {
            innerAdapter.unregisterAdapterDataObserver(observer);
        }
        innerAdapter = adapter;
        adapter.registerAdapterDataObserver(observer);
        // RecyclerView itself only ever sees the wrapper.
        super.setAdapter(wrapAdapter);
    }

    public void setLoadingListener(LoadingListener listener) {
        this.loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
        // The header row count follows this flag, so positions shift and the wrapper is refreshed.
        wrapAdapter.notifyDataSetChanged();
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        wrapAdapter.notifyDataSetChanged();
    }

    /**
     * Forwards to setLoadingMoreEnabled.
     */
    public void b(boolean enabled) {
        setLoadingMoreEnabled(enabled);
    }

    /**
     * The view is shown as the only row while the adapter is empty.
     */
    public void setEmptyView(View view) {
        emptyView = view;
        wrapAdapter.notifyDataSetChanged();
    }

    public View getEmptyView() {
        return emptyView;
    }

    /**
     * Callers pass their "nothing here" view, so it is shown like the empty view.
     */
    public void addHeaderView(View view) {
        setEmptyView(view);
    }

    /**
     * The scroll state (RecyclerView.SCROLL_STATE_*) at which reaching the end loads more.
     */
    public void setScrollLoadMode(int scrollState) {
        scrollLoadMode = scrollState;
    }

    public void setArrowImageView(int resId) {
        refreshHeader.setArrowImageView(resId);
    }

    public void setHeaderTextColor(int color) {
        refreshHeader.setTextColor(color);
    }

    public void setFootTextColor(int color) {
        footerView.setTextColor(color);
    }

    /**
     * Forwards to addItemDecoration. Decorations also apply to the header, empty and footer rows.
     */
    public void a(ItemDecoration decoration) {
        addItemDecoration(decoration);
    }

    /**
     * Clears the refresh flag so load-more can run again; the header is notified only when its
     * state is 2.
     */
    public void refreshComplete() {
        refreshing = false;
        if (refreshHeader.getState() == 2) {
            refreshHeader.onRefreshSuccess();
        }
    }

    public void stopRefresh() {
        refreshComplete();
    }

    /**
     * z, stopRefresh and refreshComplete all do the same thing.
     */
    public void z() {
        refreshComplete();
    }

    /**
     * The footer falls back to the pull prompt, or keeps "没有更多了" if noMore is set.
     */
    public void loadMoreComplete() {
        loadingMore = false;
        updateFooter();
    }

    public void stopLoadMore() {
        loadMoreComplete();
    }

    public void C() {
        loadMoreComplete();
    }

    public void noMoreLoading() {
        setNoMore(true);
    }

    public void showNoMore() {
        setNoMore(true);
    }

    /**
     * B, showNoMore and noMoreLoading all mark the end.
     */
    public void B() {
        setNoMore(true);
    }

    /**
     * Back to the first page: load-more is on again and not at its end.
     */
    public void reset() {
        noMore = false;
        loadingMore = false;
        loadingMoreEnabled = true;
        updateFooter();
        // loadingMoreEnabled may have been off, so the footer row can reappear and positions
        // change.
        wrapAdapter.notifyDataSetChanged();
    }

    public void resetLoadMore() {
        reset();
    }

    /**
     * A, resetLoadMore and reset are the same.
     */
    public void A() {
        reset();
    }

    private void setNoMore(boolean noMore) {
        this.noMore = noMore;
        updateFooter();
    }

    /**
     * Ends refresh and load-more after a page arrived; when everything the server counts is
     * loaded, the footer shows the end.
     *
     * @param page     页码（从 1 开始）
     * @param pageSize 每页条数
     * @param loaded   已加载的条数
     * @param total    服务器给出的总条数
     */
    public void updateLoadState(int page, int pageSize, int loaded, int total) {
        refreshComplete();
        loadMoreComplete();
        // Example: with pageSize 10 and total 25, page 2 with 20 loaded keeps going (20<25), while
        // page 3 reaches 30≥25 and marks the end. A total of 0 always marks the end.
        setNoMore(loaded >= total || page * pageSize >= total);
    }

    /**
     * This and every four-argument method below only forward to updateLoadState.
     */
    public void a(int page, int pageSize, int loaded, int total) {
        updateLoadState(page, pageSize, loaded, total);
    }

    public void checkLoadMore(int page, int pageSize, int loaded, int total) {
        updateLoadState(page, pageSize, loaded, total);
    }

    public void finishLoad(int page, int pageSize, int loaded, int total) {
        updateLoadState(page, pageSize, loaded, total);
    }

    public void finishLoading(int page, int pageSize, int loaded, int total) {
        updateLoadState(page, pageSize, loaded, total);
    }

    public void loadComplete(int page, int pageSize, int loaded, int total) {
        updateLoadState(page, pageSize, loaded, total);
    }

    public void loadFinished(int page, int pageSize, int loaded, int total) {
        updateLoadState(page, pageSize, loaded, total);
    }

    public void setLoadResult(int page, int pageSize, int loaded, int total) {
        updateLoadState(page, pageSize, loaded, total);
    }

    public void setPageInfo(int page, int pageSize, int loaded, int total) {
        updateLoadState(page, pageSize, loaded, total);
    }

    public void setPagination(int page, int pageSize, int loaded, int total) {
        updateLoadState(page, pageSize, loaded, total);
    }

    public void updateLoadMoreState(int page, int pageSize, int loaded, int total) {
        updateLoadState(page, pageSize, loaded, total);
    }

    public void updatePage(int page, int pageSize, int loaded, int total) {
        updateLoadState(page, pageSize, loaded, total);
    }

    private void updateFooter() {
        // noMore wins over loadingMore, so an ended list never shows the loading text.
        footerView.setText(noMore ? "没有更多了" : loadingMore ? "正在加载..." : "上拉加载更多");
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Load-more starts only in the configured scroll state, with a listener, while enabled,
        // not already loading, not at the end, not refreshing and with at least one caller row.
        if (state != scrollLoadMode || loadingListener == null || !loadingMoreEnabled
                || loadingMore || noMore || refreshing || wrapAdapter.innerCount() == 0) {
            return;
        }
        // The last child view must hold the wrapper's final position. For example, a header, 10
        // rows and a footer make 12 positions, so the last child must be at position 11, the
        // footer.
        View last = getChildAt(getChildCount() - 1);
        if (last != null && getChildAdapterPosition(last) >= wrapAdapter.getItemCount() - 1) {
            // The flag and footer text are set before the callback, so a scroll change during it
            // cannot start a second load.
            loadingMore = true;
            updateFooter();
            loadingListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Seeds lastY when no earlier event was recorded, so the first move does not jump.
        if (lastY == -1) {
            lastY = e.getRawY();
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen distance since the previous event, positive when moving down. lastY
                // advances on each move, so the header receives increments, not totals.
                float dy = e.getRawY() - lastY;
                lastY = e.getRawY();
                // The header is attached only while the list is scrolled to its top.
                if (pullRefreshEnabled && refreshHeader.getParent() != null) {
                    refreshHeader.onMove(dy / DRAG_RATE);
                    if (refreshHeader.getVisiableHeight() > 0 && refreshHeader.getState() < 2) {
                        // While the header has height and its state is below 2, RecyclerView's own
                        // scrolling is skipped, so the drag goes to the header.
                        return false;
                    }
                }
                break;
            default:
                // Every other action, including up and cancel, ends the gesture, and lastY resets
                // for the next one.
                lastY = -1;
                if (pullRefreshEnabled && refreshHeader.getParent() != null
                        && refreshHeader.getVisiableHeight() > 0 && refreshHeader.onRelease()) {
                    refreshing = true;
                    if (loadingListener != null) {
                        loadingListener.onRefresh();
                    }
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    /**
     * 刷新/加载更多的回调。Implement one pair: onRefresh/onLoadMore, refresh/loadMore or d/c.
     */
    public interface LoadingListener {
        /**
         * The defaults chain onRefresh→refresh→d and onLoadMore→loadMore→c, so overriding any link
         * of a chain is enough.
         */
        default void onRefresh() {
            refresh();
        }

        default void onLoadMore() {
            loadMore();
        }

        default void refresh() {
            d();
        }

        default void loadMore() {
            c();
        }

        /**
         * If nothing in a chain is overridden, the callback does nothing.
         */
        default void d() {
        }

        default void c() {
        }
    }

    /**
     * The same contract as LoadingListener, with no added methods.
     */
    public interface a extends LoadingListener {
    }

    private static class OwnRow extends ViewHolder {
        OwnRow(View itemView) {
            super(itemView);
            // Each own row has a single view, so its holder is never kept for reuse.
            setIsRecyclable(false);
        }
    }

    private class WrapAdapter extends Adapter<ViewHolder> {
        /**
         * The header row exists whenever pull-refresh is enabled, even when nothing is pulled.
         */
        private int headerCount() {
            return pullRefreshEnabled ? 1 : 0;
        }

        private int innerCount() {
            return innerAdapter == null ? 0 : innerAdapter.getItemCount();
        }

        private boolean showEmpty() {
            // The empty row appears only with an empty view set and zero caller rows.
            return emptyView != null && innerCount() == 0;
        }

        private boolean showFooter() {
            // The footer appears only when there is at least one caller row.
            return loadingMoreEnabled && innerCount() > 0;
        }

        @Override
        public int getItemCount() {
            // Example with pull-refresh and an empty view set: 0 rows gives 1+1+0+0=2 positions,
            // and 5 rows gives 1+0+5+1=7.
            return headerCount() + (showEmpty() ? 1 : 0) + innerCount() + (showFooter() ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headerCount()) {
                return TYPE_REFRESH_HEADER;
            }
            // When the empty row shows there are no caller rows, so every non-header position is
            // that single empty row.
            if (showEmpty()) {
                return TYPE_EMPTY;
            }
            position -= headerCount();
            // Example with a header and 5 rows: position 6 becomes 5, which is not below 5, so it
            // is the footer.
            return position < innerCount() ? innerAdapter.getItemViewType(position) : TYPE_FOOTER;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                return new OwnRow(refreshHeader);
            }
            if (viewType == TYPE_EMPTY) {
                // The empty view is given full width when the caller set no layout params.
                if (emptyView.getLayoutParams() == null) {
                    emptyView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                return new OwnRow(emptyView);
            }
            if (viewType == TYPE_FOOTER) {
                return new OwnRow(footerView);
            }
            return innerAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (!(holder instanceof OwnRow)) {
                // Only the header shifts caller positions, because the empty row never coexists
                // with caller rows: wrapper position 3 binds caller position 2.
                innerAdapter.onBindViewHolder(holder, position - headerCount());
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (!(holder instanceof OwnRow)) {
                // Same shift as the plain bind, keeping partial-update payloads intact.
                innerAdapter.onBindViewHolder(holder, position - headerCount(), payloads);
            }
        }
    }
}

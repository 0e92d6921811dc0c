/*
 * Grid that pins the header of the section currently at the top and draws it over its children. On
 * each scroll callback it asks the LinkageAdapter which section holds the first visible item. It
 * then obtains and lays out that section's header view and computes a vertical offset that pushes
 * the header up as the next one arrives; dispatchDraw paints it at that offset. Scroll events go
 * to an ordinary listener and, only while a touch-driven scroll is in progress, to a separate
 * manual listener.
 */
package com.zenlador.shunbian.view.listviewlinkage.View;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.zenlador.shunbian.view.listviewlinkage.adapter.LinkageAdapter;

public class HaveHeaderListView extends GridView implements AbsListView.OnScrollListener {

    private LinkageAdapter adapter;
    private View headerView;
    private View footerView;

    private int headerSection = 0;
    private boolean headerEnabled = true;
    /**
     * Measure-spec modes saved in onMeasure; widthMode is reused when measuring the pinned header.
     */
    private int heightMode;
    private int widthMode;
    /**
     * Vertical shift for the pinned header, either 0 or negative, set in onScroll and applied in
     * drawHeader.
     */
    private float headerOffset;
    private int headerPosition = 0;
    private OnScrollListener onScrollListener;
    private OnScrollListener manualScrollListener;

    /**
     * True from the first touch until scrolling returns to idle, so a fling that continues after
     * the finger lifts still counts as manual.
     */
    private boolean touching = false;
    private int currentScrollState = OnScrollListener.SCROLL_STATE_IDLE;


    public HaveHeaderListView(Context context) {
        super(context);
        // Registers itself with the superclass directly, because the overridden
        // setOnScrollListener only stores an outer listener for forwarding.
        super.setOnScrollListener(this);

    }

    public HaveHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(this);
    }

    public HaveHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setOnScrollListener(this);
    }

    public void setAdapter(ListAdapter adapter) {
        // Dropping the old header makes obtainHeaderView build and lay out a fresh one for the new
        // adapter.
        headerView = null;
        // The cast requires a LinkageAdapter; any other adapter throws ClassCastException.
        this.adapter = (LinkageAdapter) adapter;
        super.setAdapter(this.adapter);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        touching = true;
        boolean handled = super.onTouchEvent(ev);
        int action = ev.getActionMasked();
        // If the gesture ends while a scroll is still running, touching stays set and is cleared
        // later by onScrollStateChanged when the state reaches idle.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                && currentScrollState == OnScrollListener.SCROLL_STATE_IDLE) {
            touching = false;
        }
        return handled;
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (onScrollListener != null) {
            onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        if (manualScrollListener != null && touching) {
            manualScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        // An empty adapter or a disabled header leaves the previous header and offset untouched.
        if (adapter != null && adapter.getCount() != 0 && headerEnabled) {
            int section = adapter.getSectionForPosition(firstVisibleItem);
            int sectionPosition = adapter.getPositionForSection(section);

            this.headerView = obtainHeaderView(section, this.headerView);

            layoutHeaderView(headerView);
            headerSection = sectionPosition;
            this.headerOffset = 0;
            // Push the pinned header up while the next section header scrolls into its place
            for (int i = firstVisibleItem; i < (firstVisibleItem + visibleItemCount); i++) {
                if (adapter.isSectionHeader(i)) {
                    final View header = getChildAt(i - firstVisibleItem);
                    float top = header.getTop();
                    final float height = header.getMeasuredHeight();
                    header.setVisibility(View.VISIBLE);

                    // Example: a next header with top 30 and height 50 gives an offset of -20, so
                    // the pinned header is drawn 20 pixels above the top. A header lower than its
                    // own height leaves the offset at 0.
                    if (height >= top && top >= 0.0f) {
                        headerOffset = top - height;
                    } else if (top <= 0.0f) {
                        // A header scrolled above the top is hidden, so only the pinned copy
                        // shows.
                        header.setVisibility(View.INVISIBLE);
                    }
                }
            }

            invalidate();
        }
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (onScrollListener != null) {
            onScrollListener.onScrollStateChanged(view, scrollState);
        }
        if (manualScrollListener != null && touching) {
            manualScrollListener.onScrollStateChanged(view, scrollState);
        }
        currentScrollState = scrollState;
        if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
            touching = false;
        }
    }
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        drawHeader(canvas);
    }

    // Draws the pinned section header on top of the list content
    protected void drawHeader(Canvas canvas) {
        if (this.adapter == null || !this.headerEnabled || this.headerView == null) {
            return;
        }
        final int saveCount = canvas.save();
        canvas.translate(0, this.headerOffset);
        // Clipping to the header height keeps the pinned view from painting outside its own band.
        canvas.clipRect(0, 0, getWidth(), this.headerView.getMeasuredHeight());
        this.headerView.draw(canvas);
        canvas.restoreToCount(saveCount);
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.widthMode = MeasureSpec.getMode(widthMeasureSpec);
        this.heightMode = MeasureSpec.getMode(heightMeasureSpec);
    }

    public void setOnScrollListener(OnScrollListener l) {
        this.onScrollListener = l;
    }

    public void setOnManualScrollListener(OnScrollListener l) {
        this.manualScrollListener = l;
    }

    private View obtainHeaderView(int section, View convertView) {
        // Re-lays out the header when the section changes or no view exists yet. Passing the
        // current header as convertView lets the adapter reuse it.
        final boolean handlePressedState = (section != this.headerPosition || convertView == null);

        final View headerView = this.adapter.getSectionHeaderView(section, convertView, this);
        if (handlePressedState) {
            layoutHeaderView(headerView);
            this.headerPosition = section;
        }

        return headerView;
    }

    private void layoutHeaderView(View headerView) {
        // Skips measuring when the view has no pending layout request, which keeps the repeated
        // call from onScroll cheap.
        if (!headerView.isLayoutRequested()) {
            return;
        }
        // Relies on onMeasure having stored widthMode; the header takes the list's full measured
        // width.
        int widthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), this.widthMode);

        ViewGroup.LayoutParams params = headerView.getLayoutParams();
        int heightSpec;
        // A positive fixed height is used exactly. Match_parent, wrap_content or missing params
        // let the header choose its own height.
        if ((params != null) && (params.height > 0)) {
            heightSpec = MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY);
        } else {
            heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        headerView.measure(widthSpec, heightSpec);
        headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());
    }

    public void setOnItemClickListener(SectionItemClickListener listener) {
        super.setOnItemClickListener(listener);
    }

    public void setSelectionTitle(int n) {
        int countSum = 0;
        int finalCount = 0;
        for (int sumN = 0; sumN < n; sumN++) {
            // Each earlier section adds its items plus one for its header. For example, n of 2
            // with sections of 3 and 4 items gives 9, the position of section 2's header.
            countSum += adapter.getCountForSection(sumN) + 1;
        }
        finalCount = countSum;
        smoothScrollToPositionFromTop(finalCount, 0, 0);

        setSelection(finalCount);
    }

    public static abstract class SectionItemClickListener implements AdapterView.OnItemClickListener {
    }
}

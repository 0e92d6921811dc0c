/*
 * Draws a column of adapter texts and lets the user drag or fling it until one item rests in the
 * middle row, wrapping around when cyclic is set. The position is currentItem plus a pixel offset;
 * drags, flings and settling all move it through scrollByOffset. On release justify starts a short
 * scroll that cancels the remaining offset, and computeScroll, run each frame, applies scroller
 * deltas until the wheel is still. Scrolling listeners hear onScrollingStarted on the touch that
 * starts a movement and onScrollingFinished once it settles.
 */
package com.zenlador.shunbian.view.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.zenlador.shunbian.view.wheelview.adapter.ListWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：上下拖动或快速滑动选择，停稳后中间一行为选中项。
 */
public class WheelView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final GestureDetector detector;
    private final List<OnWheelChangedListener> scrollingListeners = new ArrayList<>();
    private final int itemHeight;
    private ListWheelAdapter<?> adapter;
    private int currentItem;
    private int visibleItems = 5;
    private boolean cyclic;
    /** How far the wheel has moved past currentItem towards the next item, in pixels. */
    private float offset;
    private int lastScrollY;
    private boolean touching;
    private boolean scrolling;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        // Rows are 2.4 times the 16 sp text size and stay fixed for the view's life.
        itemHeight = (int) (paint.getTextSize() * 2.4f);
        scroller = new Scroller(context);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                scrollByOffset(distanceY);
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollY = 0;
                // Negating the velocity gives the scroller the same sign onScroll's distanceY has,
                // so an upward fling moves toward later items; the wide bounds leave the ends to
                // scrollByOffset.
                scroller.fling(0, 0, 0, (int) -velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                invalidate();
                return true;
            }
        });
    }

    public void setViewAdapter(ListWheelAdapter<?> adapter) {
        this.adapter = adapter;
        // Keeps the current index where it can, clamped to the new count; a null or empty adapter
        // leaves it at 0.
        currentItem = Math.max(0, Math.min(currentItem, itemsCount() - 1));
        offset = 0;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void addScrollingListener(OnWheelChangedListener listener) {
        scrollingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        currentItem = Math.max(0, Math.min(index, count - 1));
        offset = 0;
        invalidate();
    }

    private int itemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /**
     * Moves the wheel; returns true when it stopped at the first or last item.
     */
    private boolean scrollByOffset(float distance) {
        int count = itemsCount();
        if (count == 0) {
            // With no items there is nothing to move, and true stops any running scroll.
            return true;
        }
        offset += distance;
        while (offset >= itemHeight / 2f && (cyclic || currentItem < count - 1)) {
            // In cyclic mode the index wraps: with 10 items, stepping past 9 lands on 0 and
            // stepping back from 0 gives (0 - 1 + 10) % 10 = 9; otherwise both loops stop at the
            // ends.
            currentItem = (currentItem + 1) % count;
            offset -= itemHeight;
        }
        while (offset <= -itemHeight / 2f && (cyclic || currentItem > 0)) {
            currentItem = (currentItem - 1 + count) % count;
            offset += itemHeight;
        }
        // Only a non-cyclic wheel has ends to clamp against.
        if (!cyclic && ((currentItem == count - 1 && offset > 0) || (currentItem == 0 && offset < 0))) {
            offset = 0;
            return true;
        }
        return false;
    }

    /** Settles the wheel so that an item sits exactly in the middle. */
    private void justify() {
        lastScrollY = 0;
        scroller.startScroll(0, 0, 0, Math.round(-offset), 200);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || itemsCount() == 0) {
            return true;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touching = true;
            scroller.forceFinished(true);
            getParent().requestDisallowInterceptTouchEvent(true);
            // A touch that catches a running fling or justify does not report onScrollingStarted a
            // second time.
            if (!scrolling) {
                scrolling = true;
                for (OnWheelChangedListener listener : scrollingListeners) {
                    listener.onScrollingStarted(this);
                }
            }
        }
        // The detector reports the UP as handled when onFling ran; the scroller then already
        // carries the wheel, so justify would cut the fling short.
        boolean flung = detector.onTouchEvent(event) && action == MotionEvent.ACTION_UP;
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
            if (!flung) {
                justify();
            }
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (!scrolling || touching) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            // Only the change since the previous frame is applied, as the scroller reports
            // positions counted from its start.
            if (scrollByOffset(y - lastScrollY)) {
                scroller.forceFinished(true);
            }
            lastScrollY = y;
            postInvalidateOnAnimation();
        } else if (Math.abs(offset) >= 1) {
            justify();
        } else {
            offset = 0;
            scrolling = false;
            invalidate();
            // Listeners run only once the wheel is still with offset 0, so getCurrentItem is then
            // the centred item.
            for (OnWheelChangedListener listener : scrollingListeners) {
                listener.onScrollingFinished(this);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = itemHeight * visibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = itemsCount();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        paint.setColor(0xffdddddd);
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
        // visibleItems / 2 + 1 rows each side: for 5 that is rows -3 to 3, one beyond the visible
        // rows so rows entering at the edges are drawn.
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (cyclic && count > 0) {
                // The double modulo also maps negative indices: index -2 with 10 items gives (-2 %
                // 10 + 10) % 10 = 8.
                index = (index % count + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * itemHeight - offset;
            paint.setColor(i == 0 ? 0xff333333 : 0xffaaaaaa);
            canvas.drawText(adapter.getItemText(index).toString(), centerX,
                    y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }
}

/*
 * Draws a column of strings and lets the user drag or fling it until one item rests in the middle
 * row, then reports that index. The position is selected plus a pixel offset, and drags, flings
 * and settling all move it through scrollByOffset. On release justify starts a short scroll that
 * cancels the remaining offset; computeScroll, run each frame while not touched, applies scroller
 * deltas until the list is still and centred, then calls the LoopListener's onItemSelect.
 */
package com.zenlador.shunbian.view.pickview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚动选择器：在画布上画出一列文字，拖动或快速滑动后停在某一项，中间一行为选中项。
 */
public class LoopView extends View {
    private static final int VISIBLE_ITEMS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final GestureDetector detector;
    private List<String> items = new ArrayList<>();
    private LoopListener listener;
    private int itemHeight;
    private int selected;
    /** How far the list has moved past the selected item towards the next one, in pixels. */
    private float offset;
    private int lastScrollY;
    private boolean touching;
    private boolean scrolling;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(16);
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

    /** 文字大小，单位 sp */
    public void setTextSize(float size) {
        paint.setTextSize(size * getResources().getDisplayMetrics().scaledDensity);
        // Each row is 2.2 times the text size: 16 sp at scaled density 2 is 32 px, giving rows of
        // 70 px.
        itemHeight = (int) (paint.getTextSize() * 2.2f);
        requestLayout();
        invalidate();
    }

    /** 更换数据；选中位置保持不变，超出时取最后一项 */
    public void setDataList(List<String> list) {
        items = list;
        // With an empty list min gives -1 and max lifts it to 0, so selected stays 0 with no
        // items.
        selected = Math.max(0, Math.min(selected, items.size() - 1));
        offset = 0;
        invalidate();
    }

    public void setInitPosition(int position) {
        selected = Math.max(0, Math.min(position, items.size() - 1));
        offset = 0;
        invalidate();
    }

    public int getSelectedItem() {
        return selected;
    }

    public void setLoopListener(LoopListener listener) {
        this.listener = listener;
    }

    /**
     * Moves the list; returns true when it stopped at the first or last item.
     */
    private boolean scrollByOffset(float distance) {
        int count = items.size();
        offset += distance;
        // Steps on once the offset reaches half a row and keeps the offset relative to the new
        // item: with rows of 70 px, an offset of 30 plus a move of 20 is 50, so selected moves on
        // and offset becomes -20.
        while (offset >= itemHeight / 2f && selected < count - 1) {
            selected++;
            offset -= itemHeight;
        }
        while (offset <= -itemHeight / 2f && selected > 0) {
            selected--;
            offset += itemHeight;
        }
        // At either end the overshoot is dropped, and true tells computeScroll to stop the fling.
        if ((selected >= count - 1 && offset > 0) || (selected == 0 && offset < 0)) {
            offset = 0;
            return true;
        }
        return false;
    }

    /** Settles the list so that an item sits exactly in the middle. */
    private void justify() {
        lastScrollY = 0;
        scroller.startScroll(0, 0, 0, Math.round(-offset), 200);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return true;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touching = true;
            scrolling = true;
            scroller.forceFinished(true);
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // The detector reports the UP as handled when onFling ran; the scroller then already
        // carries the list, so justify would cut the fling short.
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
        // While the finger is down onScroll moves the list directly, so the scroller is not
        // applied.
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
            if (listener != null) {
                listener.onItemSelect(selected);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        paint.setColor(0xffdddddd);
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
        // One row beyond the five visible on each side, rows -3 to 3, so rows sliding in at the
        // edges are drawn while offset is non-zero.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = selected + i;
            if (index < 0 || index >= items.size()) {
                continue;
            }
            paint.setColor(i == 0 ? 0xff333333 : 0xffaaaaaa);
            float y = centerY + i * itemHeight - offset;
            canvas.drawText(items.get(index), centerX, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }
}

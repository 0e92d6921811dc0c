/*
 * A ScrollView whose first child can be pulled past the top or bottom edge and springs back when
 * released. dispatchTouchEvent records at touch-down whether the scroll is at an edge. While the
 * user drags beyond that edge, it shifts the child's layout by half the finger travel. On release
 * it animates the child back and restores the bounds saved in onLayout. Each event is then passed
 * on to ScrollView, so normal scrolling still runs.
 */
package com.zenlador.shunbian.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

/**
 * 描述：带回弹效果的ScrollView
 */

public class ElasticSC extends ScrollView {

    // 实际的包裹着内容的ScrollView的childView
    private View contentView;
    /**
     * The child's resting bounds from the last layout; drag offsets are measured from it, and
     * release restores it.
     */
    private Rect contentRect = new Rect();
    private float touchStartY;
    private boolean atTop = false;
    private boolean atBottom = false;
    /**
     * Set once a move has shifted the child, so release only resets a child that was actually
     * moved.
     */
    private boolean dragging = false;

    public ElasticSC(Context context) {
        super(context);
    }

    public ElasticSC(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only the first child is tracked. Without children contentView stays null, and touch handling
     * falls back to the plain ScrollView.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onFinishInflate() {
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The bounds are saved after super has placed the child, so they reflect the normal
        // layout.
        super.onLayout(changed, l, t, r, b);
        if (contentView == null) {
            return;
        }
        // 保存正常的布局位置
        contentRect.set(contentView.getLeft(), contentView.getTop(), contentView.getRight(), contentView.getBottom());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (contentView == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Edge state and start point are captured at touch-down; a move measures its
                // distance from this point.
                atTop = isAtTop();
                atBottom = isAtBottom();
                touchStartY = ev.getY();
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The animation starts from the dragged top, and the layout is restored at once.
                // The flags are cleared so the next gesture starts fresh.
                if (dragging) {
                    // 开启移动动画
                    TranslateAnimation anim = new TranslateAnimation(0, 0, contentView.getTop(), contentRect.top);
                    anim.setDuration(300);
                    contentView.startAnimation(anim);
                    // 设置回到正常的布局位置
                    contentView.layout(contentRect.left, contentRect.top, contentRect.right, contentRect.bottom);
                    atTop = false;
                    atBottom = false;
                    dragging = false;
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                // While neither edge has been reached, each move refreshes the start point and
                // edge flags, so the drag distance counts from when the scroll hits an edge, not
                // from touch-down.
                if (atTop || atBottom) {
                    int y = (int) (ev.getY() - touchStartY);
                    // 拖动距离 < 0表示上拉，上拉时必须已经滑到最底部；拖动距离 > 0表示下拉，下拉时必须已滑到最顶部
                    // |  y < 0表示上拉  |  y > 0表示下拉  |  atTop && atBottom表示一页即可显示全部项目
                    boolean shouldMove = (atTop && y > 0) || (atBottom && y < 0) || (atBottom && atTop);
                    if (shouldMove) {
                        // A 60 px pull down at the top gives y = 60 and offset = 30, so the child
                        // moves half as far as the finger.
                        int offset = (int) (y * 0.5f); // 移动的距离要小于手指移动的距离
                        // 修改contentView的布局使之做出移动效果
                        contentView.layout(contentRect.left, contentRect.top + offset, contentRect.right, contentRect.bottom + offset);
                        dragging = true;
                    }
                } else {
                    touchStartY = ev.getY();
                    atTop = isAtTop();
                    atBottom = isAtBottom();
                }
                break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 是否滑动到顶部
     */
    private boolean isAtTop() {
        // True at scroll 0, and also when the content is shorter than the viewport plus the scroll
        // offset. When content fits on one page, isAtBottom is true as well, which allows pulls in
        // both directions.
        return getScrollY() == 0 || contentView.getHeight() < getHeight() + getScrollY();
    }

    /**
     * 是否滑动到底部
     */
    private boolean isAtBottom() {
        return contentView.getHeight() <= getHeight() + getScrollY();
    }
}

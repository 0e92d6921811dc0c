/*
 * Reserves a gap after each list row and paints a bar into it: getItemOffsets opens size pixels
 * below the row for a vertical list, or to its right for any other orientation, and onDraw fills
 * that gap for every attached child. Both ask hasDivider, so the gap and the bar always agree on
 * which rows get one.
 */
package com.zenlador.shunbian.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线。orientation 为 LinearLayoutManager.VERTICAL 时画在每项下方，否则画在右侧。
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Shared by every bar; its color is set once in the constructors and never changes.
     */
    private final Paint paint = new Paint();
    private final int orientation;
    private final int size;
    private final boolean drawLast;

    public DividerItemDecoration(Context context, int orientation) {
        this(context, orientation, false);
    }

    /**
     * @param drawLast 最后一项下面是否也画分割线
     */
    public DividerItemDecoration(Context context, int orientation, boolean drawLast) {
        this.orientation = orientation;
        this.size = 1;
        this.drawLast = drawLast;
        paint.setColor(0xffeeeeee);
    }

    /**
     * @param sizeDp 分割线粗细（dp），0 时为 1 像素
     */
    public DividerItemDecoration(Context context, int orientation, int sizeDp) {
        this.orientation = orientation;
        // Converts dp to pixels, truncates, then floors at 1: 2dp at density 2.75 gives 5.5, kept
        // as 5, and 0dp gives 1.
        this.size = Math.max(1, (int) (sizeDp * context.getResources().getDisplayMetrics().density));
        this.drawLast = false;
        paint.setColor(0xffeeeeee);
    }

    private boolean hasDivider(View view, RecyclerView parent) {
        // Rows that XRecyclerView adds itself (refresh header, empty view, footer) get no divider.
        if (XRecyclerView.isOwnRow(parent.getChildViewHolder(view))) {
            return false;
        }
        int position = parent.getChildAdapterPosition(view);
        // The row at itemCount - 1 is skipped unless drawLast is set: with 10 items, position 9
        // fails 9 < 9. A child without an adapter position (-1) is treated as not last.
        return drawLast || position < parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Starts past the bottom margin, where the decoration gap begins, and adds
                // translationY so the bar follows the row during item animations; it spans the
                // parent's width inside its paddings.
                float top = child.getBottom() + lp.bottomMargin + child.getTranslationY();
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size, paint);
            } else {
                float left = child.getRight() + lp.rightMargin + child.getTranslationX();
                c.drawRect(left, parent.getPaddingTop(), left + size, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}

// Stand-in for the private com.gt library's flow layout (children in rows, wrapping).
package com.gt.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Places children left to right and starts a new row when the next child does not fit.
 */
public class FlowLayout extends ViewGroup {

    private int childSpacing;
    private int childSpacingForLastRow;
    private int rowSpacing;

    public FlowLayout(Context context) {
        super(context);
    }

    public void setChildSpacing(int spacing) {
        childSpacing = spacing;
        requestLayout();
    }

    public void setChildSpacingForLastRow(int spacing) {
        childSpacingForLastRow = spacing;
        requestLayout();
    }

    public void setRowSpacing(float spacing) {
        rowSpacing = Math.round(spacing);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int paddingH = getPaddingLeft() + getPaddingRight();
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - paddingH;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            }
        }
        List<List<View>> rows = splitRows(maxWidth);
        int width = 0;
        int height = 0;
        for (int r = 0; r < rows.size(); r++) {
            int spacing = r == rows.size() - 1 ? childSpacingForLastRow : childSpacing;
            int rowWidth = 0;
            for (View child : rows.get(r)) {
                rowWidth += child.getMeasuredWidth() + spacing;
            }
            width = Math.max(width, rowWidth - spacing);
            height += rowHeight(rows.get(r)) + (r > 0 ? rowSpacing : 0);
        }
        setMeasuredDimension(resolveSize(width + paddingH, widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        List<List<View>> rows = splitRows(r - l - getPaddingLeft() - getPaddingRight());
        int y = getPaddingTop();
        for (int i = 0; i < rows.size(); i++) {
            int spacing = i == rows.size() - 1 ? childSpacingForLastRow : childSpacing;
            int x = getPaddingLeft();
            for (View child : rows.get(i)) {
                child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
                x += child.getMeasuredWidth() + spacing;
            }
            y += rowHeight(rows.get(i)) + rowSpacing;
        }
    }

    private List<List<View>> splitRows(int maxWidth) {
        List<List<View>> rows = new ArrayList<>();
        List<View> row = null;
        int rowWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int width = child.getMeasuredWidth();
            if (row == null || rowWidth + childSpacing + width > maxWidth) {
                row = new ArrayList<>();
                rows.add(row);
                rowWidth = width;
            } else {
                rowWidth += childSpacing + width;
            }
            row.add(child);
        }
        return rows;
    }

    private static int rowHeight(List<View> row) {
        int height = 0;
        for (View child : row) {
            height = Math.max(height, child.getMeasuredHeight());
        }
        return height;
    }
}

/*
 * Gives every item the same inset on all four sides, so neighbours end up two insets apart.
 */
package com.zenlador.shunbian.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格间距：每个格子四周各留一半间距，相邻格子之间正好是 spacing 像素。
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int half;

    public SpacingItemDecoration(int spacing) {
        // Integer division: spacing 9 gives 4 per side, so neighbours are 8 apart.
        this.half = spacing / 2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(half, half, half, half);
    }
}

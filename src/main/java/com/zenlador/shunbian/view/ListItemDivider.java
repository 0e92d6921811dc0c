/*
 * Passes context, orientation and drawLast straight through, keeping the parent's fixed one-pixel
 * bar.
 */
package com.zenlador.shunbian.view;

import android.content.Context;

/**
 * 列表分割线，画法同 DividerItemDecoration。
 */
public class ListItemDivider extends DividerItemDecoration {
    public ListItemDivider(Context context, int orientation, boolean drawLast) {
        super(context, orientation, drawLast);
    }
}

/*
 * Only forwards its three arguments to the parent's flag-taking constructor, which fixes the bar
 * at one pixel.
 */
package com.zenlador.shunbian.view;

import android.content.Context;

/**
 * 列表分割线，画法同 DividerItemDecoration。
 */
public class ListDividerDecoration extends DividerItemDecoration {
    public ListDividerDecoration(Context context, int orientation, boolean drawLast) {
        super(context, orientation, drawLast);
    }
}

/*
 * Adds nothing to DividerItemDecoration and always uses its one-pixel constructor, so the
 * thickness cannot be chosen here.
 */
package com.zenlador.shunbian.view;

import android.content.Context;

/**
 * 列表分割线，画法同 DividerItemDecoration。
 */
public class LineItemDecoration extends DividerItemDecoration {
    public LineItemDecoration(Context context, int orientation, boolean drawLast) {
        super(context, orientation, drawLast);
    }
}

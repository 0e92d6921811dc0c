/*
 * Inflates the empty-state layout, binds its icon and message views, and exposes chained setters;
 * callers add the root from getView to their own hierarchy.
 */
package com.zenlador.shunbian.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.utils.ViewUtils;

/**
 * 类描述：空视图
 */
public class EmptyView {
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;
    @BindView(R.id.tv_nothing)
    TextView tvNothing;
    @BindView(R.id.tv_jump)
    TextView tvJump;
    View rootView;

    public EmptyView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.include_data_nothing, null);
        ButterKnife.bind(this, rootView);
    }

    public View getView() {
        return rootView;
    }


    /**
     * 设置空视图的图标
     */
    public EmptyView setIconResource(int resId) {
        // A zero or negative id hides the icon instead of setting an image.
        if (resId > 0) {
            ivNothing.setImageResource(resId);
        } else {
            ivNothing.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * 设置空视图图标上方距离
     */
    public void setIconMarginTop(float marginTop) {
        // The cast needs the icon's parent in the layout to be a LinearLayout. The top margin is
        // converted from dp to pixels, and the other margins are set to zero.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ivNothing.getLayoutParams();
        lp.setMargins(0, (int) ViewUtils.dpToPx(marginTop), 0, 0);
        ivNothing.setLayoutParams(lp);
    }

    public EmptyView setMessage(CharSequence msg) {
        tvNothing.setText(msg);
        return this;
    }

    /**
     * resId is a string resource for the message text.
     */
    public EmptyView setMessageResource(int resId) {
        tvNothing.setText(resId);
        return this;
    }
}

/*
 * Binds the result screen's image, text and confirm button, and routes confirm clicks to the
 * activity's onViewClicked. On unbind it clears the fields and detaches the listener.
 */
package com.zenlador.shunbian.mvp.view.activity.quebaohat;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;

public class ShopCarResultActivity_ViewBinding<T extends ShopCarResultActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Kept so unbind can remove the click listener from the same confirm view.
     */
    private View view;

    @UiThread
    public ShopCarResultActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.ivResultGet = Utils.findRequiredViewAsType(source, R.id.iv_result_get, "field 'ivResultGet'", ImageView.class);
        target.tvResultGet = Utils.findRequiredViewAsType(source, R.id.tv_result_get, "field 'tvResultGet'", TextView.class);
        // Found once and then cast into the field, so the stored field and the view that gets the
        // listener are the same instance.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        // The debouncing listener drops rapid repeat clicks, so one tap does not open the order
        // list twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.ivResultGet = null;
        target.tvResultGet = null;
        target.tvConfirm = null;

        // Removing the listener drops its reference to the target, and only then is the view field
        // nulled.
        view.setOnClickListener(null);
        view = null;
    }
}

/*
 * Connects ShopCarListActivity's list and confirm button to the layout after the base binding has
 * run, and clears both fields on unbind.
 */
package com.zenlador.shunbian.mvp.view.activity.quebaohat;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;
import com.zenlador.shunbian.view.XRecyclerView;

public class ShopCarListActivity_ViewBinding<T extends ShopCarListActivity> extends BaseActivity_ViewBinding<T> {
    @UiThread
    public ShopCarListActivity_ViewBinding(T target, View source) {
        super(target, source);

        // Both views must exist in the layout with these types for the activity to bind.
        target.listHat = Utils.findRequiredViewAsType(source, R.id.list_hat, "field 'listHat'", XRecyclerView.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    }

    @Override
    public void unbind() {
        // Kept in a local so both fields can still be cleared after the base unbind runs.
        T target = this.target;

        super.unbind();

        target.listHat = null;
        target.tvConfirm = null;
    }
}

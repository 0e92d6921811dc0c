/*
 * Binds WithdrawLogsActivity's only view field, the XRecyclerView with id recycler_view_list, and
 * fails if source lacks it or it has another type. unbind clears that field after the base
 * binding's unbind.
 */
package com.zenlador.shunbian.mvp.view.activity.balance;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;
import com.zenlador.shunbian.view.XRecyclerView;

public class WithdrawLogsActivity_ViewBinding<T extends WithdrawLogsActivity> extends BaseActivity_ViewBinding<T> {
    @UiThread
    public WithdrawLogsActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerViewList'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        // The target is held in a local variable before super.unbind, and the field is cleared
        // through it.
        T target = this.target;
        super.unbind();
        target.recyclerViewList = null;
    }
}

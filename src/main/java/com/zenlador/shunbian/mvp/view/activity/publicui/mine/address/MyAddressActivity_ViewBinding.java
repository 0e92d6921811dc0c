/*
 * Binds MyAddressActivity's list and empty-state layout using ButterKnife. The constructor lets
 * the base binding attach its own views first, then looks up both ids and fails if either is
 * missing or has the wrong type. unbind runs the base unbind and then sets both fields to null.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine.address;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;

public class MyAddressActivity_ViewBinding<T extends MyAddressActivity> extends BaseActivity_ViewBinding<T> {
    @UiThread
    public MyAddressActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.lv_address = Utils.findRequiredViewAsType(source, R.id.lv_address, "field 'lv_address'", ListView.class);
        target.rl_no_address = Utils.findRequiredViewAsType(source, R.id.rl_no_address, "field 'rl_no_address'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.lv_address = null;
        target.rl_no_address = null;
    }
}

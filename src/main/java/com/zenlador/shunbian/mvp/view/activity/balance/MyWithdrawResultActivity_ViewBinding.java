/*
 * Binds the result screen's three text views by id to MyWithdrawResultActivity's fields and fails
 * if any of them is missing from source. unbind sets the same fields back to null. The views are
 * only looked up; no click listeners are attached, so unbind has none to detach.
 */
package com.zenlador.shunbian.mvp.view.activity.balance;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;

public class MyWithdrawResultActivity_ViewBinding<T extends MyWithdrawResultActivity> extends BaseActivity_ViewBinding<T> {
    @UiThread
    public MyWithdrawResultActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local variable before super.unbind, and the fields are cleared
        // through it.
        T target = this.target;
        super.unbind();
        target.tvBalance = null;
        target.tvAccount = null;
        target.tvHint = null;
    }
}

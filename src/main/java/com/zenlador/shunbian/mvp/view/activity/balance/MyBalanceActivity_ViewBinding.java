/*
 * Binds the balance text and the withdraw button of MyBalanceActivity by id, failing at bind time
 * if either is missing or of another type, and clears both fields on unbind. No listeners are set
 * here; the activity attaches its own click handler.
 */
package com.zenlador.shunbian.mvp.view.activity.balance;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;

public class MyBalanceActivity_ViewBinding<T extends MyBalanceActivity> extends BaseActivity_ViewBinding<T> {

    @UiThread
    public MyBalanceActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.btConfirm = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();

        target.tvBalance = null;
        target.btConfirm = null;
    }
}

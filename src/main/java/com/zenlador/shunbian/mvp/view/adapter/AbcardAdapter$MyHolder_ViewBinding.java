/*
 * Looks up the six views of one user row in AbcardAdapter's item layout and stores them in the
 * holder's fields, then clears them on unbind.
 */
package com.zenlador.shunbian.mvp.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;

public class AbcardAdapter$MyHolder_ViewBinding<T extends AbcardAdapter.MyHolder> implements Unbinder {
    /**
     * Holds the holder until unbind; while it is non-null the bindings are live.
     */
    protected T target;

    @UiThread
    public AbcardAdapter$MyHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.ivHeadimg = Utils.findRequiredViewAsType(source, R.id.iv_headimg, "field 'ivHeadimg'", ImageView.class);
        target.ivHasread = Utils.findRequiredViewAsType(source, R.id.iv_hasread, "field 'ivHasread'", ImageView.class);
        target.tvUserinfo = Utils.findRequiredViewAsType(source, R.id.tv_userinfo, "field 'tvUserinfo'", TextView.class);
        target.tvEnergy = Utils.findRequiredViewAsType(source, R.id.tv_energy, "field 'tvEnergy'", TextView.class);
        // Both auth markers are bound as TextView, the type their holder fields declare.
        target.ivAuthPersonal = Utils.findRequiredViewAsType(source, R.id.iv_auth_personal, "field 'ivAuthPersonal'", TextView.class);
        target.ivAuthCompany = Utils.findRequiredViewAsType(source, R.id.iv_auth_company, "field 'ivAuthCompany'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws, so each binding must be unbound exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivHeadimg = null;
        target.ivHasread = null;
        target.tvUserinfo = null;
        target.tvEnergy = null;
        target.ivAuthPersonal = null;
        target.ivAuthCompany = null;

        // Resetting target is what makes a repeated unbind fail fast.
        this.target = null;
    }
}

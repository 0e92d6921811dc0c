/*
 * Connects DetailsKaquanActivity's five view fields to the layout: the constructor looks up each
 * id in source and casts the view into the matching field, and unbind clears those fields again.
 * Every lookup is required, so a layout without one of these ids fails in the constructor rather
 * than later.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine.kaquan;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;

public class DetailsKaquanActivity_ViewBinding<T extends DetailsKaquanActivity> extends BaseActivity_ViewBinding<T> {
    @UiThread
    public DetailsKaquanActivity_ViewBinding(T target, View source) {
        super(target, source);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.iv_barcode = Utils.findRequiredViewAsType(source, R.id.iv_barcode, "field 'iv_barcode'", ImageView.class);
        target.tv_barcode = Utils.findRequiredViewAsType(source, R.id.tv_barcode, "field 'tv_barcode'", TextView.class);
        target.tv_expiretime = Utils.findRequiredViewAsType(source, R.id.tv_expiretime, "field 'tv_expiretime'", TextView.class);
        target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is held in a local before super.unbind(), and the fields are cleared through
        // that local afterwards.
        T target = this.target;
        super.unbind();

        target.tv_content = null;
        target.iv_barcode = null;
        target.tv_barcode = null;
        target.tv_expiretime = null;
        target.tv_intro = null;
    }
}

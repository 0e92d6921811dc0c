/*
 * Binds MsgReportActivity's tv_content into its field when constructed and clears that field again
 * in unbind.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;

public class MsgReportActivity_ViewBinding<T extends MsgReportActivity> extends BaseActivity_ViewBinding<T> {

    @UiThread
    public MsgReportActivity_ViewBinding(final T t, View source) {
        super(t, source);

        t.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);

    }

    @Override
    public void unbind() {
        // The target is read before super.unbind(), so the field can still be cleared whatever the
        // base unbind does to this.target.
        T t = this.target;
        super.unbind();

        t.tvContent = null;
    }
}

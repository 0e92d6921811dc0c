/*
 * Connects one welfare-tag cell to its holder: the constructor looks up the name text and row
 * layout by id in the inflated row and stores them in the holder, and unbind clears both so the
 * row's views can be released.
 */
package com.zenlador.shunbian.mvp.view.activity.quebaoemploy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;

public class QuebaoJobInfoActivity$MyAdapter$MyHolder_ViewBinding<T extends QuebaoJobInfoActivity.MyAdapter.MyHolder> implements Unbinder {
    protected T target;

    @UiThread
    public QuebaoJobInfoActivity$MyAdapter$MyHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
        target.llView = Utils.findRequiredViewAsType(source, R.id.view, "field 'llView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind() finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvName = null;
        target.llView = null;

        this.target = null;
    }
}

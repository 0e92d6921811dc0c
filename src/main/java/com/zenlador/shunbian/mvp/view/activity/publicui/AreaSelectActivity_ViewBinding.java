/*
 * Connects AreaSelectActivity's three column lists to their views by id; unbind clears them after
 * the base binding's own cleanup. Each lookup fails with the quoted field description if its id is
 * missing or is not a RecyclerView.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;

public class AreaSelectActivity_ViewBinding<T extends AreaSelectActivity> extends BaseActivity_ViewBinding<T> {

    public AreaSelectActivity_ViewBinding(T target, View view) {
        super(target, view);

        target.provinceRecyclerView = Utils.findRequiredViewAsType(view, R.id.province, "field 'provinceRecyclerView'", RecyclerView.class);
        target.cityRecyclerView = Utils.findRequiredViewAsType(view, R.id.city, "field 'cityRecyclerView'", RecyclerView.class);
        target.areaRecyclerView = Utils.findRequiredViewAsType(view, R.id.area, "field 'areaRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AreaSelectActivity target = (AreaSelectActivity) this.target;

        super.unbind();

        // Cleared so the lists can be collected with the view tree; using a column after unbind
        // throws.
        target.provinceRecyclerView = null;
        target.cityRecyclerView = null;
        target.areaRecyclerView = null;
    }
}

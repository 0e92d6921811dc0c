/*
 * After the base binding runs, finds the province, city and area RecyclerViews by id and assigns
 * them to the activity's fields. unbind runs the base unbind and then nulls these fields, so the
 * activity stops holding the views.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.normal;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;

public class AreaSelectActivity_ViewBinding<T extends AreaSelectActivity> extends BaseActivity_ViewBinding<T> {
    @UiThread
    public AreaSelectActivity_ViewBinding(T target, View source) {
        super(target, source);

        // findRequiredViewAsType fails if an id is missing or the view has another type, so the
        // layout must contain all three RecyclerViews.
        target.provinceRecyclerView = Utils.findRequiredViewAsType(source, R.id.province, "field 'provinceRecyclerView'", RecyclerView.class);
        target.cityRecyclerView = Utils.findRequiredViewAsType(source, R.id.city, "field 'cityRecyclerView'", RecyclerView.class);
        target.areaRecyclerView = Utils.findRequiredViewAsType(source, R.id.area, "field 'areaRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AreaSelectActivity target = (AreaSelectActivity) this.target;

        super.unbind();

        target.provinceRecyclerView = null;
        target.cityRecyclerView = null;
        target.areaRecyclerView = null;
    }
}

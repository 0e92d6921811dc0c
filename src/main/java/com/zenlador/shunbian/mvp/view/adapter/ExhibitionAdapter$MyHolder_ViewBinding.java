/*
 * Attaches the seven view fields of an ExhibitionAdapter.MyHolder to views found in a row's root
 * view, and clears them on unbind. The lookups are required, so a row layout missing any of these
 * ids fails when the holder is built.
 */
package com.zenlador.shunbian.mvp.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.view.multigridview.MultiImageView;

public class ExhibitionAdapter$MyHolder_ViewBinding<T extends ExhibitionAdapter.MyHolder> implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; null marks the binding as already cleared.
     */
    protected T target;

    public ExhibitionAdapter$MyHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.dtContent = Utils.findRequiredViewAsType(source, R.id.dt_content, "field 'dtContent'", TextView.class);
        target.dtImgGrid = Utils.findRequiredViewAsType(source, R.id.dt_img_grid, "field 'dtImgGrid'", MultiImageView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
        target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
        // divider is bound as a plain View, with no type check.
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.tvTypeName = null;
        target.tvTitle = null;
        target.dtContent = null;
        target.dtImgGrid = null;
        target.tvCreateTime = null;
        target.tvFrom = null;
        target.divider = null;

        this.target = null;
    }
}

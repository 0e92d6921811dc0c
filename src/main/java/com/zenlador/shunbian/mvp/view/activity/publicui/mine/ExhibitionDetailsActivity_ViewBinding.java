/*
 * Connects the exhibition detail layout to the seven view fields of an ExhibitionDetailsActivity.
 * Nothing here handles clicks, so unbind() only sets those fields to null. The divider is bound as
 * a plain View, because the activity only changes its visibility.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;
import com.zenlador.shunbian.view.multigridview.MultiImageView;

public class ExhibitionDetailsActivity_ViewBinding<T extends ExhibitionDetailsActivity> extends BaseActivity_ViewBinding<T> {

    /**
     * Each lookup raises an error naming the field if its id is missing from the layout or has the
     * wrong type.
     */
    public ExhibitionDetailsActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.dtContent = Utils.findRequiredViewAsType(source, R.id.dt_content, "field 'dtContent'", TextView.class);
        target.dtImgGrid = Utils.findRequiredViewAsType(source, R.id.dt_img_grid, "field 'dtImgGrid'", MultiImageView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
        target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
        target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();
        target.tvTitle = null;
        target.dtContent = null;
        target.dtImgGrid = null;
        target.tvCreateTime = null;
        target.tvTypeName = null;
        target.tvFrom = null;
        target.divider = null;
    }
}

/*
 * Fills the twelve view fields of FeedDetailsActivity from its layout by id and type in the
 * constructor, and sets the same twelve back to null in unbind(). The activity may therefore touch
 * these fields only between those two calls.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;
import com.zenlador.shunbian.view.multigridview.MultiImageView;

public class FeedDetailsActivity_ViewBinding<T extends FeedDetailsActivity> extends BaseActivity_ViewBinding<T> {
    public FeedDetailsActivity_ViewBinding(T target, View source) {
        super(target, source);

        // A missing id or a view of a different class makes the lookup fail with an error naming
        // the field, so layout changes must keep these ids and types in step with the activity's
        // fields.
        target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
        target.tvItype = Utils.findRequiredViewAsType(source, R.id.tv_itype, "field 'tvItype'", TextView.class);
        target.tvDistrictIntent = Utils.findRequiredViewAsType(source, R.id.tv_district_intent, "field 'tvDistrictIntent'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.dtImgGrid = Utils.findRequiredViewAsType(source, R.id.dt_img_grid, "field 'dtImgGrid'", MultiImageView.class);
        target.tvExpireTime = Utils.findRequiredViewAsType(source, R.id.tv_expire_time, "field 'tvExpireTime'", TextView.class);
        target.tvQueueRecommend = Utils.findRequiredViewAsType(source, R.id.tv_queue_recommend, "field 'tvQueueRecommend'", TextView.class);
        target.listQueueRecommend = Utils.findRequiredViewAsType(source, R.id.list_queue_recommend, "field 'listQueueRecommend'", RecyclerView.class);
        target.tvNothingRecommend = Utils.findRequiredViewAsType(source, R.id.tv_nothing_recommend, "field 'tvNothingRecommend'", TextView.class);
        target.tvQueueNormal = Utils.findRequiredViewAsType(source, R.id.tv_queue_normal, "field 'tvQueueNormal'", TextView.class);
        target.listQueueNormal = Utils.findRequiredViewAsType(source, R.id.list_queue_normal, "field 'listQueueNormal'", RecyclerView.class);
        target.tvNothingNormal = Utils.findRequiredViewAsType(source, R.id.tv_nothing_normal, "field 'tvNothingNormal'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is captured before the base unbind runs, so the clearing below uses that
        // reference whatever the base class does with its own.
        T target = this.target;
        super.unbind();

        // Clearing the fields drops the activity's references to the views of a layout no longer
        // in use. Any later access in the activity, such as a network callback that arrives late
        // and sets tvCategory, would meet null.
        target.tvCategory = null;
        target.tvItype = null;
        target.tvDistrictIntent = null;
        target.tvContent = null;
        target.dtImgGrid = null;
        target.tvExpireTime = null;
        target.tvQueueRecommend = null;
        target.listQueueRecommend = null;
        target.tvNothingRecommend = null;
        target.tvQueueNormal = null;
        target.listQueueNormal = null;
        target.tvNothingNormal = null;
    }
}

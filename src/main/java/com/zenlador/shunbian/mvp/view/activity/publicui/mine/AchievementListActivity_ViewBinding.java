/*
 * Adds the recycler view lookup to the base activity's binding. unbind keeps a local copy of the
 * target taken before super.unbind() runs, and then clears the recycler view field through that
 * copy.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;

public class AchievementListActivity_ViewBinding<T extends AchievementListActivity> extends BaseActivity_ViewBinding<T> {

    public AchievementListActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerViewList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.recyclerViewList = null;
    }
}

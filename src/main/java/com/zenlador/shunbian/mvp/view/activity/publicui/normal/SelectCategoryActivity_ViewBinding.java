/*
 * Binds SelectCategoryActivity's views. After the base class binds its own views, the constructor
 * looks up the two list views by id and makes the search layout call the activity's onClick.
 * unbind runs the base unbind, then clears both list fields and the search listener, so the
 * activity must not use the lists after unbinding.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.normal;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;
import com.zenlador.shunbian.view.listviewlinkage.View.HaveHeaderListView;

public class SelectCategoryActivity_ViewBinding<T extends SelectCategoryActivity> extends BaseActivity_ViewBinding<T> {
    private View searchLayout;

    @UiThread
    public SelectCategoryActivity_ViewBinding(final T target, View source) {
        super(target, source);
        target.lvLeft = Utils.findRequiredViewAsType(source, R.id.lv_left, "field 'lvLeft'", ListView.class);
        target.lvRight = Utils.findRequiredViewAsType(source, R.id.lv_right, "field 'lvRight'", HaveHeaderListView.class);
        View view = Utils.findRequiredView(source, R.id.search_layout, "method 'onClick'");
        searchLayout = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a
        // fast double tap starts one search, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();
        target.lvLeft = null;
        target.lvRight = null;
        searchLayout.setOnClickListener(null);
        searchLayout = null;
    }
}

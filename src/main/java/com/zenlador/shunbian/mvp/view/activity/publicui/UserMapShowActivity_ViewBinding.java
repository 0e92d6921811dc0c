/*
 * Binds the map screen's views to UserMapShowActivity's fields by resource id and wires five of
 * them to its onClick. The constructor looks up each view and fails with a message naming the
 * field when a required one is missing. unbind later clears those fields and removes the
 * listeners. The clickable views are also held in this object's own fields, because unbind still
 * needs them after the target's fields are set to null.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;

public class UserMapShowActivity_ViewBinding<T extends UserMapShowActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Kept only so unbind can detach the click listeners.
     */
    private View ivMylocationView;
    private View llSearchEnterView;
    private View currentPointerLayoutView;
    private View tvSearchView;
    private View llSearchView;

    @UiThread
    public UserMapShowActivity_ViewBinding(final T target, View source) {
        // The superclass binds first, so its bindings are made before these.
        super(target, source);

        target.mvBaidu = Utils.findRequiredViewAsType(source, R.id.mv_baidu, "field 'mvBaidu'", MapView.class);
        // A single lookup serves both the field and the click listener; the description names both
        // for the error message.
        View iv_mylocationView = Utils.findRequiredView(source, R.id.iv_mylocation, "field 'ivMylocation' and method 'onClick'");
        target.ivMylocation = Utils.castView(iv_mylocationView, R.id.iv_mylocation, "field 'ivMylocation'", ImageView.class);
        ivMylocationView = iv_mylocationView;
        // DebouncingOnClickListener drops a click that comes right after another, then passes the
        // view to the activity's shared onClick, which switches on its id.
        ivMylocationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View ll_search_enterView = Utils.findRequiredView(source, R.id.ll_search_enter, "field 'llSearchEnter' and method 'onClick'");
        target.llSearchEnter = Utils.castView(ll_search_enterView, R.id.ll_search_enter, "field 'llSearchEnter'", LinearLayout.class);
        llSearchEnterView = ll_search_enterView;
        llSearchEnterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without click handling use the one-step typed lookup.
        target.currentPointer = Utils.findRequiredViewAsType(source, R.id.current_pointer, "field 'currentPointer'", TextView.class);
        View current_pointer_layoutView = Utils.findRequiredView(source, R.id.current_pointer_layout, "field 'currentPointerLayout' and method 'onClick'");
        target.currentPointerLayout = Utils.castView(current_pointer_layoutView, R.id.current_pointer_layout, "field 'currentPointerLayout'", LinearLayout.class);
        currentPointerLayoutView = current_pointer_layoutView;
        currentPointerLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
        target.lvMapList = Utils.findRequiredViewAsType(source, R.id.lv_map_list, "field 'lvMapList'", ListView.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        View tv_searchView = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
        target.tvSearch = Utils.castView(tv_searchView, R.id.tv_search, "field 'tvSearch'", TextView.class);
        tvSearchView = tv_searchView;
        tvSearchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.lvSearchList = Utils.findRequiredViewAsType(source, R.id.lv_search_list, "field 'lvSearchList'", ListView.class);
        View ll_searchView = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
        target.llSearch = Utils.castView(ll_searchView, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        llSearchView = ll_searchView;
        llSearchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind(), so the rest of this method works
        // on it whatever the superclass does with its own field.
        T target = this.target;
        super.unbind();

        // Clearing the fields drops the activity's references to the views.
        target.mvBaidu = null;
        target.ivMylocation = null;
        target.llSearchEnter = null;
        target.currentPointer = null;
        target.currentPointerLayout = null;
        target.arrow = null;
        target.lvMapList = null;
        target.etInput = null;
        target.tvSearch = null;
        target.lvSearchList = null;
        target.llSearch = null;

        // Listeners are removed from the held views so they no longer call into the activity, and
        // then the holders are cleared.
        ivMylocationView.setOnClickListener(null);
        ivMylocationView = null;
        llSearchEnterView.setOnClickListener(null);
        llSearchEnterView = null;
        currentPointerLayoutView.setOnClickListener(null);
        currentPointerLayoutView = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
        llSearchView.setOnClickListener(null);
        llSearchView = null;
    }
}

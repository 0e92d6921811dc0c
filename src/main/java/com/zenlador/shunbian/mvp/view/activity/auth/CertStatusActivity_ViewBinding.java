/*
 * Connects CertStatusActivity's annotated view fields and its click handler to the views of its
 * layout. The constructor finds each required view by id in the source view, casts it into the
 * matching field, and gives the update button, the reload text and the phone button a debouncing
 * listener that forwards to onViewClicked. unbind reverses this by clearing every field and
 * detaching those three listeners, so it must follow the constructor and run only once.
 */
package com.zenlador.shunbian.mvp.view.activity.auth;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;

public class CertStatusActivity_ViewBinding<T extends CertStatusActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Kept only so unbind can detach the listener set on this view.
     */
    private View updateView;
    private View reloadView;
    private View phoneView;
    @UiThread
    public CertStatusActivity_ViewBinding(final T target, View source) {
        super(target, source);
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvWhy = Utils.findRequiredViewAsType(source, R.id.tv_why, "field 'tvWhy'", TextView.class);
        target.moreAction = Utils.findRequiredViewAsType(source, R.id.more_action, "field 'moreAction'", LinearLayout.class);
        View bt_update;
        // A required lookup, which fails when the layout lacks this id; the message names both the
        // field and the handler that depend on it.
        bt_update = Utils.findRequiredView(source, R.id.bt_update, "field 'btUpdate' and method 'onViewClicked'");
        target.btUpdate = Utils.castView(bt_update, R.id.bt_update, "field 'btUpdate'", Button.class);
        updateView = bt_update;
        // The debouncing listener filters rapid repeated clicks before calling onViewClicked, so
        // one tap does not start the editor twice.
        bt_update.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View tv_reload;
        tv_reload = Utils.findRequiredView(source, R.id.tv_reload, "field 'tvReload' and method 'onViewClicked'");
        target.tvReload = Utils.castView(tv_reload, R.id.tv_reload, "field 'tvReload'", TextView.class);
        reloadView = tv_reload;
        tv_reload.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View bt_phone;
        bt_phone = Utils.findRequiredView(source, R.id.bt_phone, "field 'btPhone' and method 'onViewClicked'");
        target.btPhone = Utils.castView(bt_phone, R.id.bt_phone, "field 'btPhone'", Button.class);
        phoneView = bt_phone;
        bt_phone.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining views are looked up only as fields, with no listener to undo later.
        target.llCall = Utils.findRequiredViewAsType(source, R.id.ll_call, "field 'llCall'", LinearLayout.class);
        target.companyStatus = Utils.findRequiredViewAsType(source, R.id.company_status, "field 'companyStatus'", ScrollView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint_top, "field 'tvHint'", TextView.class);
    }

    @Override
    public void unbind() {
        // Held in a local so the field clearing below does not rely on this.target after
        // super.unbind().
        CertStatusActivity target = (CertStatusActivity) this.target;
        super.unbind();
        target.ivStatus = null;
        target.tvStatus = null;
        target.tvTime = null;
        target.tvWhy = null;
        target.moreAction = null;
        target.btUpdate = null;
        target.tvReload = null;
        target.btPhone = null;
        target.llCall = null;
        target.companyStatus = null;
        target.tvHint = null;

        // Listeners are detached after the fields are cleared; a second unbind would fail here
        // because these references are already null.
        updateView.setOnClickListener(null);
        updateView = null;
        reloadView.setOnClickListener(null);
        reloadView = null;
        phoneView.setOnClickListener(null);
        phoneView = null;
    }
}

/*
 * Connects InvitationActivity to its layout. It assigns the WebView and balance TextView fields
 * from the source view and forwards clicks on the withdraw and invite views to target.onClick
 * through debouncing listeners. It keeps references to both clickable views so that unbind can
 * remove their listeners and clear every field it set.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;

public class InvitationActivity_ViewBinding<T extends InvitationActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Kept so that unbind can null the fields it assigned on this same activity.
     */
    private T target;
    private View withdrawView;
    private View inviteView;

    public InvitationActivity_ViewBinding(final T target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has a different type.
        // The quoted text names the field in that error.
        target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'onClick'");
        withdrawView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.invite, "method 'onClick'");
        inviteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind, so the fields can still be cleared
        // after the parent's teardown.
        T target = this.target;
        super.unbind();

        target.web = null;
        target.tvCount = null;

        withdrawView.setOnClickListener(null);
        withdrawView = null;
        inviteView.setOnClickListener(null);
        inviteView = null;
    }
}

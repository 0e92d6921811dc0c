/*
 * Wires the identity-verification screen's views into the activity's fields when it binds, and
 * unwires them when it unbinds. The constructor looks up each view by id in the source view, casts
 * it to the field's type and stores it on the target. Seven of them, the three ProcessImageView
 * photo slots, their three cancel ImageViews and the confirm Button, also get a debounced click
 * listener that forwards to the target's onClick, which tells them apart by view id. The binder
 * keeps its own reference to each of those seven views, so unbind can still detach their listeners
 * after the target's fields are cleared.
 */
package com.zenlador.shunbian.mvp.view.activity.auth;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;
import com.zenlador.shunbian.view.multigridview.ProcessImageView;

public class CertUserIdcardActivity_ViewBinding<T extends CertUserIdcardActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Held apart from the target's fields because unbind nulls those first and still needs these
     * views to remove their listeners.
     */
    private View viewIdentity01;
    private View viewCancel01;
    private View viewIdentity02;
    private View viewCancel02;
    private View viewIdentity03;
    private View viewCancel03;
    private View viewConfirm;

    /**
     * Annotated for the UI thread. Every lookup is required: if an id is missing from the layout,
     * or the view is not of the cast type, ButterKnife's Utils throws instead of leaving the field
     * null, so the layout and this binder must change together.
     */
    @UiThread
    public CertUserIdcardActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // A scratch slot for each clickable view. The view is looked up untyped first, so the same
        // instance can be cast into the field, saved for unbind and given the listener.
        View view;
        target.etRealname = Utils.findRequiredViewAsType(source, R.id.et_realname, "field 'etRealname'", EditText.class);
        target.etIdentity = Utils.findRequiredViewAsType(source, R.id.et_identity, "field 'etIdentity'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_identity_01, "field 'ivIdentity01' and method 'onClick'");
        target.ivIdentity01 = Utils.castView(view, R.id.iv_identity_01, "field 'ivIdentity01'", ProcessImageView.class);
        viewIdentity01 = view;
        // All seven listeners call the same target.onClick with the clicked view, so the id
        // decides the action. DebouncingOnClickListener drops rapid repeated clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cancel_01, "field 'ivCancel01' and method 'onClick'");
        target.ivCancel01 = Utils.castView(view, R.id.iv_cancel_01, "field 'ivCancel01'", ImageView.class);
        viewCancel01 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_identity_02, "field 'ivIdentity02' and method 'onClick'");
        target.ivIdentity02 = Utils.castView(view, R.id.iv_identity_02, "field 'ivIdentity02'", ProcessImageView.class);
        viewIdentity02 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cancel_02, "field 'ivCancel02' and method 'onClick'");
        target.ivCancel02 = Utils.castView(view, R.id.iv_cancel_02, "field 'ivCancel02'", ImageView.class);
        viewCancel02 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_identity_03, "field 'ivIdentity03' and method 'onClick'");
        target.ivIdentity03 = Utils.castView(view, R.id.iv_identity_03, "field 'ivIdentity03'", ProcessImageView.class);
        viewIdentity03 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cancel_03, "field 'ivCancel03' and method 'onClick'");
        target.ivCancel03 = Utils.castView(view, R.id.iv_cancel_03, "field 'ivCancel03'", ImageView.class);
        viewCancel03 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onClick'");
        target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
        target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind(), so the fields below can still be
        // cleared whatever the base class does with its own reference.
        T target = this.target;
        super.unbind();

        target.etRealname = null;
        target.etIdentity = null;
        target.ivIdentity01 = null;
        target.ivCancel01 = null;
        target.ivIdentity02 = null;
        target.ivCancel02 = null;
        target.ivIdentity03 = null;
        target.ivCancel03 = null;
        target.btConfirm = null;
        target.llParent = null;
        target.hint = null;

        // Listeners are removed through the binder's own references after the target fields are
        // nulled. Those references are then nulled too, so a second unbind would fail here.
        viewIdentity01.setOnClickListener(null);
        viewIdentity01 = null;
        viewCancel01.setOnClickListener(null);
        viewCancel01 = null;
        viewIdentity02.setOnClickListener(null);
        viewIdentity02 = null;
        viewCancel02.setOnClickListener(null);
        viewCancel02 = null;
        viewIdentity03.setOnClickListener(null);
        viewIdentity03 = null;
        viewCancel03.setOnClickListener(null);
        viewCancel03 = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}

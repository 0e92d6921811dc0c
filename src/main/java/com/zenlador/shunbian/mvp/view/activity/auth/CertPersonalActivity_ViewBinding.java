/*
 * Links the eighteen annotated fields of CertPersonalActivity to views in the inflated layout.
 * Clicks on four of them (confirm, reload, phone and company auth) go to onViewClicked, which
 * switches on the view id. Each clickable view is also kept in a private field here, so unbind can
 * detach its listener. unbind nulls every field on the activity and then clears the four
 * listeners, undoing what the constructor set up.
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

public class CertPersonalActivity_ViewBinding<T extends CertPersonalActivity> extends
        BaseActivity_ViewBinding<T> {
    @UiThread
    public CertPersonalActivity_ViewBinding(final T target, View source) {
        // The parent binding runs first, so the base activity's views are bound before this class
        // looks up its own.
        super(target, source);

        // Each required lookup fails with an error naming the field if the id is missing from the
        // layout or has the wrong type.
        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
        target.etRealname = Utils.findRequiredViewAsType(source, R.id.et_realname, "field 'etRealname'", EditText.class);
        target.etIdentity = Utils.findRequiredViewAsType(source, R.id.et_identity, "field 'etIdentity'", EditText.class);
        // The description names both the field and the method, so an error for a missing id
        // reports both.
        View view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
        target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
        btConfirmView = view;
        // Each listener passes the clicked view to the same onViewClicked; the debouncing base
        // class drops rapid repeat clicks.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
        target.tvHintTop = Utils.findRequiredViewAsType(source, R.id.tv_hint_top, "field 'tvHintTop'", TextView.class);
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvWhy = Utils.findRequiredViewAsType(source, R.id.tv_why, "field 'tvWhy'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tvReload' and method 'onViewClicked'");
        target.tvReload = Utils.castView(view, R.id.tv_reload, "field 'tvReload'", TextView.class);
        tvReloadView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.moreAction = Utils.findRequiredViewAsType(source, R.id.more_action, "field 'moreAction'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.bt_phone, "field 'btPhone' and method 'onViewClicked'");
        target.btPhone = Utils.castView(view, R.id.bt_phone, "field 'btPhone'", Button.class);
        btPhoneView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llCall = Utils.findRequiredViewAsType(source, R.id.ll_call, "field 'llCall'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.bt_company_auth, "field 'btCompanyAuth' and method 'onViewClicked'");
        target.btCompanyAuth = Utils.castView(view, R.id.bt_company_auth, "field 'btCompanyAuth'", Button.class);
        btCompanyAuthView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llCompanyAuth and hint are bound as fields only; no click listener is attached to them.
        target.llCompanyAuth = Utils.findRequiredViewAsType(source, R.id.ll_company_auth, "field 'llCompanyAuth'", LinearLayout.class);
        // The id R.id.status is bound to the idcardStatus field, which is the status panel the
        // activity toggles against llData.
        target.idcardStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'idcardStatus'", LinearLayout.class);
        target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    }

    /**
     * These are the four views whose listeners unbind must remove; they are the same objects as
     * the matching typed fields.
     */
    private View btConfirmView;
    private View tvReloadView;
    private View btPhoneView;
    private View btCompanyAuthView;

    @Override
    public void unbind() {
        // The target is captured before super.unbind(), so the clearing below does not rely on
        // this.target after the parent's unbind has run.
        final CertPersonalActivity target = (CertPersonalActivity) this.target;
        super.unbind();

        target.tvMobile = null;
        target.etRealname = null;
        target.etIdentity = null;
        target.btConfirm = null;
        target.llData = null;
        target.tvHintTop = null;
        target.ivStatus = null;
        target.tvStatus = null;
        target.tvTime = null;
        target.tvWhy = null;
        target.tvReload = null;
        target.moreAction = null;
        target.btPhone = null;
        target.llCall = null;
        target.btCompanyAuth = null;
        target.llCompanyAuth = null;
        target.idcardStatus = null;
        target.hint = null;
        // Removing the listeners drops the anonymous classes' reference to the activity. The view
        // fields are nulled afterwards, so this binding holds no views once unbind returns.
        btConfirmView.setOnClickListener(null);
        btConfirmView = null;
        tvReloadView.setOnClickListener(null);
        tvReloadView = null;
        btPhoneView.setOnClickListener(null);
        btPhoneView = null;
        btCompanyAuthView.setOnClickListener(null);
        btCompanyAuthView = null;
    }
}

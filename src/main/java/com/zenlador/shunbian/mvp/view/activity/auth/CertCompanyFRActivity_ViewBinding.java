/*
 * Binds eight views of a CertCompanyFRActivity layout to the activity's fields and sends clicks on
 * five of them to the activity's single onClick handler. The constructor looks up each id in the
 * source view and casts it to the field's type. For each clickable view it also keeps the view in
 * a private field, so that unbind can detach the listener later. unbind reverses this: it nulls
 * the activity's fields and removes each stored click listener, so it is meant to run once.
 */
package com.zenlador.shunbian.mvp.view.activity.auth;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;
import com.zenlador.shunbian.view.multigridview.ProcessImageView;

public class CertCompanyFRActivity_ViewBinding<T extends CertCompanyFRActivity> extends
        BaseActivity_ViewBinding<T> {
    @UiThread
    public CertCompanyFRActivity_ViewBinding(final T target, View source) {
        // The parent binding runs first, so any views it binds for the base activity are in place
        // before the lookups below.
        super(target, source);

        // findRequiredViewAsType fails with an error naming the field if the id is absent or has
        // the wrong type, so a layout mismatch shows up here rather than as a null field later.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        // Clickable views are looked up as plain Views first, so one reference serves both the
        // typed field and the listener holder.
        View view = Utils.findRequiredView(source, R.id.et_time, "field 'etTime' and method 'onClick'");
        // The et_time id is bound as a TextView, unlike the EditText fields around it, so the view
        // in the layout must be a TextView or a subclass for this cast to pass.
        target.etTime = Utils.castView(view, R.id.et_time, "field 'etTime'", TextView.class);
        etTimeView = view;
        // Every clickable view here calls the same target.onClick, which has to tell the views
        // apart by id; the debouncing listener drops repeated clicks that arrive in quick
        // succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.addpic, "field 'addpic' and method 'onClick'");
        target.addpic = Utils.castView(view, R.id.addpic, "field 'addpic'", ProcessImageView.class);
        addpicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onClick'");
        target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
        ivCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onClick'");
        target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
        btConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tag, "field 'tvTag' and method 'onClick'");
        target.tvTag = Utils.castView(view, R.id.tv_tag, "field 'tvTag'", TextView.class);
        tvTagView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etAddr = Utils.findRequiredViewAsType(source, R.id.et_addr, "field 'etAddr'", EditText.class);
    }

    /**
     * These hold the same objects as the activity's typed fields; they are kept only so unbind can
     * clear the listeners.
     */
    private View etTimeView;
    private View addpicView;
    private View ivCancelView;
    private View btConfirmView;
    private View tvTagView;

    @Override
    public void unbind() {
        // The target is captured before super.unbind(), so the field clearing below does not rely
        // on this.target after the parent's unbind has run.
        final CertCompanyFRActivity target = (CertCompanyFRActivity) this.target;
        super.unbind();

        target.etName = null;
        target.etTime = null;
        target.etNumber = null;
        target.addpic = null;
        target.ivCancel = null;
        target.btConfirm = null;
        target.tvTag = null;
        target.etAddr = null;
        // Removing the listeners drops the anonymous classes' reference to the activity. Each view
        // field is nulled afterwards, so these fields are empty once unbind has finished.
        etTimeView.setOnClickListener(null);
        etTimeView = null;
        addpicView.setOnClickListener(null);
        addpicView = null;
        ivCancelView.setOnClickListener(null);
        ivCancelView = null;
        btConfirmView.setOnClickListener(null);
        btConfirmView = null;
        tvTagView.setOnClickListener(null);
        tvTagView = null;
    }
}

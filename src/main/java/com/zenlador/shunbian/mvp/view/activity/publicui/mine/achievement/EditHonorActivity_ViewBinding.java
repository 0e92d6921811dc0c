/*
 * Binds the award editing screen's views. The two text inputs are looked up by type only. The date
 * text, photo, cancel image and confirm button are also kept here and given debouncing listeners
 * that forward to the activity's onClick. unbind clears the six activity fields and then detaches
 * and drops the four listeners, so it belongs after construction and is meant to run only once.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine.achievement;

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

public class EditHonorActivity_ViewBinding<T extends EditHonorActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * These references exist only so unbind can remove the listeners; the activity's own fields
     * are nulled separately.
     */
    private View viewEtTime;
    private View viewIvProfession;
    private View viewIvCancel;
    private View viewBtConfirm;
    @UiThread
    public EditHonorActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        View view;
        // The date view is a TextView but still clickable; a tap opens the picker in onClick.
        view = Utils.findRequiredView(source, R.id.et_time, "field 'etTime' and method 'onClick'");
        target.etTime = Utils.castView(view, R.id.et_time, "field 'etTime'", TextView.class);
        viewEtTime = view;
        // Each debouncing listener ignores a click that comes right after a previous one, on top
        // of the activity's own fast-click filter.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_profession, "field 'ivProfession' and method 'onClick'");
        target.ivProfession = Utils.castView(view, R.id.iv_profession, "field 'ivProfession'", ProcessImageView.class);
        viewIvProfession = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onClick'");
        target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
        viewIvCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onClick'");
        target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
        viewBtConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Target is captured before the base unbind, so the nulling below acts on this activity.
        T target = this.target;

        super.unbind();

        target.etTitle = null;
        target.etName = null;
        target.etTime = null;
        target.ivProfession = null;
        target.ivCancel = null;
        target.btConfirm = null;

        // Listeners are removed before the view references are dropped, since afterwards the views
        // can no longer be reached from here.
        viewEtTime.setOnClickListener(null);
        viewEtTime = null;
        viewIvProfession.setOnClickListener(null);
        viewIvProfession = null;
        viewIvCancel.setOnClickListener(null);
        viewIvCancel = null;
        viewBtConfirm.setOnClickListener(null);
        viewBtConfirm = null;
    }
}

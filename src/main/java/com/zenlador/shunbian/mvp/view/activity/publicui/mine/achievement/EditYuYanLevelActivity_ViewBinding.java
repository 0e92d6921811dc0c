/*
 * Binds EditYuYanLevelActivity's views in ButterKnife style. The two text fields, the photo
 * preview and the cancel icon are stored on the activity, and clicks on the photo, cancel and
 * confirm views are forwarded to its onClick. The confirm button is looked up only to attach a
 * listener, because the activity has no field for it. unbind clears the stored fields and detaches
 * the three listeners.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine.achievement;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;
import com.zenlador.shunbian.view.multigridview.ProcessImageView;

public class EditYuYanLevelActivity_ViewBinding<T extends EditYuYanLevelActivity> extends BaseActivity_ViewBinding<T> {

    /**
     * Saved so unbind can remove their listeners; viewBtConfirm is the only reference kept to the
     * confirm button.
     */
    private View viewIvProfession;
    private View viewIvCancel;
    private View viewBtConfirm;

    @UiThread
    public EditYuYanLevelActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        viewIvProfession = Utils.findRequiredView(source, R.id.iv_profession, "field 'ivProfession' and method 'onClick'");
        target.ivProfession = Utils.castView(viewIvProfession, R.id.iv_profession, "field 'ivProfession'", ProcessImageView.class);
        viewIvProfession.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewIvCancel = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onClick'");
        target.ivCancel = Utils.castView(viewIvCancel, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
        viewIvCancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The description names only the method because no field receives this view; a missing id
        // still fails at bind time.
        viewBtConfirm = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
        viewBtConfirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Read before super.unbind() so the activity's fields can still be cleared afterwards.
        T target = this.target;

        super.unbind();

        target.etTitle = null;
        target.etName = null;
        target.ivProfession = null;
        target.ivCancel = null;

        // Detaching the listeners keeps late clicks from reaching onClick after unbinding.
        viewIvProfession.setOnClickListener(null);
        viewIvProfession = null;

        viewIvCancel.setOnClickListener(null);
        viewIvCancel = null;

        viewBtConfirm.setOnClickListener(null);
        viewBtConfirm = null;
    }
}

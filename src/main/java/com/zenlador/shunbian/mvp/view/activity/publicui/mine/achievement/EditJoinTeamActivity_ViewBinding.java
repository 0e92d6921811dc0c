/*
 * Wires EditJoinTeamActivity to its layout in ButterKnife style. The constructor looks up each
 * required view and stores it in the activity's fields. It also forwards clicks on the two date
 * fields, the photo, cancel and confirm views to the activity's single onClick. Those five
 * clickable views are kept here as well, so that unbind, which must run after the constructor, can
 * remove their listeners and clear the activity's fields.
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

/**
 * 编辑 参与组织/团队
 */

public class EditJoinTeamActivity_ViewBinding<T extends EditJoinTeamActivity> extends BaseActivity_ViewBinding<T> {

    /**
     * Kept only so unbind can detach their click listeners; the typed fields on the activity are
     * nulled separately.
     */
    private View viewIvProfession;
    private View viewEtTime1;
    private View viewEtTime2;
    private View viewIvCancel;
    private View viewBtConfirm;

    @UiThread
    public EditJoinTeamActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // findRequiredViewAsType fails with the quoted description in its message when the id is
        // missing or the view has another type, so a layout mismatch surfaces at bind time.
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        // Clickable views are fetched untyped and then cast, so the same View reference can carry
        // the listener and be kept for unbind.
        viewEtTime1 = Utils.findRequiredView(source, R.id.et_time1, "field 'etTime1' and method 'onClick'");
        target.etTime1 = Utils.castView(viewEtTime1, R.id.et_time1, "field 'etTime1'", TextView.class);
        // DebouncingOnClickListener drops clicks that follow too closely, before the activity's
        // own ClickFilter check runs.
        viewEtTime1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewEtTime2 = Utils.findRequiredView(source, R.id.et_time2, "field 'etTime2' and method 'onClick'");
        target.etTime2 = Utils.castView(viewEtTime2, R.id.et_time2, "field 'etTime2'", TextView.class);
        viewEtTime2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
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
        viewBtConfirm = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onClick'");
        target.btConfirm = Utils.castView(viewBtConfirm, R.id.bt_confirm, "field 'btConfirm'", Button.class);
        viewBtConfirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind(), so its fields can still be
        // cleared even if the base class drops its reference.
        T target = this.target;

        super.unbind();

        target.etTitle = null;
        target.etName = null;
        target.etTime1 = null;
        target.etTime2 = null;
        target.ivProfession = null;
        target.ivCancel = null;
        target.btConfirm = null;

        // Removing the listeners stops a late click from reaching the activity through
        // target.onClick after unbinding.
        viewEtTime1.setOnClickListener(null);
        viewEtTime1 = null;

        viewEtTime2.setOnClickListener(null);
        viewEtTime2 = null;

        viewIvProfession.setOnClickListener(null);
        viewIvProfession = null;

        viewIvCancel.setOnClickListener(null);
        viewIvCancel = null;
        
        viewBtConfirm.setOnClickListener(null);
        viewBtConfirm = null;
    }
}

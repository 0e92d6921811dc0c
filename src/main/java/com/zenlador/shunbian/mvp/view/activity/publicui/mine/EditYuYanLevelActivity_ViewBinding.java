/*
 * Connects the language-level layout to the fields of an EditYuYanLevelActivity. It sends clicks
 * on the photo, cancel and confirm views to the activity's onClick(View). The two text fields are
 * looked up and cast in one step. Each clickable view is kept in a private field, so unbind() can
 * remove its listener after it has cleared the target's fields.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;
import com.zenlador.shunbian.view.multigridview.ProcessImageView;

public class EditYuYanLevelActivity_ViewBinding<T extends EditYuYanLevelActivity> extends BaseActivity_ViewBinding<T> {
    private View viewIvProfession;
    private View viewIvCancel;
    private View viewBtConfirm;

    /**
     * Every listener calls the same target.onClick, so the activity's switch on view id decides
     * what each click does.
     */
    public EditYuYanLevelActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);

        // The photo view must be a ProcessImageView, because the activity calls its progress
        // methods.
        View view = Utils.findRequiredView(source, R.id.iv_profession, "field 'ivProfession' and method 'onClick'");
        target.ivProfession = Utils.castView(view, R.id.iv_profession, "field 'ivProfession'", ProcessImageView.class);
        viewIvProfession = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });


        view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onClick'");
        target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
        viewIvCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        // The confirm button is bound for clicks only. The activity keeps no field for it.
        view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
        viewBtConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * Clears the four target fields first, then detaches all three listeners so the views no
     * longer hold the activity.
     */
    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();
        target.etTitle = null;
        target.etName = null;
        target.ivProfession = null;
        target.ivCancel = null;

        viewIvProfession.setOnClickListener(null);
        viewIvProfession = null;
        viewIvCancel.setOnClickListener(null);
        viewIvCancel = null;
        viewBtConfirm.setOnClickListener(null);
        viewBtConfirm = null;
    }
}

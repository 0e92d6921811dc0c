/*
 * Connects InventPatentActivity to its layout: each view is looked up by id and assigned to the
 * matching field. The et_time and bt_confirm views are wired through ButterKnife's debouncing
 * click listener to the activity's single onClick. Those two views are kept in fields, so that
 * unbind can clear their listeners after nulling every bound field.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine.achievement;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;

public class InventPatentActivity_ViewBinding<T extends InventPatentActivity> extends BaseActivity_ViewBinding<T> {
    @UiThread
    public InventPatentActivity_ViewBinding(final T target, View source) {
        super(target, source);
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
        target.etAuthor1 = Utils.findRequiredViewAsType(source, R.id.et_author1, "field 'etAuthor1'", EditText.class);
        target.etAuthor2 = Utils.findRequiredViewAsType(source, R.id.et_author2, "field 'etAuthor2'", EditText.class);
        target.etAuthor3 = Utils.findRequiredViewAsType(source, R.id.et_author3, "field 'etAuthor3'", EditText.class);
        View view;
        // The date view is both a bound field and a click source, so it is found once as a plain
        // View, cast for the field, and kept for unbind.
        view = Utils.findRequiredView(source, R.id.et_time, "field 'etTime' and method 'onClick'");
        target.etTime = Utils.castView(view, R.id.et_time, "field 'etTime'", TextView.class);
        // Keeping this reference lets unbind remove the listener even after the field on the
        // activity has been nulled.
        timeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etWorksLink = Utils.findRequiredViewAsType(source, R.id.et_works_link, "field 'etWorksLink'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'bt_confirm' and method 'onClick'");
        target.bt_confirm = Utils.castView(view, R.id.bt_confirm, "field 'bt_confirm'", Button.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Hold the two views that got click listeners; both are set in the constructor and cleared in
     * unbind.
     */
    private View timeView, confirmView;

    @Override
    public void unbind() {
        // The target is captured in a local before super.unbind runs, so the fields below are
        // cleared on the same activity instance.
        T target = this.target;
        super.unbind();
        target.etTitle = null;
        target.etName = null;
        target.etNumber = null;
        target.etAuthor1 = null;
        target.etAuthor2 = null;
        target.etAuthor3 = null;
        target.etTime = null;
        target.etWorksLink = null;
        target.bt_confirm = null;
        // Removing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer reference it.
        timeView.setOnClickListener(null);
        timeView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}

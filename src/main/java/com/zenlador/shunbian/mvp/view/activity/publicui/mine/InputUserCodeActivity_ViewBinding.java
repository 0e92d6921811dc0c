/*
 * Binds the invitation-code field and the "next" button of InputUserCodeActivity, and undoes both
 * on unbind.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;

public class InputUserCodeActivity_ViewBinding<T extends InputUserCodeActivity> extends BaseActivity_ViewBinding<T> {
    private View nextView;

    public InputUserCodeActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.referid = Utils.findRequiredViewAsType(source, R.id.referid, "field 'referid'", EditText.class);

        View view;
        // The button has no field in the activity, so it is looked up only to attach the click
        // handler.
        view = Utils.findRequiredView(source, R.id.bt_next, "method 'onClick'");
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onClick takes no arguments, so the clicked view is not passed on.
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();

        target.referid = null;

        // The listener is removed before the reference is dropped, so the button no longer points
        // at the activity.
        nextView.setOnClickListener(null);
        nextView = null;
    }
}

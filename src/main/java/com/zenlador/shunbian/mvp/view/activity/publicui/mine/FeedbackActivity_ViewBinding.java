/*
 * Binds FeedbackActivity's views and routes clicks on the category text to its onClick. The click
 * listener is removed and the references are dropped on unbind.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;

public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Kept so unbind can detach the click listener from the same view.
     */
    private View txtFeedbackTypeView;

    public FeedbackActivity_ViewBinding(T target, View source) {
        super(target, source);

        View view;
        // A single lookup serves both the field and the click handler, so the description names
        // both.
        view = Utils.findRequiredView(source, R.id.txt_feedback_type, "field 'txtFeedbackType' and method 'onClick'");
        target.txtFeedbackType = Utils.castView(view, R.id.txt_feedback_type, "field 'txtFeedbackType'", TextView.class);
        txtFeedbackTypeView = view;
        // ButterKnife's DebouncingOnClickListener ignores a second click that arrives right after
        // the first, so a quick double tap opens one action sheet.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
        target.phoneOrEmail = Utils.findRequiredViewAsType(source, R.id.phone_or_email, "field 'phoneOrEmail'", EditText.class);
        target.llImgs = Utils.findRequiredViewAsType(source, R.id.ll_imgs, "field 'llImgs'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();

        target.txtFeedbackType = null;
        target.editContent = null;
        target.phoneOrEmail = null;
        target.llImgs = null;

        // Removing the listener stops the view from keeping a reference to the unbound activity.
        txtFeedbackTypeView.setOnClickListener(null);
        txtFeedbackTypeView = null;
    }
}

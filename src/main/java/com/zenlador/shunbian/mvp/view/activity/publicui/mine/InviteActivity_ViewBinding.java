/*
 * Connects InviteActivity to its layout. It assigns the five display fields and the copy TextView
 * from the source view. Clicks on tv_copy are forwarded to copys, and clicks on both bt_aff and
 * invitation_code go to aff, which tells them apart by view id. Every listener is debounced to
 * drop rapid repeat taps. The three clickable views are kept so that unbind can remove their
 * listeners and null every field it assigned.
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

public class InviteActivity_ViewBinding<T extends InviteActivity> extends BaseActivity_ViewBinding<T> {
    private T target;
    private View affView;
    private View invitationCodeView;
    private View copyView;

    public InviteActivity_ViewBinding(final T target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.tvInivtecode = Utils.findRequiredViewAsType(source, R.id.tv_inivte_code, "field 'tvInivtecode'", TextView.class);
        target.etInvitecode = Utils.findRequiredViewAsType(source, R.id.et_invitecode, "field 'etInvitecode'", EditText.class);
        target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
        target.llcode = Utils.findRequiredViewAsType(source, R.id.ll_mycode, "field 'llcode'", LinearLayout.class);
        target.tvMycode = Utils.findRequiredViewAsType(source, R.id.tv_inivte_my, "field 'tvMycode'", TextView.class);
        // tv_copy is looked up once and used twice: castView turns it into the tvCopy field, and
        // the same view also gets the copys listener.
        view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'copys'");
        target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
        copyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.copys(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_aff, "method 'aff'");
        affView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.aff(v);
            }
        });
        // The second view routed to aff; inside aff the two views are told apart by getId.
        view = Utils.findRequiredView(source, R.id.invitation_code, "method 'aff'");
        invitationCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.aff(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind, so the subclass fields are still
        // cleared after the parent's teardown.
        T target = this.target;
        super.unbind();

        target.tvInivtecode = null;
        target.etInvitecode = null;
        target.llEdit = null;
        target.llcode = null;
        target.tvMycode = null;
        target.tvCopy = null;

        copyView.setOnClickListener(null);
        copyView = null;
        affView.setOnClickListener(null);
        affView = null;
        invitationCodeView.setOnClickListener(null);
        invitationCodeView = null;
    }
}

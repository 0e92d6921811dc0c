/*
 * Connects MyWithdrawBankActivity to its layout for ButterKnife. The constructor finds each bound
 * view in source by id and stores it in the activity's field. For the get-code button, the hint
 * text and the confirm button, it also keeps the view here and routes the view's clicks to
 * onViewClicked. unbind reverses this: it clears the activity's view fields and detaches and drops
 * the three click listeners, so the activity's callbacks see null views afterwards.
 */
package com.zenlador.shunbian.mvp.view.activity.balance;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;

public class MyWithdrawBankActivity_ViewBinding<T extends MyWithdrawBankActivity> extends BaseActivity_ViewBinding<T> {
    private View btGetCodeView;
    private View tvHintView;
    private View btConfirmView;

    @UiThread
    public MyWithdrawBankActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // findRequiredViewAsType fails with the quoted description if the id is absent from source
        // or the view has another type. The layout must therefore contain every id listed here,
        // with the matching widget type.
        target.etBankAccount = Utils.findRequiredViewAsType(source, R.id.et_bank_account, "field 'etBankAccount'", EditText.class);
        target.tvRealname = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'tvRealname'", TextView.class);
        target.etMoneyNeed = Utils.findRequiredViewAsType(source, R.id.et_money_need, "field 'etMoneyNeed'", EditText.class);
        target.tvMoneyTotal = Utils.findRequiredViewAsType(source, R.id.tv_money_total, "field 'tvMoneyTotal'", TextView.class);
        target.etPasswordQuebao = Utils.findRequiredViewAsType(source, R.id.et_password_quebao, "field 'etPasswordQuebao'",
                EditText.class);
        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
        target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
        // The three clickable views are kept in this class's own fields, so unbind can still
        // detach their listeners after it has nulled the activity's fields.
        View view = Utils.findRequiredView(source, R.id.bt_get_code, "field 'btGetCode' and method 'onViewClicked'");
        target.btGetCode = Utils.castView(view, R.id.bt_get_code, "field 'btGetCode'", Button.class);
        btGetCodeView = view;
        // DebouncingOnClickListener drops clicks that follow too closely on a handled one, so a
        // rapid double tap on the button calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_hint, "field 'tvHint' and method 'onViewClicked'");
        target.tvHint = Utils.castView(view, R.id.tv_hint, "field 'tvHint'", TextView.class);
        tvHintView = view;
        // Same routing as the get-code button: onViewClicked tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
        target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
        btConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is held in a local variable before super.unbind runs, and all clearing below
        // goes through that local.
        T target = this.target;
        super.unbind();
        target.etBankAccount = null;
        target.tvRealname = null;
        target.etMoneyNeed = null;
        target.tvMoneyTotal = null;
        target.etPasswordQuebao = null;
        target.tvMobile = null;
        target.etSmsCode = null;
        target.btGetCode = null;
        target.tvHint = null;
        target.btConfirm = null;
        // The listener fields are dereferenced without checks, so unbind must run only once; a
        // second call would throw NullPointerException.
        btGetCodeView.setOnClickListener(null);
        btGetCodeView = null;
        tvHintView.setOnClickListener(null);
        tvHintView = null;
        btConfirmView.setOnClickListener(null);
        btConfirmView = null;
    }
}

/*
 * Wires the deposit screen's widgets into DepositActivity's fields through ButterKnife and sends
 * clicks on the submit button and the rule link to its onClick. The two clickable views are also
 * kept here so unbind can detach their listeners. unbind later nulls every field it set.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine.account;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;

public class DepositActivity_ViewBinding<T extends DepositActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Kept only so unbind can remove the click listeners it attached.
     */
    private View viewSubmitDeposit;
    private View viewBtnDepositRuler;

    @UiThread
    public DepositActivity_ViewBinding(final T target, View source) {
        // The base binding runs first, so inherited views are bound before this screen's own
        // fields.
        super(target, source);

        target.alipay = Utils.findRequiredViewAsType(source, R.id.alipay, "field 'alipay'", RadioButton.class);
        target.unionpay = Utils.findRequiredViewAsType(source, R.id.unionpay, "field 'unionpay'", RadioButton.class);
        View view;
        view = Utils.findRequiredView(source, R.id.submit_deposit, "field 'submitDeposit' and method 'onClick'");
        target.submitDeposit = Utils.castView(view, R.id.submit_deposit, "field 'submitDeposit'", Button.class);
        viewSubmitDeposit = view;
        // DebouncingOnClickListener drops a second click that arrives before the first one has
        // been handled, which limits double submits.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.groupPayType = Utils.findRequiredViewAsType(source, R.id.group_pay_type, "field 'groupPayType'", RadioGroup.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_deposit_ruler, "field 'btnDepositRuler' and method 'onClick'");
        target.btnDepositRuler = Utils.castView(view, R.id.btn_deposit_ruler, "field 'btnDepositRuler'", TextView.class);
        viewBtnDepositRuler = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.Phonenumber = Utils.findRequiredViewAsType(source, R.id.text_phonenumber, "field 'Phonenumber'", TextView.class);
    }

    @Override
    public void unbind() {
        // Target is read into a local before super.unbind(), so the fields below can still be
        // cleared whatever the base class does with its own reference.
        T target = this.target;

        super.unbind();

        target.alipay = null;
        target.unionpay = null;
        target.submitDeposit = null;
        target.groupPayType = null;
        target.money = null;
        target.btnDepositRuler = null;
        target.Phonenumber = null;

        // Detaching the listeners and dropping the view references stops these views from holding
        // on to the activity after unbind.
        viewSubmitDeposit.setOnClickListener(null);
        viewSubmitDeposit = null;
        viewBtnDepositRuler.setOnClickListener(null);
        viewBtnDepositRuler = null;
    }
}

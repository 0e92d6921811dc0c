/*
 * Connects BuyZhiYaoActivity to its layout. The constructor looks up each annotated view by id and
 * stores it in the activity's field. It also routes clicks on tv_hint_rule and tv_confirm to
 * onViewClicked. unbind undoes this, clearing the fields and the two listeners.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.VideoChat;

import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;

public class BuyZhiYaoActivity_ViewBinding<T extends BuyZhiYaoActivity> extends BaseActivity_ViewBinding<T> {

    /**
     * Kept only so unbind can detach the click listeners it attached.
     */
    private View tvHintRuleView;
    private View tvConfirmView;

    public BuyZhiYaoActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // findRequiredViewAsType throws if the id is missing from the inflated layout or is not of
        // the given class, so a layout change surfaces here at bind time.
        target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb1'", RadioButton.class);

        target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb2'", RadioButton.class);

        target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb_3, "field 'rb3'", RadioButton.class);

        target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);

        target.tvFree = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tvFree'", TextView.class);

        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);

        View tvHintRuleView = Utils.findRequiredView(source, R.id.tv_hint_rule, "field 'tvHintRule' and method 'onViewClicked'");
        target.tvHintRule = Utils.castView(tvHintRuleView, R.id.tv_hint_rule, "field 'tvHintRule'", TextView.class);
        this.tvHintRuleView = tvHintRuleView;
        // DebouncingOnClickListener ignores rapid repeat taps, which keeps a double tap on confirm
        // from starting two orders at once.
        tvHintRuleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View tvConfirmView = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(tvConfirmView, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        this.tvConfirmView = tvConfirmView;
        tvConfirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local before super.unbind() so the field clears below still
        // have it to work on.
        T target = this.target;
        super.unbind();

        target.rb1 = null;
        target.rb2 = null;
        target.rb3 = null;
        target.rgType = null;
        target.tvFree = null;
        target.tvTotal = null;
        target.tvHintRule = null;
        target.tvConfirm = null;
        target.web = null;

        // Removing the listeners drops their references to the target activity held by the views.
        tvHintRuleView.setOnClickListener(null);
        tvHintRuleView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}

/*
 * Connects PromoteEnergyValueActivity's fields and click handler to its layout. The constructor
 * looks up the list and score views and attaches a debouncing listener to each of the two buttons,
 * both forwarding to onViewClicked. unbind then clears the same fields and listeners.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;

public class PromoteEnergyValueActivity_ViewBinding<T extends PromoteEnergyValueActivity> extends BaseActivity_ViewBinding<T> {
    public PromoteEnergyValueActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // findRequiredViewAsType throws when the id is missing from the layout or the view has a
        // different type, so the error surfaces at bind time.
        target.lists = Utils.findRequiredViewAsType(source, R.id.lists, "field 'lists'", RecyclerView.class);
        target.tvEnergy = Utils.findRequiredViewAsType(source, R.id.tv_energy, "field 'tvEnergy'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.bt_energy_about, "method 'onViewClicked'");
        // The button views are kept so unbind can detach their listeners.
        this.aboutButton = view;
        // DebouncingOnClickListener drops further clicks until the current one has been
        // dispatched, so a double tap opens only one page.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.bt_energy_update, "method 'onViewClicked'");
        this.updateButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The activity is read before super.unbind() so its fields can still be cleared
        // afterwards.
        PromoteEnergyValueActivity target = (PromoteEnergyValueActivity) this.target;
        super.unbind();

        target.lists = null;
        target.tvEnergy = null;

        this.aboutButton.setOnClickListener(null);
        this.aboutButton = null;
        this.updateButton.setOnClickListener(null);
        this.updateButton = null;
    }

    private View aboutButton;
    private View updateButton;
}

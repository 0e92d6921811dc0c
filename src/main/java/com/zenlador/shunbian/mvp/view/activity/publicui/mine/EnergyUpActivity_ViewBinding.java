/*
 * Binds EnergyUpActivity's views: the constructor finds tv_energy and lists and stores them in the
 * activity's fields, then attaches a debouncing click listener to bt_energy_about that forwards to
 * onViewClicked. unbind reverses each step.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;

public class EnergyUpActivity_ViewBinding<T extends EnergyUpActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Kept so that unbind can detach the listener it set.
     */
    private View viewEnergyAbout;

    @UiThread
    public EnergyUpActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.tvEnergy = Utils.findRequiredViewAsType(source, R.id.tv_energy, "field 'tvEnergy'", TextView.class);
        target.lists = Utils.findRequiredViewAsType(source, R.id.lists, "field 'lists'", RecyclerView.class);

        // Only this button is wired here; row clicks go through the activity's own onClick.
        viewEnergyAbout = Utils.findRequiredView(source, R.id.bt_energy_about, "method 'onViewClicked'");
        viewEnergyAbout.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy is taken before super.unbind(), so the clearing below does not depend on
        // what the base unbind leaves in this.target.
        T target = this.target;
        super.unbind();
        target.tvEnergy = null;
        target.lists = null;

        viewEnergyAbout.setOnClickListener(null);
        viewEnergyAbout = null;
    }
}

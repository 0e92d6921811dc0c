/*
 * Connects AbilityValueDetailActivity's fields to views in the given root by id and sends taps on
 * the update and about buttons to onViewClicked; unbind undoes both. The constructor must run
 * after the layout is inflated, since each required lookup fails with the quoted description when
 * its id is absent or has the wrong type. The two clickable views are kept in fields so unbind can
 * remove their listeners.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;
import com.zenlador.shunbian.view.XRecyclerView;

public class AbilityValueDetailActivity_ViewBinding<T extends AbilityValueDetailActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Held only so unbind can clear the listener; the about button has no field in the activity.
     */
    private View energyUpdateView;
    private View aboutView;
    public AbilityValueDetailActivity_ViewBinding(T target, View view) {
        super(target, view);

        target.tvEnergy = Utils.findRequiredViewAsType(view, R.id.tv_energy, "field 'tvEnergy'", TextView.class);
        target.energeGrade1 = Utils.findRequiredViewAsType(view, R.id.energe_grade_1, "field 'energeGrade1'", TextView.class);
        target.energeGrade2 = Utils.findRequiredViewAsType(view, R.id.energe_grade_2, "field 'energeGrade2'", TextView.class);
        target.energeGrade3 = Utils.findRequiredViewAsType(view, R.id.energe_grade_3, "field 'energeGrade3'", TextView.class);
        target.energeGrade4 = Utils.findRequiredViewAsType(view, R.id.energe_grade_4, "field 'energeGrade4'", TextView.class);
        target.energeGrade = Utils.findRequiredViewAsType(view, R.id.energe_grade, "field 'energeGrade'", TextView.class);
        target.energeIcon = Utils.findRequiredViewAsType(view, R.id.energe_icon, "field 'energeIcon'", RelativeLayout.class);
        target.energeToolbar = Utils.findRequiredViewAsType(view, R.id.energe_toolbar, "field 'energeToolbar'", FrameLayout.class);
        target.lists = Utils.findRequiredViewAsType(view, R.id.recycler_view_list, "field 'lists'", XRecyclerView.class);
        // The update button is both a field and a click source, so it is looked up once and then
        // cast to Button.
        View view2 = Utils.findRequiredView(view, R.id.bt_energy_update, "field 'btEnergyUpdate' and method 'onViewClicked'");
        target.btEnergyUpdate =  Utils.castView(view2,R.id.bt_energy_update, "field 'btEnergyUpdate'", Button.class);;
        energyUpdateView = view2;
        // The debounced listener drops a repeat tap that arrives before the first one has been
        // handled, which helps keep a quick double tap from opening the next screen twice.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llDataNothing = Utils.findRequiredViewAsType(view, R.id.ll_data_nothing, "field 'llDataNothing'", LinearLayout.class);

        // The about button is bound only for its click, so its lookup description names just the
        // method.
        View view3 = Utils.findRequiredView(view, R.id.bt_energy_about, "method 'onViewClicked'");
        aboutView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Read before super.unbind so the reference is in hand while the fields are cleared.
        AbilityValueDetailActivity target = (AbilityValueDetailActivity) this.target;

        super.unbind();

        // Nulling every bound field lets the views be collected with their tree, and any later use
        // of them fails at once with a NullPointerException.
        target.tvEnergy = null;
        target.energeGrade1 = null;
        target.energeGrade2 = null;
        target.energeGrade3 = null;
        target.energeGrade4 = null;
        target.energeGrade = null;
        target.energeIcon = null;
        target.energeToolbar = null;
        target.lists = null;
        target.btEnergyUpdate = null;
        target.llDataNothing = null;

        // Listeners are removed before the saved views are dropped; a second unbind would throw
        // here because these fields are already null.
        energyUpdateView.setOnClickListener(null);
        energyUpdateView = null;
        aboutView.setOnClickListener(null);
        aboutView = null;
    }
}

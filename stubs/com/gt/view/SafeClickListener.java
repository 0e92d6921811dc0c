// Stand-in for the private com.gt library's click listener that drops repeat taps.
package com.gt.view;

import android.view.View;

/**
 * onClick passes a tap on to onSingleClick unless ClickFilter reports it as a repeat;
 * onSingleClick hands on to onSafeClick. Subclasses override either one.
 */
public abstract class SafeClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        if (!ClickFilter.isFastClick(v.getId())) {
            onSingleClick(v);
        }
    }

    public void onSingleClick(View v) {
        onSafeClick(v);
    }

    public void onSafeClick(View v) {
    }
}

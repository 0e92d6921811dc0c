/*
 * Connects AchievementActivity to its layout. The constructor looks up the eight name TextViews
 * into the activity's fields. It also gives eight layouts a click listener that forwards to
 * onClick. Only these layouts' listeners are stored, so unbind can remove them after clearing the
 * text fields.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;

public class AchievementActivity_ViewBinding<T extends AchievementActivity> extends BaseActivity_ViewBinding<T> {

    /**
     * These hold the clickable layouts only for unbind; the activity itself has no fields for
     * them.
     */
    private View drivingLicenseLayout;
    private View educationLayout;
    private View achievement1Layout;
    private View achievement2Layout;
    private View achievement3Layout;
    private View achievement4Layout;
    private View achievement5Layout;
    private View achievement6Layout;

    public AchievementActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // Each lookup throws if the id is absent from the inflated layout or the view is not a
        // TextView.
        target.name1Txt = Utils.findRequiredViewAsType(source, R.id.name_1_txt, "field 'name1Txt'", TextView.class);

        target.name2Txt = Utils.findRequiredViewAsType(source, R.id.name_2_txt, "field 'name2Txt'", TextView.class);

        target.name3Txt = Utils.findRequiredViewAsType(source, R.id.name_3_txt, "field 'name3Txt'", TextView.class);

        target.name4Txt = Utils.findRequiredViewAsType(source, R.id.name_4_txt, "field 'name4Txt'", TextView.class);

        target.name5Txt = Utils.findRequiredViewAsType(source, R.id.name_5_txt, "field 'name5Txt'", TextView.class);

        target.name6Txt = Utils.findRequiredViewAsType(source, R.id.name_6_txt, "field 'name6Txt'", TextView.class);

        target.name8Txt = Utils.findRequiredViewAsType(source, R.id.name_8_txt, "field 'name8Txt'", TextView.class);

        target.name7Txt = Utils.findRequiredViewAsType(source, R.id.name_7_txt, "field 'name7Txt'", TextView.class);

        // layout_8 and layout_7 are bound first, and layout_1 to layout_6 after them; all eight
        // forward to the same onClick, which tells them apart by view id.
        View drivingLicenseLayoutView = Utils.findRequiredView(source, R.id.layout_8, "method 'onClick'");
        // The debouncing listener drops rapid repeat taps, so one quick double tap does not start
        // two network requests or activities.
        drivingLicenseLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        this.drivingLicenseLayout = drivingLicenseLayoutView;

        View educationLayoutView = Utils.findRequiredView(source, R.id.layout_7, "method 'onClick'");
        educationLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        this.educationLayout = educationLayoutView;

        View achievement1LayoutView = Utils.findRequiredView(source, R.id.layout_1, "method 'onClick'");
        achievement1LayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        this.achievement1Layout = achievement1LayoutView;

        View achievement2LayoutView = Utils.findRequiredView(source, R.id.layout_2, "method 'onClick'");
        achievement2LayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        this.achievement2Layout = achievement2LayoutView;

        View achievement3LayoutView = Utils.findRequiredView(source, R.id.layout_3, "method 'onClick'");
        achievement3LayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        this.achievement3Layout = achievement3LayoutView;

        View achievement4LayoutView = Utils.findRequiredView(source, R.id.layout_4, "method 'onClick'");
        achievement4LayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        this.achievement4Layout = achievement4LayoutView;

        View achievement5LayoutView = Utils.findRequiredView(source, R.id.layout_5, "method 'onClick'");
        achievement5LayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        this.achievement5Layout = achievement5LayoutView;

        View achievement6LayoutView = Utils.findRequiredView(source, R.id.layout_6, "method 'onClick'");
        achievement6LayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        this.achievement6Layout = achievement6LayoutView;
    }

    @Override
    public void unbind() {
        // The target is copied to a local before super.unbind() so the name fields below can still
        // be cleared through it.
        T target = this.target;
        super.unbind();

        target.name1Txt = null;
        target.name2Txt = null;
        target.name3Txt = null;
        target.name4Txt = null;
        target.name5Txt = null;
        target.name6Txt = null;
        target.name8Txt = null;
        target.name7Txt = null;

        // Each stored layout has its listener removed, which ends the layout's reference to the
        // target, and is then set to null.
        drivingLicenseLayout.setOnClickListener(null);
        drivingLicenseLayout = null;
        educationLayout.setOnClickListener(null);
        educationLayout = null;
        achievement1Layout.setOnClickListener(null);
        achievement1Layout = null;
        achievement2Layout.setOnClickListener(null);
        achievement2Layout = null;
        achievement3Layout.setOnClickListener(null);
        achievement3Layout = null;
        achievement4Layout.setOnClickListener(null);
        achievement4Layout = null;
        achievement5Layout.setOnClickListener(null);
        achievement5Layout = null;
        achievement6Layout.setOnClickListener(null);
        achievement6Layout = null;
    }
}

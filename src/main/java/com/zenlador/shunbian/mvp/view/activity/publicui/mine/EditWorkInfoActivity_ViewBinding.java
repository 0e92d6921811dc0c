/*
 * Connects the work-info edit layout to the fields of an EditWorkInfoActivity and sends clicks
 * from seven views to its single onClick(View) method. The constructor looks up each view by id in
 * the source view, using ButterKnife's Utils helpers. The description string given with each
 * lookup names the field or method in the error raised when the id is absent or has the wrong
 * type. Views that take clicks are also kept in private fields of this binding, so unbind() can
 * detach their listeners after it has cleared the target's fields. Call unbind() once, when the
 * activity's views are released.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;

/**
 * Binds the target's view fields and click handling on top of the base activity binding, which the
 * super call sets up first.
 */
public class EditWorkInfoActivity_ViewBinding<T extends EditWorkInfoActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * These seven fields hold the views that received a click listener, so unbind() can reach them
     * after the target's own fields are set to null.
     */
    private View viewEtCompanyName;
    private View viewCancelCompanyname;
    private View viewTvTag;
    private View viewEtJobtitle;
    private View viewTvStart;
    private View viewTvEnd;
    private View viewBtSecond;

    /**
     * target is final because each anonymous listener captures it. A click on any bound view
     * reaches target.onClick, which tells the views apart by id.
     */
    public EditWorkInfoActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // One lookup serves both the etCompanyName field and the click binding. castView then
        // checks that the view is an EditText before assigning it.
        View view = Utils.findRequiredView(source, R.id.et_company_name, "field 'etCompanyName' and method 'onClick'");
        target.etCompanyName = Utils.castView(view, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
        viewEtCompanyName = view;
        // DebouncingOnClickListener is ButterKnife's listener that ignores rapid repeat clicks and
        // passes the rest to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });


        view = Utils.findRequiredView(source, R.id.cancel_companyname, "field 'cancelCompanyname' and method 'onClick'");
        target.cancelCompanyname = Utils.castView(view, R.id.cancel_companyname, "field 'cancelCompanyname'", ImageView.class);
        viewCancelCompanyname = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });


        view = Utils.findRequiredView(source, R.id.tv_tag, "field 'tvTag' and method 'onClick'");
        target.tvTag = Utils.castView(view, R.id.tv_tag, "field 'tvTag'", TextView.class);
        viewTvTag = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });


        // etJobtitle is checked and stored as a TextView here, so only TextView methods are needed
        // by this cast.
        view = Utils.findRequiredView(
                source, R.id.et_jobtitle, "field 'etJobtitle' and method 'onClick'");
        target.etJobtitle = Utils.castView(view, R.id.et_jobtitle, "field 'etJobtitle'", TextView.class);
        viewEtJobtitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onClick'");
        target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
        viewTvStart = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });


        view = Utils.findRequiredView(source, R.id.tv_end, "field 'tvEnd' and method 'onClick'");
        target.tvEnd = Utils.castView(view, R.id.tv_end, "field 'tvEnd'", TextView.class);
        viewTvEnd = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });


        // These five views are bound as fields only; no listener is attached, so unbind() only
        // sets them to null.
        target.authType = Utils.findRequiredViewAsType(source, R.id.auth_type, "field 'authType'", RadioGroup.class);
        target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb1'", RadioButton.class);
        target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb2'", RadioButton.class);
        target.tvTitleStart = Utils.findRequiredViewAsType(source, R.id.tv_title_start, "field 'tvTitleStart'", TextView.class);
        target.tvTitleJobtitle = Utils.findRequiredViewAsType(source, R.id.tv_title_jobtitle, "field 'tvTitleJobtitle'", TextView.class);
        // bt_second has no field on the target. Its view is kept only here, so that unbind() can
        // remove its listener.
        view = Utils.findRequiredView(source, R.id.bt_second, "method 'onClick'");
        viewBtSecond = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * Releases the bindings: it clears the target's fields, then removes each listener and drops
     * this binding's own view references.
     */
    @Override
    public void unbind() {
        // target is read into a local before super.unbind() runs, so the fields below can still be
        // cleared through it.
        T target = this.target;
        super.unbind();
        target.etCompanyName = null;
        target.cancelCompanyname = null;
        target.tvTag = null;
        target.etJobtitle = null;
        target.tvStart = null;
        target.tvEnd = null;
        target.authType = null;
        target.rb1 = null;
        target.rb2 = null;
        target.tvTitleStart = null;
        target.tvTitleJobtitle = null;
        // Setting the listener to null removes the anonymous listener, which holds the target
        // activity, from the view.
        viewEtCompanyName.setOnClickListener(null);
        viewEtCompanyName = null;

        viewCancelCompanyname.setOnClickListener(null);
        viewCancelCompanyname = null;

        viewTvTag.setOnClickListener(null);
        viewTvTag = null;

        viewEtJobtitle.setOnClickListener(null);
        viewEtJobtitle = null;

        viewTvStart.setOnClickListener(null);
        viewTvStart = null;

        viewTvEnd.setOnClickListener(null);
        viewTvEnd = null;
        viewBtSecond.setOnClickListener(null);
        viewBtSecond = null;
    }
}

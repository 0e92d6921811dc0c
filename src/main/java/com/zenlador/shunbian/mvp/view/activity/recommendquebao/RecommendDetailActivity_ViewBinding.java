/*
 * Attaches RecommendDetailActivity's view fields to views found by id in a source view and routes
 * clicks on the ll_more view to the activity's onClick. unbind later nulls those fields and
 * detaches that listener. The constructor runs the base binding first and then fills each field.
 * unbind must follow construction, because it dereferences the stored click view.
 */
package com.zenlador.shunbian.mvp.view.activity.recommendquebao;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;

/**
 * Typed on T, so the same binding serves RecommendDetailActivity or any subclass of it, with
 * fields written straight onto the target.
 */
public class RecommendDetailActivity_ViewBinding<T extends RecommendDetailActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Kept only so unbind can remove the click listener set on the ll_more view; it is the same
     * view that is stored in target.llMore.
     */
    private View llMoreView;

    public RecommendDetailActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // Every lookup here is required: a missing id or a view of another type makes the library
        // throw, and the quoted description names the field in that error.
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        target.ivAuthPersonal = Utils.findRequiredViewAsType(source, R.id.iv_auth_personal, "field 'ivAuthPersonal'", ImageView.class);
        target.ivAuthCompany = Utils.findRequiredViewAsType(source, R.id.iv_auth_company, "field 'ivAuthCompany'", ImageView.class);
        target.tvDistrict = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tvDistrict'", TextView.class);
        target.tvMajorBusinessName = Utils.findRequiredViewAsType(source, R.id.tv_major_business_name, "field 'tvMajorBusinessName'", TextView.class);
        target.tvMajorBusiness = Utils.findRequiredViewAsType(source, R.id.tv_major_business, "field 'tvMajorBusiness'", TextView.class);
        target.llIntent = Utils.findRequiredViewAsType(source, R.id.ll_intent, "field 'llIntent'", LinearLayout.class);
        View view;
        // ll_more is found once and used twice, as a typed field and as a click source, so its
        // description names both the field and the method.
        view = Utils.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onClick'");
        target.llMore = Utils.castView(view, R.id.ll_more, "field 'llMore'", LinearLayout.class);
        llMoreView = view;
        // The debouncing listener collapses rapid repeated taps into a single onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerViewList'", RecyclerView.class);
        target.recyclerViewListHonor = Utils.findRequiredViewAsType(source, R.id.recycler_view_list_honor, "field 'recyclerViewListHonor'", RecyclerView.class);
        target.llHonor = Utils.findRequiredViewAsType(source, R.id.ll_honor, "field 'llHonor'", LinearLayout.class);
        target.recyclerViewListSeller = Utils.findRequiredViewAsType(source, R.id.recycler_view_list_seller, "field 'recyclerViewListSeller'", RecyclerView.class);
        target.llSeller = Utils.findRequiredViewAsType(source, R.id.ll_seller, "field 'llSeller'", LinearLayout.class);
        target.llOtherRes = Utils.findRequiredViewAsType(source, R.id.ll_other_res, "field 'llOtherRes'", LinearLayout.class);
        target.ivNothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
        target.tvNothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tvNothing'", TextView.class);
        target.llDataNothing = Utils.findRequiredViewAsType(source, R.id.ll_data_nothing, "field 'llDataNothing'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind(), so the fields below are cleared
        // on that instance whatever the base unbind does with its stored reference.
        T target = this.target;
        super.unbind();

        target.tvCompanyName = null;
        target.ivAuthPersonal = null;
        target.ivAuthCompany = null;
        target.tvDistrict = null;
        target.tvMajorBusinessName = null;
        target.tvMajorBusiness = null;
        target.llIntent = null;
        target.llMore = null;
        target.recyclerViewList = null;
        target.recyclerViewListHonor = null;
        target.llHonor = null;
        target.recyclerViewListSeller = null;
        target.llSeller = null;
        target.llOtherRes = null;
        target.ivNothing = null;
        target.tvNothing = null;
        target.llDataNothing = null;

        // Detaching the listener drops its reference to the target activity, and then the view
        // itself is released.
        llMoreView.setOnClickListener(null);
        llMoreView = null;
    }
}

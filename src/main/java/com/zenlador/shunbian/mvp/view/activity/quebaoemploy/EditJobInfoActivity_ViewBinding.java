/*
 * Binds the edit-job-info screen's views to EditJobInfoActivity fields through ButterKnife and
 * sends clicks on nine of them to the activity's single onClick(View). The constructor finds each
 * view by id in the source view and casts it to the field's type. For clickable views it also
 * keeps the view in a private field. unbind undoes this: it nulls the activity's view fields, then
 * detaches each stored listener, so it depends on the constructor having filled every stored view.
 */
package com.zenlador.shunbian.mvp.view.activity.quebaoemploy;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;
import com.zenlador.shunbian.view.multigridview.ProcessImageView;

public class EditJobInfoActivity_ViewBinding<T extends EditJobInfoActivity> extends BaseActivity_ViewBinding<T> {
    @UiThread
    public EditJobInfoActivity_ViewBinding(final T target, View source) {
        // The base binding runs first, so the views it binds are set before the ones below.
        super(target, source);

        View view;
        // findRequiredView fails with the quoted description if the id is not in the inflated
        // layout, so every id used here must exist in the activity's layout.
        view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
        // castView checks that the found view really is a ProcessImageView; a mismatch fails at
        // bind time instead of as a later ClassCastException inside the activity.
        target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ProcessImageView.class);
        // Kept so unbind can remove this listener again.
        avatarView = view;
        // DebouncingOnClickListener drops a second click that arrives before it re-enables itself,
        // so a fast double tap reaches onClick once. The activity has to tell the views apart by
        // id inside its one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Looked up and cast in one step. It has no listener, so no view is stored for unbind.
        target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
        view = Utils.findRequiredView(source, R.id.cancel_username, "field 'cancelUsername' and method 'onClick'");
        target.cancelUsername = Utils.castView(view, R.id.cancel_username, "field 'cancelUsername'", ImageView.class);
        cancelUsernameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gender, "field 'tvGender' and method 'onClick'");
        target.tvGender = Utils.castView(view, R.id.tv_gender, "field 'tvGender'", TextView.class);
        genderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tag, "field 'tvTag' and method 'onClick'");
        target.tvTag = Utils.castView(view, R.id.tv_tag, "field 'tvTag'", TextView.class);
        tagView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_district, "field 'tvDistrict' and method 'onClick'");
        target.tvDistrict = Utils.castView(view, R.id.tv_district, "field 'tvDistrict'", TextView.class);
        districtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_experience, "field 'tvExperience' and method 'onClick'");
        target.tvExperience = Utils.castView(view, R.id.tv_experience, "field 'tvExperience'", TextView.class);
        experienceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These five views get no click handler. Unlike cancelUsername, taps on cancelJob do not
        // reach onClick through this binding.
        target.etJob = Utils.findRequiredViewAsType(source, R.id.et_job, "field 'etJob'", EditText.class);
        target.cancelJob = Utils.findRequiredViewAsType(source, R.id.cancel_job, "field 'cancelJob'", ImageView.class);
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        // The confirm button shares the same onClick entry point as the pickers above.
        view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onClick'");
        target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onClick'");
        target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        birthdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_school_from, "field 'tvSchoolFrom' and method 'onClick'");
        target.tvSchoolFrom = Utils.castView(view, R.id.tv_school_from, "field 'tvSchoolFrom'", TextView.class);
        schoolFromView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied into a local before super.unbind, so the fields below are cleared on the same
        // activity whatever the base unbind does to its own state.
        EditJobInfoActivity target = this.target;
        super.unbind();
        // Nulling these drops the activity's references to the view tree once the screen is
        // unbound.
        target.ivAvatar = null;
        target.etUsername = null;
        target.cancelUsername = null;
        target.tvGender = null;
        target.tvTag = null;
        target.tvDistrict = null;
        target.tvExperience = null;
        target.etJob = null;
        target.cancelJob = null;
        target.etMobile = null;
        target.tvCount = null;
        target.etContent = null;
        target.btConfirm = null;
        target.tvBirthday = null;
        target.tvSchoolFrom = null;

        // Removing each listener breaks the link from the view back to target held by the
        // anonymous class. These fields are null afterwards, so unbind is meant to be called once
        // per binding.
        avatarView.setOnClickListener(null);
        avatarView = null;
        cancelUsernameView.setOnClickListener(null);
        cancelUsernameView = null;
        genderView.setOnClickListener(null);
        genderView = null;
        tagView.setOnClickListener(null);
        tagView = null;
        districtView.setOnClickListener(null);
        districtView = null;
        experienceView.setOnClickListener(null);
        experienceView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        birthdayView.setOnClickListener(null);
        birthdayView = null;
        schoolFromView.setOnClickListener(null);
        schoolFromView = null;
    }

    /**
     * One field for each view that got a click listener, nine in all, matched one for one by the
     * detach calls in unbind.
     */
    private View avatarView;
    private View cancelUsernameView;
    private View genderView;
    private View tagView;
    private View districtView;
    private View experienceView;
    private View confirmView;
    private View birthdayView;
    private View schoolFromView;
}

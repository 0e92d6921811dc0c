/*
 * Connects EditBaseInfoActivity's annotated fields to views in the inflated layout and sends
 * clicks on seven of them to the activity's onClick. The constructor looks up each view by id,
 * assigns it to the activity's field, and keeps its own reference to each clickable view. unbind
 * clears the activity's fields, removes the click listeners and drops those references, which
 * undoes the constructor's work.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine;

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

/**
 * The generic target lets the base binding handle the fields shared with BaseActivity, while this
 * class adds the fields of this screen.
 */
public class EditBaseInfoActivity_ViewBinding<T extends EditBaseInfoActivity> extends BaseActivity_ViewBinding<T> {

    @UiThread
    public EditBaseInfoActivity_ViewBinding(final T target, View source) {
        // The base class binds its own views before the ones below.
        super(target, source);

        View view;
        // findRequiredView fails with the given description when the id is missing from the
        // layout. The description names the field and the click method that depend on the view.
        view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
        target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ProcessImageView.class);
        // The view is kept here so unbind can detach its listener after the activity's field is
        // cleared.
        this.avatarView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so one tap reaches onClick once.
        // Every view routes to the same onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are looked up and cast in one call, and this class keeps
        // no reference to them.
        target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_district, "field 'tvDistrict' and method 'onClick'");
        target.tvDistrict = Utils.castView(view, R.id.tv_district, "field 'tvDistrict'", TextView.class);
        this.districtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        view = Utils.findRequiredView(source, R.id.cancel_username, "field 'cancelUsername' and method 'onClick'");
        target.cancelUsername = Utils.castView(view, R.id.cancel_username, "field 'cancelUsername'", ImageView.class);
        this.cancelUsernameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_nickname, "field 'cancelNickname' and method 'onClick'");
        target.cancelNickname = Utils.castView(view, R.id.cancel_nickname, "field 'cancelNickname'", ImageView.class);
        this.cancelNicknameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_mobile, "field 'cancelMobile' and method 'onClick'");
        target.cancelMobile = Utils.castView(view, R.id.cancel_mobile, "field 'cancelMobile'", ImageView.class);
        this.cancelMobileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tag, "field 'tvTag' and method 'onClick'");
        target.tvTag = Utils.castView(view, R.id.tv_tag, "field 'tvTag'", TextView.class);
        this.tagView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // hint is bound here, but EditBaseInfoActivity never uses it.
        target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onClick'");
        target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
        this.confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * target is read into a local before super.unbind, so the fields below can still be cleared if
     * the base class drops its own reference.
     */
    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();

        target.ivAvatar = null;
        target.etUsername = null;
        target.etName = null;
        target.tvDistrict = null;
        target.etMobile = null;
        target.cancelUsername = null;
        target.cancelNickname = null;
        target.cancelMobile = null;
        target.tvTag = null;
        target.hint = null;
        target.btConfirm = null;

        // Each listener is removed before its reference is nulled, so the views no longer call
        // back into the activity after unbinding.
        this.avatarView.setOnClickListener(null);
        this.avatarView = null;
        this.districtView.setOnClickListener(null);
        this.districtView = null;
        this.cancelUsernameView.setOnClickListener(null);
        this.cancelUsernameView = null;
        this.cancelNicknameView.setOnClickListener(null);
        this.cancelNicknameView = null;
        this.cancelMobileView.setOnClickListener(null);
        this.cancelMobileView = null;
        this.tagView.setOnClickListener(null);
        this.tagView = null;
        this.confirmView.setOnClickListener(null);
        this.confirmView = null;
    }

    /**
     * These hold the seven clickable views, one for each click route in the constructor, and exist
     * only for unbind.
     */
    private View avatarView;
    private View districtView;
    private View cancelUsernameView;
    private View cancelNicknameView;
    private View cancelMobileView;
    private View tagView;
    private View confirmView;
}

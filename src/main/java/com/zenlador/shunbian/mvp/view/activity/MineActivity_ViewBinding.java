/*
 * Binds MineActivity's layout. The constructor looks up each view in the inflated layout, assigns
 * fourteen fields on the target and attaches a DebouncingOnClickListener to fourteen views, and
 * all of these listeners forward to target.onClick. Five of those views (ll_help, ll_quebao_hat,
 * ll_energy, ll_ts and ll_address) get only a listener and no field. unbind reverses both steps:
 * it nulls the target's fields, then detaches and drops each stored listener view, so the views
 * and the activity stop referencing each other. The base binding is set up first in the
 * constructor and unbound first in unbind.
 */
package com.zenlador.shunbian.mvp.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.view.multigridview.ProcessImageView;

/**
 * Each field keeps a view that has a click listener so that unbind can remove it later; the fields
 * are set during construction and cleared in unbind.
 */
public class MineActivity_ViewBinding<T extends MineActivity> extends BaseActivity_ViewBinding<T> {
    private View viewAvatar;
    private View viewChatLog;
    private View viewCollect;
    private View viewKaquan;
    private View viewKaquanCancel;
    private View viewMsg;
    private View viewSetting;
    private View viewFuli;
    private View viewFeedback;
    private View viewHelp;
    private View viewQuebaoHat;
    private View viewEnergy;
    private View viewTs;
    private View viewAddress;

    @UiThread
    public MineActivity_ViewBinding(final T target, View source) {
        // The base class bindings are made before any of this class's views.
        super(target, source);

        // findRequiredView throws with the given description if the id is missing from the layout,
        // so every id used here must exist in activity_mine.
        target.tv_userphone = Utils.findRequiredViewAsType(source, R.id.tv_userphone, "field 'tv_userphone'", TextView.class);
        View view;
        // The view is looked up once and then used both for the ivAvatar field, through castView's
        // type check, and as the click source.
        view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
        target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ProcessImageView.class);
        viewAvatar = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a quick double tap opens only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_chat_log, "field 'llChatLog' and method 'onClick'");
        target.llChatLog = Utils.castView(view, R.id.ll_chat_log, "field 'llChatLog'", LinearLayout.class);
        viewChatLog = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onClick'");
        target.llCollect = Utils.castView(view, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
        viewCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_kaquan, "field 'llKaquan' and method 'onClick'");
        target.llKaquan = Utils.castView(view, R.id.ll_kaquan, "field 'llKaquan'", LinearLayout.class);
        viewKaquan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Badge images get a field but no listener, so taps on them never reach onClick.
        target.ivFeedbackXiaobao = Utils.findRequiredViewAsType(source, R.id.iv_feedback_xiaobao, "field 'ivFeedbackXiaobao'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_kaquan_cancel, "field 'llKaquanCancel' and method 'onClick'");
        target.llKaquanCancel = Utils.castView(view, R.id.ll_kaquan_cancel, "field 'llKaquanCancel'", LinearLayout.class);
        viewKaquanCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.newMessageBtn = Utils.findRequiredViewAsType(source, R.id.new_message_btn, "field 'newMessageBtn'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_msg, "field 'llMsg' and method 'onClick'");
        target.llMsg = Utils.castView(view, R.id.ll_msg, "field 'llMsg'", LinearLayout.class);
        viewMsg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onClick'");
        target.llSetting = Utils.castView(view, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
        viewSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fuli, "field 'll_fuli' and method 'onClick'");
        target.ll_fuli = Utils.castView(view, R.id.ll_fuli, "field 'll_fuli'", LinearLayout.class);
        viewFuli = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivChatLog = Utils.findRequiredViewAsType(source, R.id.iv_chat_log, "field 'ivChatLog'", ImageView.class);
        // iv_qxb_intro gets a field only, because its click listener is set in
        // MineActivity.onCreate.
        target.iv_qxb_intro = Utils.findRequiredViewAsType(source, R.id.iv_qxb_intro, "field 'iv_qxb_intro'", ImageView.class);

        view = Utils.findRequiredView(source,R.id.ll_feedback_xiaobao,"field 'llFeedbackXiaobao' and method 'onClick'");
        target.llFeedbackXiaobao = Utils.castView(view, R.id.ll_feedback_xiaobao, "field 'llFeedbackXiaobao'", LinearLayout.class);
        viewFeedback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remaining views have no field on the activity; they are looked up only to forward
        // clicks, so their description names just the method.
        view = Utils.findRequiredView(source, R.id.ll_help, "method 'onClick'");
        viewHelp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_quebao_hat, "method 'onClick'");
        viewQuebaoHat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_energy, "method 'onClick'");
        viewEnergy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ts, "method 'onClick'");
        viewTs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_address, "method 'onClick'");
        viewAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local before super.unbind so the fields below can still be cleared, whatever
        // the base class does with its own reference.
        T target = this.target;

        super.unbind();


        // Clearing the fields drops the activity's references to the views.
        target.tv_userphone = null;
        target.ivAvatar = null;
        target.llChatLog = null;
        target.llCollect = null;
        target.llKaquan = null;
        target.ivFeedbackXiaobao = null;
        target.llKaquanCancel = null;
        target.newMessageBtn = null;
        target.llMsg = null;
        target.llSetting = null;
        target.ll_fuli = null;
        target.ivChatLog = null;
        target.iv_qxb_intro = null;
        target.llFeedbackXiaobao = null;

        // Removing each listener breaks the view's reference back to target, which the anonymous
        // listener holds; the stored view is then dropped.
        viewAvatar.setOnClickListener(null);
        viewAvatar = null;
        viewChatLog.setOnClickListener(null);
        viewChatLog = null;
        viewCollect.setOnClickListener(null);
        viewCollect = null;
        viewKaquan.setOnClickListener(null);
        viewKaquan = null;
        viewKaquanCancel.setOnClickListener(null);
        viewKaquanCancel = null;
        viewMsg.setOnClickListener(null);
        viewMsg = null;
        viewSetting.setOnClickListener(null);
        viewSetting = null;
        viewFuli.setOnClickListener(null);
        viewFuli = null;
        viewFeedback.setOnClickListener(null);
        viewFeedback = null;

        // The listener-only views are detached the same way, though they had no target field to
        // clear.
        viewHelp.setOnClickListener(null);
        viewHelp = null;
        viewQuebaoHat.setOnClickListener(null);
        viewQuebaoHat = null;
        viewEnergy.setOnClickListener(null);
        viewEnergy = null;
        viewTs.setOnClickListener(null);
        viewTs = null;
        viewAddress.setOnClickListener(null);
        viewAddress = null;

    }
}

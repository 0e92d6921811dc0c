/*
 * Connects a SettingActivity to its inflated layout. The constructor finds six views and stores
 * them in the activity's fields. It then gives thirteen views a click listener, and each one
 * forwards to the activity's single onViewClicked handler. The binding keeps its own reference to
 * every clickable view so that unbind can detach the listeners and clear both sets of references.
 * The layout must already be present under source when the constructor runs.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;
import com.suke.widget.SwitchButton;

public class SettingActivity_ViewBinding<T extends SettingActivity> extends BaseActivity_ViewBinding<T> {
  private View viewLlUpgrade;

  private View viewClearCache;

  /**
   * For views such as quebao or help_center the activity holds no field, so these private
   * references are the only way unbind can reach them to remove their listeners.
   */
  private View viewQuebao;

  private View viewHelpCenter;

  private View viewPass;

  private View viewPaypass;

  private View viewRuler;

  private View viewSafe;

  private View viewBtnExit;

  private View viewInvite;

  private View viewFeedback;

  private View viewLinkService;

  private View viewPatchUp;

  public SettingActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // Each findRequired call throws if the id is absent from source, and the AsType form also
    // fails when the view is of another class. The quoted text only names the member in that
    // error.
    target.isFpVoice = Utils.findRequiredViewAsType(source, R.id.is_fp, "field 'isFpVoice'", SwitchButton.class);
    target.isCheck = Utils.findRequiredViewAsType(source, R.id.is_check, "field 'isCheck'", SwitchButton.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // A view that is both a field and a click target is looked up once as a plain View. The same
    // object is then cast for the field and given the listener.
    view = Utils.findRequiredView(source, R.id.ll_upgrade, "field 'llUpgrade' and method 'onViewClicked'");
    target.llUpgrade = Utils.castView(view, R.id.ll_upgrade, "field 'llUpgrade'", LinearLayout.class);
    viewLlUpgrade = view;
    // Every listener passes the clicked view through, so onViewClicked must branch on v.getId() to
    // tell the sources apart. DebouncingOnClickListener drops a further click on any debounced
    // view until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clear_cache, "field 'clearCache' and method 'onViewClicked'");
    target.clearCache = Utils.castView(view, R.id.clear_cache, "field 'clearCache'", LinearLayout.class);
    viewClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the views are click targets only, and the activity sees them solely as the
    // argument of onViewClicked.
    view = Utils.findRequiredView(source, R.id.quebao, "method 'onViewClicked'");
    viewQuebao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_center, "method 'onViewClicked'");
    viewHelpCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pass, "method 'onViewClicked'");
    viewPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.paypass, "method 'onViewClicked'");
    viewPaypass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ruler, "method 'onViewClicked'");
    viewRuler = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.safe, "method 'onViewClicked'");
    viewSafe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit, "method 'onViewClicked'");
    viewBtnExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite, "method 'onViewClicked'");
    viewInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback, "method 'onViewClicked'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.link_service, "method 'onViewClicked'");
    viewLinkService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.patch_up, "method 'onViewClicked'");
    viewPatchUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind(), so the fields below are cleared on that same
    // object whatever the base class does with its own reference.
    T target = this.target;
    super.unbind();

    // After this, activity code that touches these fields will see null.
    target.isFpVoice = null;
    target.isCheck = null;
    target.tvVersion = null;
    target.llUpgrade = null;
    target.tvCache = null;
    target.clearCache = null;

    // Listeners are removed before the references are dropped, because the anonymous listeners
    // capture target. This needs the fields still set, so unbind must run at most once.
    viewLlUpgrade.setOnClickListener(null);
    viewLlUpgrade = null;
    viewClearCache.setOnClickListener(null);
    viewClearCache = null;
    viewQuebao.setOnClickListener(null);
    viewQuebao = null;
    viewHelpCenter.setOnClickListener(null);
    viewHelpCenter = null;
    viewPass.setOnClickListener(null);
    viewPass = null;
    viewPaypass.setOnClickListener(null);
    viewPaypass = null;
    viewRuler.setOnClickListener(null);
    viewRuler = null;
    viewSafe.setOnClickListener(null);
    viewSafe = null;
    viewBtnExit.setOnClickListener(null);
    viewBtnExit = null;
    viewInvite.setOnClickListener(null);
    viewInvite = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewLinkService.setOnClickListener(null);
    viewLinkService = null;
    viewPatchUp.setOnClickListener(null);
    viewPatchUp = null;
  }
}

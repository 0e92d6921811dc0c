/*
 * Binds the views of a company-certification screen to the fields of a CertCompanyActivity and
 * later releases them, using ButterKnife's helper calls. The constructor looks up every view by id
 * from the source view, casts it to the field's type and stores it on the target. Fourteen of
 * these views also get a click listener, and each one forwards to the single
 * target.onViewClicked(View) method, which has to tell them apart by id. The binding keeps its own
 * reference to each clickable view so that unbind() can detach those listeners after clearing the
 * target's fields.
 */
package com.zenlador.shunbian.mvp.view.activity.auth;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;
import com.zenlador.shunbian.view.DetailImageView;
import com.zenlador.shunbian.view.FlowRadioGroup;
import com.zenlador.shunbian.view.multigridview.ProcessImageView;

public class CertCompanyActivity_ViewBinding<T extends CertCompanyActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Each of these fields holds one clickable view found in the constructor, and each is kept only
   * so that unbind() can remove its listener. Non-clickable views need no such reference, because
   * clearing the target's field is enough for them.
   */
  private View cardView;

  private View vertifyView;

  private View workcardView;

  private View mailView;

  private View addpicView;

  private View ivCancelView;

  private View tvShowView;

  private View btConfirmView;

  private View btPhoneView;

  private View btUpdateView;

  private View tvReloadView;

  private View addpic1View;

  private View ivCancel1View;

  private View tvTagView;

  /**
   * Must run on the UI thread. The source view's hierarchy has to contain every id listed below,
   * because each lookup is a required one. If any id is missing, or a view has a type other than
   * the one named, the constructor throws, and fields assigned before that point stay set on the
   * target.
   */
  @UiThread
  public CertCompanyActivity_ViewBinding(final T target, View source) {
    // The base binding handles whatever views the shared activity layout binds, and it also stores
    // the target that unbind() reads back.
    super(target, source);

    // findRequiredViewAsType finds the view and casts it in one call. The quoted description only
    // appears in the exception message when the id is absent or the view has the wrong type.
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb2'", RadioButton.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb_3, "field 'rb3'", RadioButton.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", FlowRadioGroup.class);
    target.tvHintType = Utils.findRequiredViewAsType(source, R.id.tv_hint_type, "field 'tvHintType'", TextView.class);
    // This one local is reused for every clickable view, because the same view object has to be
    // cast into the target field, saved in the binding's own field and given a listener.
    View view;
    // The description names both the field and the handler, so an error message points at the two
    // things that depend on this id.
    view = Utils.findRequiredView(source, R.id.card, "field 'card' and method 'onViewClicked'");
    // castView checks that the view found is a LinearLayout before it is assigned. A layout that
    // declares a different widget under R.id.card fails here rather than later with a
    // ClassCastException in the activity.
    target.card = Utils.castView(view, R.id.card, "field 'card'", LinearLayout.class);
    cardView = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after one it has just
    // handled. All of these listeners pass the clicked view through unchanged, so onViewClicked
    // receives, for example, the card view itself and can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vertify, "field 'vertify' and method 'onViewClicked'");
    target.vertify = Utils.castView(view, R.id.vertify, "field 'vertify'", LinearLayout.class);
    vertifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.workcard, "field 'workcard' and method 'onViewClicked'");
    target.workcard = Utils.castView(view, R.id.workcard, "field 'workcard'", LinearLayout.class);
    workcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mail, "field 'mail' and method 'onViewClicked'");
    target.mail = Utils.castView(view, R.id.mail, "field 'mail'", LinearLayout.class);
    mailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // companyType and companyStatus are both ScrollViews. They are only bound, with no listener.
    target.companyType = Utils.findRequiredViewAsType(source, R.id.company_type, "field 'companyType'", ScrollView.class);
    target.tvImg = Utils.findRequiredViewAsType(source, R.id.tv_img, "field 'tvImg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addpic, "field 'addpic' and method 'onViewClicked'");
    // ProcessImageView is a custom view, so a layout that uses a plain ImageView under R.id.addpic
    // fails this cast.
    target.addpic = Utils.castView(view, R.id.addpic, "field 'addpic'", ProcessImageView.class);
    addpicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivExample and tvHint are display-only. Clicks on them, if any, are not routed to
    // onViewClicked.
    target.ivExample = Utils.findRequiredViewAsType(source, R.id.iv_example, "field 'ivExample'", DetailImageView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_show, "field 'tvShow' and method 'onViewClicked'");
    target.tvShow = Utils.castView(view, R.id.tv_show, "field 'tvShow'", TextView.class);
    tvShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvTitleTel = Utils.findRequiredViewAsType(source, R.id.tv_title_tel, "field 'tvTitleTel'", TextView.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.tvTitleAddr = Utils.findRequiredViewAsType(source, R.id.tv_title_addr, "field 'tvTitleAddr'", TextView.class);
    target.etAddr = Utils.findRequiredViewAsType(source, R.id.et_addr, "field 'etAddr'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.companyInput = Utils.findRequiredViewAsType(source, R.id.company_input, "field 'companyInput'", LinearLayout.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_phone, "field 'btPhone' and method 'onViewClicked'");
    target.btPhone = Utils.castView(view, R.id.bt_phone, "field 'btPhone'", Button.class);
    btPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_update, "field 'btUpdate' and method 'onViewClicked'");
    target.btUpdate = Utils.castView(view, R.id.bt_update, "field 'btUpdate'", Button.class);
    btUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.companyStatus = Utils.findRequiredViewAsType(source, R.id.company_status, "field 'companyStatus'", ScrollView.class);
    target.tvWhy = Utils.findRequiredViewAsType(source, R.id.tv_why, "field 'tvWhy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tvReload' and method 'onViewClicked'");
    target.tvReload = Utils.castView(view, R.id.tv_reload, "field 'tvReload'", TextView.class);
    tvReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.moreAction = Utils.findRequiredViewAsType(source, R.id.more_action, "field 'moreAction'", LinearLayout.class);
    // addpic1 and ivCancel1 repeat the addpic/ivCancel pair with their own ids. They still share
    // onViewClicked, so the activity must handle all four ids separately.
    view = Utils.findRequiredView(source, R.id.addpic1, "field 'addpic1' and method 'onViewClicked'");
    target.addpic1 = Utils.castView(view, R.id.addpic1, "field 'addpic1'", ProcessImageView.class);
    addpic1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel1, "field 'ivCancel1' and method 'onViewClicked'");
    target.ivCancel1 = Utils.castView(view, R.id.iv_cancel1, "field 'ivCancel1'", ImageView.class);
    ivCancel1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.workClothes = Utils.findRequiredViewAsType(source, R.id.work_clothes, "field 'workClothes'", LinearLayout.class);
    target.hintMsg = Utils.findRequiredViewAsType(source, R.id.hint_msg, "field 'hintMsg'", TextView.class);
    target.tvHintTop = Utils.findRequiredViewAsType(source, R.id.tv_hint_top, "field 'tvHintTop'", TextView.class);
    target.llCall = Utils.findRequiredViewAsType(source, R.id.ll_call, "field 'llCall'", LinearLayout.class);
    // tvTag is the last clickable view. After this, the target has all forty fields filled in and
    // the binding holds all fourteen listener references.
    view = Utils.findRequiredView(source, R.id.tv_tag, "field 'tvTag' and method 'onViewClicked'");
    target.tvTag = Utils.castView(view, R.id.tv_tag, "field 'tvTag'", TextView.class);
    tvTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases everything the constructor set up. It may only be called once: after the first call
   * every *View field is null, so a second call would throw a NullPointerException at
   * cardView.setOnClickListener.
   */
  @Override
  public void unbind() {
    // The target is read into a local before super.unbind() so that the field-clearing below works
    // on that instance, whatever the base class does with its own reference.
    CertCompanyActivity target = this.target;
    super.unbind();

    // Setting each bound field to null lets the activity drop its references to the view tree. Any
    // activity code that touches these fields after unbind will see null.
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.rgType = null;
    target.tvHintType = null;
    target.card = null;
    target.vertify = null;
    target.workcard = null;
    target.mail = null;
    target.companyType = null;
    target.tvImg = null;
    target.addpic = null;
    target.ivCancel = null;
    target.ivExample = null;
    target.tvHint = null;
    target.tvShow = null;
    target.tvTitleName = null;
    target.etName = null;
    target.tvTitleTel = null;
    target.etTel = null;
    target.tvTitleAddr = null;
    target.etAddr = null;
    target.btConfirm = null;
    target.companyInput = null;
    target.ivStatus = null;
    target.tvStatus = null;
    target.tvTime = null;
    target.btPhone = null;
    target.btUpdate = null;
    target.companyStatus = null;
    target.tvWhy = null;
    target.tvReload = null;
    target.moreAction = null;
    target.addpic1 = null;
    target.ivCancel1 = null;
    target.workClothes = null;
    target.hintMsg = null;
    target.tvHintTop = null;
    target.llCall = null;
    target.tvTag = null;

    // Removing each listener breaks the link from a view back to the target through the anonymous
    // listener. The binding's own reference is then cleared as well. The order, listener first and
    // then null, matters because the reference is still needed for the call.
    cardView.setOnClickListener(null);
    cardView = null;
    vertifyView.setOnClickListener(null);
    vertifyView = null;
    workcardView.setOnClickListener(null);
    workcardView = null;
    mailView.setOnClickListener(null);
    mailView = null;
    addpicView.setOnClickListener(null);
    addpicView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    tvShowView.setOnClickListener(null);
    tvShowView = null;
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
    btPhoneView.setOnClickListener(null);
    btPhoneView = null;
    btUpdateView.setOnClickListener(null);
    btUpdateView = null;
    tvReloadView.setOnClickListener(null);
    tvReloadView = null;
    addpic1View.setOnClickListener(null);
    addpic1View = null;
    ivCancel1View.setOnClickListener(null);
    ivCancel1View = null;
    tvTagView.setOnClickListener(null);
    tvTagView = null;
  }
}

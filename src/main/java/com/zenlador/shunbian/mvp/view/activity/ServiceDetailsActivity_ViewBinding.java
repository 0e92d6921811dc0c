/*
 * Connects the @BindView fields of ServiceDetailsActivity to views found in the given source view
 * and releases them on unbind, calling the BaseActivity binding first in both directions.
 */
package com.zenlador.shunbian.mvp.view.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zenlador.shunbian.R;

public class ServiceDetailsActivity_ViewBinding<T extends ServiceDetailsActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public ServiceDetailsActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Each lookup fails if the id is missing from source or the view is not of the given class;
    // the quoted string names the field for that error.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.iv_first = Utils.findRequiredViewAsType(source, R.id.iv_first, "field 'iv_first'", ImageView.class);
    target.iv_call = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'iv_call'", ImageView.class);
    target.iv_call_s = Utils.findRequiredViewAsType(source, R.id.iv_call_s, "field 'iv_call_s'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", EditText.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.lv_photos = Utils.findRequiredViewAsType(source, R.id.lv_photos, "field 'lv_photos'", ListView.class);
    target.head_layout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'head_layout'", RelativeLayout.class);
    target.headLayoutS = Utils.findRequiredViewAsType(source, R.id.head_layout_s, "field 'headLayoutS'", RelativeLayout.class);
    target.tiShiYu = Utils.findRequiredViewAsType(source, R.id.ti_shi_yu, "field 'tiShiYu'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceDetailsActivity target = (ServiceDetailsActivity) this.target;

    // After the base unbind, every field set in the constructor is nulled, so the activity holds
    // no view references and any later access sees null.
    super.unbind();

    target.scrollView = null;
    target.iv_first = null;
    target.iv_call = null;
    target.iv_call_s = null;
    target.tv_title = null;
    target.tv_content = null;
    target.lv_photos = null;
    target.head_layout = null;
    target.headLayoutS = null;
    target.tiShiYu = null;
  }
}

/*
 * Binds a SecretaryActivity's three text views and cancel icon by id and sends the icon's
 * debounced clicks to onClick. unbind may be called at most once; it nulls the fields and removes
 * the listener.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;

public class SecretaryActivity_ViewBinding<T extends SecretaryActivity> implements Unbinder {
  protected T target;

  private View viewIcCancel;

  public SecretaryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCreatedate = Utils.findRequiredViewAsType(source, R.id.tv_createdate, "field 'tvCreatedate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The cancel view is fetched once as a plain View and then cast, because it serves as both the
    // icCancel field and the click source.
    view = Utils.findRequiredView(source, R.id.ic_cancel, "field 'icCancel' and method 'onClick'");
    target.icCancel = Utils.castView(view, R.id.ic_cancel, "field 'icCancel'", ImageView.class);
    viewIcCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvCreatedate = null;
    target.tvContent = null;
    target.icCancel = null;

    // The saved view is used here because icCancel on the target was just nulled.
    viewIcCancel.setOnClickListener(null);
    viewIcCancel = null;

    this.target = null;
  }
}

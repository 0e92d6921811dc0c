/*
 * Binds the address screen's header, keyword box, result list and the list and empty-state
 * containers to the activity's fields after the base screen's bindings, and clears them on unbind.
 * Each lookup fails at once if the layout lacks the id or the view has another type.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine.address;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;

public class SelectAddressActrivity_ViewBinding<T extends SelectAddressActrivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public  SelectAddressActrivity_ViewBinding(T target, View source) {
    super(target, source);

        target.tvDistrict= Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tvDistrict'", TextView.class);
    target.edKeyword = Utils.findRequiredViewAsType(source, R.id.ed_keyword, "field 'edKeyword'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'll_null'", LinearLayout.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);

  }

  @Override
  public void unbind() {
    // Kept in a local before the parent unbind runs, so the fields below are nulled on the same
    // activity whatever the parent does with this.target.
    T target = this.target;
    super.unbind();

    target.tvDistrict = null;
    target.edKeyword = null;
    target.recyclerView = null;
    target.ll_main = null;
    target.ll_null = null;
    target.tv_search = null;


  }
}

/*
 * Connects AddressAddEditActivity's seven view fields to the views in its layout using
 * ButterKnife. The constructor runs the base binding first and then looks up each id and casts it
 * to the declared widget type. unbind calls the base unbind and then clears the same seven fields,
 * so the activity no longer holds references to its views.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine.address;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;

public class AddressAddEditActivity_ViewBinding<T extends AddressAddEditActivity> extends BaseActivity_ViewBinding<T> {
    @UiThread
    public AddressAddEditActivity_ViewBinding(T target, View source) {
        super(target, source);

        // Each lookup is required: a missing id or a widget of the wrong type fails at bind time,
        // with the quoted field name used in the error message.
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.iv_save = Utils.findRequiredViewAsType(source, R.id.iv_save, "field 'iv_save'", ImageView.class);
        target.et_xiangxi = Utils.findRequiredViewAsType(source, R.id.et_xiangxi, "field 'et_xiangxi'", EditText.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.tv_male = Utils.findRequiredViewAsType(source, R.id.tv_male, "field 'tv_male'", TextView.class);
        target.tv_female = Utils.findRequiredViewAsType(source, R.id.tv_female, "field 'tv_female'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.tv_address = null;
        target.iv_save = null;
        target.et_xiangxi = null;
        target.et_name = null;
        target.et_phone = null;
        target.tv_male = null;
        target.tv_female = null;
    }
}

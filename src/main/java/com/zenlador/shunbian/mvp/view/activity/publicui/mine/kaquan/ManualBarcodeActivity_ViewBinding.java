/*
 * Binds ManualBarcodeActivity's code field and confirm button, and forwards confirm clicks to
 * onViewClicked through a debouncing listener. The button view is stored so unbind can detach that
 * listener after the two fields are cleared.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine.kaquan;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;

public class ManualBarcodeActivity_ViewBinding<T extends ManualBarcodeActivity> extends BaseActivity_ViewBinding<T> {
    private View confirmClickTarget;

    @UiThread
    public ManualBarcodeActivity_ViewBinding(final T target, View source) {
        super(target, source);
        target.etBarcode = Utils.findRequiredViewAsType(source, R.id.et_barcode, "field 'etBarcode'", EditText.class);

        // Looked up as a plain View first so the same object serves as the field, the listener
        // host and the stored click target.
        View confirmView = Utils.findRequiredView(source, R.id.bt_confirm, "field 'bt_confirm' and method 'onViewClicked'");
        target.bt_confirm = Utils.castView(confirmView, R.id.bt_confirm, "field 'bt_confirm'", Button.class);
        this.confirmClickTarget = confirmView;
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();

        target.etBarcode = null;
        target.bt_confirm = null;

        // Removing the listener releases the anonymous listener's hold on target.
        this.confirmClickTarget.setOnClickListener(null);
        this.confirmClickTarget = null;

    }
}

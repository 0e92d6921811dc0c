/*
 * Binds the complaint screen's views by id and routes clicks on the two type tabs and the confirm
 * button to ComplainActivity.onClick. Each clickable view is looked up, cast to its field type and
 * also kept in a field here, so unbind can detach its listener. unbind runs the base unbind, nulls
 * every bound field on the activity and then clears the three click listeners, so the views no
 * longer call back into the activity.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.normal;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;

public class ComplainActivity_ViewBinding<T extends ComplainActivity> extends BaseActivity_ViewBinding<T> {

    private View quexiaobaoView;
    private View shangjiaView;
    private View confirmView;

    @UiThread
    public ComplainActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View qxb = Utils.findRequiredView(source, R.id.tv_quexiaobao, "");
        target.tv_quexiaobao = Utils.castView(qxb, R.id.tv_quexiaobao, "", TextView.class);
        quexiaobaoView = qxb;
        // DebouncingOnClickListener drops clicks that arrive before the previous one has been
        // handled, so fewer repeats reach onClick and its ClickFilter.
        qxb.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        View sj = Utils.findRequiredView(source, R.id.tv_shangjia, "field 'tv_shangjia' and method 'onClick'");
        target.tv_shangjia  = Utils.castView(sj, R.id.tv_shangjia, "field 'tv_shangjia'", TextView.class);
        shangjiaView = sj;
        sj.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        View bt = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onClick'");
        target.btConfirm = Utils.castView(bt, R.id.bt_confirm, "field 'btConfirm'", Button.class);
        confirmView = bt;
        bt.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // llImgs must be a FrameLayout because the activity adds its photo grid into it.
        target.llImgs = Utils.findRequiredViewAsType(source, R.id.ll_imgs, "field 'llImgs'", FrameLayout.class);
        target.et_connect = Utils.findRequiredViewAsType(source, R.id.et_connect, "field 'et_connect'", EditText.class);

    }

    @Override
    public void unbind() {
        ComplainActivity target = (ComplainActivity) this.target;

        super.unbind();

        target.tv_quexiaobao = null;
        target.tv_shangjia = null;
        target.tv_count = null;
        target.etContent = null;
        target.btConfirm = null;
        target.llImgs = null;
        target.et_connect = null;


        // Listeners are cleared through the views saved in this class, since the activity's fields
        // were already nulled above.
        quexiaobaoView.setOnClickListener(null);
        quexiaobaoView = null;
        shangjiaView.setOnClickListener(null);
        shangjiaView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}

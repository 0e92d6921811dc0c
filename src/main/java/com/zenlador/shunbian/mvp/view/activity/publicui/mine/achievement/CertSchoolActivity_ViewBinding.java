/*
 * Wires the certification activity's views to its fields and click handling. The constructor looks
 * up each required view in the inflated source, casts it to the field's type and stores it on the
 * activity. For the five clickable views it also keeps its own reference and attaches a listener
 * that forwards to the activity's single onClick. unbind reverses this by nulling the activity's
 * fields and detaching each listener, so it must follow construction and should run only once,
 * because it dereferences the views it then clears.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine.achievement;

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

public class CertSchoolActivity_ViewBinding<T extends CertSchoolActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * References to the clickable views are kept here so unbind can detach their listeners after
     * the activity's fields are cleared.
     */
    private View viewTvEducation;
    private View viewTvGraduatetime;
    private View viewIvProfession;
    private View viewIvCancel;
    private View viewBtConfirm;
    @UiThread
    public CertSchoolActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // The name input has no click handler, so it is only bound by type; the lookup fails with
        // the quoted description if the layout lacks the id.
        target.etCfname = Utils.findRequiredViewAsType(source, R.id.et_cfname, "field 'etCfname'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_education, "field 'tvEducation' and method 'onClick'");
        target.tvEducation = Utils.castView(view, R.id.tv_education, "field 'tvEducation'", TextView.class);
        viewTvEducation = view;
        // The debouncing listener drops a click that arrives right after another, then forwards to
        // onClick, which switches on the view id; all five listeners share this path.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_graduatetime, "field 'tv_graduatetime' and method 'onClick'");
        target.tv_graduatetime = Utils.castView(view, R.id.tv_graduatetime, "field 'tv_graduatetime'", TextView.class);
        viewTvGraduatetime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_profession, "field 'ivProfession' and method 'onClick'");
        target.ivProfession = Utils.castView(view, R.id.iv_profession, "field 'ivProfession'", ProcessImageView.class);
        viewIvProfession = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onClick'");
        target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
        viewIvCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onClick'");
        target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
        viewBtConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Target is read into a local before the base unbind runs, so the clearing below still
        // reaches the same activity whatever the base does with its own reference.
        T target = this.target;

        super.unbind();

        target.etCfname = null;
        target.tvEducation = null;
        target.tv_graduatetime = null;
        target.ivProfession = null;
        target.ivCancel = null;
        target.btConfirm = null;

        // Each listener is removed before its reference is dropped, so the view no longer holds
        // the anonymous listener, which captures the activity.
        viewTvEducation.setOnClickListener(null);
        viewTvEducation = null;
        viewTvGraduatetime.setOnClickListener(null);
        viewTvGraduatetime = null;
        viewIvProfession.setOnClickListener(null);
        viewIvProfession = null;
        viewIvCancel.setOnClickListener(null);
        viewIvCancel = null;
        viewBtConfirm.setOnClickListener(null);
        viewBtConfirm = null;
    }
}

/*
 * Shows a full-screen, title-less dialog on a transparent window and closes it on any tap: the
 * cancel icon, the main layout, or any touch event that reaches the dialog. The layout is inflated
 * and bound in onCreate, so the bound fields are set only once the dialog is first created.
 */
package com.zenlador.shunbian.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlador.shunbian.R;

public class IncumbencyDialog extends Dialog {
    Context context;
    View rootView;
    public IncumbencyDialog(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, because a window rejects feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//除去标题栏
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);//背景透明
        rootView = View.inflate(context, R.layout.dialog_incumbency, null);
        setContentView(rootView);
        ButterKnife.bind(this, rootView);
        // Setting the layout after the content is set stretches the window to fill the screen in
        // both dimensions.
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);//设置主窗体大小

    }

    @BindView(R.id.ic_cancel)
    ImageView icCancel;
    @BindView(R.id.ll_incumbency)
    RelativeLayout llIncumbency;

    @OnClick({R.id.ic_cancel, R.id.ll_incumbency})
    public void onViewClicked(View view) {
        // Every branch, default included, dismisses; the cases differ only by view id.
        switch (view.getId()) {
            case R.id.ic_cancel:
                dismiss();
                break;
            case R.id.ll_incumbency:
                dismiss();
                break;
            default:
                dismiss();
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch event that no inner view consumed, starting with the first ACTION_DOWN, closes
        // the dialog before the default handling runs.
        dismiss();
        return super.onTouchEvent(event);
    }
}

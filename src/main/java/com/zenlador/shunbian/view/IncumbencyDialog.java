/*
 * A full-screen dialog with no title that shows the dialog_incumbency layout. It carries no data.
 * Clicks on ic_cancel or ll_incumbency reach onViewClicked through IncumbencyDialog_ViewBinding,
 * and both close the dialog. Any touch that reaches onTouchEvent closes it too.
 */
package com.zenlador.shunbian.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlador.shunbian.R;

/**
 * 在职信息提示弹窗
 */

public class IncumbencyDialog extends Dialog {

    Context context;
    @BindView(R.id.ic_cancel)
    ImageView icCancel;
    @BindView(R.id.ll_incumbency)
    RelativeLayout llIncumbency;
    View contentView;

    public IncumbencyDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        contentView = View.inflate(context, R.layout.dialog_incumbency, null);
        setContentView(contentView);
        // Binding must follow setContentView; otherwise icCancel and llIncumbency stay null.
        ButterKnife.bind(this,contentView);

        // Setting the window to MATCH_PARENT after the content is set lets the transparent window
        // fill the screen.
        getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch delivered to the dialog dismisses it before the default handling runs.
        dismiss();
        return super.onTouchEvent(event);
    }

    @OnClick({R.id.ic_cancel, R.id.ll_incumbency})
    public void onViewClicked(View view) {
        // The switch has only a default branch, so every bound view closes the dialog. A view that
        // should act differently needs its own case above default.
        switch (view.getId()) {
            default:
                dismiss();
                break;
        }
    }
}

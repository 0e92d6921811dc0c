/*
 * A full-screen dialog with no title that shows one message string and a confirm button. The
 * message is passed to the constructor and copied into tv_msg in onCreate, once ButterKnife has
 * bound the views. The generated CustomStringDialog_ViewBinding sends clicks on the confirm button
 * and the root view to onClick. Any touch that reaches onTouchEvent also dismisses the dialog.
 */
package com.zenlador.shunbian.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlador.shunbian.R;

import java.util.Calendar;

public class CustomStringDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    private Context context;
    private String message;
    /**
     * Time in milliseconds of the last confirm click that dismissed the dialog. It starts at 0, so
     * the first click always passes the one-second check.
     */
    private long lastClickTime;

    protected CustomStringDialog() {
        super(null);
    }

    public CustomStringDialog(Context context, String message) {
        super(context);
        this.context = context;
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With a transparent window background and the MATCH_PARENT size set below, the inflated
        // layout covers the whole screen.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View contentView = View.inflate(this.context, R.layout.dialog_single_string, null);
        setContentView(contentView);
        // Binding must happen after setContentView and before tvMsg is used; otherwise tvMsg is
        // still null when setText runs.
        ButterKnife.bind(this, contentView);
        getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        tvMsg.setText(message);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch delivered to the dialog closes it before the default touch handling runs.
        dismiss();
        return super.onTouchEvent(event);
    }

    @Override
    @OnClick({R.id.bt_confirm,R.id.tips_rootview})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tips_rootview:
                dismiss();
                break;
            case R.id.bt_confirm:
                long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
                // Confirm clicks closer together than 1000 ms are ignored. For example, with
                // clicks at 5000 and 5600, the second is only 600 ms later and does nothing.
                // lastClickTime only changes when a dismiss actually happens.
                if (currentTimeMillis - lastClickTime > 1000) {
                    dismiss();
                    lastClickTime = currentTimeMillis;
                }
                break;
        }
    }
}

/*
 * A full-screen dialog with an image, a text block, an input field and four actions: cert, cancel,
 * other and back. The set* methods write straight to the bound views, so they need onCreate to
 * have run first. Dialog runs onCreate on the first show(), so callers chain showDialog() and then
 * the setters. Each action click stores the input text in the clicked view's tag and passes it to
 * the caller's listener before the dialog decides whether to close.
 */
package com.zenlador.shunbian.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlador.shunbian.R;

public class RegisterDialog extends Dialog implements View.OnClickListener {

    Context context;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_cert)
    TextView tvCert;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.img_center)
    ImageView imgCenter;
    @BindView(R.id.tv_context)
    TextView tvContext;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_back)
    FrameLayout tvBack;
    /**
     * Listener supplied by the caller; it can be null, in which case clicks only close the dialog.
     */
    private View.OnClickListener clickListener;
    View contentView;

    public RegisterDialog(Context context, View.OnClickListener clickListener) {
        super(context);
        this.context = context;
        this.clickListener = clickListener;
    }

    public RegisterDialog setImage(int resId) {
        // A resource id of 0 means no image, so the image view is hidden instead of set.
        if (0 != resId) {
            img.setImageResource(resId);
        } else {
            img.setVisibility(View.GONE);
        }
        return this;
    }

    public RegisterDialog setCertText(String cert) {
        // A null or empty string leaves the text from the layout in place.
        if (!TextUtils.isEmpty(cert)) {
            tvCert.setText(cert);
        }
        return this;
    }

    public RegisterDialog setContextText(String context) {
        if (!TextUtils.isEmpty(context)) {
            // The text block is made visible only when text is given. Otherwise its visibility
            // from the layout is left unchanged.
            tvContext.setVisibility(View.VISIBLE);
            tvContext.setText(context);
        }
        return this;
    }

    public RegisterDialog setCancelText(String cancel) {
        if (!TextUtils.isEmpty(cancel)) {
            tvCancel.setText(cancel);
            tvCancel.setVisibility(View.VISIBLE);
            ((ViewGroup) tvCancel.getParent()).getChildAt(1).setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * Calls Dialog.show() and returns this, so the setters can be chained after it.
     */
    public RegisterDialog showDialog() {
        super.show();
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        contentView = View.inflate(context, R.layout.registerdialog, null);
        setContentView(contentView);
        // Fields are bound here after setContentView. Calling a setter before this point finds
        // them null.
        ButterKnife.bind(this, contentView);

        getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dismiss();
        return super.onTouchEvent(event);
    }

    @Override
    @OnClick({R.id.tv_cert, R.id.tv_cancel, R.id.tv_other, R.id.tv_back, R.id.tips_rootview})
    public void onClick(View v) {
        // Clicks on tips_rootview do nothing and never reach the caller's listener.
        if (R.id.tips_rootview == v.getId()) {
            return;
        }
        // The clicked view's tag carries the current input text, so the listener can read it with
        // getTag() even when the input is hidden.
        v.setTag(etInput.getText().toString());
        if (clickListener != null) {
            clickListener.onClick(v);
        }
        // keep the dialog open while the visible input is still empty on confirm
        if (v.getId() == R.id.tv_cert && etInput.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etInput.getText().toString())) {

        } else {
            // This runs after the listener, which still sees the dialog showing. For example,
            // tv_cert with a visible, empty input skips this line and stays open, while cancel
            // always closes.
            dismiss();
        }
    }
}

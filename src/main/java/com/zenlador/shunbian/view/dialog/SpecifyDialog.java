/*
 * Builds and shows a message dialog. SpecifyDialog is not itself a Dialog; it holds views bound
 * from an inflated layout and wraps them in a Dialog that a touch outside does not close. Callers
 * call build first, then the setters, then show, because those use the views and the dialog that
 * build creates. Each tap on the back, cancel or confirm controls is passed to the caller's
 * listener with the input text as the view's tag. Confirm with a visible but empty input keeps the
 * dialog open.
 */
package com.zenlador.shunbian.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlador.shunbian.R;

public class SpecifyDialog implements View.OnClickListener {
    Context context;
    View rootView;
    @BindView(R.id.iv_img_top)
    ImageView ivImgTop;
    @BindView(R.id.iv_back2)
    ImageView ivBack2;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.bt_cancel)
    Button btCancel;
    @BindView(R.id.img_line)
    ImageView imgLine;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tips_rootview)
    LinearLayout tipsRootview;

    private View.OnClickListener clickListener;
    private ConfirmCallback confirmCallback;
    private Dialog dialog;

    private boolean hasConfirmText = false;
    private boolean singleButton = false;

    public SpecifyDialog(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }


    public SpecifyDialog build() {
        rootView = View.inflate(context, R.layout.registerdialog, null);

        // Binding has to happen here, before any setter touches the bound fields.
        ButterKnife.bind(this, rootView);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(rootView);
        dialog.setCanceledOnTouchOutside(false);
        return this;
    }

    public SpecifyDialog setImage(int image) {
        // Any image value of 0 or below hides the top image; only a positive resource id is shown.
        if (image > 0)
            ivImgTop.setImageResource(image);
        else
            ivImgTop.setVisibility(View.GONE);
        return this;
    }

    public SpecifyDialog setConfirmText(String text) {
        hasConfirmText = true;

        // Null or empty text leaves the button's existing label and visibility unchanged.
        if (!TextUtils.isEmpty(text)) {
            btConfirm.setText(text);
            btConfirm.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public SpecifyDialog setContentText(String content) {
        // Null or empty content leaves tvContent as the layout defines it.
        if (!TextUtils.isEmpty(content)) {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(content);
        }
        return this;
    }

    public void show() {
        // While singleButton is false, confirm gets the single-button background, and the divider
        // and cancel button are hidden before the dialog appears.
        if (!singleButton) {
            btConfirm.setBackgroundResource(R.drawable.bg_dialog_single);
            imgLine.setVisibility(View.GONE);
            btCancel.setVisibility(View.GONE);
        }
        dialog.show();
    }

    @OnClick({R.id.iv_back2, R.id.iv_back, R.id.bt_cancel, R.id.bt_confirm, R.id.tips_rootview})
    @Override
    public void onClick(View v) {
        // Taps on the root layout are swallowed, so touching the dialog body does nothing.
        if (v.getId() == R.id.tips_rootview) return;
        // The input text is put in the tag of whichever control was tapped, so the listener can
        // read it through getTag.
        v.setTag(etInput.getText().toString());
        if (clickListener != null) clickListener.onClick(v);
        // The listener runs before this check, so it still sees a confirm tap when an empty,
        // visible input keeps the dialog open; confirmCallback is not called in that case.
        if (v.getId() == R.id.bt_confirm && etInput.getVisibility() == View.VISIBLE &&
                TextUtils.isEmpty(etInput.getText().toString())) return;
        if (v.getId() == R.id.bt_confirm && confirmCallback != null) confirmCallback.onConfirmed();
        // Every other path reaches dismiss: both back icons, cancel, and confirm with the input
        // hidden or filled.
        dialog.dismiss();
    }

    public interface ConfirmCallback {
        void onConfirmed();
    }


}

/*
 * Lets the user pick a quantity with minus and plus controls or by typing, and reports it through
 * CountCallback. A TextWatcher on the field is the one place that turns text into count, clamps it
 * to maxCount and sets which of minus and plus are enabled. The button handlers only write text
 * and let the watcher react. Views are bound in onCreate, so setCount needs the dialog to have
 * been created. Both cancel and confirm end with the callback receiving count.
 */
package com.zenlador.shunbian.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.utils.ToastUtils;

public class ShopCarInputDialog extends Dialog {
    private Context context;
    private View rootView;

    /**
     * maxCount is the upper bound for count. While it stays 0, any positive number typed is reset
     * to 0 and plus stays disabled.
     */
    private int maxCount = 0;
    private int count = 0;
    private CountCallback callback;

    @BindView(R.id.tv_sub)
    TextView tvSub;
    @BindView(R.id.et_count)
    EditText etCount;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.bt_cancel)
    Button btCancel;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    @BindView(R.id.lLayout_bg)
    LinearLayout lLayoutBg;

    public ShopCarInputDialog(Context context) {
        super(context, R.style.AlertDialogStyle);
        this.context = context;
    }

    public ShopCarInputDialog(Context context, CountCallback callback) {
        this(context);
        this.callback = callback;
    }

    /**
     * The new bound takes effect only at the next text change; it neither clamps the current count
     * nor re-enables plus.
     */
    public ShopCarInputDialog setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public ShopCarInputDialog setCount(int count) {
        this.count = count;
        // setText runs the watcher, which clamps and refreshes the controls, so setMaxCount should
        // come first: with maxCount 3, setCount(5) ends with count 3 and text "3".
        etCount.setText(count + "");
        return this;
    }

    public ShopCarInputDialog showDialog() {
        super.show();
        return this;
    }

    @Override
    public void dismiss() {
        // Every close reports count, cancel included, so the callback gets the current value
        // whether or not confirm was pressed.
        super.dismiss();
        if (callback != null)
            callback.onCountConfirmed(count);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = View.inflate(context, R.layout.dialog_shop_car_input_layout, null);
        setContentView(rootView);
        ButterKnife.bind(this, rootView);

        etCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text counts as 0. Example: with maxCount 5, typing 9 shows the toast, sets
                // count to 5 and rewrites the text to "5".
                int number = TextUtils.isEmpty(editable) ? 0 : Integer.valueOf(editable.toString());
                if (number > maxCount) {
                    ToastUtils.showLong(R.string.hint_for_dialog_check_shopcarnum_over);
                    count = maxCount;
                    // Rewriting the text re-enters this method. The second pass sees number equal
                    // to maxCount and takes the else branch, so there is no loop.
                    etCount.setText(maxCount + "");
                } else {
                    count = number;
                }

                // These use number before clamping; the nested pass for the clamped text then
                // overwrites them. In the 9-to-5 example, minus ends enabled and plus disabled.
                tvSub.setEnabled(number > 1);
                tvAdd.setEnabled(number < maxCount);

                // Puts the caret after the last digit, so typing continues at the end after the
                // text is replaced.
                etCount.setSelection(etCount.getText().toString().length());
            }
        });
    }

    @OnClick({R.id.tv_sub, R.id.tv_add, R.id.bt_cancel, R.id.bt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sub:
                // Minus never takes count below 1 and plus never above maxCount. The text is
                // written even when unchanged, so the watcher re-runs each time.
                if (count > 1) count -= 1;
                etCount.setText(count + "");
                break;
            case R.id.tv_add:
                if (count < maxCount) count += 1;
                etCount.setText(count + "");
                break;
            case R.id.bt_cancel:
                dismiss();
                break;
            case R.id.bt_confirm:
                // The callback is called, then super.dismiss, which bypasses the override, so
                // confirm reports the count once rather than twice.
                if (callback != null) callback.onCountConfirmed(count);
                super.dismiss();
                break;
        }
    }

    public interface CountCallback {
        void onCountConfirmed(int count);
    }
}

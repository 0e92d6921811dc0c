/*
 * Shows an AlertDialog with one password field. A Builder collects the title, message, hint and
 * listeners, and show() puts the dialog together. Both buttons only hand the result to the
 * listeners that are set. Confirm sends the raw text, even when it is empty, and cancel sends
 * nothing.
 */
package com.zenlador.shunbian.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Asks for the pay password. Confirming hands the entered text to the input/confirm listeners,
 * cancelling calls the cancel listeners.
 */
public class PayPasswordDialog {

    /**
     * InputListener and OnConfirmListener get the same text. When both are set, onInput runs
     * first, then onConfirm.
     */
    public interface InputListener {
        void onInput(String input);
    }

    public interface OnConfirmListener {
        void onConfirm(String input);
    }

    /**
     * CancelListener and OnCancelListener have the same shape. When both are set, both run in that
     * order.
     */
    public interface CancelListener {
        void onCancel();
    }

    public interface OnCancelListener {
        void onCancel();
    }

    public static class Builder {
        private final Context context;
        /**
         * This is fixed at construction. Unlike the title and message, no setter changes it.
         */
        private final int inputType;
        private String title;
        private String message;
        private String hint;
        private InputListener inputListener;
        private OnConfirmListener confirmListener;
        private CancelListener cancelListener;
        private OnCancelListener onCancelListener;

        /** inputType is an InputType value, e.g. 129 for a hidden text password. */
        public Builder(Context context, int inputType, String title, String message) {
            this.context = context;
            this.inputType = inputType;
            this.title = title;
            this.message = message;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public Builder setInputListener(InputListener listener) {
            this.inputListener = listener;
            return this;
        }

        public Builder setOnConfirmListener(OnConfirmListener listener) {
            this.confirmListener = listener;
            return this;
        }

        public Builder setCancelListener(CancelListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public Builder setOnCancelListener(OnCancelListener listener) {
            this.onCancelListener = listener;
            return this;
        }

        /**
         * Each call builds a new EditText and dialog, so one Builder can show the dialog more than
         * once. The listeners are read from the Builder when a button is clicked, so a listener
         * set after show() still gets the later clicks.
         */
        public void show(boolean cancelable) {
            final EditText input = new EditText(context);
            input.setInputType(inputType);
            // A null hint falls back to the default prompt text, but an empty hint is used as
            // given.
            input.setHint(hint == null ? "请输入支付密码" : hint);
            new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(message)
                    .setView(input)
                    .setCancelable(cancelable)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The text is read at click time, before the dialog closes itself, so
                            // it matches exactly what the user typed.
                            String text = input.getText().toString();
                            if (inputListener != null) inputListener.onInput(text);
                            if (confirmListener != null) confirmListener.onConfirm(text);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Nothing clears the field or the text, so a later show() starts again
                            // with an empty field.
                            if (cancelListener != null) cancelListener.onCancel();
                            if (onCancelListener != null) onCancelListener.onCancel();
                        }
                    })
                    .show();
        }
    }
}

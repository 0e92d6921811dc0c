package com.zenlador.shunbian.view.dialog;

/**
 * 输入框对话框的回调。Implement either method; onConfirm hands the text on to onInput.
 */
public interface InputCallback {
    default void onConfirm(String string) {
        onInput(string);
    }

    default void onInput(String input) {
    }
}

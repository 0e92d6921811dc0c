/*
 * Handles the warning dialog's continue button: it replays the click on the touched view, then
 * sets the shared listener's flag so later touches skip the warning.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine;

import android.view.View;

/**
 * 提示弹窗继续修改按钮点击事件
 */
class ContinueEditClickListener implements View.OnClickListener {
    final EditWorkInfoTouchListener touchListener;
    final View view;

    ContinueEditClickListener(EditWorkInfoTouchListener onTouchListener, View v) {
        touchListener = onTouchListener;
        view = v;
    }

    @Override
    public void onClick(View v) {
        view.performClick();
        touchListener.continueEdited = true;
    }
}

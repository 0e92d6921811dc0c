/*
 * Handles the dialog's exit button by marking the activity saved, so its result reports isSave
 * true, then leaving through onBackPressed.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine;

import android.view.View;

/**
 * 提示弹窗退出按钮点击事件
 */
class ExitDialogClickListener implements View.OnClickListener {
    final EditWorkInfoTouchListener touchListener;

    ExitDialogClickListener(EditWorkInfoTouchListener onTouchListener) {
        touchListener = onTouchListener;
    }

    @Override
    public void onClick(View v) {
        touchListener.activity.saved = true;
        touchListener.activity.onBackPressed();
    }
}

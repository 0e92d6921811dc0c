/*
 * Watches touches on the work-info fields. When a company-certified user in work type 1 lifts a
 * finger before agreeing to continue, it swallows the touch and shows a confirm dialog whose
 * buttons either replay the click or leave the page.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine;

import android.view.MotionEvent;
import android.view.View;

import com.zenlador.shunbian.utils.UserUtils;
import com.zenlador.shunbian.view.ConfirmDialog;

/**
 * 触摸事件监听
 */
class EditWorkInfoTouchListener implements View.OnTouchListener {
    final EditWorkInfoActivity activity;
    boolean continueEdited;

    EditWorkInfoTouchListener(EditWorkInfoActivity edtactivity) {
        activity = edtactivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (activity.workType == 1 && UserUtils.isCompanyCertified() && !continueEdited) {
                new ConfirmDialog(activity).create()
                        .setMessage("修改工作资料后，企业认证\n需重新提交，是否继续修改")
                        .setPositiveButton("继续修改", new ContinueEditClickListener(this, v))
                        .setNegativeButton("退出", new ExitDialogClickListener(this))
                        .show();
                // Consuming the event stops the view's own click until the user confirms.
                return true;
            }
        }
        return false;
    }
}

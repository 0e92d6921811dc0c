/*
 * Builds a non-cancelable dialog that offers an app update. It stores the download address when
 * constructed, before the dialog is shown. Both buttons end by calling onConfirm, so the caller
 * goes on whichever button is pressed. Only the positive button first opens the address in a
 * viewing activity.
 */
package com.zenlador.shunbian.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.zenlador.shunbian.entity.request.UpdateInfoRes;

/**
 * Offers a new app version. "立即更新" opens the download address; either button then lets the
 * caller go on through onConfirm.
 */
public class UpdateDialog {

    public interface UpdateDialogListener {
        void onConfirm();
    }

    private final AlertDialog dialog;

    public UpdateDialog(final Context context, final UpdateInfoRes info, final UpdateDialogListener listener) {
        // remembered for the settings screen's upgrade row
        SpUtils.saveString("upgrade", info.getUrl());
        dialog = new AlertDialog.Builder(context)
                .setTitle("发现新版本")
                .setMessage("有新版本可用，是否立即更新？")
                .setCancelable(false)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(info.getUrl().toString()));
                        // FLAG_ACTIVITY_NEW_TASK lets the start succeed when context is not an
                        // Activity, such as an application context.
                        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        listener.onConfirm();
                    }
                })
                .setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // Declining still calls onConfirm, so the flow continues without the
                        // update.
                        listener.onConfirm();
                    }
                })
                .create();
    }

    public void show() {
        dialog.show();
    }
}

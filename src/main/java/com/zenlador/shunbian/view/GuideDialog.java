/*
 * Covers the screen with one stretched image on a translucent full-screen theme. A tap on the
 * image dismisses the dialog and then calls the optional listener with the image view.
 */
package com.zenlador.shunbian.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

/**
 * 全屏引导图，点一下关闭并回调监听器。
 */
public class GuideDialog extends Dialog {

    public GuideDialog(Context context, int imageRes, final View.OnClickListener listener) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        image.setImageResource(imageRes);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        setContentView(image);
        // Back presses and outside touches do not close it, so a tap on the image is the only way
        // out.
        setCancelable(false);
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}

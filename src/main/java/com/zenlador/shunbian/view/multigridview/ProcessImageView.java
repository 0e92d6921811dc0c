/*
 * Draws a translucent dark mask over the part of the image still to upload, with the percentage in
 * the middle, while showProgress is on and progress is below 100. Both setters invalidate, so
 * onDraw picks up the new values on the next frame.
 */
package com.zenlador.shunbian.view.multigridview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 上传图片时显示进度的图片控件：未完成的部分盖一层半透明遮罩，中间显示百分比。
 */
public class ProcessImageView extends ImageView {
    private final Paint maskPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;
    private boolean showProgress;

    public ProcessImageView(Context context) {
        this(context, null);
    }

    public ProcessImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(0x99000000);
        textPaint.setColor(0xffffffff);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** 0-100 */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!showProgress || progress >= 100) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        // The mask runs down from the top over the remaining share: at progress 30 it covers the
        // top 70% of the height, and a negative progress covers all of it.
        canvas.drawRect(0, 0, width, height * (100 - Math.max(0, progress)) / 100f, maskPaint);
        canvas.drawText(progress + "%", width / 2f, height / 2f - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}

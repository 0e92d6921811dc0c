/*
 * Draws a radar screen: four fixed concentric rings plus a sweep-gradient disc that rotates, all
 * centred on and sized from the full display in pixels rather than the view's own bounds. A
 * Runnable on a Handler created on the constructing thread adds one degree to angle, rebuilds the
 * rotation matrix around the display centre, invalidates, and reposts itself every 10 ms. onDraw
 * applies that matrix only to the disc. Attaching and detaching start and stop the loop, and
 * setting stopped ends it at its next run.
 */
package com.zenlador.shunbian.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

public class RadarView extends View {

    private Paint ringPaint;
    private Paint sweepPaint;
    private int angle;
    private int screenWidth;
    private int screenHeight;
    private Matrix matrix;
    private Handler handler = new Handler();
    /**
     * Once true, run returns without reposting, and a later onAttachedToWindow cannot restart the
     * loop until this is set back to false.
     */
    public boolean stopped = false;
    private Runnable rotateTask = new Runnable() {
        @Override
        public void run() {
            if (stopped) {
                return;
            }
            // One degree per run; with the 10 ms delay that is at most about 100 degrees a second,
            // so one full turn takes about 3.6 s or longer.
            angle += 1;
            matrix = new Matrix();
            // The pivot is the display centre, the same point the rings are drawn around, so the
            // disc turns in place.
            matrix.postRotate(angle, screenWidth / 2, screenHeight / 2);
            invalidate();
            handler.postDelayed(rotateTask, 10);
        }
    };

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        handler.post(rotateTask);
    }

    private void initPaints() {
        ringPaint = new Paint();
        ringPaint.setColor(Color.WHITE);
        ringPaint.setAntiAlias(true);
        ringPaint.setStyle(Paint.Style.STROKE);
        sweepPaint = new Paint();
        sweepPaint.setColor(Color.RED);
        sweepPaint.setAntiAlias(true);
        matrix = new Matrix();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored, so the view always asks for the full display width and
        // height whatever its parent offers.
        setMeasuredDimension(screenWidth, screenHeight);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing before posting keeps a single loop running; two queued copies would each repost
        // themselves and double the rotation speed.
        handler.removeCallbacks(rotateTask);
        handler.post(rotateTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(rotateTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Radii are integer fractions of the display width; for a width of 1080 they come out as
        // 540, 360, 270 and 154.
        canvas.drawCircle(screenWidth / 2, screenHeight / 2, screenWidth / 2, ringPaint);
        canvas.drawCircle(screenWidth / 2, screenHeight / 2, screenWidth / 3, ringPaint);
        canvas.drawCircle(screenWidth / 2, screenHeight / 2, screenWidth / 4, ringPaint);
        canvas.drawCircle(screenWidth / 2, screenHeight / 2, screenWidth / 7, ringPaint);
        Shader mShader = new SweepGradient(screenWidth / 2, screenHeight / 2, 0x000000, Color.parseColor("#AAAAAAAA"));
        sweepPaint.setShader(mShader);
        // The matrix is concatenated only after the rings are drawn, so the rings stay still and
        // only the following disc rotates.
        canvas.concat(matrix);
        canvas.drawCircle(screenWidth / 2, screenHeight / 2, screenWidth / 2, sweepPaint);
    }
}

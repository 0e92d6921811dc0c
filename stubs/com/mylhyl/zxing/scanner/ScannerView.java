// Stand-in for the scanner library's camera scan view (no camera here: results are handed in).
package com.mylhyl.zxing.scanner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

import com.google.zxing.Result;
import com.google.zxing.client.result.ResultParser;

/**
 * Draws the scan frame, laser line and tip from the options. There is no camera: a decoded code
 * arrives through handleDecode, and goes to the listener only while scanning (after a(), before
 * b()). Each delivered result stops scanning until a() or a(long) starts it again.
 */
public class ScannerView extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ScannerOptions options = new ScannerOptions.a().a();
    private c_2 listener;
    private boolean scanning;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable restart = new Runnable() {
        @Override
        public void run() {
            scanning = true;
        }
    };

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setScannerOptions(ScannerOptions options) {
        this.options = options;
        invalidate();
    }

    public void a(c_2 listener) {
        this.listener = listener;
    }

    /** Starts (resumes) scanning. */
    public void a() {
        scanning = true;
    }

    /** Pauses scanning. */
    public void b() {
        handler.removeCallbacks(restart);
        scanning = false;
    }

    /** Starts scanning again after the delay. */
    public void a(long delayMillis) {
        handler.postDelayed(restart, delayMillis);
    }

    /** Where the camera's decoder would hand a found code. */
    public void handleDecode(Result result) {
        if (!scanning || listener == null) {
            return;
        }
        scanning = false;
        listener.a(result, ResultParser.parseResult(result), null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = dp(options.frameWidthDp);
        float h = dp(options.frameHeightDp);
        float left = (getWidth() - w) / 2;
        float top = (getHeight() - h) / 2;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(2));
        paint.setColor(options.frameCornerColor);
        canvas.drawRect(left, top, left + w, top + h, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(options.laserColor);
        canvas.drawRect(left, top + h / 2, left + w, top + h / 2 + dp(options.laserHeightDp), paint);
        paint.setColor(0xffffffff);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.tipTextSizeSp,
                getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(options.tipText, getWidth() / 2f, top + h + dp(24), paint);
    }

    private float dp(int value) {
        return value * getResources().getDisplayMetrics().density;
    }
}

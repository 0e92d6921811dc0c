// Stand-in for the zxing Android app's camera scan screen (no camera here: results are handed in).
package com.google.zxing.client.android;

import android.app.Activity;
import android.content.Intent;

import com.google.zxing.Result;

/** Subclasses set their own layout; a found code reaches a(Intent) as the "SCAN_RESULT" extra. */
public class CaptureActivity extends Activity {

    /** Where the camera's decoder would hand a found code. */
    public void handleDecode(Result result) {
        a(new Intent().putExtra("SCAN_RESULT", result.getText()));
    }

    /** Handles a scan result: returns it to the caller. */
    protected void a(Intent intent) {
        setResult(RESULT_OK, intent);
        finish();
    }

    /** Restarts the preview; there is no camera preview here. */
    public void d() {
    }

    /** Called when the camera fails; there is no camera here, so nothing calls it. */
    protected void a(Exception e) {
    }
}

// Stand-in for the scanner library's decode-result listener.
package com.mylhyl.zxing.scanner;

import android.graphics.Bitmap;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;

public interface c_2 {
    void a(Result result, ParsedResult parsedResult, Bitmap barcode);
}

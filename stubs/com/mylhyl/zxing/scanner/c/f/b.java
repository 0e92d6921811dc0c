// Stand-in for the scanner library's QR-code encoder (zxing core does the encoding).
package com.mylhyl.zxing.scanner.c.f;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Collections;

/** Encodes the builder's contents as a square black-on-white QR code, 3/4 of the screen's short side. */
public class b {

    private final a builder;

    b(a builder) {
        this.builder = builder;
    }

    /** The QR code bitmap, or null if the contents cannot be encoded. */
    public Bitmap a() {
        DisplayMetrics metrics = builder.context.getResources().getDisplayMetrics();
        int size = Math.min(metrics.widthPixels, metrics.heightPixels) * 3 / 4;
        try {
            BitMatrix matrix = new QRCodeWriter().encode(builder.contents, BarcodeFormat.QR_CODE, size, size,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }
}

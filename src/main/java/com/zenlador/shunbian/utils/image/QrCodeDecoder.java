/*
 * Reads barcodes, QR codes included, from an image file or a Bitmap using ZXing's
 * MultiFormatReader with one shared set of decode hints. A file is first decoded into a
 * downsampled Bitmap, and its pixels are turned into a luminance source. Decoding is then tried
 * with two binarizers in turn, and the decoded text is returned, or null when loading or both
 * attempts fail.
 */
package com.zenlador.shunbian.utils.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * 二维码解码，通过谷歌的zxing实现
 */
public class QrCodeDecoder {

    /**
     * Built once in the static block and shared by every decode call; since the map is public and
     * mutable, changing it affects all later decodes.
     */
    public static final Map<DecodeHintType, Object> HINTS;

    static {
        HINTS = new EnumMap<>(DecodeHintType.class);
        List<BarcodeFormat> allFormats = new ArrayList<>();
        allFormats.add(BarcodeFormat.AZTEC);
        allFormats.add(BarcodeFormat.CODABAR);
        allFormats.add(BarcodeFormat.CODE_39);
        allFormats.add(BarcodeFormat.CODE_93);
        allFormats.add(BarcodeFormat.CODE_128);
        allFormats.add(BarcodeFormat.DATA_MATRIX);
        allFormats.add(BarcodeFormat.EAN_8);
        allFormats.add(BarcodeFormat.EAN_13);
        allFormats.add(BarcodeFormat.ITF);
        allFormats.add(BarcodeFormat.MAXICODE);
        allFormats.add(BarcodeFormat.PDF_417);
        allFormats.add(BarcodeFormat.QR_CODE);
        allFormats.add(BarcodeFormat.RSS_14);
        allFormats.add(BarcodeFormat.RSS_EXPANDED);
        allFormats.add(BarcodeFormat.UPC_A);
        allFormats.add(BarcodeFormat.UPC_E);
        allFormats.add(BarcodeFormat.UPC_EAN_EXTENSION);
        HINTS.put(DecodeHintType.TRY_HARDER, BarcodeFormat.QR_CODE);
        HINTS.put(DecodeHintType.POSSIBLE_FORMATS, allFormats);
        // Makes ZXing read the encoded text as UTF-8.
        HINTS.put(DecodeHintType.CHARACTER_SET, "utf-8");
    }

    /**
     * If the file cannot be loaded, the Bitmap is null, so decodeBitmap throws on getWidth inside
     * its try block; source stays null, no retry is made, and null is returned.
     */
    public static String decodeFile(String filePath) {
        return decodeBitmap(loadSampledBitmap(filePath));
    }

    public static String decodeBitmap(Bitmap bitmap) {
        RGBLuminanceSource source = null;
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Holds one ARGB int per pixel in row order, so a 400x300 image needs 120000 ints.
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            source = new RGBLuminanceSource(width, height, pixels);
            // The first attempt uses HybridBinarizer over the luminance source; if it throws, the same source is
            // retried with GlobalHistogramBinarizer.
            return new MultiFormatReader().decode(new BinaryBitmap(
                    new HybridBinarizer(source)), HINTS).getText();
        } catch (Exception e) {
            e.printStackTrace();
            // The retry runs only when the luminance source was built, meaning the failure came
            // from decoding rather than from reading the Bitmap.
            if (source != null) {
                try {
                    return new MultiFormatReader().decode(new BinaryBitmap(
                            new GlobalHistogramBinarizer(source)), HINTS).getText();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Works in two passes: the first reads only the image size, and the second decodes the pixels
     * at reduced scale. The sample size is the height divided by 400, so a 1200 px high image
     * gives 3, while anything under 400 px gives 0, which is raised to 1 so the image is decoded
     * at full size. Any exception yields null.
     */
    private static Bitmap loadSampledBitmap(String filePath) {

        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);

            int sampleSize = options.outHeight / 400;

            options.inSampleSize = sampleSize > 0 ? sampleSize : 1;
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeFile(filePath, options);
        } catch (Exception e) {
            return null;
        }
    }
}

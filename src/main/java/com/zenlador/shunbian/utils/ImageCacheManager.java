/*
 * Adds up file sizes under the app's internal and external cache folders and turns the total into
 * a readable size with a unit. Clearing empties the same folders. The single shared instance holds
 * no state.
 */
package com.zenlador.shunbian.utils;

import com.zenlador.shunbian.App;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Size and clearing of the app's cache directories, where the image cache lives.
 */
public class ImageCacheManager {

    private static final ImageCacheManager INSTANCE = new ImageCacheManager();

    public static ImageCacheManager getInstance() {
        return INSTANCE;
    }

    /**
     * getExternalCacheDir can return null when external storage is unavailable. Both sizeOf and
     * clearCache skip null entries.
     */
    private File[] cacheDirs() {
        return new File[]{App.getInstance().getCacheDir(), App.getInstance().getExternalCacheDir()};
    }

    /** For example "0.0Byte", "512.00KB" or "3.20MB". */
    public String getCacheSize() {
        // Example: 3,355,443 bytes gives kb 3276.8 and mb about 3.2, which is under 1, so the
        // result is "3.20MB".
        double size = 0;
        for (File dir : cacheDirs()) {
            size += sizeOf(dir);
        }
        double kb = size / 1024;
        if (kb < 1) {
            return size + "Byte";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            return twoDecimals(kb) + "KB";
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return twoDecimals(mb) + "MB";
        }
        return twoDecimals(gb) + "GB";
    }

    /** Deletes everything inside the cache directories, keeping the directories. */
    public void clearCache() {
        for (File dir : cacheDirs()) {
            File[] children = dir == null ? null : dir.listFiles();
            if (children != null) {
                for (File child : children) {
                    FileUtils.deleteFile(child);
                }
            }
        }
    }

    /**
     * Walks the tree recursively. listFiles returns null for a plain file, which ends the
     * recursion with that file's length.
     */
    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }

    private static String twoDecimals(double value) {
        // The BigDecimal takes the double's exact binary value, then rounds half-up to two places.
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}

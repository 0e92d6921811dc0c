// Stand-in for the scanner library's look options (laser, frame, tip text) and their builder.
package com.mylhyl.zxing.scanner;

/**
 * Fixed defaults; the builder keeps one instance, which a() returns, so later builder calls still
 * change the returned options.
 */
public class ScannerOptions {

    int laserColor = 0xff00ff00;
    int laserHeightDp = 1;
    int frameCornerColor = 0xff00ff00;
    int frameWidthDp = 200;
    int frameHeightDp = 200;
    String tipText = "";
    int tipTextSizeSp = 14;

    /** Builder. */
    public static class a {
        private final ScannerOptions options = new ScannerOptions();

        public a a(int laserColor) {
            options.laserColor = laserColor;
            return this;
        }

        public a b(int laserHeightDp) {
            options.laserHeightDp = laserHeightDp;
            return this;
        }

        public a c(int frameCornerColor) {
            options.frameCornerColor = frameCornerColor;
            return this;
        }

        public a a(int frameWidthDp, int frameHeightDp) {
            options.frameWidthDp = frameWidthDp;
            options.frameHeightDp = frameHeightDp;
            return this;
        }

        public a a(String tipText) {
            options.tipText = tipText;
            return this;
        }

        public a d(int tipTextSizeSp) {
            options.tipTextSizeSp = tipTextSizeSp;
            return this;
        }

        public ScannerOptions a() {
            return options;
        }
    }
}

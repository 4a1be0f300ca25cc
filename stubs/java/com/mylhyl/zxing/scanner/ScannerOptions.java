// Stand-in for com.mylhyl.zxing.scanner (zxing ScannerView), which no registry serves; written from the app's calls.
package com.mylhyl.zxing.scanner;

/** Look of the scanner view: tip text under the frame, laser line and frame corner colours. */
public final class ScannerOptions {
    final String tipText;
    final int laserLineColor;
    final int frameCornerColor;

    private ScannerOptions(Builder builder) {
        tipText = builder.tipText;
        laserLineColor = builder.laserLineColor;
        frameCornerColor = builder.frameCornerColor;
    }

    public static final class Builder {
        private String tipText = "";
        private int laserLineColor = 0xFF00FF00;
        private int frameCornerColor = 0xFF00FF00;

        public Builder setTipText(String tipText) {
            this.tipText = tipText == null ? "" : tipText;
            return this;
        }

        public Builder setLaserLineColor(int color) {
            this.laserLineColor = color;
            return this;
        }

        public Builder setFrameCornerColor(int color) {
            this.frameCornerColor = color;
            return this;
        }

        public ScannerOptions build() {
            return new ScannerOptions(this);
        }
    }
}

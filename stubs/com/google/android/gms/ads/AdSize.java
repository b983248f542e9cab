// Stand-in for Google Mobile Ads' AdSize: the height of a banner or medium rectangle, in dp.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize(50);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(250);

    /**
     * The SDK's sizes also carry a width, 320 for BANNER and 300 for MEDIUM_RECTANGLE; only the
     * height is kept here.
     */
    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}

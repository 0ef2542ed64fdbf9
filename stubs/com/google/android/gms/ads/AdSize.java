// Stand-in for com.google.android.gms.ads.AdSize (play-services-ads, not served here).
package com.google.android.gms.ads;

public final class AdSize {
    /**
     * Unlike the library, there is no getWidth or getHeight to read these.
     */
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getInlineAdaptiveBannerAdSize(int width, int maxHeight) {
        return new AdSize(width, maxHeight);
    }
}

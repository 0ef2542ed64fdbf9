// Stand-in for com.google.android.gms.ads.nativead.NativeAdOptions (play-services-ads, not served here).
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {
    private NativeAdOptions() {
    }

    public static final class Builder {
        /**
         * Ignores the ratio; the library's builder keeps it.
         */
        public Builder setMediaAspectRatio(int mediaAspectRatio) {
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}

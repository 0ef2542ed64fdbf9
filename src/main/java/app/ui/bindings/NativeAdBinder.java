/*
 * When invoked with a TinyNativeAdView, passes the captured NativeAd, the showAd flag and that
 * view to MainScreenBottomAdBanner.bindNativeAd$lambda$3 and returns its result. Any other
 * argument type fails the cast.
 */
package app.ui.bindings;

import com.google.android.gms.ads.nativead.NativeAd;
import com.xo.pixels.alarm.ui.TinyNativeAdView;

public final class NativeAdBinder implements kotlin.jvm.functions.Function1 {
   public final NativeAd nativeAd;
   public final boolean showAd;

   public NativeAdBinder(NativeAd nativeAd, boolean showAd) {
      this.nativeAd = nativeAd;
      this.showAd = showAd;
   }

   @Override
   public final Object invoke(Object adView) {
      return MainScreenBottomAdBanner.bindNativeAd$lambda$3(this.nativeAd, this.showAd, (TinyNativeAdView) adView);
   }
}

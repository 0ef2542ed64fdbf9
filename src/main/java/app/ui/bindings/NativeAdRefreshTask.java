/*
 * A Runnable that calls MainScreenBottomAdBanner.applyAdMuted with the captured ad view and
 * refreshing flag, so that call can be posted and run later.
 */
package app.ui.bindings;

import com.xo.pixels.alarm.ui.TinyNativeAdView;

public final class NativeAdRefreshTask implements Runnable {
   public final TinyNativeAdView adView;
   public final boolean refreshing;

   public NativeAdRefreshTask(TinyNativeAdView adView, boolean refreshing) {
      this.adView = adView;
      this.refreshing = refreshing;
   }

   @Override
   public final void run() {
      MainScreenBottomAdBanner.applyAdMuted(this.adView, this.refreshing);
   }
}

/*
 * Binding callback invoked with a TinyNativeAdView. It passes the captured NativeAd and enabled
 * flag, along with that view, to AlarmTopAdBanner.bindAd and returns the result.
 */
package alarm2;

import com.google.android.gms.ads.nativead.NativeAd;
import com.xo.pixels.alarm.ui.TinyNativeAdView;

import kotlin.jvm.functions.Function1;

public final class NativeAdBinder implements Function1 {
   public final NativeAd ad;
   public final boolean enabled;

   public NativeAdBinder(NativeAd ad, boolean enabled) {
      this.ad = ad;
      this.enabled = enabled;
   }

   @Override
   public final Object invoke(Object view) {
      return AlarmTopAdBanner.bindAd(this.ad, this.enabled, (TinyNativeAdView)view);
   }
}

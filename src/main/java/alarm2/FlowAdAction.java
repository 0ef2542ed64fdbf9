/*
 * Update callback invoked with a WeatherNativeAdView. It passes the captured NativeAd and enabled
 * flag, together with that view, to AlarmWeatherAdKt.updateWeatherAdView, reusing the same ad and
 * flag on every call.
 */
package alarm2;

import com.google.android.gms.ads.nativead.NativeAd;

import app.ui.ads.WeatherNativeAdView;
import kotlin.jvm.functions.Function1;

public final class FlowAdAction implements Function1 {
   public final NativeAd ad;
   public final boolean enabled;

   public FlowAdAction(NativeAd ad, boolean enabled) {
      this.ad = ad;
      this.enabled = enabled;
   }

   @Override
   public final Object invoke(Object view) {
      return AlarmWeatherAdKt.updateWeatherAdView(this.ad, this.enabled, (WeatherNativeAdView)view);
   }
}

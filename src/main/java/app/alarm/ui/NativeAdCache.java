/*
 * Caches at most one NativeAd plus an integer index in static volatile fields, so every caller
 * going through INSTANCE sees the same values. Storing a new ad or clearing destroys the ad held
 * before, and an index of -1 marks no cached position.
 */
package app.alarm.ui;

import com.google.android.gms.ads.nativead.NativeAd;

final class NativeAdCache {
   public static final NativeAdCache INSTANCE;
   private static volatile NativeAd ad;
   private static volatile int cachedAdIndex;

   static {
      NativeAdCache cache = new NativeAdCache();
      INSTANCE = cache;
      cachedAdIndex = -1;
   }

   private NativeAdCache() {
   }

   public final void clear() {
      NativeAd current = ad;
      if (current != null) {
         current.destroy();
      }

      ad = null;
      cachedAdIndex = -1;
   }

   public final NativeAd getAd() {
      return ad;
   }

   public final int getCachedAdIndex() {
      return cachedAdIndex;
   }

   // Replacing the ad destroys the previous one.
   public final void setAd(NativeAd newAd) {
      NativeAd current = ad;
      if (current != null) {
         current.destroy();
      }

      // The cached index is left unchanged here; only setCachedAdIndex and clear alter it.
      ad = newAd;
   }

   public final void setCachedAdIndex(int index) {
      cachedAdIndex = index;
   }
}

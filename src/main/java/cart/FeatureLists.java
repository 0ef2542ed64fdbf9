/*
 * Builds two fixed Feature arrays once, when the class loads: one with every entry and one with
 * every entry except WeatherFeature. The getters return those same arrays on every call.
 */
package cart;

import kotlin.collections.ArraysKt;
import features.Feature;

import java.util.List;

public abstract class FeatureLists {
   private static final Feature[] ALL_FEATURES;
   private static final Feature[] ENABLED_FEATURES;

   static {
      Object[] allArray = Feature.getEntries().toArray(new Feature[0]);
      ALL_FEATURES = (Feature[])allArray;
      // Every feature except the weather feature
      List remaining = ArraysKt.toMutableList((Object[])ALL_FEATURES);
      // List.remove(Object) drops only the first match; since enum entries are distinct, the
      // enabled array is one element shorter than the full one.
      remaining.remove(Feature.WeatherFeature);
      Object[] enabledArray = remaining.toArray(new Feature[0]);
      ENABLED_FEATURES = (Feature[])enabledArray;
   }

   /**
    * Returns the shared array itself, so writing into it changes what every later caller sees.
    */
   public static final Feature[] getAllFeatures() {
      return ALL_FEATURES;
   }

   public static final Feature[] getEnabledFeatures() {
      return ENABLED_FEATURES;
   }
}

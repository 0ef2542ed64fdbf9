/*
 * Supplies card colors through two composition locals: alarmCardColorsLocal holds a function from
 * an active flag to CardColors, and obbeliaCardColorsLocal holds a no-argument function.
 * alarmCardColors and obbeliaCardColors read the current value from the composer and invoke it
 * inside a replace group. The default values are built by AlarmCardColorsProvider and
 * ObbeliaCardColorsSupplier, which route through the provider methods here to functions ending in
 * missingAlarmCardColors or missingObbeliaCardColors. Creating a default does not fail; the
 * exception surfaces only when a composable reads colors with no theme-provided value in scope.
 */
package app.theme;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.material3.CardColors;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;

public abstract class AlarmCardColorsKt {
   // The defaults throw; the theme has to provide these colors.
   private static final ProvidableCompositionLocal alarmCardColorsLocal = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), new AlarmCardColorsProvider());
   private static final ProvidableCompositionLocal obbeliaCardColorsLocal = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), new ObbeliaCardColorsSupplier());

   public static CardColors obbeliaCardColorsOrDefault() {
      return missingObbeliaCardColors();
   }

   public static CardColors alarmCardColorsFor(boolean isActive) {
      return missingAlarmCardColors(isActive);
   }

   public static Function0 obbeliaCardColorsProvider() {
      return defaultObbeliaCardColorsProvider();
   }

   public static Function1 alarmCardColorsProvider() {
      return defaultAlarmCardColorsProvider();
   }

   /**
    * Wraps the lookup in a replace group keyed -992943661, and startReplaceGroup and
    * endReplaceGroup have to stay paired. Example: with no provided value, consume returns an
    * AlarmCardColorsByStateFunction, and invoking it with true throws IllegalStateException.
    */
   public static final CardColors alarmCardColors(boolean isActive, Composer $composer, int $changed) {
      $composer.startReplaceGroup(-992943661);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(-992943661, $changed, -1, "com.example.studio.alarm.theme.alarmCardColors (AlarmCardColors.kt:22)");
      }

      // Boxes isActive as a Boolean; the cast to CardColors assumes the provided function returns
      // one.
      CardColors colors = (CardColors)((Function1)$composer.consume(alarmCardColorsLocal)).invoke(isActive);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      $composer.endReplaceGroup();
      return colors;
   }

   public static final ProvidableCompositionLocal getAlarmCardColorsLocal() {
      return alarmCardColorsLocal;
   }

   public static final ProvidableCompositionLocal getObbeliaCardColorsLocal() {
      return obbeliaCardColorsLocal;
   }

   public static final CardColors obbeliaCardColors(Composer $composer, int $changed) {
      $composer.startReplaceGroup(1491221337);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(1491221337, $changed, -1, "com.example.studio.alarm.theme.obbeliaAlarmCardColors (AlarmCardColors.kt:39)");
      }

      // Same pattern as alarmCardColors but without an argument; the default consumed here is an
      // ObbeliaCardColorsOrDefaultSupplier.
      CardColors colors = (CardColors)((Function0)$composer.consume(obbeliaCardColorsLocal)).invoke();
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      $composer.endReplaceGroup();
      return colors;
   }

   private static final Function1 defaultAlarmCardColorsProvider() {
      return new AlarmCardColorsByStateFunction();
   }

   private static final CardColors missingAlarmCardColors(boolean isActive) {
      throw new IllegalStateException("alarmCardColors must be provided by the theme");
   }

   private static final Function0 defaultObbeliaCardColorsProvider() {
      return new ObbeliaCardColorsOrDefaultSupplier();
   }

   private static final CardColors missingObbeliaCardColors() {
      throw new IllegalStateException("obbeliaAlarmCardColors must be provided by the theme");
   }
}

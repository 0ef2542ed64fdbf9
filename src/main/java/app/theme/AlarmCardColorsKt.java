package app.theme;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import material.CardColorSet;

import runtime.CompositionLocals;
import runtime.CompositionTracing;
import runtime.LoginEvent;
import runtime.ProvidedLocal;

public abstract class AlarmCardColorsKt {
   // The defaults throw; the theme has to provide these colors.
   private static final ProvidedLocal alarmCardColorsLocal = CompositionLocals.localOf(null, new AlarmCardColorsProvider(), 1, null);
   private static final ProvidedLocal obbeliaCardColorsLocal = CompositionLocals.localOf(null, new ObbeliaCardColorsSupplier(), 1, null);

   public static CardColorSet obbeliaCardColorsOrDefault() {
      return missingObbeliaCardColors();
   }

   public static CardColorSet alarmCardColorsFor(boolean isActive) {
      return missingAlarmCardColors(isActive);
   }

   public static Function0 obbeliaCardColorsProvider() {
      return defaultObbeliaCardColorsProvider();
   }

   public static Function1 alarmCardColorsProvider() {
      return defaultAlarmCardColorsProvider();
   }

   public static final CardColorSet alarmCardColors(boolean isActive, LoginEvent $composer, int $changed) {
      $composer.startReplaceGroup(-992943661);
      if (CompositionTracing.isTraceInProgress()) {
         CompositionTracing.traceEventStart(-992943661, $changed, -1, "com.example.studio.alarm.theme.alarmCardColors (AlarmCardColors.kt:22)");
      }

      // Consuming the local without a theme provider does not throw. The returned function throws
      // when it is called with isActive.
      CardColorSet colors = (CardColorSet)((Function1)$composer.consume(alarmCardColorsLocal)).invoke(isActive);
      if (CompositionTracing.isTraceInProgress()) {
         CompositionTracing.traceEventEnd();
      }

      // Pairs with startReplaceGroup above. Both use the same key as the trace event.
      $composer.endReplaceGroup();
      return colors;
   }

   public static final ProvidedLocal getAlarmCardColorsLocal() {
      return alarmCardColorsLocal;
   }

   public static final ProvidedLocal getObbeliaCardColorsLocal() {
      return obbeliaCardColorsLocal;
   }

   public static final CardColorSet obbeliaCardColors(LoginEvent $composer, int $changed) {
      $composer.startReplaceGroup(1491221337);
      if (CompositionTracing.isTraceInProgress()) {
         CompositionTracing.traceEventStart(1491221337, $changed, -1, "com.example.studio.alarm.theme.obbeliaAlarmCardColors (AlarmCardColors.kt:39)");
      }

      // Without a theme provider, consume yields the default supplier, and invoking that supplier
      // throws.
      CardColorSet colors = (CardColorSet)((Function0)$composer.consume(obbeliaCardColorsLocal)).invoke();
      if (CompositionTracing.isTraceInProgress()) {
         CompositionTracing.traceEventEnd();
      }

      $composer.endReplaceGroup();
      return colors;
   }

   /**
    * Returns a Function1, matching the cast in alarmCardColors, so the default value also passes
    * that cast.
    */
   private static final Function1 defaultAlarmCardColorsProvider() {
      return new AlarmCardColorsByStateFunction();
   }

   private static final CardColorSet missingAlarmCardColors(boolean isActive) {
      throw new IllegalStateException("alarmCardColors must be provided by the theme");
   }

   private static final Function0 defaultObbeliaCardColorsProvider() {
      return new ObbeliaCardColorsOrDefaultSupplier();
   }

   private static final CardColorSet missingObbeliaCardColors() {
      throw new IllegalStateException("obbeliaAlarmCardColors must be provided by the theme");
   }
}

/*
 * Holds two composable lambdas that ComposableLambdas.create builds once, when the class loads,
 * each from a singleton Function2 whose render method does the drawing. Each render first tries to
 * skip, then opens a trace section if tracing is active, draws, and closes the section. The first
 * lambda draws a close icon labelled with the localized close string. The second draws
 * dorkyStatsCard for "Sunday".
 */
package app.alarm.ui;

import com.quanobex.moonworshipper.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import icons.IconStyles;

import lambdas.ComposableLambdas;

import material.IconComposables;

import resources.StringResources;

import runtime.CompositionTracing;
import runtime.LoginEvent;

import vectors.CloseIcon;

public final class DorkyStatsCardSingletons {

  public static final DorkyStatsCardSingletons instance = new DorkyStatsCardSingletons();

  /**
   * The same key is passed to traceEventStart in DorkyStatsCardLambda1.render.
   */
  private static Function2 lambda1 = ComposableLambdas.create(
      -195375118,
      false,
      DorkyStatsCardLambda1.instance
  );

  private static Function2 lambda2 = ComposableLambdas.create(
      -600141375,
      false,
      DorkyStatsCardLambda2.instance
  );

  public final Function2 getLambda1() {
    return lambda1;
  }

  static final class DorkyStatsCardLambda1 implements Function2 {
    public static final DorkyStatsCardLambda1 instance = new DorkyStatsCardLambda1();

    public final void render(LoginEvent composer, int i) {
      // Skips only when the low two bits of i equal 2 and the composer reports skipping; for
      // example i = 6 gives 6 & 3 = 2 and may skip, while i = 0 always draws.
      if ((i & 3) == 2 && composer.isSkipping()) {
        composer.skipToGroupEnd();
        return;
      }
      // traceEventEnd below is guarded by the same check, so start and end calls stay paired.
      if (CompositionTracing.isTraceInProgress()) {
        CompositionTracing.traceEventStart(
            -195375118,
            i,
            -1,
            "com.example.alarmclock.ui.main.list.ComposableSingletons$DorkyStatsCardKt.lambda-1.<anonymous> (DorkyStatsCard.kt:129)"
        );
      }
      IconComposables.icon(
          CloseIcon.of(IconStyles.DefaultStyle.INSTANCE),
          StringResources.stringResource(R.string.close, composer, 6),
          null,
          0L,
          composer,
          0,
          12
      );
      if (CompositionTracing.isTraceInProgress()) {
        CompositionTracing.traceEventEnd();
      }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
      // Adapts the untyped Function2 call: the first argument must be a LoginEvent and the second
      // a Number, or the casts throw ClassCastException; the result is always Unit.
      render((LoginEvent) composer, ((Number) changed).intValue());
      return Unit.INSTANCE;
    }
  }

  static final class DorkyStatsCardLambda2 implements Function2 {
    public static final DorkyStatsCardLambda2 instance = new DorkyStatsCardLambda2();

    public final void render(LoginEvent composer, int i) {
      if ((i & 3) == 2 && composer.isSkipping()) {
        composer.skipToGroupEnd();
        return;
      }
      if (CompositionTracing.isTraceInProgress()) {
        CompositionTracing.traceEventStart(
            -600141375,
            i,
            -1,
            "com.example.alarmclock.ui.main.list.ComposableSingletons$DorkyStatsCardKt.lambda-2.<anonymous> (DorkyStatsCard.kt:141)"
        );
      }
      DorkyStatsCardKt.dorkyStatsCard(
          "Sunday",
          null,
          composer,
          6,
          2
      );
      if (CompositionTracing.isTraceInProgress()) {
        CompositionTracing.traceEventEnd();
      }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
      render((LoginEvent) composer, ((Number) changed).intValue());
      return Unit.INSTANCE;
    }
  }
}

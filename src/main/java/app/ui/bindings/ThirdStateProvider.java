package app.ui.bindings;

/**
 * Forwards to the retry handler on each call and keeps no state of its own.
 */
public final class ThirdStateProvider implements kotlin.jvm.functions.Function0 {
   @Override
   public final Object invoke() {
      return PreviewComposable.onRetryHandler$lambda$3();
   }
}

/*
 * Captures the buttons state, six callbacks and a flags value so that a later two-argument call
 * can render MainButtonsKt.MainButtons with them. The first argument is cast to j1.t_2 and the
 * second to Integer, and both are passed along.
 */
package app.ui.bindings;

import app.alarm8.MainActivityButtonsState;

public final class SettingsScreenLambda implements kotlin.jvm.functions.Function2 {
   public final MainActivityButtonsState screenState;
   public final kotlin.jvm.functions.Function0 onBack;
   public final kotlin.jvm.functions.Function0 onToggle;
   public final kotlin.jvm.functions.Function0 onSelect;
   public final kotlin.jvm.functions.Function0 onRefresh;
   public final kotlin.jvm.functions.Function0 onDismiss;
   public final kotlin.jvm.functions.Function0 onConfirm;
   /**
    * Passed unchanged to MainButtons just before the two invoke arguments; this class never reads
    * it.
    */
   public final int flags;

   public SettingsScreenLambda(MainActivityButtonsState screenState, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function0 onToggle, kotlin.jvm.functions.Function0 onSelect, kotlin.jvm.functions.Function0 onRefresh, kotlin.jvm.functions.Function0 onDismiss, kotlin.jvm.functions.Function0 onConfirm, int flags) {
      this.screenState = screenState;
      this.onBack = onBack;
      this.onToggle = onToggle;
      this.onSelect = onSelect;
      this.onRefresh = onRefresh;
      this.onDismiss = onDismiss;
      this.onConfirm = onConfirm;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Every invoke repeats the full call with the same captured values, so calling it again
      // passes identical inputs.
      return MainButtonsKt.MainButtons(this.screenState, this.onBack, this.onToggle, this.onSelect, this.onRefresh, this.onDismiss, this.onConfirm, this.flags, (j1.t_2) composer, (Integer) changed);
   }
}

package app.ui.bindings;

import app.alarm8.MainActivityButtonsState;

/**
 * Captures the MainButtons arguments. The six callbacks are passed by position, so their order
 * here must match the order of MainButtons' parameters.
 */
public final class SettingsScreenLambda implements pp.p_2 {
   public final MainActivityButtonsState screenState;
   public final pp.a_2 onBack;
   public final pp.a_2 onToggle;
   public final pp.a_2 onSelect;
   public final pp.a_2 onRefresh;
   public final pp.a_2 onDismiss;
   public final pp.a_2 onConfirm;
   public final int flags;

   public SettingsScreenLambda(MainActivityButtonsState screenState, pp.a_2 onBack, pp.a_2 onToggle, pp.a_2 onSelect, pp.a_2 onRefresh, pp.a_2 onDismiss, pp.a_2 onConfirm, int flags) {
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
      return MainButtonsKt.MainButtons(this.screenState, this.onBack, this.onToggle, this.onSelect, this.onRefresh, this.onDismiss, this.onConfirm, this.flags, (j1.t_2) composer, (Integer) changed);
   }
}

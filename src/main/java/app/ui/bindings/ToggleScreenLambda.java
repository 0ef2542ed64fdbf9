/*
 * Captures the arguments of one MainScreenBottomAdBanner.showBottomAdBanner call and replays them
 * when invoked as a two-argument callback. The replay adds the argument cast to j1.t_2 and the
 * second argument cast to Integer.
 */
package app.ui.bindings;

import app.alarm8.AlarmListViewModel;
import app.alarm8.MainActivityState;
import app.colors.ThemeColors;

public final class ToggleScreenLambda implements kotlin.jvm.functions.Function2 {
   public final MainActivityState viewModel;
   public final AlarmListViewModel uiState;
   public final kotlin.jvm.functions.Function0 onDismiss;
   public final ThemeColors theme;
   public final y1.n_2 modifier;
   public final int flags;
   /**
    * flags and changedFlags are passed to showBottomAdBanner just before the two invoke arguments,
    * in this order.
    */
   public final int changedFlags;

   public ToggleScreenLambda(MainActivityState viewModel, AlarmListViewModel uiState, kotlin.jvm.functions.Function0 onDismiss, ThemeColors theme, y1.n_2 modifier, int flags, int changedFlags) {
      this.viewModel = viewModel;
      this.uiState = uiState;
      this.onDismiss = onDismiss;
      this.theme = theme;
      this.modifier = modifier;
      this.flags = flags;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Returns whatever showBottomAdBanner returns; a second argument that is not an Integer
      // fails the cast.
      return MainScreenBottomAdBanner.showBottomAdBanner(this.viewModel, this.uiState, this.onDismiss, this.theme, this.modifier, this.flags, this.changedFlags, (j1.t_2) composer, (Integer) changed);
   }
}

/*
 * Stores the arguments of one ExitVacationButton call so the call can run again later through a
 * two-argument invoke. That invoke adds the argument cast to j1.t_2 and the second argument cast
 * to Integer.
 */
package app.ui.bindings;

public final class SwitchContentLambda implements kotlin.jvm.functions.Function2 {
   public final boolean selected;
   public final kotlin.jvm.functions.Function0 content;
   public final y1.n_2 modifier;
   public final int flags;
   /**
    * flags and changedFlags are forwarded in this order, just before the two invoke arguments.
    */
   public final int changedFlags;

   public SwitchContentLambda(boolean selected, kotlin.jvm.functions.Function0 content, y1.n_2 modifier, int flags, int changedFlags) {
      this.selected = selected;
      this.content = content;
      this.modifier = modifier;
      this.flags = flags;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      return ExitVacationButtonKt.ExitVacationButton(this.selected, this.content, this.modifier, this.flags, this.changedFlags, (j1.t_2) composer, (Integer) changed);
   }
}

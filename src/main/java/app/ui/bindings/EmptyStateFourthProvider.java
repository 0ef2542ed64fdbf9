/*
 * Calls EmptyStateView.subtitleOf$lambda$3 with the captured view on every invoke and returns its
 * result, without caching it.
 */
package app.ui.bindings;

import com.quanobex.moonworshipper.ui.main.views.EmptyStateView;

public final class EmptyStateFourthProvider implements kotlin.jvm.functions.Function0 {
   public final EmptyStateView view;

   public EmptyStateFourthProvider(EmptyStateView view) {
      this.view = view;
   }

   @Override
   public final Object invoke() {
      return EmptyStateView.subtitleOf$lambda$3(this.view);
   }
}

/*
 * Calls EmptyStateView.touchFeedbackOf$lambda$1 with the captured view on every invoke and returns
 * its result, without caching it.
 */
package app.ui.bindings;

import com.quanobex.moonworshipper.ui.main.views.EmptyStateView;

public final class EmptyStateSecondProvider implements kotlin.jvm.functions.Function0 {
   public final EmptyStateView view;

   public EmptyStateSecondProvider(EmptyStateView view) {
      this.view = view;
   }

   @Override
   public final Object invoke() {
      return EmptyStateView.touchFeedbackOf$lambda$1(this.view);
   }
}

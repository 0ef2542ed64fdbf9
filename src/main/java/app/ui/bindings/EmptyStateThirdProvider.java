/*
 * Calls EmptyStateView.titleOf$lambda$2 with the captured view on every invoke and returns its
 * result, without caching it.
 */
package app.ui.bindings;

import com.quanobex.moonworshipper.ui.main.views.EmptyStateView;

public final class EmptyStateThirdProvider implements kotlin.jvm.functions.Function0 {
   public final EmptyStateView view;

   public EmptyStateThirdProvider(EmptyStateView view) {
      this.view = view;
   }

   @Override
   public final Object invoke() {
      return EmptyStateView.titleOf$lambda$2(this.view);
   }
}

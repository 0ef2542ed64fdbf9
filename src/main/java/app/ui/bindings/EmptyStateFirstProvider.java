/*
 * Calls EmptyStateView.moonViewOf$lambda$0 with the captured view on every invoke and returns its
 * result, without caching it.
 */
package app.ui.bindings;

import com.quanobex.moonworshipper.ui.main.views.EmptyStateView;

public final class EmptyStateFirstProvider implements kotlin.jvm.functions.Function0 {
   public final EmptyStateView view;

   public EmptyStateFirstProvider(EmptyStateView view) {
      this.view = view;
   }

   @Override
   public final Object invoke() {
      return EmptyStateView.moonViewOf$lambda$0(this.view);
   }
}

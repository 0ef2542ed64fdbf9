/*
 * Adapts a one-argument callback into a static EmptyStateView handler by casting the argument to
 * e2.e_2; an argument of any other type fails the cast.
 */
package app.ui.bindings;

import com.quanobex.moonworshipper.ui.main.views.EmptyStateView;

public final class EmptyStateEventMapper implements kotlin.jvm.functions.Function1 {
   public final EmptyStateView view;

   public EmptyStateEventMapper(EmptyStateView view) {
      this.view = view;
   }

   @Override
   public final Object invoke(Object event) {
      return EmptyStateView._init_$lambda$8$lambda$7$lambda$6(this.view, (e2.e_2) event);
   }
}

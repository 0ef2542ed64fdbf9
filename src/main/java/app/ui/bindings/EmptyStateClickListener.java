/*
 * Routes clicks on whatever view it is attached to into a static EmptyStateView handler, along
 * with the EmptyStateView captured at construction.
 */
package app.ui.bindings;

import android.view.View;

import com.quanobex.moonworshipper.ui.main.views.EmptyStateView;

public final class EmptyStateClickListener implements View.OnClickListener {
   public final EmptyStateView view;

   public EmptyStateClickListener(EmptyStateView view) {
      this.view = view;
   }

   @Override
   public final void onClick(View clicked) {
      EmptyStateView._init_$lambda$11$lambda$10(this.view, clicked);
   }
}

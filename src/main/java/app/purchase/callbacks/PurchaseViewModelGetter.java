/*
 * Binds one PurchaseViewModel at construction, and every invoke passes that same instance to the
 * static PurchaseViewModel.getViewModelData and returns its result unchanged.
 */
package app.purchase.callbacks;

import com.quanobex.moonworshipper.ui.purchase.PurchaseViewModel;

import kotlin.jvm.functions.Function0;

public final class PurchaseViewModelGetter implements Function0 {
   public final PurchaseViewModel viewModel;

   public PurchaseViewModelGetter(PurchaseViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      return PurchaseViewModel.getViewModelData(this.viewModel);
   }
}

/*
 * Defers a title lookup: the constructor stores a plan item and a Resources object, and each
 * invoke hands both to SubscriptionActivity.getFeatureTitleWrapper and returns whatever it yields.
 * Nothing is computed until invoke, and the lookup runs again on every call.
 */
package app.purchase.callbacks;

import android.content.res.Resources;

import com.quanobex.moonworshipper.ui.purchase.PurchaseViewModel;
import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity;

import kotlin.jvm.functions.Function0;

public final class ResourcesStateFactory implements Function0 {
   public final PurchaseViewModel.PlanItem state;
   public final Resources resources;

   public ResourcesStateFactory(PurchaseViewModel.PlanItem state, Resources resources) {
      this.state = state;
      this.resources = resources;
   }

   @Override
   public final Object invoke() {
      return SubscriptionActivity.getFeatureTitleWrapper(this.state, this.resources);
   }
}

/*
 * Stores a list, and each invoke passes that same reference to
 * SubscriptionActivity.addRemoveAdsFeatureWrapper and returns that call's result.
 */
package app.purchase.callbacks;

import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class SubscriptionListFactory implements Function0 {
   public final List items;

   public SubscriptionListFactory(List items) {
      this.items = items;
   }

   @Override
   public final Object invoke() {
      return SubscriptionActivity.addRemoveAdsFeatureWrapper(this.items);
   }
}

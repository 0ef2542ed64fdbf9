/*
 * Casts its single argument to FeatureModel and returns
 * SubscriptionActivity.matchesSecondFeatureWrapper's result; an argument of any other type throws
 * ClassCastException.
 */
package app.purchase.callbacks;

import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity;

import kotlin.jvm.functions.Function1;

public final class SubscriptionEventHandler implements Function1 {
   @Override
   public final Object invoke(Object feature) {
      return SubscriptionActivity.matchesSecondFeatureWrapper((FeatureModel)feature);
   }
}

/*
 * A stateless no-argument function that returns whatever SubscriptionActivity.doNothingWrapper
 * returns on each call.
 */
package app.purchase.callbacks;

import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity;

import kotlin.jvm.functions.Function0;

public final class SubscriptionDefaultGetter implements Function0 {
   @Override
   public final Object invoke() {
      return SubscriptionActivity.doNothingWrapper();
   }
}

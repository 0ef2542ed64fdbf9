/*
 * Stores a Function0, and each invoke passes it to SubscriptionActivity.invokeActionWrapper; this
 * class never calls the stored function itself.
 */
package app.purchase.callbacks;

import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity;

import kotlin.jvm.functions.Function0;

public final class SourceStateFactory implements Function0 {
   public final Function0 source;

   public SourceStateFactory(Function0 source) {
      this.source = source;
   }

   @Override
   public final Object invoke() {
      return SubscriptionActivity.invokeActionWrapper(this.source);
   }
}

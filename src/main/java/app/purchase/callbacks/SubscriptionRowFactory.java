/*
 * Captures everything one plan row needs: an activity, title, subtitle and price strings, two
 * flags, a click callback, an index and a count. A Compose caller then supplies only the composer
 * and change flags. Each invoke forwards all eleven values to
 * SubscriptionActivity.planItemWrapper, in the constructor's order followed by those two.
 */
package app.purchase.callbacks;

import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class SubscriptionRowFactory implements Function2 {
   public final SubscriptionActivity activity;
   public final String title;
   public final String subtitle;
   public final String price;
   public final boolean isMonthly;
   public final boolean isTrial;
   public final Function0 onClick;
   public final int index;
   public final int count;

   public SubscriptionRowFactory(SubscriptionActivity activity, String title, String subtitle, String price, boolean isMonthly, boolean isTrial, Function0 onClick, int index, int count) {
      this.activity = activity;
      this.title = title;
      this.subtitle = subtitle;
      this.price = price;
      this.isMonthly = isMonthly;
      this.isTrial = isTrial;
      this.onClick = onClick;
      this.index = index;
      this.count = count;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The casts do no conversion: a composer that is not a Composer, or flags that are not an
      // Integer, throw ClassCastException before the wrapper runs.
      return SubscriptionActivity.planItemWrapper(this.activity, this.title, this.subtitle, this.price, this.isMonthly, this.isTrial, this.onClick, this.index, this.count, (Composer)composer, (Integer)changed);
   }
}

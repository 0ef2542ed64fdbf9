/*
 * Binds an activity, a label, an item list and a position, so a Compose caller supplies only the
 * composer and change flags later. Invoke casts those two arguments to Composer and Integer and
 * forwards all six values to SubscriptionActivity.entireColumnWrapper; an argument of the wrong
 * type throws ClassCastException.
 */
package app.purchase.callbacks;

import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity;

import java.util.List;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class SubscriptionPickerFactory implements Function2 {
   public final SubscriptionActivity activity;
   public final String label;
   public final List items;
   public final int position;

   public SubscriptionPickerFactory(SubscriptionActivity activity, String label, List items, int position) {
      this.activity = activity;
      this.label = label;
      this.items = items;
      this.position = position;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      return SubscriptionActivity.entireColumnWrapper(this.activity, this.label, this.items, this.position, (Composer)composer, (Integer)changed);
   }
}

/*
 * Supplier that returns AnimatedFireworksView.randomColorOf for the captured view. It recomputes
 * the value on every invoke instead of caching it.
 */
package alarm2;

import com.quanobex.moonworshipper.ui.alarm.views.AnimatedFireworksView;

import kotlin.jvm.functions.Function0;

public final class FireworksDataAction implements Function0 {
   public final AnimatedFireworksView view;

   public FireworksDataAction(AnimatedFireworksView view) {
      this.view = view;
   }

   @Override
   public final Object invoke() {
      return AnimatedFireworksView.randomColorOf(view);
   }
}

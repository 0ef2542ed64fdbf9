/*
 * Runnable that calls AnimatedFireworksView.triggerSpawn on its captured view each time it runs,
 * so it can be scheduled repeatedly.
 */
package alarm2;

import com.quanobex.moonworshipper.ui.alarm.views.AnimatedFireworksView;

public final class FireworksTick implements Runnable {
   public final AnimatedFireworksView view;

   public FireworksTick(AnimatedFireworksView view) {
      this.view = view;
   }

   @Override
   public final void run() {
      AnimatedFireworksView.triggerSpawn(view);
   }
}

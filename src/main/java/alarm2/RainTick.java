/*
 * Runnable that calls AnimatedRainView.tickDrops on its captured view each time it runs.
 */
package alarm2;

import com.quanobex.moonworshipper.ui.alarm.views.AnimatedRainView;

public final class RainTick implements Runnable {
   public final AnimatedRainView view;

   public RainTick(AnimatedRainView view) {
      this.view = view;
   }

   @Override
   public final void run() {
      AnimatedRainView.tickDrops(view);
   }
}

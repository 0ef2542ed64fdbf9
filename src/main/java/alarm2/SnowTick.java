/*
 * Runnable that calls AnimatedSnowView.advanceStars on its captured view each time it runs.
 */
package alarm2;

import com.quanobex.moonworshipper.ui.alarm.views.AnimatedSnowView;

public final class SnowTick implements Runnable {
   public final AnimatedSnowView view;

   public SnowTick(AnimatedSnowView view) {
      this.view = view;
   }

   @Override
   public final void run() {
      AnimatedSnowView.advanceStars(view);
   }
}

/*
 * Runnable that calls AnimatedThunderView.advanceFrame on its captured view each time it runs.
 */
package alarm2;

import com.quanobex.moonworshipper.ui.alarm.views.AnimatedThunderView;

public final class ThunderTick implements Runnable {
   public final AnimatedThunderView view;

   public ThunderTick(AnimatedThunderView view) {
      this.view = view;
   }

   @Override
   public final void run() {
      AnimatedThunderView.advanceFrame(view);
   }
}

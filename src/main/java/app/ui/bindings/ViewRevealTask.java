/*
 * Posted runnable that starts the reveal animation on the captured view through
 * RevealLayoutListener.revealView.
 */
package app.ui.bindings;

import android.view.View;

public final class ViewRevealTask implements Runnable {
   public final View view;

   public ViewRevealTask(View view) {
      this.view = view;
   }

   @Override
   public final void run() {
      RevealLayoutListener.revealView(this.view);
   }
}

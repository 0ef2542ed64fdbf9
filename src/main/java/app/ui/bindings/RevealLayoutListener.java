/*
 * Waits for the view's next global layout, then sets it to a shrunk, transparent start state and
 * posts a ViewRevealTask after the delay. That task calls ViewRevealAnimator, which grows the view
 * and fades it in.
 */
package app.ui.bindings;

import android.view.View;
import android.view.ViewTreeObserver;

public final class RevealLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
   final View view;
   final long delayMillis;

   RevealLayoutListener(View view, long delayMillis) {
      this.view = view;
      this.delayMillis = delayMillis;
   }

   public static void revealView(View view) {
      onGlobalLayout$lambda$1$lambda$0(view);
   }

   private static final void onGlobalLayout$lambda$1$lambda$0(View view) {
      ViewRevealAnimator.animateInView(ViewRevealAnimator.INSTANCE, view);
   }

   @Override
   public void onGlobalLayout() {
      View target = this.view;
      if (target != null) {
         long delay = this.delayMillis;
         // start shrunk and transparent, then animate in after the delay
         target.setScaleX(0.3F);
         target.setScaleY(0.3F);
         target.setAlpha(0.0F);
         // Unregistering here makes the listener fire only once; otherwise each later layout would
         // reset scale and alpha and post another reveal.
         target.getViewTreeObserver().removeOnGlobalLayoutListener(this);
         target.postDelayed(new ViewRevealTask(target), delay);
      }

   }
}

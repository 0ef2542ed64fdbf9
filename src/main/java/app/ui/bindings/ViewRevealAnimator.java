/*
 * Runs a two-stage reveal. scheduleRevealAnimation registers a RevealLayoutListener on the view's
 * tree observer; after layout and the delay, animateIn brings alpha and scale back to 1 over 600
 * ms on an overshoot curve. A null view or a null observer is skipped without error.
 */
package app.ui.bindings;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.OvershootInterpolator;

public final class ViewRevealAnimator {
   public static final ViewRevealAnimator INSTANCE = new ViewRevealAnimator();

   private ViewRevealAnimator() {
   }

   public static final void animateInView(ViewRevealAnimator animator, View view) {
      animator.animateIn(view);
   }

   public static final void scheduleRevealAnimation(View view, long delayMillis) {
      if (view != null) {
         ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
         if (viewTreeObserver != null) {
            viewTreeObserver.addOnGlobalLayoutListener(new RevealLayoutListener(view, delayMillis));
         }
      }

   }

   private final void animateIn(View view) {
      if (view != null) {
         // The overshoot curve carries the scale briefly past 1 before it settles, so starting
         // from 0.3 the view grows slightly beyond full size.
         view.animate().setInterpolator(new OvershootInterpolator()).alpha(1.0F).scaleX(1.0F).scaleY(1.0F).setDuration(600L).start();
      }

   }
}

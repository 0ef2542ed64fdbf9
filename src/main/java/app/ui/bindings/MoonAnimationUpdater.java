/*
 * On each animation frame, hands the animator and the stored weak reference to a static
 * EmptyStateMoonView handler. Because the reference is weak, this listener does not itself hold
 * its target strongly.
 */
package app.ui.bindings;

import android.animation.ValueAnimator;

import com.quanobex.moonworshipper.ui.main.views.EmptyStateMoonView;

import java.lang.ref.WeakReference;

public final class MoonAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
   public final WeakReference moonViewRef;

   public MoonAnimationUpdater(WeakReference moonViewRef) {
      this.moonViewRef = moonViewRef;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      EmptyStateMoonView.onAnimationUpdate$lambda$5$lambda$4(this.moonViewRef, animator);
   }
}

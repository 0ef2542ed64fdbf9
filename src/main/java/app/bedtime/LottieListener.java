/*
 * Implements x_2 so that, when a(...) receives a LottieComposition, the composition is passed with
 * the stored view and state to BedtimeReminderUi.playLottieAnimation; nothing is returned.
 */
package app.bedtime;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;

import j1.m2_2;

import z9.x_2;

public final class LottieListener implements x_2 {
   public final LottieAnimationView view;
   public final m2_2 state;

   public LottieListener(LottieAnimationView view, m2_2 state) {
      this.view = view;
      this.state = state;
   }

   @Override
   public final void a(LottieComposition composition) {
      BedtimeReminderUi.playLottieAnimation(this.view, this.state, composition);
   }
}

/*
 * Holds an int flag and a state object and, when called with a view, casts it to
 * LottieAnimationView and returns what BedtimeReminderUi.updateLottieAnimation gives for the three
 * values.
 */
package app.bedtime;

import com.airbnb.lottie.LottieAnimationView;

import j1.m2_2;

import kotlin.jvm.functions.Function1;

public final class LottieBinder implements Function1 {
   public final int flag;
   public final m2_2 state;

   public LottieBinder(int flag, m2_2 state) {
      this.flag = flag;
      this.state = state;
   }

   @Override
   public final Object invoke(Object view) {
      return BedtimeReminderUi.updateLottieAnimation(this.flag, this.state, (LottieAnimationView) view);
   }
}

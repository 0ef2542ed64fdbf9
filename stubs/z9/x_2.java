// z9.x_2 stands for com.airbnb.lottie.LottieListener<LottieComposition>; a(composition) is its
// onResult.
package z9;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;

public interface x_2 extends LottieListener<LottieComposition> {
    void a(LottieComposition composition);

    @Override
    default void onResult(LottieComposition composition) {
        a(composition);
    }
}

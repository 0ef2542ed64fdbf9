/*
 * Adapts AuthRepository.launchSignIn to Function1: each result is passed with the Activity fixed
 * at construction, after a cast to c_2 that throws ClassCastException for other types.
 */
package app.auth2;

import android.app.Activity;
import fd.c_2;
import kotlin.jvm.functions.Function1;

public final class ActivityResultHandler implements Function1 {
    public final Activity activity;

    public ActivityResultHandler(Activity activity) {
        this.activity = activity;
    }

    @Override // pp.l_2
    public final Object invoke(Object result) {
        return AuthRepository.launchSignIn(this.activity, (c_2) result);
    }
}

/*
 * Success listener that keeps a Function1 and, on success, passes it with the result to
 * AuthRepository.invokeCallback instead of invoking it itself.
 */
package app.auth2;

import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.jvm.functions.Function1;

public final class SuccessForwarder implements OnSuccessListener {
    public final Function1 callback;

    public SuccessForwarder(Function1 callback) {
        this.callback = callback;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object result) {
        AuthRepository.invokeCallback(this.callback, result);
    }
}

package app.auth2;

import com.google.android.gms.tasks.OnSuccessListener;
import pp.l_2;

/**
 * Passes each success result and the stored callback to AuthRepository.invokeCallback.
 */
public final class SuccessForwarder implements OnSuccessListener {
    public final l_2 callback;

    public SuccessForwarder(l_2 callback) {
        this.callback = callback;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object result) {
        AuthRepository.invokeCallback(this.callback, result);
    }
}

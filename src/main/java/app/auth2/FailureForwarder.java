/*
 * Failure listener that keeps another OnFailureListener and, on failure, passes it with the
 * exception to AuthRepository.reportFailure rather than calling it itself.
 */
package app.auth2;

import com.google.android.gms.tasks.OnFailureListener;

public final class FailureForwarder implements OnFailureListener {
    public final OnFailureListener callback;

    public FailureForwarder(OnFailureListener callback) {
        this.callback = callback;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception ex) {
        AuthRepository.reportFailure(this.callback, ex);
    }
}

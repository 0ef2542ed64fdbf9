/*
 * Failure listener that binds a LoginActivity and two LoginState values at construction; each
 * failure passes all three, in constructor order, plus the exception to the static
 * LoginActivity.onAuthError.
 */
package app.auth2;

import app.ui.LoginState;
import com.google.android.gms.tasks.OnFailureListener;
import com.quanobex.moonworshipper.features.auth.LoginActivity;

public final class LoginFailureHandler implements OnFailureListener {
    public final LoginActivity activity;
    public final LoginState firstTask;
    public final LoginState secondTask;

    public LoginFailureHandler(LoginActivity activity, LoginState state, LoginState state2) {
        this.activity = activity;
        this.firstTask = state;
        this.secondTask = state2;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception ex) {
        LoginActivity.onAuthError(this.activity, this.firstTask, this.secondTask, ex);
    }
}

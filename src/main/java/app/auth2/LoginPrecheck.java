package app.auth2;

import app.ui.LoginState;
import com.quanobex.moonworshipper.features.auth.LoginActivity;
import pp.a_2;

/**
 * Deferred call to LoginActivity.clearResetFlag with the state captured at construction.
 */
public final class LoginPrecheck implements a_2 {
    public final LoginState task;

    public LoginPrecheck(LoginState task) {
        this.task = task;
    }

    @Override // pp.a_2
    public final Object invoke() {
        return LoginActivity.clearResetFlag(this.task);
    }
}

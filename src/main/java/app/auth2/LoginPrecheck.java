/*
 * Function0 that keeps one LoginState and, when invoked, returns the result of the static
 * LoginActivity.clearResetFlag for it.
 */
package app.auth2;

import app.ui.LoginState;
import com.quanobex.moonworshipper.features.auth.LoginActivity;
import kotlin.jvm.functions.Function0;

public final class LoginPrecheck implements Function0 {
    public final LoginState task;

    public LoginPrecheck(LoginState task) {
        this.task = task;
    }

    @Override // pp.a_2
    public final Object invoke() {
        return LoginActivity.clearResetFlag(this.task);
    }
}

/*
 * Function0 that binds a LoginActivity and two LoginState values so LoginActivity.runLoginFlow can
 * run later with them in constructor order; invoke returns whatever that call returns.
 */
package app.auth2;

import app.ui.LoginState;
import com.quanobex.moonworshipper.features.auth.LoginActivity;
import kotlin.jvm.functions.Function0;

public final class LoginFlowRunner implements Function0 {
    public final LoginActivity activity;
    public final LoginState firstTask;
    public final LoginState secondTask;

    public LoginFlowRunner(LoginActivity loginActivity, LoginState state, LoginState state2) {
        this.activity = loginActivity;
        this.firstTask = state;
        this.secondTask = state2;
    }

    @Override // pp.a_2
    public final Object invoke() {
        return LoginActivity.runLoginFlow(this.activity, this.firstTask, this.secondTask);
    }
}

/*
 * Function2 that binds a LoginActivity and an int; invoke casts its arguments to LoginEvent and
 * Integer, throwing ClassCastException on other types, and returns
 * LoginActivity.renderLoginScreenWrapper's result.
 */
package app.auth2;

import app.ui.LoginEvent;
import com.quanobex.moonworshipper.features.auth.LoginActivity;
import kotlin.jvm.functions.Function2;

public final class LoginIdResultHandler implements Function2 {
    public final LoginActivity activity;
    public final int requestCode;

    public LoginIdResultHandler(LoginActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override // pp.p_2
    public final Object invoke(Object event, Object value) {
        return LoginActivity.renderLoginScreenWrapper(this.activity, this.requestCode, (LoginEvent) event, (Integer) value);
    }
}

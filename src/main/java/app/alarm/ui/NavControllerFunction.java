/*
 * Wraps a LoginState so that invoke casts its argument to String and returns
 * PhraseTextField.updatePhrase for that state and text.
 */
package app.alarm.ui;

import kotlin.jvm.functions.Function1;

import runtime.LoginState;

public final class NavControllerFunction implements Function1 {
    public final LoginState navController;

    public NavControllerFunction(LoginState loginState) {
        this.navController = loginState;
    }

    @Override
    public final Object invoke(Object obj) {
        return PhraseTextField.updatePhrase(this.navController, (String) obj);
    }
}

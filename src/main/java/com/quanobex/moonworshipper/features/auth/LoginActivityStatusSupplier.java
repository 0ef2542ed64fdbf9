/*
 * Holds a LoginActivity as a Kotlin no-argument function; invoke forwards it to
 * BackButtonContent.onBackClick and returns that call's result.
 */
package com.quanobex.moonworshipper.features.auth;

public final class LoginActivityStatusSupplier implements kotlin.jvm.functions.Function0 {
    public final LoginActivity activity;
    public LoginActivityStatusSupplier(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return LoginActivity.BackButtonContent.onBackClick(activity);
    }
}

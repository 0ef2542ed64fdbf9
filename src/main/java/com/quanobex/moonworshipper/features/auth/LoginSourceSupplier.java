/*
 * Holds an m2_2 value as a Kotlin no-argument function; invoke forwards it to
 * ResetDialogDismiss.onDismiss and returns the result.
 */
package com.quanobex.moonworshipper.features.auth;

import j1.m2_2;

public final class LoginSourceSupplier implements kotlin.jvm.functions.Function0 {
    public final m2_2 source;

    public LoginSourceSupplier(m2_2 source) {
        this.source = source;
    }

    @Override
    public final Object invoke() {
        return LoginActivity.ResetDialogDismiss.onDismiss(source);
    }
}

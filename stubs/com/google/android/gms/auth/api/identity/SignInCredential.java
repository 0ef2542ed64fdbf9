// Stand-in for com.google.android.gms.auth.api.identity.SignInCredential (play-services-auth Google
// sign-in, not served here). Never produced: fd.k_2 refuses every sign-in.
package com.google.android.gms.auth.api.identity;

public final class SignInCredential {
    private final String googleIdToken;

    private SignInCredential(String googleIdToken) {
        this.googleIdToken = googleIdToken;
    }

    public String getGoogleIdToken() {
        return googleIdToken;
    }
}

/*
 * Forwards each FirebaseAuth.a_2 callback, with its FirebaseAuth instance, straight to the static
 * AuthRepository.onAuthUpdated.
 */
package app.auth2;

import com.google.firebase.auth.FirebaseAuth;

public final class AuthStateListener implements FirebaseAuth.a_2 {
    @Override // com.google.firebase.auth.FirebaseAuth.a_2
    public final void a(FirebaseAuth firebaseAuth) {
        AuthRepository.onAuthUpdated(firebaseAuth);
    }
}

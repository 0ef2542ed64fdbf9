// Stand-in for com.google.firebase.auth.AuthKt (the firebase-auth ktx extension Firebase.auth, obfuscated as uf.a_2; not served here).
package uf;

import com.google.firebase.auth.FirebaseAuth;

public final class a_2 {
    private a_2() {
    }

    public static FirebaseAuth a(bh.a_2 firebase) {
        return FirebaseAuth.getInstance();
    }
}

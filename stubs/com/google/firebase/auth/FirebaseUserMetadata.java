// Stand-in for com.google.firebase.auth.FirebaseUserMetadata (Firebase Auth, not served here).
package com.google.firebase.auth;

public interface FirebaseUserMetadata {
    long getLastSignInTimestamp();
}

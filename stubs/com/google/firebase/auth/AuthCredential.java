// Stand-in for com.google.firebase.auth.AuthCredential (Firebase Auth, not served here).
package com.google.firebase.auth;

public abstract class AuthCredential {
}

// Stand-in for com.google.firebase.auth.FirebaseUser (Firebase Auth, not served here).
// No instance is ever made: FirebaseAuth has no signed-in user.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

public abstract class FirebaseUser {
    public abstract String getUid();

    public abstract String getDisplayName();

    public abstract FirebaseUserMetadata getMetadata();

    public abstract Task<Void> reload();

    public abstract Task<Void> updateProfile(UserProfileChangeRequest request);
}

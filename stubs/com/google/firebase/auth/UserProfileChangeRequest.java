// Stand-in for com.google.firebase.auth.UserProfileChangeRequest (Firebase Auth, not served here).
package com.google.firebase.auth;

public class UserProfileChangeRequest {
    private UserProfileChangeRequest() {
    }

    public static class Builder {
        /**
         * Drops the name; the library's request carries it.
         */
        public Builder setDisplayName(String displayName) {
            return this;
        }

        public UserProfileChangeRequest build() {
            return new UserProfileChangeRequest();
        }
    }
}

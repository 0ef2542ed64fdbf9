// Stand-in for com.google.android.gms.auth.api.identity.BeginSignInRequest (play-services-auth
// Google sign-in, obfuscated as fd.b_2; not served here). Nested b_3 is GoogleIdTokenRequestOptions.
package fd;

/**
 * Both builders here drop every argument and build empty objects, unlike the library's builders,
 * which keep the values set on them.
 */
public final class b_2 {
    private b_2() {
    }

    /** builder() */
    public static Builder i() {
        return new Builder();
    }

    public static final class Builder {
        /** setGoogleIdTokenRequestOptions */
        public Builder c(b_3 options) {
            return this;
        }

        /** setAutoSelectEnabled */
        public Builder b(boolean enabled) {
            return this;
        }

        /** build */
        public b_2 a() {
            return new b_2();
        }
    }

    public static final class b_3 {
        private b_3() {
        }

        /** builder() */
        public static Builder i() {
            return new Builder();
        }

        public static final class Builder {
            /** setSupported */
            public Builder d(boolean supported) {
                return this;
            }

            /** setServerClientId */
            public Builder c(String serverClientId) {
                return this;
            }

            /** setFilterByAuthorizedAccounts */
            public Builder b(boolean filter) {
                return this;
            }

            /** build */
            public b_3 a() {
                return new b_3();
            }
        }
    }
}

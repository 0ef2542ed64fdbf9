// Stand-in for com.google.firebase.installations.FirebaseInstallations (Firebase Installations,
// obfuscated as c_2; not served here). There is no installations server: the background steps the
// app's runnables hand on to do nothing.
package com.google.firebase.installations;

public class c_2 {
    c_2() {
    }

    /** the registration/refresh step run with the given flag */
    public static void b(c_2 installations, boolean forceRefresh) {
    }

    /** the token refresh step run with the given flag */
    public static void c(c_2 installations, boolean forceRefresh) {
    }

    /** the delete step */
    public static void d(c_2 installations) {
    }
}

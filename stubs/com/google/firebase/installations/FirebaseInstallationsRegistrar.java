// Stand-in for com.google.firebase.installations.FirebaseInstallationsRegistrar (Firebase
// Installations, not served here).
package com.google.firebase.installations;

public class FirebaseInstallationsRegistrar {
    /** the component factory: makes the installations instance for the container */
    public static c_2 a(vf.e_2 container) {
        return new c_2();
    }
}

// Stand-in for com.google.firebase.perf.config.ConfigResolver (Firebase Performance, obfuscated as
// a_2; not served here). Performance monitoring is off on this host, so no session is sampled.
package com.google.firebase.perf.config;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    private a_2() {
    }

    /** getInstance */
    public static a_2 g() {
        return INSTANCE;
    }

    /** isPerformanceMonitoringEnabled */
    public boolean K() {
        return false;
    }

    /** getSessionsSamplingRate */
    public double D() {
        return 0.0;
    }

    /** getSessionsMaxDurationMinutes: the library default, four hours */
    public long A() {
        return 240L;
    }
}

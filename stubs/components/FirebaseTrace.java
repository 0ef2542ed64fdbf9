// Stand-in for com.google.firebase.tracing.FirebaseTrace (Firebase components, named
// components.FirebaseTrace by the code; not served here): a section of the platform trace.
package components;

import android.os.Trace;

public final class FirebaseTrace {
    private FirebaseTrace() {
    }

    public static void pushTrace(String name) {
        Trace.beginSection(name);
    }

    public static void popTrace() {
        Trace.endSection();
    }
}

/*
 * Captures a c_2 and a boolean at construction so the static c_2.c can be called with both later,
 * on whichever thread runs it.
 */
package app.installations;

import com.google.firebase.installations.c_2;

public final class InstallationsForceRunnable implements Runnable {
    public final c_2 installations;
    public final boolean force;

    public InstallationsForceRunnable(c_2 installations, boolean force) {
        this.installations = installations;
        this.force = force;
    }

    @Override // java.lang.Runnable
    public final void run() {
        c_2.c(this.installations, this.force);
    }
}

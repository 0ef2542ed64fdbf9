/*
 * Captures a c_2 and a boolean at construction so the static c_2.b can be called with both later,
 * on whichever thread runs it.
 */
package app.installations;

import com.google.firebase.installations.c_2;

public final class InstallationsAuthRunnable implements Runnable {
    public final c_2 installations;
    public final boolean authenticate;

    public InstallationsAuthRunnable(c_2 installations, boolean authenticate) {
        this.installations = installations;
        this.authenticate = authenticate;
    }

    @Override // java.lang.Runnable
    public final void run() {
        c_2.b(this.installations, this.authenticate);
    }
}

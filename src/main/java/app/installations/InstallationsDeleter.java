/*
 * Runnable that keeps a c_2 so the static c_2.d can be called with it later, on whichever thread
 * runs it.
 */
package app.installations;

import com.google.firebase.installations.c_2;

public final class InstallationsDeleter implements Runnable {
    public final c_2 installations;

    public InstallationsDeleter(c_2 installations) {
        this.installations = installations;
    }

    @Override // java.lang.Runnable
    public final void run() {
        c_2.d(this.installations);
    }
}

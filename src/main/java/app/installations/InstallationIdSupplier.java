/*
 * InstallationIdProvider whose get passes the stored InstallationsSource to the static c_2.e and
 * returns that result as is, making the call again on every get.
 */
package app.installations;

import app.alarms.util.InstallationsSource;
import app.providers.InstallationIdProvider;
import com.google.firebase.installations.c_2;

public final class InstallationIdSupplier implements InstallationIdProvider {
    public final InstallationsSource source;

    public InstallationIdSupplier(InstallationsSource source) {
        this.source = source;
    }

    @Override // app.providers.InstallationIdProvider
    public final Object get() {
        return c_2.e(this.source);
    }
}

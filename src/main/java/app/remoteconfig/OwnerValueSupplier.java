/*
 * Function0 that calls fetchAndRetry on its RemoteConfigManager2 each time it is invoked, and
 * returns the result.
 */
package app.remoteconfig;

public final class OwnerValueSupplier implements kotlin.jvm.functions.Function0 {
    public final RemoteConfigManager2 owner;

    public OwnerValueSupplier(RemoteConfigManager2 owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return RemoteConfigManager2.fetchAndRetry(owner);
    }
}

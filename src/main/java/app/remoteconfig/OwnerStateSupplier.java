/*
 * Function0 that calls reinitialize on its RemoteConfigManager2 each time it is invoked, and
 * returns the result.
 */
package app.remoteconfig;

public final class OwnerStateSupplier implements kotlin.jvm.functions.Function0 {
    public final RemoteConfigManager2 owner;

    public OwnerStateSupplier(RemoteConfigManager2 owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return RemoteConfigManager2.reinitialize(owner);
    }
}

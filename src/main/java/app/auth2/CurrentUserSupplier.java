/*
 * Function0 that calls AuthRepository.getAuth on every invoke and returns its result.
 */
package app.auth2;

import kotlin.jvm.functions.Function0;

public final class CurrentUserSupplier implements Function0 {
    @Override // pp.a_2
    public final Object invoke() {
        return AuthRepository.getAuth();
    }
}

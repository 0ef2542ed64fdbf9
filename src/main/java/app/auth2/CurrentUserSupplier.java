package app.auth2;

import pp.a_2;

/**
 * Each invoke reads AuthRepository.getAuth afresh; nothing is cached here.
 */
public final class CurrentUserSupplier implements a_2 {
    @Override // pp.a_2
    public final Object invoke() {
        return AuthRepository.getAuth();
    }
}

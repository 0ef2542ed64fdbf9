package app.bridge;

import pp.a_2;
import pp.l_2;

/**
 * Holds a provider and an int so createAction can run later with both, without the caller passing
 * them again.
 */
public final class BoundSupplier implements a_2 {
    public final l_2 function;
    public final int argument;

    public BoundSupplier(l_2 actionProvider, int input) {
        this.function = actionProvider;
        this.argument = input;
    }

    @Override
    public final Object invoke() {
        return PermissionActionHelper.createAction(function, argument);
    }
}

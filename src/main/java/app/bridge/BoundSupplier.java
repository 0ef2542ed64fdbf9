/*
 * Captures a Function1 and an int at construction so that a later no-argument invoke can pass both
 * to PermissionActionHelper.createAction and return its result.
 */
package app.bridge;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BoundSupplier implements Function0 {
    public final Function1 function;
    public final int argument;

    public BoundSupplier(Function1 actionProvider, int input) {
        this.function = actionProvider;
        this.argument = input;
    }

    @Override
    public final Object invoke() {
        return PermissionActionHelper.createAction(function, argument);
    }
}

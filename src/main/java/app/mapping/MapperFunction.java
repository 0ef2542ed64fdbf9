/*
 * Wraps OffsetSensorTracker.getUnit as a Kotlin Function1; an input of another type throws
 * ClassCastException.
 */
package app.mapping;

import e2.e_2;

import kotlin.jvm.functions.Function1;

public final class MapperFunction implements Function1 {
    @Override
    public final Object invoke(Object input) {
        return OffsetSensorTracker.getUnit((e_2) input);
    }
}

package app.mapping;

import e2.e_2;

import pp.l_2;

public final class MapperFunction implements l_2 {
    @Override
    public final Object invoke(Object input) {
        // Any input that is not an e_2 throws ClassCastException.
        return OffsetSensorTracker.getUnit((e_2) input);
    }
}

package com.quanobex.moonworshipper.persistence.preferences;

import pp.a_2;

/**
 * Returns ObservableSettings.getPath() fresh on every invoke; nothing is cached here.
 */
public final class PathSupplier implements a_2 {
    @Override
    public final Object invoke() {
        return ObservableSettings.getPath();
    }
}

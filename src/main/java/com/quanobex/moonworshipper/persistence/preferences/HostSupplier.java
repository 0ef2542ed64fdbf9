package com.quanobex.moonworshipper.persistence.preferences;

import pp.a_2;

/**
 * Returns ObservableSettings.getHost() fresh on every invoke; nothing is cached here.
 */
public final class HostSupplier implements a_2 {
    @Override
    public final Object invoke() {
        return ObservableSettings.getHost();
    }
}

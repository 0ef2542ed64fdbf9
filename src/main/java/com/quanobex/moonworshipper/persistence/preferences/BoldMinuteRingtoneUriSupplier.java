package com.quanobex.moonworshipper.persistence.preferences;

import pp.a_2;

/**
 * Returns ObservableSettings.getBoldMinuteRingtoneUri() fresh on every invoke; nothing is cached
 * here.
 */
public final class BoldMinuteRingtoneUriSupplier implements a_2 {
    @Override
    public final Object invoke() {
        return ObservableSettings.getBoldMinuteRingtoneUri();
    }
}

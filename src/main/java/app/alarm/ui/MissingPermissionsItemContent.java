/*
 * Stores one int and on each (Composer, Integer) invoke calls
 * MissingPermissionsItemKt.callMissingPermissionsItem with it, the composer and the change value.
 */
package app.alarm.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class MissingPermissionsItemContent implements Function2 {
    public final int index;

    public MissingPermissionsItemContent(int permission) {
        index = permission;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return MissingPermissionsItemKt.callMissingPermissionsItem(index, (Composer) composer, (Integer) changed);
    }
}

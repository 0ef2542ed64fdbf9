/*
 * Kotlin Function0 that, on each invoke, returns SettingsHelper.getValue for the fragment captured
 * at construction.
 */
package app.settings;

import kotlin.jvm.functions.Function0;

public final class SettingsValueSupplier implements Function0 {

    public final SettingsFragment fragment;

    public SettingsValueSupplier(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return SettingsHelper.getValue(fragment);
    }
}

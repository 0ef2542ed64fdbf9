/*
 * Binds a ProfileActivity into a Kotlin no-argument function whose invoke passes it to
 * AppBarBackAction.invokeClose and returns that result.
 */
package com.quanobex.moonworshipper.features.profile;

public final class ProfileActivitySecondarySupplier implements kotlin.jvm.functions.Function0 {
    public final ProfileActivity activity;
    public ProfileActivitySecondarySupplier(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return ProfileActivity.AppBarBackAction.invokeClose(activity);
    }
}

/*
 * Binds a ProfileActivity into a Kotlin no-argument function whose invoke passes it to
 * EditProfileCancelButton.invokeCancel and returns that result.
 */
package com.quanobex.moonworshipper.features.profile;

public final class ProfileActivityTertiarySupplier implements kotlin.jvm.functions.Function0 {
    public final ProfileActivity activity;
    public ProfileActivityTertiarySupplier(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return ProfileActivity.EditProfileCancelButton.invokeCancel(activity);
    }
}

/*
 * Binds a ProfileActivity into a Kotlin no-argument function whose invoke passes it to
 * openAchievements and returns that call's result.
 */
package com.quanobex.moonworshipper.features.profile;

public final class ProfileActivitySupplier implements kotlin.jvm.functions.Function0 {
    public final ProfileActivity activity;
    public ProfileActivitySupplier(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return ProfileActivity.AchievementsCardContent.openAchievements(activity);
    }
}

/*
 * Binds a UserAchievementsActivity into a Kotlin no-argument function whose invoke passes it to
 * onBackClick and returns that call's result unchanged.
 */
package com.quanobex.moonworshipper.features.achievements.ui;

public final class UserAchievementsActivitySupplier implements kotlin.jvm.functions.Function0 {
    public final UserAchievementsActivity activity;

    public UserAchievementsActivitySupplier(UserAchievementsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return UserAchievementsActivity.AppBarBackButton.onBackClick(activity);
    }
}

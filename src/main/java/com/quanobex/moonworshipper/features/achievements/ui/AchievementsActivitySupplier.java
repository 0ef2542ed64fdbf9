/*
 * Wraps an AchievementsActivity in a Kotlin no-argument function; each invoke hands the held
 * activity to finishBridge and returns whatever it returns.
 */
package com.quanobex.moonworshipper.features.achievements.ui;

public final class AchievementsActivitySupplier implements kotlin.jvm.functions.Function0 {
    public final AchievementsActivity activity;
    public AchievementsActivitySupplier(AchievementsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return AchievementsActivity.AppBarContent.finishBridge(activity);
    }
}

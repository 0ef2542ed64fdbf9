/*
 * Kotlin one-argument callback bound to an AchievementsActivity; invoke casts its argument to
 * a1_2, so a value of another type throws ClassCastException, and returns gridBridge's result.
 */
package com.quanobex.moonworshipper.features.achievements.ui;

import g0.a1_2;

import kotlin.jvm.functions.Function1;

public final class AchievementsResultHandler implements Function1 {
    public final AchievementsActivity activity;

    public AchievementsResultHandler(AchievementsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        return AchievementsActivity.AchievementsContent.AchievementGridContent.gridBridge(activity, (a1_2) value);
    }
}

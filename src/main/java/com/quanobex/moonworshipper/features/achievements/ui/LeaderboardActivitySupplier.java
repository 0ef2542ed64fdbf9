/*
 * Binds a LeaderboardActivity into a Kotlin no-argument function whose invoke passes it to
 * closeScreenEntry, so the call can be stored and run later.
 */
package com.quanobex.moonworshipper.features.achievements.ui;

public final class LeaderboardActivitySupplier implements kotlin.jvm.functions.Function0 {
    public final LeaderboardActivity activity;
    public LeaderboardActivitySupplier(LeaderboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return LeaderboardActivity.LeaderboardBackButton.closeScreenEntry(activity);
    }
}

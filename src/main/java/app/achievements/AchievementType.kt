package app.achievements

/**
 * The achievements a user can earn; id is what the database and the leaderboard store.
 */
enum class AchievementType(val id: Int) {
    MorningVoyager(1),
    ZenSleeper(2),
    SnoozeSloth(3),
    TimeTraveller(4),
    StellarStreak(5),
    EarlyBird(6),
    WeekendWarrior(7),
    CuckooClock(8),
}

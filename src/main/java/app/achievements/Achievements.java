package app.achievements;

import com.quanobex.moonworshipper.R;

import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Singleton registry of the eight achievement definitions. Instances are static, so all callers
 * share them.
 */
public final class Achievements {

  public static final Achievements INSTANCE = new Achievements();

  public static final TypedInterval timeTraveller =
      new TypedInterval(AchievementType.TimeTraveller,
          R.string.achievement_title_time_traveller,
          R.string.achievement_description_time_traveller,
          R.string.achievement_unlock_message_time_traveller,
          R.drawable.badge_time_traveller,
          10);

  public static final TypedInterval breakingBad =
      new TypedInterval(AchievementType.SnoozeSloth,
          R.string.achievement_title_breaking_bad,
          R.string.achievement_description_breaking_bad,
          R.string.achievement_unlock_message_breaking_bad,
          R.drawable.badge_snooze_sloth,
          5);

  public static final TypedInterval morningVoyager =
      new TypedInterval(AchievementType.MorningVoyager,
          R.string.achievement_title_morning_voyager,
          R.string.achievement_description_morning_voyager,
          R.string.achievement_unlock_message_morning_voyager,
          R.drawable.badge_morning_voyager,
          5);

  public static final TypedInterval zenSleeper =
      new TypedInterval(AchievementType.ZenSleeper,
          R.string.achievement_title_zen_sleeper,
          R.string.achievement_description_zen_sleeper,
          R.string.achievement_unlock_message_zen_sleeper,
          R.drawable.badge_zen_sleeper,
          50);

  public static final TypedInterval stellarStreak =
      new TypedInterval(AchievementType.StellarStreak,
          R.string.achievement_title_stellar_streak,
          R.string.achievement_description_stellar_streak,
          R.string.achievement_unlock_message_stellar_streak,
          R.drawable.badge_stellar_streak,
          100);

  public static final TypedInterval earlyBird =
      new TypedInterval(AchievementType.EarlyBird,
          R.string.achievement_title_early_bird,
          R.string.achievement_description_early_bird,
          R.string.achievement_unlock_message_early_bird,
          R.drawable.badge_early_bird,
          20);

  public static final TypedInterval weekendWarrior =
      new TypedInterval(AchievementType.WeekendWarrior,
          R.string.achievement_title_weekend_warrior,
          R.string.achievement_description_weekend_warrior,
          R.string.achievement_unlock_message_weekend_warrior,
          R.drawable.badge_weekend_warrior,
          20);

  public static final TypedInterval cuckoo =
      new TypedInterval(AchievementType.CuckooClock,
          R.string.achievement_title_cuckoo,
          R.string.achievement_description_cuckoo,
          R.string.achievement_unlock_message_cuckoo,
          R.drawable.badge_rhythm_riser,
          20);

  /**
   * findById searches in this order and getAll returns this order. Every definition above must
   * appear here to be found.
   */
  public static final List<TypedInterval> all = CollectionsKt.listOf(morningVoyager,
      zenSleeper,
      breakingBad,
      timeTraveller,
      stellarStreak,
      earlyBird,
      weekendWarrior,
      cuckoo);

  /**
   * Equals the number of entries in all. Update both together when adding or removing an
   * achievement.
   */
  public static final int count = 8;

  private Achievements() {}

  /**
   * Unlike AchievementLookup.findById, this throws for an unknown id instead of returning null. If
   * ids repeat, the first entry in all wins.
   */
  public static TypedInterval findById(int id) {
    TypedInterval match = null;
    for (Object e : all) {
      if (((TypedInterval) e).getType().getId() == id) {
        match = (TypedInterval) e;
        break;
      }
    }
    if (match == null)
      throw new IllegalArgumentException("No achievement with id " + id);
    else
      return match;
  }

  /**
   * Returns the shared list itself, so every caller sees the same instance.
   */
  public static List getAll() {
    return all;
  }

  public final TypedInterval getCuckoo() {
    return cuckoo;
  }

  public final TypedInterval getEarlyBird() {
    return earlyBird;
  }

  public final TypedInterval getMorningVoyager() {
    return morningVoyager;
  }

  public final TypedInterval getBreakingBad() {
    return breakingBad;
  }

  public final TypedInterval getStellarStreak() {
    return stellarStreak;
  }

  public final TypedInterval getTimeTraveller() {
    return timeTraveller;
  }

  public final TypedInterval getWeekendWarrior() {
    return weekendWarrior;
  }

  public final TypedInterval getZenSleeper() {
    return zenSleeper;
  }
}

package app.achievements;

public abstract class AchievementLookup {

  /**
   * Look up an achievement
   *
   * @param id of achievement.
   * @return Matching achievement, or {@code null} if there is no achievement for the given id.
   */
  public static final AchievementType findById(int id) {
    // The first entry in getEntries() order with the id wins. Later duplicates are never reached.
    AchievementType type = null;
    for (AchievementType t : AchievementType.getEntries()) {
      if (t.getId() == id) {
        type = t;
        break;
      }
    }
    return type;
  }
}

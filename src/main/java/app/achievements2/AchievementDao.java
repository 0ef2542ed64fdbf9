package app.achievements2;

import dq.f_2;

import entities.UserAchievement;

import gp.e_2;

import java.util.List;

/**
 * Access to stored user achievements. Methods that take a continuation return their result through
 * it, while getById and getUnacknowledged return directly.
 */
public abstract interface AchievementDao {

    public abstract Object getUnsynced(e_2 continuation);

    public abstract Object update(UserAchievement userachievement, e_2 continuation);

    public abstract Object getAll(e_2 continuation);

    public abstract f_2 observeRecent(int limit);

    public abstract Object insert(UserAchievement userachievement, e_2 continuation);

    public abstract Object getPage(int offset, int limit, e_2 continuation);

    /**
     * Returns null when no row has this id.
     */
    public abstract UserAchievement getById(int id);

    public abstract List getUnacknowledged();

    public abstract Object getLatestForAchievement(int achievementId, e_2 continuation);
}

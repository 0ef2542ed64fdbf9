package app.achievements2;

import kotlinx.coroutines.flow.Flow;

import model.UserAchievement;

import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * Access to stored user achievements. Methods that take a continuation return their result through
 * it, while getById and getUnacknowledged return directly.
 */
public abstract interface AchievementDao {

    public abstract Object getUnsynced(Continuation continuation);

    public abstract Object update(UserAchievement userachievement, Continuation continuation);

    public abstract Object getAll(Continuation continuation);

    public abstract Flow observeRecent(int limit);

    public abstract Object insert(UserAchievement userachievement, Continuation continuation);

    public abstract Object getPage(int offset, int limit, Continuation continuation);

    /**
     * Returns null when no row has this id.
     */
    public abstract UserAchievement getById(int id);

    public abstract List getUnacknowledged();

    public abstract Object getLatestForAchievement(int achievementId, Continuation continuation);
}

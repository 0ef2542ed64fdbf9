/*
 * Declares the storage operations for UserAchievement records: insert or update one record, and
 * read all, unsynced, unacknowledged, a page, the most recent, one by id, or the latest for an
 * achievement. Most take a Kotlin Continuation and return Object, the Java form of a suspending
 * call; observeRecent returns a Flow, and getById and getUnacknowledged return directly.
 */
package app.achievements2;

import kotlinx.coroutines.flow.Flow;

import model.UserAchievement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

public abstract interface AchievementDao {

    public abstract Object getUnsynced(Continuation<? super List<UserAchievement>> continuation);

    public abstract Object update(UserAchievement userachievement, Continuation<? super Unit> continuation);

    public abstract Object getAll(Continuation<? super List<UserAchievement>> continuation);

    public abstract Flow<List<UserAchievement>> observeRecent(int limit);

    public abstract Object insert(UserAchievement userachievement, Continuation<? super Unit> continuation);

    public abstract Object getPage(int offset, int limit, Continuation<? super List<UserAchievement>> continuation);

    public abstract UserAchievement getById(int id);

    public abstract List<UserAchievement> getUnacknowledged();

    public abstract Object getLatestForAchievement(int achievementId, Continuation<? super UserAchievement> continuation);
}

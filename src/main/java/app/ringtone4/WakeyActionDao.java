/*
 * Data contract for wake actions, written as the Java form of Kotlin suspend functions: each takes
 * a Continuation and returns either the result or a suspension marker.
 */
package app.ringtone4;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import model.WakeyAction;

public interface WakeyActionDao {

    Object insert(WakeyAction wakeyAction, Continuation<? super Unit> continuation);

    Object getAll(Continuation<? super List<WakeyAction>> continuation);

    Object getBetween(long start, long end, Continuation<? super List<WakeyAction>> continuation);

    Object countByType(WakeyAction.ActionType type, Continuation<? super Integer> continuation);
}

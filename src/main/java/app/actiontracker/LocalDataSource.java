/*
 * Kotlin suspend-function signatures seen from Java for storing and querying wake-up actions: each
 * method takes a Continuation that receives the result and returns an Object.
 */
package app.actiontracker;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import model.WakeyAction;

/**
 * Results are delivered through the Continuation argument.
 */
public interface LocalDataSource {
    Object recordSnooze(long time, Continuation<? super Unit> cont);

    Object recordSkip(long time, Continuation<? super Unit> cont);

    Object recordWakeup(long time, Continuation<? super Unit> cont);

    Object fetchAll(Continuation<? super List<WakeyAction>> cont);

    Object countByType(WakeyAction.ActionType actionType, Continuation<? super Integer> cont);

    /**
     * Whether the bounds from and to are inclusive, and in what time unit they are given, is
     * decided by the implementing class.
     */
    Object getRange(long from, long to, Continuation<? super List<WakeyAction>> cont);
}

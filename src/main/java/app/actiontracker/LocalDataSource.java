package app.actiontracker;

import kotlin.coroutines.Continuation;

import rl.WakeyAction;

/**
 * Results are delivered through the Continuation argument; the Object return types carry no
 * element type.
 */
public interface LocalDataSource {
    Object update(long id, Continuation cont);

    Object delete(long id, Continuation cont);

    Object getById(long id, Continuation cont);

    Object fetchAll(Continuation cont);

    Object getItem(WakeyAction.ActionType actionType, Continuation cont);

    Object getRange(long from, long to, Continuation cont);
}

package app.actiontracker;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import model.WakeyAction;

/**
 * Results are delivered through the Continuation argument.
 */
public interface LocalDataSource {
    Object update(long id, Continuation<? super Unit> cont);

    Object delete(long id, Continuation<? super Unit> cont);

    Object getById(long id, Continuation<? super Unit> cont);

    Object fetchAll(Continuation<? super List<WakeyAction>> cont);

    Object getItem(WakeyAction.ActionType actionType, Continuation<? super Integer> cont);

    Object getRange(long from, long to, Continuation<? super List<WakeyAction>> cont);
}

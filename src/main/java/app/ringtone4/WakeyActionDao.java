package app.ringtone4;

import java.util.List;

import cp.d0_2;
import gp.e_2;
import model.WakeyAction;

public interface WakeyActionDao {

    Object insert(WakeyAction wakeyAction, e_2<? super d0_2> continuation);

    Object getAll(e_2<? super List<WakeyAction>> continuation);

    /**
     * Both bounds are inclusive; a start greater than end matches nothing.
     */
    Object getBetween(long start, long end, e_2<? super List<WakeyAction>> continuation);

    Object countByType(WakeyAction.ActionType type, e_2<? super Integer> continuation);
}

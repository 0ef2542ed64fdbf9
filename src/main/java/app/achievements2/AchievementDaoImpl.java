/*
 * Stores and reads UserAchievement records in one table, user_achievements, whose five columns map
 * one-to-one onto the record's fields. The constructor builds an insert adapter and an update
 * adapter on the same database handle that every query uses. Each reader prepares SQL, walks a
 * Cursor and builds one UserAchievement per row, decoding isSynced and isAcknowledged as
 * nonzero-means-true; the two writers pass one record to an adapter between calls on the database.
 * Continuation methods hand a Callable to d_2 and return its result, observeRecent returns a Flow,
 * and getById and getUnacknowledged run on the calling thread.
 */
package app.achievements2;

import android.database.Cursor;
import android.os.CancellationSignal;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import model.UserAchievement;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import p8.d_2;
import p8.e0_2;
import p8.h_2;
import p8.j_2;
import p8.x_2;

public final class AchievementDaoImpl implements AchievementDao {

    /**
     * The database is stored first, then both adapters are built against that same handle; insert
     * and update later reach the table only through these two adapters.
     */
    public AchievementDaoImpl(x_2 database) {
        this.database = database;
        // The insert adapter pairs the INSERT text below with a binder that fills its five
        // placeholders from one UserAchievement.
        insertionAdapter = new j_2(database) {
            @Override
            protected String e() {
                // nullif(?, 0) stores NULL in place of an id of 0, so a record built with id 0
                // goes in without that id, while id 7 goes in as 7. OR ABORT makes a constraint
                // clash, such as a repeated id, fail this statement and undo only its own changes.
                return "INSERT OR ABORT INTO `user_achievements` (`id`,`achievementId`,`timestamp`,`isSynced`,`isAcknowledged`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            protected void j(a9.h_2 statement, Object value) {
                // The cast means a value that is not a UserAchievement fails here with a
                // ClassCastException before anything is bound.
                bind(statement, (UserAchievement) value);
            }

            // Values go to positions 1 to 5 in the same order as the column list in the INSERT
            // text, with id first.
            protected void bind(a9.h_2 statement, UserAchievement value) {
                statement.e(1, value.getId());
                statement.e(2, value.getAchievementId());
                statement.e(3, value.getTimestamp());
                // Booleans are written as 1 or 0, which is exactly what the isSynced = 0 and
                // isAcknowledged = 0 filters in the queries below match on.
                statement.e(4, value.isSynced() ? 1 : 0);
                statement.e(5, value.isAcknowledged() ? 1 : 0);
            }
        };

        // The update adapter fills six placeholders: the five SET columns in order, then the id
        // once more for the WHERE clause.
        updateAdapter = new h_2(database) {
            @Override
            protected String e() {
                // Because the same id feeds both SET and WHERE, the matched row keeps its id and
                // only the other four columns change; if no row has that id, nothing changes.
                return "UPDATE OR ABORT `user_achievements` SET `id` = ?,`achievementId` = ?,`timestamp` = ?,`isSynced` = ?,`isAcknowledged` = ? WHERE `id` = ?";
            }

            @Override
            protected void j(a9.h_2 statement, Object value) {
                bind(statement, (UserAchievement) value);
            }

            protected void bind(a9.h_2 statement, UserAchievement value) {
                statement.e(1, value.getId());
                statement.e(2, value.getAchievementId());
                statement.e(3, value.getTimestamp());
                statement.e(4, value.isSynced() ? 1 : 0);
                statement.e(5, value.isAcknowledged() ? 1 : 0);
                // Reusing getId() ties the WHERE to the same id written in SET; a different value
                // here would rewrite the matched row's id instead of editing it in place.
                statement.e(6, value.getId());
            }
        };
    }

    /**
     * Shared by both adapters and every query method, so all reads and writes in this class go
     * through this one handle.
     */
    private final x_2 database;

    private final j_2 insertionAdapter;

    private final h_2 updateAdapter;

    /**
     * Returns the shared immutable empty list from Collections, cast to a raw List; adding to it
     * throws UnsupportedOperationException.
     */
    public static List emptyList() {
        return (List) Collections.emptyList();
    }

    @Override
    public Object getUnsynced(Continuation continuation) {
        // The statement is built outside the Callable, with no arguments, and captured by it; only
        // rows stored with isSynced exactly 0 match.
        e0_2 statement = e0_2.l("SELECT * FROM user_achievements WHERE isSynced = 0", 0);
        CancellationSignal cancellationsignal = v8.b_2.a();
        // The Callable, not this method, does the reading; this method returns d_2.b's result for
        // the continuation directly, together with a fresh cancellation signal.
        return d_2.b(database, false, cancellationsignal, new Callable() {
            @Override
            public final List call() {
                Cursor cursor = v8.b_2.g(database, statement, false, null);
                try {
                    // Column positions are looked up once by name before the loop, so reading each
                    // row does not depend on the column order that SELECT * produces.
                    int _cursorIndexOfId = v8.a_2.e(cursor, "id");
                    int _cursorIndexOfAchievementId = v8.a_2.e(cursor, "achievementId");
                    int _cursorIndexOfTimestamp = v8.a_2.e(cursor, "timestamp");
                    int _cursorIndexOfIsSynced = v8.a_2.e(cursor, "isSynced");
                    int _cursorIndexOfIsAcknowledged = v8.a_2.e(cursor, "isAcknowledged");
                    // The list is sized to the row count up front; with no matching rows the
                    // result is an empty list, never null.
                    List list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(_cursorIndexOfId);
                        int aId = cursor.getInt(_cursorIndexOfAchievementId);
                        long timestamp = cursor.getLong(_cursorIndexOfTimestamp);
                        boolean isSynced = cursor.getInt(_cursorIndexOfIsSynced) != 0;
                        boolean isAcknowledged = cursor.getInt(_cursorIndexOfIsAcknowledged) != 0;
                        UserAchievement item = new UserAchievement(id, aId, timestamp, isSynced, isAcknowledged);
                        list.add(item);
                    }
                    return list;
                } finally {
                    // The finally block runs whether the loop finishes or throws, so the cursor is
                    // closed on every path, with statement.E() following in the same block.
                    cursor.close();
                    statement.E();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(UserAchievement achievement, Continuation continuation) {
        // The write is wrapped in a Callable passed to d_2.c with true, and the method returns
        // d_2.c's result for the continuation.
        return d_2.c(database, true, new Callable() {
            @Override
            public Unit call() {
                // h() comes before the adapter call and q() sits in finally, so q() is reached
                // even when k throws, while S() is reached only after k returns normally.
                database.h();
                try {
                    updateAdapter.k(achievement);
                    database.S();
                    // Unit.INSTANCE is the Kotlin unit value, the result type this Continuation
                    // expects.
                    return Unit.INSTANCE;
                } finally {
                    database.q();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAll(Continuation continuation) {
        // Same reading path as getUnsynced but with no WHERE clause, so every row comes back, in
        // whatever order the database yields without ORDER BY.
        e0_2 statement = e0_2.l("SELECT * FROM user_achievements", 0);
        CancellationSignal cancellationsignal = v8.b_2.a();
        return d_2.b(database, false, cancellationsignal, new Callable() {
            @Override
            public final List call() {
                Cursor cursor = v8.b_2.g(database, statement, false, null);
                try {
                    int _cursorIndexOfId = v8.a_2.e(cursor, "id");
                    int _cursorIndexOfAchievementId = v8.a_2.e(cursor, "achievementId");
                    int _cursorIndexOfTimestamp = v8.a_2.e(cursor, "timestamp");
                    int _cursorIndexOfIsSynced = v8.a_2.e(cursor, "isSynced");
                    int _cursorIndexOfIsAcknowledged = v8.a_2.e(cursor, "isAcknowledged");
                    List list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(_cursorIndexOfId);
                        int aId = cursor.getInt(_cursorIndexOfAchievementId);
                        long timestamp = cursor.getLong(_cursorIndexOfTimestamp);
                        boolean isSynced = cursor.getInt(_cursorIndexOfIsSynced) != 0;
                        boolean isAcknowledged = cursor.getInt(_cursorIndexOfIsAcknowledged) != 0;
                        UserAchievement item = new UserAchievement(id, aId, timestamp, isSynced, isAcknowledged);
                        list.add(item);
                    }
                    return list;
                } finally {
                    cursor.close();
                    statement.E();
                }
            }
        }, continuation);
    }

    @Override
    public Flow observeRecent(int limit) {
        // The limit is set once here, outside the Callable, so every run of call() uses the same
        // limit; for example, limit 5 yields the five newest rows by timestamp, or fewer if the
        // table holds fewer.
        e0_2 statement = e0_2.l("SELECT * FROM user_achievements ORDER BY timestamp DESC LIMIT ?", 1);
        statement.e(1, limit);
        // Unlike the other readers this returns a Flow from d_2.a with no Continuation, naming
        // user_achievements, the one table the query reads.
        return d_2.a(database, false, new String[]{"user_achievements"}, new Callable() {
            @Override
            public List call() {
                Cursor cursor = v8.b_2.g(database, statement, false, null);
                try {
                    int _cursorIndexOfId = v8.a_2.e(cursor, "id");
                    int _cursorIndexOfAchievementId = v8.a_2.e(cursor, "achievementId");
                    int _cursorIndexOfTimestamp = v8.a_2.e(cursor, "timestamp");
                    int _cursorIndexOfIsSynced = v8.a_2.e(cursor, "isSynced");
                    int _cursorIndexOfIsAcknowledged = v8.a_2.e(cursor, "isAcknowledged");
                    List list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(_cursorIndexOfId);
                        int aId = cursor.getInt(_cursorIndexOfAchievementId);
                        long timestamp = cursor.getLong(_cursorIndexOfTimestamp);
                        boolean isSynced = cursor.getInt(_cursorIndexOfIsSynced) != 0;
                        boolean isAcknowledged = cursor.getInt(_cursorIndexOfIsAcknowledged) != 0;
                        UserAchievement item = new UserAchievement(id, aId, timestamp, isSynced, isAcknowledged);
                        list.add(item);
                    }
                    return list;
                } finally {
                    // Only the cursor is closed per call; the statement is left open, so the same
                    // one stays with the Callable for any later call.
                    cursor.close();
                }
            }

            // statement.E() is deferred to finalize, which runs only when the garbage collector
            // reclaims this Callable, not at any fixed time.
            protected void finalize() {
                statement.E();
            }
        });
    }

    @Override
    public Object insert(UserAchievement achievement, Continuation continuation) {
        return d_2.c(database, true, new Callable() {
            @Override
            public Unit call() {
                // As in update, S() is reached only when k returns; if k throws, for example on a
                // clash under OR ABORT, q() still runs.
                database.h();
                try {
                    insertionAdapter.k(achievement);
                    database.S();
                    return Unit.INSTANCE;
                } finally {
                    database.q();
                }
            }
        }, continuation);
    }

    @Override
    public Object getPage(int offset, int limit, Continuation continuation) {
        // Parameters arrive as (offset, limit) but are set in SQL order, limit first then offset;
        // for example, offset 20 and limit 10 give the 21st to 30th newest rows.
        e0_2 statement = e0_2.l("SELECT * FROM user_achievements ORDER BY timestamp DESC LIMIT ? OFFSET ?", 2);
        statement.e(1, limit);
        statement.e(2, offset);
        CancellationSignal cancellationsignal = v8.b_2.a();
        return d_2.b(database, false, cancellationsignal, new Callable() {
            @Override
            public final List call() {
                Cursor cursor = v8.b_2.g(database, statement, false, null);
                try {
                    int _cursorIndexOfId = v8.a_2.e(cursor, "id");
                    int _cursorIndexOfAchievementId = v8.a_2.e(cursor, "achievementId");
                    int _cursorIndexOfTimestamp = v8.a_2.e(cursor, "timestamp");
                    int _cursorIndexOfIsSynced = v8.a_2.e(cursor, "isSynced");
                    int _cursorIndexOfIsAcknowledged = v8.a_2.e(cursor, "isAcknowledged");
                    List list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(_cursorIndexOfId);
                        int aId = cursor.getInt(_cursorIndexOfAchievementId);
                        long timestamp = cursor.getLong(_cursorIndexOfTimestamp);
                        boolean isSynced = cursor.getInt(_cursorIndexOfIsSynced) != 0;
                        boolean isAcknowledged = cursor.getInt(_cursorIndexOfIsAcknowledged) != 0;
                        UserAchievement item = new UserAchievement(id, aId, timestamp, isSynced, isAcknowledged);
                        list.add(item);
                    }
                    return list;
                } finally {
                    cursor.close();
                    statement.E();
                }
            }
        }, continuation);
    }

    @Override
    public UserAchievement getById(int id) {
        UserAchievement _result;
        e0_2 statement = e0_2.l("SELECT * FROM user_achievements WHERE id = ?", 1);
        statement.e(1, id);
        // Runs on the caller's thread with no Continuation, calling database.g() before the query
        // is opened.
        database.g();
        Cursor cursor = v8.b_2.g(database, statement, false, null);
        try {
            _result = null;
            int _cursorIndexOfId = v8.a_2.e(cursor, "id");
            int _cursorIndexOfAchievementId = v8.a_2.e(cursor, "achievementId");
            int _cursorIndexOfTimestamp = v8.a_2.e(cursor, "timestamp");
            int _cursorIndexOfIsSynced = v8.a_2.e(cursor, "isSynced");
            int _cursorIndexOfIsAcknowledged = v8.a_2.e(cursor, "isAcknowledged");
            // Only the first row is read; when no row has that id the method returns null.
            if (cursor.moveToFirst()) {
                int rowId = cursor.getInt(_cursorIndexOfId);
                int achievementId = cursor.getInt(_cursorIndexOfAchievementId);
                long timestamp = cursor.getLong(_cursorIndexOfTimestamp);
                boolean isSynced = cursor.getInt(_cursorIndexOfIsSynced) != 0;
                boolean isAcknowledged = cursor.getInt(_cursorIndexOfIsAcknowledged) != 0;
                _result = new UserAchievement(rowId, achievementId, timestamp, isSynced, isAcknowledged);
            }
        } finally {
            cursor.close();
            statement.E();
        }
        return _result;
    }

    @Override
    public List getUnacknowledged() {
        // Synchronous like getById, returning the rows stored with isAcknowledged exactly 0, or an
        // empty list when there are none.
        e0_2 statement = e0_2.l("SELECT * FROM user_achievements WHERE isAcknowledged = 0", 0);
        database.g();
        Cursor cursor = v8.b_2.g(database, statement, false, null);
        try {
            int _cursorIndexOfId = v8.a_2.e(cursor, "id");
            int _cursorIndexOfAchievementId = v8.a_2.e(cursor, "achievementId");
            int _cursorIndexOfTimestamp = v8.a_2.e(cursor, "timestamp");
            int _cursorIndexOfIsSynced = v8.a_2.e(cursor, "isSynced");
            int _cursorIndexOfIsAcknowledged = v8.a_2.e(cursor, "isAcknowledged");
            List list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(_cursorIndexOfId);
                int aId = cursor.getInt(_cursorIndexOfAchievementId);
                long timestamp = cursor.getLong(_cursorIndexOfTimestamp);
                boolean isSynced = cursor.getInt(_cursorIndexOfIsSynced) != 0;
                boolean isAcknowledged = cursor.getInt(_cursorIndexOfIsAcknowledged) != 0;
                UserAchievement item = new UserAchievement(id, aId, timestamp, isSynced, isAcknowledged);
                list.add(item);
            }
            return list;
        } finally {
            cursor.close();
            statement.E();
        }
    }

    @Override
    public Object getLatestForAchievement(int achievementId, Continuation continuation) {
        // ORDER BY timestamp DESC LIMIT 1 keeps only the newest record for this achievement; among
        // records sharing that timestamp, SQL leaves which one comes back unspecified.
        e0_2 statement = e0_2.l("SELECT * FROM user_achievements WHERE achievementId = ? ORDER BY timestamp DESC LIMIT 1", 1);
        statement.e(1, achievementId);
        CancellationSignal cancellationsignal = v8.b_2.a();
        return d_2.b(database, false, cancellationsignal, new Callable() {
            @Override
            public UserAchievement call() {
                UserAchievement _result;
                Cursor cursor = v8.b_2.g(database, statement, false, null);
                try {
                    _result = null;
                    int _cursorIndexOfId = v8.a_2.e(cursor, "id");
                    int _cursorIndexOfAchievementId = v8.a_2.e(cursor, "achievementId");
                    int _cursorIndexOfTimestamp = v8.a_2.e(cursor, "timestamp");
                    int _cursorIndexOfIsSynced = v8.a_2.e(cursor, "isSynced");
                    int _cursorIndexOfIsAcknowledged = v8.a_2.e(cursor, "isAcknowledged");
                    // call() returns null when the achievement has no records at all.
                    if (cursor.moveToFirst()) {
                        int id = cursor.getInt(_cursorIndexOfId);
                        int achievementId = cursor.getInt(_cursorIndexOfAchievementId);
                        long timestamp = cursor.getLong(_cursorIndexOfTimestamp);
                        boolean isSynced = cursor.getInt(_cursorIndexOfIsSynced) != 0;
                        boolean isAcknowledged = cursor.getInt(_cursorIndexOfIsAcknowledged) != 0;
                        _result = new UserAchievement(id, achievementId, timestamp, isSynced, isAcknowledged);
                    }
                } finally {
                    cursor.close();
                    statement.E();
                }
                return _result;
            }
        }, continuation);
    }
}

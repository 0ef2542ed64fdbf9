/*
 * Stores and loads alarm records in the alarms table of a Room database, one AlarmEntity per row
 * of 33 columns. Writes go through three adapters built in the constructor, each binding entity
 * fields to a fixed insert, update or delete statement. The suspending writes run these in a
 * transaction through CoroutinesRoom, while updateAlarms blocks its caller. Reads find columns by
 * name and copy each row into a new AlarmEntity, decoding 0/1 integers to booleans and pause
 * durations through one shared ListConverter. One read is also offered as a Flow that reruns after
 * the table changes.
 */
package dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.xo.pixels.alarm.data.entity.AlarmEntity;
import converter.ListConverter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Every method here maps between AlarmEntity objects and rows of the alarms table. The column
 * list, the bind slot order and the cursor reads all have to agree. Adding or renaming a column
 * means editing, together, the insert SQL and its bind method, the update SQL and its bind method,
 * and the row-copying block in each of the five read methods. If any one of them is missed, values
 * land in the wrong columns or a read throws on the missing name.
 */
public final class AlarmDaoImpl implements AlarmDao {
    /**
     * This is the database all work runs against. The adapters are built on it and every query is
     * issued through it. Its beginTransaction, setTransactionSuccessful and endTransaction calls
     * bracket each write, so a failure part way through leaves the table as it was.
     */
    private final RoomDatabase __db;

    /**
     * Holds the INSERT OR ABORT text and the bind logic that fills its 33 placeholders from one
     * entity. insertAlarm is its only user in this class.
     */
    private final EntityInsertionAdapter<AlarmEntity> __insertionAdapterOfAlarmEntity;

    /**
     * Deletes by key alone, because its bind method reads only getId(). Two entities with the same
     * id but different other fields therefore delete the same row, and an entity whose id matches
     * no row deletes nothing.
     */
    private final EntityDeletionOrUpdateAdapter<AlarmEntity> __deletionAdapterOfAlarmEntity;

    /**
     * Shared by updateAlarm and updateAlarms. It overwrites every column of the row whose id
     * matches the entity. Any field the passed entity holds at a default value is written as that
     * default; nothing is merged with the stored row.
     */
    private final EntityDeletionOrUpdateAdapter<AlarmEntity> __updateAdapterOfAlarmEntity;

    /**
     * One converter instance serves every write and read of the pauseDurations column. toJson
     * turns the entity's list into the string stored in slot 27, and fromJson turns that string
     * back into a list when rows are read.
     */
    private final ListConverter __converters = new ListConverter();

    /**
     * Only wires the three adapters to the given database. No SQL runs here; statements are first
     * used when one of the methods below calls an adapter.
     */
    public AlarmDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        // Insert adapter: createQuery supplies the statement text and bind fills it. The
        // placeholders are positional, so slot n in bind must hold the value for the nth column
        // named in the SQL.
        this.__insertionAdapterOfAlarmEntity = new EntityInsertionAdapter<AlarmEntity>(__db) {
            @Override
            protected String createQuery() {
                // nullif(?, 0) turns a bound id of 0 into NULL. An entity whose id was never set
                // is therefore inserted without an explicit key, and the table's own key rule
                // decides it; any other id is written exactly as given. OR ABORT makes a
                // constraint clash, such as a duplicate key, fail this statement with an exception
                // instead of replacing the existing row.
                return "INSERT OR ABORT INTO `alarms` (`id`,`hourOfDay`,`minuteOfHour`,`bedTimeHour`,`bedTimeMinute`,`fullscreenBedtimeReminder`,`isActive`,`label`,`icon`,`vibrate`,`sunday`,`monday`,`tueday`,`wednesday`,`thursday`,`friday`,`saturday`,`nextAlarm`,`nextSnooze`,`preDismissedAlarm`,`deleted`,`ringtoneType`,`ringtoneUri`,`puzzleType`,`puzzleCount`,`puzzleDifficulty`,`pauseDurations`,`wakeupCheckInterval`,`forecastEnabled`,`challengeEntityJson`,`challengeType`,`buddyId`,`alarmStudioDesignJson`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final AlarmEntity entity) {
                // Slot 1 takes the raw id. Because of the nullif in the SQL, id 0 reaches the
                // table as NULL, while id 12 is stored as 12.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getHourOfDay());
                statement.bindLong(3, entity.getMinuteOfHour());
                statement.bindLong(4, entity.getBedTimeHour());
                statement.bindLong(5, entity.getBedTimeMinute());
                // SQLite has no separate boolean type, so each flag is stored as the integer 1 for
                // true and 0 for false. The readers below turn it back into a boolean with != 0.
                final int _tmp = entity.isFullscreenBedtimeReminder() ? 1 : 0;
                statement.bindLong(6, _tmp);
                final int _tmp_1 = entity.isActive() ? 1 : 0;
                statement.bindLong(7, _tmp_1);
                // Nullable text columns need this branch because bindString does not accept a null
                // value. bindNull stores SQL NULL instead, which the readers detect with isNull
                // and return as null.
                if (entity.getLabel() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getLabel());
                }
                if (entity.getIcon() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getIcon());
                }
                final int _tmp_2 = entity.isVibrate() ? 1 : 0;
                statement.bindLong(10, _tmp_2);
                // The seven weekday flags fill slots 11 to 17 from Sunday to Saturday, in the same
                // order as the column names in the SQL. An alarm set for no day stores seven
                // zeros.
                final int _tmp_3 = entity.isSunday() ? 1 : 0;
                statement.bindLong(11, _tmp_3);
                final int _tmp_4 = entity.isMonday() ? 1 : 0;
                statement.bindLong(12, _tmp_4);
                final int _tmp_5 = entity.isTueday() ? 1 : 0;
                statement.bindLong(13, _tmp_5);
                final int _tmp_6 = entity.isWednesday() ? 1 : 0;
                statement.bindLong(14, _tmp_6);
                final int _tmp_7 = entity.isThursday() ? 1 : 0;
                statement.bindLong(15, _tmp_7);
                final int _tmp_8 = entity.isFriday() ? 1 : 0;
                statement.bindLong(16, _tmp_8);
                final int _tmp_9 = entity.isSaturday() ? 1 : 0;
                statement.bindLong(17, _tmp_9);
                // Slots 18 to 20 are bound with bindLong straight from the getters, so their
                // values keep the full 64-bit range. The readers use getLong for the same three
                // columns, so nothing is truncated on the round trip.
                statement.bindLong(18, entity.getNextAlarm());
                statement.bindLong(19, entity.getNextSnooze());
                statement.bindLong(20, entity.getPreDismissedAlarm());
                // The deleted flag marks a row as deleted without removing it. getActiveAlarms,
                // observeActiveAlarms and getLatestAlarm keep only rows where it is 0, and
                // getDeletedAlarms keeps only rows where it is 1.
                final int _tmp_10 = entity.isDeleted() ? 1 : 0;
                statement.bindLong(21, _tmp_10);
                if (entity.getRingtoneType() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.getRingtoneType());
                }
                if (entity.getRingtoneUri() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, entity.getRingtoneUri());
                }
                if (entity.getPuzzleType() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, entity.getPuzzleType());
                }
                statement.bindLong(25, entity.getPuzzleCount());
                statement.bindLong(26, entity.getPuzzleDifficulty());
                // The list goes through the shared converter and is bound with bindString, which
                // takes no null. toJson therefore has to produce a string for every list the
                // entity can hold, including an empty one.
                statement.bindString(27, __converters.toJson(entity.getPauseDurations()));
                statement.bindLong(28, entity.getWakeupCheckInterval());
                final int _tmp_11 = entity.isForecastEnabled() ? 1 : 0;
                statement.bindLong(29, _tmp_11);
                // Unlike the nullable text columns above, this column and alarmStudioDesignJson in
                // slot 33 are bound with no null check. The entity has to return a non-null string
                // for both, or binding throws before the insert runs.
                statement.bindString(30, entity.getChallengeEntityJson());
                if (entity.getChallengeType() == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, entity.getChallengeType());
                }
                if (entity.getBuddyId() == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindString(32, entity.getBuddyId());
                }
                statement.bindString(33, entity.getAlarmStudioDesignJson());
            }
        };
        // Delete adapter. Its statement has a single placeholder, and it is filled from the
        // entity's id.
        this.__deletionAdapterOfAlarmEntity = new EntityDeletionOrUpdateAdapter<AlarmEntity>(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `alarms` WHERE `id` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final AlarmEntity entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        // Update adapter. It binds the same 33 values as the insert, in the same slots, and then
        // binds the id once more for the WHERE clause.
        this.__updateAdapterOfAlarmEntity = new EntityDeletionOrUpdateAdapter<AlarmEntity>(__db) {
            @Override
            protected String createQuery() {
                // UPDATE OR ABORT rewrites every column of the matching row, id included. The row
                // keeps its key because slot 1 and slot 34 carry the same value. If no row has a
                // matching id, nothing is changed and no error is raised. A constraint clash fails
                // the statement with an exception.
                return "UPDATE OR ABORT `alarms` SET `id` = ?,`hourOfDay` = ?,`minuteOfHour` = ?,`bedTimeHour` = ?,`bedTimeMinute` = ?,`fullscreenBedtimeReminder` = ?,`isActive` = ?,`label` = ?,`icon` = ?,`vibrate` = ?,`sunday` = ?,`monday` = ?,`tueday` = ?,`wednesday` = ?,`thursday` = ?,`friday` = ?,`saturday` = ?,`nextAlarm` = ?,`nextSnooze` = ?,`preDismissedAlarm` = ?,`deleted` = ?,`ringtoneType` = ?,`ringtoneUri` = ?,`puzzleType` = ?,`puzzleCount` = ?,`puzzleDifficulty` = ?,`pauseDurations` = ?,`wakeupCheckInterval` = ?,`forecastEnabled` = ?,`challengeEntityJson` = ?,`challengeType` = ?,`buddyId` = ?,`alarmStudioDesignJson` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final AlarmEntity entity) {
                // Slots 1 to 33 mirror the insert bind exactly. A change to either bind method has
                // to be copied into the other, or the columns of one statement will no longer line
                // up with their values.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getHourOfDay());
                statement.bindLong(3, entity.getMinuteOfHour());
                statement.bindLong(4, entity.getBedTimeHour());
                statement.bindLong(5, entity.getBedTimeMinute());
                final int _tmp = entity.isFullscreenBedtimeReminder() ? 1 : 0;
                statement.bindLong(6, _tmp);
                final int _tmp_1 = entity.isActive() ? 1 : 0;
                statement.bindLong(7, _tmp_1);
                if (entity.getLabel() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getLabel());
                }
                if (entity.getIcon() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getIcon());
                }
                final int _tmp_2 = entity.isVibrate() ? 1 : 0;
                statement.bindLong(10, _tmp_2);
                final int _tmp_3 = entity.isSunday() ? 1 : 0;
                statement.bindLong(11, _tmp_3);
                final int _tmp_4 = entity.isMonday() ? 1 : 0;
                statement.bindLong(12, _tmp_4);
                final int _tmp_5 = entity.isTueday() ? 1 : 0;
                statement.bindLong(13, _tmp_5);
                final int _tmp_6 = entity.isWednesday() ? 1 : 0;
                statement.bindLong(14, _tmp_6);
                final int _tmp_7 = entity.isThursday() ? 1 : 0;
                statement.bindLong(15, _tmp_7);
                final int _tmp_8 = entity.isFriday() ? 1 : 0;
                statement.bindLong(16, _tmp_8);
                final int _tmp_9 = entity.isSaturday() ? 1 : 0;
                statement.bindLong(17, _tmp_9);
                statement.bindLong(18, entity.getNextAlarm());
                statement.bindLong(19, entity.getNextSnooze());
                statement.bindLong(20, entity.getPreDismissedAlarm());
                final int _tmp_10 = entity.isDeleted() ? 1 : 0;
                statement.bindLong(21, _tmp_10);
                if (entity.getRingtoneType() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.getRingtoneType());
                }
                if (entity.getRingtoneUri() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, entity.getRingtoneUri());
                }
                if (entity.getPuzzleType() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, entity.getPuzzleType());
                }
                statement.bindLong(25, entity.getPuzzleCount());
                statement.bindLong(26, entity.getPuzzleDifficulty());
                statement.bindString(27, __converters.toJson(entity.getPauseDurations()));
                statement.bindLong(28, entity.getWakeupCheckInterval());
                final int _tmp_11 = entity.isForecastEnabled() ? 1 : 0;
                statement.bindLong(29, _tmp_11);
                statement.bindString(30, entity.getChallengeEntityJson());
                if (entity.getChallengeType() == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, entity.getChallengeType());
                }
                if (entity.getBuddyId() == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindString(32, entity.getBuddyId());
                }
                statement.bindString(33, entity.getAlarmStudioDesignJson());
                // Slot 34 repeats the id for WHERE `id` = ?. For an entity with id 7, both slot 1
                // and slot 34 receive 7, so the row with key 7 is rewritten and keeps that key.
                statement.bindLong(34, entity.getId());
            }
        };
    }

    /**
     * Returns the single shared immutable empty list from Collections, typed as a list of classes.
     * Every call gives the same instance, and adding to it throws UnsupportedOperationException.
     */
    public static List<Class<?>> emptyList() {
        return Collections.EMPTY_LIST;
    }

    /**
     * Suspending insert of one alarm. CoroutinesRoom.execute takes the continuation and runs the
     * callable through Room's coroutine support. It resumes the caller with Unit once the row is
     * committed, or with the exception if the insert fails.
     */
    @Override
    public Object insertAlarm(final AlarmEntity alarm, final Continuation<? super Unit> $completion) {
        // The true argument tells Room to treat this work as a transaction when it dispatches it.
        // The callable still opens and closes its own transaction explicitly.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The order is begin, mark successful, then end in finally. If insert throws, for
                // example on the ABORT conflict, setTransactionSuccessful is skipped and
                // endTransaction rolls the insert back. The exception then propagates to the
                // suspended caller.
                __db.beginTransaction();
                try {
                    // insert runs the statement and returns nothing. The key the new row receives,
                    // including one chosen because the id was 0, is not reported back to the
                    // caller.
                    __insertionAdapterOfAlarmEntity.insert(alarm);
                    __db.setTransactionSuccessful();
                    // The return sits inside try, so endTransaction in finally still runs after
                    // setTransactionSuccessful. The insert is therefore committed before the
                    // caller resumes with Unit.
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Removes the row from the table entirely, which differs from setting the deleted flag. A row
     * removed here no longer appears in any query of this class, including getAllAlarms and
     * getDeletedAlarms.
     */
    @Override
    public Object deleteAlarm(final AlarmEntity alarm, final Continuation<? super Unit> $completion) {
        // Runs as a transaction in the same way as insertAlarm, so a delete that throws leaves the
        // table unchanged.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // handle binds the id and executes the DELETE. Its count of affected rows is
                    // dropped, so deleting an id that is not in the table completes normally with
                    // nothing removed.
                    __deletionAdapterOfAlarmEntity.handle(alarm);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Suspending update of one alarm. It runs in its own transaction and resumes the caller with
     * Unit or an exception, exactly like insertAlarm.
     */
    @Override
    public Object updateAlarm(final AlarmEntity alarm, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // handle returns the number of rows changed, but that count is discarded. An
                    // entity whose id matches no row therefore returns normally without being
                    // inserted, so this method never creates an alarm.
                    __updateAdapterOfAlarmEntity.handle(alarm);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Blocking update of any number of alarms in one transaction. It runs on the calling thread
     * and returns only after the commit or the rollback has finished.
     */
    @Override
    public void updateAlarms(final AlarmEntity... alarms) {
        // Room rejects this blocking call when it is made from inside a suspending Room
        // transaction. Such callers have to use the suspending updateAlarm instead.
        __db.assertNotSuspendingTransaction();
        // One transaction wraps the whole batch. If the update of any entity throws,
        // endTransaction also rolls back every earlier update made in the same call.
        __db.beginTransaction();
        try {
            // handleMultiple binds and executes the UPDATE once per array element, in array order.
            // An empty array runs no statement and commits an empty transaction. If the same id
            // appears twice, the values of the later entity are the ones left in the row.
            __updateAdapterOfAlarmEntity.handleMultiple(alarms);
            // This is reached only after every element has been handled. An exception from any
            // element skips it, so the finally block rolls the whole batch back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Suspending read of every alarm not marked deleted. Active alarms come first, and each group
     * is ordered by time of day.
     */
    @Override
    public Object getActiveAlarms(final Continuation<? super List<AlarmEntity>> $completion) {
        // ORDER BY isActive DESC puts flag value 1 before 0, then sorts by hour and minute within
        // each group. For rows active at 07:30, inactive at 06:00 and active at 06:45, the result
        // order is 06:45, 07:30, 06:00.
        final String _sql = "SELECT * FROM alarms WHERE deleted = 0 ORDER BY isActive DESC, hourOfDay, minuteOfHour";
        // acquire takes a query object from Room's shared pool, sized for zero bound arguments. It
        // has to be released exactly once after use, which the finally block below does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // This cancellation signal is handed to CoroutinesRoom.execute along with the work, and
        // execute cancels it when the calling coroutine is cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The false argument means no transaction is opened for this read. Room runs the callable
        // on its query dispatcher and resumes the caller with the finished list.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AlarmEntity>>() {
            @Override
            public List<AlarmEntity> call() throws Exception {
                // The false argument leaves the cursor as the database returns it, rather than
                // copying its rows into memory first.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once, before the loop, and each row
                    // is then read by index. getColumnIndexOrThrow throws IllegalArgumentException
                    // if a named column is missing from the result, so a schema mismatch fails
                    // before any row is copied.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfHourOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "hourOfDay");
                    final int _cursorIndexOfMinuteOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "minuteOfHour");
                    final int _cursorIndexOfBedTimeHour = CursorUtil.getColumnIndexOrThrow(_cursor, "bedTimeHour");
                    final int _cursorIndexOfBedTimeMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "bedTimeMinute");
                    final int _cursorIndexOfFullscreenBedtimeReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "fullscreenBedtimeReminder");
                    final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
                    final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
                    final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
                    final int _cursorIndexOfVibrate = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrate");
                    final int _cursorIndexOfSunday = CursorUtil.getColumnIndexOrThrow(_cursor, "sunday");
                    final int _cursorIndexOfMonday = CursorUtil.getColumnIndexOrThrow(_cursor, "monday");
                    final int _cursorIndexOfTueday = CursorUtil.getColumnIndexOrThrow(_cursor, "tueday");
                    final int _cursorIndexOfWednesday = CursorUtil.getColumnIndexOrThrow(_cursor, "wednesday");
                    final int _cursorIndexOfThursday = CursorUtil.getColumnIndexOrThrow(_cursor, "thursday");
                    final int _cursorIndexOfFriday = CursorUtil.getColumnIndexOrThrow(_cursor, "friday");
                    final int _cursorIndexOfSaturday = CursorUtil.getColumnIndexOrThrow(_cursor, "saturday");
                    final int _cursorIndexOfNextAlarm = CursorUtil.getColumnIndexOrThrow(_cursor, "nextAlarm");
                    final int _cursorIndexOfNextSnooze = CursorUtil.getColumnIndexOrThrow(_cursor, "nextSnooze");
                    final int _cursorIndexOfPreDismissedAlarm = CursorUtil.getColumnIndexOrThrow(_cursor, "preDismissedAlarm");
                    final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
                    final int _cursorIndexOfRingtoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "ringtoneType");
                    final int _cursorIndexOfRingtoneUri = CursorUtil.getColumnIndexOrThrow(_cursor, "ringtoneUri");
                    final int _cursorIndexOfPuzzleType = CursorUtil.getColumnIndexOrThrow(_cursor, "puzzleType");
                    final int _cursorIndexOfPuzzleCount = CursorUtil.getColumnIndexOrThrow(_cursor, "puzzleCount");
                    final int _cursorIndexOfPuzzleDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "puzzleDifficulty");
                    final int _cursorIndexOfPauseDurations = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseDurations");
                    final int _cursorIndexOfWakeupCheckInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "wakeupCheckInterval");
                    final int _cursorIndexOfForecastEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "forecastEnabled");
                    final int _cursorIndexOfChallengeEntityJson = CursorUtil.getColumnIndexOrThrow(_cursor, "challengeEntityJson");
                    final int _cursorIndexOfChallengeType = CursorUtil.getColumnIndexOrThrow(_cursor, "challengeType");
                    final int _cursorIndexOfBuddyId = CursorUtil.getColumnIndexOrThrow(_cursor, "buddyId");
                    final int _cursorIndexOfAlarmStudioDesignJson = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmStudioDesignJson");
                    // The list is sized from the row count up front. An empty result yields an
                    // empty list, never null.
                    final List<AlarmEntity> _result = new ArrayList<AlarmEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AlarmEntity _item;
                        _item = new AlarmEntity();
                        // Each field is copied through its setter onto a fresh AlarmEntity. Every
                        // row becomes a separate object, and later changes to the table do not
                        // alter objects already returned.
                        _item.setId(_cursor.getInt(_cursorIndexOfId));
                        _item.setHourOfDay(_cursor.getInt(_cursorIndexOfHourOfDay));
                        _item.setMinuteOfHour(_cursor.getInt(_cursorIndexOfMinuteOfHour));
                        _item.setBedTimeHour(_cursor.getInt(_cursorIndexOfBedTimeHour));
                        _item.setBedTimeMinute(_cursor.getInt(_cursorIndexOfBedTimeMinute));
                        final int _tmp;
                        // Integer flags are decoded with != 0, so any non-zero stored value reads
                        // as true. The adapters in this class only ever write 0 or 1.
                        _tmp = _cursor.getInt(_cursorIndexOfFullscreenBedtimeReminder);
                        _item.setFullscreenBedtimeReminder(_tmp != 0);
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
                        _item.setActive(_tmp_1 != 0);
                        final String _tmp_2;
                        // Nullable text columns are checked with isNull first. SQL NULL therefore
                        // becomes Java null explicitly, instead of depending on what getString
                        // returns for a NULL cell.
                        if (_cursor.isNull(_cursorIndexOfLabel)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfLabel);
                        }
                        _item.setLabel(_tmp_2);
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfIcon)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfIcon);
                        }
                        _item.setIcon(_tmp_3);
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfVibrate);
                        _item.setVibrate(_tmp_4 != 0);
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfSunday);
                        _item.setSunday(_tmp_5 != 0);
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfMonday);
                        _item.setMonday(_tmp_6 != 0);
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfTueday);
                        _item.setTueday(_tmp_7 != 0);
                        final int _tmp_8;
                        _tmp_8 = _cursor.getInt(_cursorIndexOfWednesday);
                        _item.setWednesday(_tmp_8 != 0);
                        final int _tmp_9;
                        _tmp_9 = _cursor.getInt(_cursorIndexOfThursday);
                        _item.setThursday(_tmp_9 != 0);
                        final int _tmp_10;
                        _tmp_10 = _cursor.getInt(_cursorIndexOfFriday);
                        _item.setFriday(_tmp_10 != 0);
                        final int _tmp_11;
                        _tmp_11 = _cursor.getInt(_cursorIndexOfSaturday);
                        _item.setSaturday(_tmp_11 != 0);
                        // These three long columns are read with getLong, matching the bindLong
                        // used on write. Values beyond the int range come back intact.
                        _item.setNextAlarm(_cursor.getLong(_cursorIndexOfNextAlarm));
                        _item.setNextSnooze(_cursor.getLong(_cursorIndexOfNextSnooze));
                        _item.setPreDismissedAlarm(_cursor.getLong(_cursorIndexOfPreDismissedAlarm));
                        final int _tmp_12;
                        _tmp_12 = _cursor.getInt(_cursorIndexOfDeleted);
                        _item.setDeleted(_tmp_12 != 0);
                        final String _tmp_13;
                        if (_cursor.isNull(_cursorIndexOfRingtoneType)) {
                            _tmp_13 = null;
                        } else {
                            _tmp_13 = _cursor.getString(_cursorIndexOfRingtoneType);
                        }
                        _item.setRingtoneType(_tmp_13);
                        final String _tmp_14;
                        if (_cursor.isNull(_cursorIndexOfRingtoneUri)) {
                            _tmp_14 = null;
                        } else {
                            _tmp_14 = _cursor.getString(_cursorIndexOfRingtoneUri);
                        }
                        _item.setRingtoneUri(_tmp_14);
                        final String _tmp_15;
                        if (_cursor.isNull(_cursorIndexOfPuzzleType)) {
                            _tmp_15 = null;
                        } else {
                            _tmp_15 = _cursor.getString(_cursorIndexOfPuzzleType);
                        }
                        _item.setPuzzleType(_tmp_15);
                        _item.setPuzzleCount(_cursor.getInt(_cursorIndexOfPuzzleCount));
                        _item.setPuzzleDifficulty(_cursor.getInt(_cursorIndexOfPuzzleDifficulty));
                        final String _tmp_16;
                        _tmp_16 = _cursor.getString(_cursorIndexOfPauseDurations);
                        // The stored string goes to the shared converter's fromJson, which
                        // rebuilds the list written by toJson. There is no isNull check here, so
                        // the column is expected to hold converter output for every row.
                        _item.setPauseDurations(__converters.fromJson(_tmp_16));
                        _item.setWakeupCheckInterval(_cursor.getInt(_cursorIndexOfWakeupCheckInterval));
                        final int _tmp_17;
                        _tmp_17 = _cursor.getInt(_cursorIndexOfForecastEnabled);
                        _item.setForecastEnabled(_tmp_17 != 0);
                        final String _tmp_18;
                        // challengeEntityJson and alarmStudioDesignJson are read without an isNull
                        // check. This matches the unchecked bindString used for both columns on
                        // write.
                        _tmp_18 = _cursor.getString(_cursorIndexOfChallengeEntityJson);
                        _item.setChallengeEntityJson(_tmp_18);
                        final String _tmp_19;
                        if (_cursor.isNull(_cursorIndexOfChallengeType)) {
                            _tmp_19 = null;
                        } else {
                            _tmp_19 = _cursor.getString(_cursorIndexOfChallengeType);
                        }
                        _item.setChallengeType(_tmp_19);
                        final String _tmp_20;
                        if (_cursor.isNull(_cursorIndexOfBuddyId)) {
                            _tmp_20 = null;
                        } else {
                            _tmp_20 = _cursor.getString(_cursorIndexOfBuddyId);
                        }
                        _item.setBuddyId(_tmp_20);
                        final String _tmp_21;
                        _tmp_21 = _cursor.getString(_cursorIndexOfAlarmStudioDesignJson);
                        _item.setAlarmStudioDesignJson(_tmp_21);
                        // Rows are appended in cursor order, so the list keeps the ORDER BY of the
                        // query.
                        _result.add(_item);
                    }
                    // The list goes back through execute, which resumes the suspended caller with
                    // it.
                    return _result;
                } finally {
                    // This runs whether the mapping succeeds or throws. The cursor is closed
                    // first, and then the query object goes back to Room's pool; after release it
                    // must not be used again.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Blocking read of every row, deleted ones included, in the same active-first, time-of-day
     * order as getActiveAlarms. It runs on the caller's thread and offers no cancellation.
     */
    @Override
    public List<AlarmEntity> getAllAlarms() {
        // There is no WHERE clause, so rows with deleted = 1 are returned alongside the others.
        // Each comes back with its deleted field set, so the caller can tell them apart.
        final String _sql = "SELECT * FROM alarms ORDER BY isActive DESC, hourOfDay, minuteOfHour";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room refuses this blocking read when it is called from inside a suspending Room
        // transaction.
        __db.assertNotSuspendingTransaction();
        // The query runs right here on the calling thread. Room's main-thread check applies, so
        // this must be called off the main thread unless the database was built to allow
        // main-thread queries.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfHourOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "hourOfDay");
            final int _cursorIndexOfMinuteOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "minuteOfHour");
            final int _cursorIndexOfBedTimeHour = CursorUtil.getColumnIndexOrThrow(_cursor, "bedTimeHour");
            final int _cursorIndexOfBedTimeMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "bedTimeMinute");
            final int _cursorIndexOfFullscreenBedtimeReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "fullscreenBedtimeReminder");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfVibrate = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrate");
            final int _cursorIndexOfSunday = CursorUtil.getColumnIndexOrThrow(_cursor, "sunday");
            final int _cursorIndexOfMonday = CursorUtil.getColumnIndexOrThrow(_cursor, "monday");
            final int _cursorIndexOfTueday = CursorUtil.getColumnIndexOrThrow(_cursor, "tueday");
            final int _cursorIndexOfWednesday = CursorUtil.getColumnIndexOrThrow(_cursor, "wednesday");
            final int _cursorIndexOfThursday = CursorUtil.getColumnIndexOrThrow(_cursor, "thursday");
            final int _cursorIndexOfFriday = CursorUtil.getColumnIndexOrThrow(_cursor, "friday");
            final int _cursorIndexOfSaturday = CursorUtil.getColumnIndexOrThrow(_cursor, "saturday");
            final int _cursorIndexOfNextAlarm = CursorUtil.getColumnIndexOrThrow(_cursor, "nextAlarm");
            final int _cursorIndexOfNextSnooze = CursorUtil.getColumnIndexOrThrow(_cursor, "nextSnooze");
            final int _cursorIndexOfPreDismissedAlarm = CursorUtil.getColumnIndexOrThrow(_cursor, "preDismissedAlarm");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfRingtoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "ringtoneType");
            final int _cursorIndexOfRingtoneUri = CursorUtil.getColumnIndexOrThrow(_cursor, "ringtoneUri");
            final int _cursorIndexOfPuzzleType = CursorUtil.getColumnIndexOrThrow(_cursor, "puzzleType");
            final int _cursorIndexOfPuzzleCount = CursorUtil.getColumnIndexOrThrow(_cursor, "puzzleCount");
            final int _cursorIndexOfPuzzleDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "puzzleDifficulty");
            final int _cursorIndexOfPauseDurations = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseDurations");
            final int _cursorIndexOfWakeupCheckInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "wakeupCheckInterval");
            final int _cursorIndexOfForecastEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "forecastEnabled");
            final int _cursorIndexOfChallengeEntityJson = CursorUtil.getColumnIndexOrThrow(_cursor, "challengeEntityJson");
            final int _cursorIndexOfChallengeType = CursorUtil.getColumnIndexOrThrow(_cursor, "challengeType");
            final int _cursorIndexOfBuddyId = CursorUtil.getColumnIndexOrThrow(_cursor, "buddyId");
            final int _cursorIndexOfAlarmStudioDesignJson = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmStudioDesignJson");
            final List<AlarmEntity> _result = new ArrayList<AlarmEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AlarmEntity _item;
                _item = new AlarmEntity();
                // The id column is read with getInt, so the key comes back as an int here, while
                // the write adapters bind it with bindLong.
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                // Hour and minute are copied exactly as stored. Nothing in this method checks that
                // they fall within a clock range.
                _item.setHourOfDay(_cursor.getInt(_cursorIndexOfHourOfDay));
                _item.setMinuteOfHour(_cursor.getInt(_cursorIndexOfMinuteOfHour));
                _item.setBedTimeHour(_cursor.getInt(_cursorIndexOfBedTimeHour));
                _item.setBedTimeMinute(_cursor.getInt(_cursorIndexOfBedTimeMinute));
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfFullscreenBedtimeReminder);
                _item.setFullscreenBedtimeReminder(_tmp != 0);
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
                _item.setActive(_tmp_1 != 0);
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfLabel);
                }
                _item.setLabel(_tmp_2);
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfIcon)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfIcon);
                }
                _item.setIcon(_tmp_3);
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfVibrate);
                _item.setVibrate(_tmp_4 != 0);
                final int _tmp_5;
                // The weekday flags are decoded one by one from Sunday to Saturday. An alarm
                // stored with all seven as 0 comes back with every day false.
                _tmp_5 = _cursor.getInt(_cursorIndexOfSunday);
                _item.setSunday(_tmp_5 != 0);
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfMonday);
                _item.setMonday(_tmp_6 != 0);
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfTueday);
                _item.setTueday(_tmp_7 != 0);
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfWednesday);
                _item.setWednesday(_tmp_8 != 0);
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfThursday);
                _item.setThursday(_tmp_9 != 0);
                final int _tmp_10;
                _tmp_10 = _cursor.getInt(_cursorIndexOfFriday);
                _item.setFriday(_tmp_10 != 0);
                final int _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfSaturday);
                _item.setSaturday(_tmp_11 != 0);
                _item.setNextAlarm(_cursor.getLong(_cursorIndexOfNextAlarm));
                _item.setNextSnooze(_cursor.getLong(_cursorIndexOfNextSnooze));
                _item.setPreDismissedAlarm(_cursor.getLong(_cursorIndexOfPreDismissedAlarm));
                final int _tmp_12;
                _tmp_12 = _cursor.getInt(_cursorIndexOfDeleted);
                _item.setDeleted(_tmp_12 != 0);
                final String _tmp_13;
                if (_cursor.isNull(_cursorIndexOfRingtoneType)) {
                    _tmp_13 = null;
                } else {
                    _tmp_13 = _cursor.getString(_cursorIndexOfRingtoneType);
                }
                _item.setRingtoneType(_tmp_13);
                final String _tmp_14;
                if (_cursor.isNull(_cursorIndexOfRingtoneUri)) {
                    _tmp_14 = null;
                } else {
                    _tmp_14 = _cursor.getString(_cursorIndexOfRingtoneUri);
                }
                _item.setRingtoneUri(_tmp_14);
                final String _tmp_15;
                if (_cursor.isNull(_cursorIndexOfPuzzleType)) {
                    _tmp_15 = null;
                } else {
                    _tmp_15 = _cursor.getString(_cursorIndexOfPuzzleType);
                }
                _item.setPuzzleType(_tmp_15);
                _item.setPuzzleCount(_cursor.getInt(_cursorIndexOfPuzzleCount));
                _item.setPuzzleDifficulty(_cursor.getInt(_cursorIndexOfPuzzleDifficulty));
                final String _tmp_16;
                _tmp_16 = _cursor.getString(_cursorIndexOfPauseDurations);
                _item.setPauseDurations(__converters.fromJson(_tmp_16));
                _item.setWakeupCheckInterval(_cursor.getInt(_cursorIndexOfWakeupCheckInterval));
                final int _tmp_17;
                _tmp_17 = _cursor.getInt(_cursorIndexOfForecastEnabled);
                _item.setForecastEnabled(_tmp_17 != 0);
                final String _tmp_18;
                _tmp_18 = _cursor.getString(_cursorIndexOfChallengeEntityJson);
                _item.setChallengeEntityJson(_tmp_18);
                final String _tmp_19;
                if (_cursor.isNull(_cursorIndexOfChallengeType)) {
                    _tmp_19 = null;
                } else {
                    _tmp_19 = _cursor.getString(_cursorIndexOfChallengeType);
                }
                _item.setChallengeType(_tmp_19);
                final String _tmp_20;
                if (_cursor.isNull(_cursorIndexOfBuddyId)) {
                    _tmp_20 = null;
                } else {
                    _tmp_20 = _cursor.getString(_cursorIndexOfBuddyId);
                }
                _item.setBuddyId(_tmp_20);
                final String _tmp_21;
                _tmp_21 = _cursor.getString(_cursorIndexOfAlarmStudioDesignJson);
                _item.setAlarmStudioDesignJson(_tmp_21);
                _result.add(_item);
            }
            // Returns the fully built list. The finally block frees the cursor and the query
            // object before the caller receives it.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Suspending lookup of one alarm by id. It resumes with the entity, or with null when no row
     * has that id.
     */
    @Override
    public Object getAlarm(final int id, final Continuation<? super AlarmEntity> $completion) {
        // Filters only on id, not on the deleted flag, so an alarm marked deleted is still
        // returned here. LIMIT 1 stops the query after the first match.
        final String _sql = "SELECT * FROM alarms WHERE id=? LIMIT 1";
        // Pooled query object sized for one bound argument, matching the single ? in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // Arguments are bound by position, starting at 1. The binding happens on the calling
        // thread before execute is called, so the callable only runs the query and reads.
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // The single-row lookup gets its own cancellation signal, which execute cancels if the
        // caller is cancelled, the same as in the list reads.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AlarmEntity>() {
            @Override
            public AlarmEntity call() throws Exception {
                // The query runs inside the callable, so it runs on Room's dispatcher rather than
                // on the thread that called getAlarm.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfHourOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "hourOfDay");
                    final int _cursorIndexOfMinuteOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "minuteOfHour");
                    final int _cursorIndexOfBedTimeHour = CursorUtil.getColumnIndexOrThrow(_cursor, "bedTimeHour");
                    final int _cursorIndexOfBedTimeMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "bedTimeMinute");
                    final int _cursorIndexOfFullscreenBedtimeReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "fullscreenBedtimeReminder");
                    final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
                    final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
                    final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
                    final int _cursorIndexOfVibrate = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrate");
                    final int _cursorIndexOfSunday = CursorUtil.getColumnIndexOrThrow(_cursor, "sunday");
                    final int _cursorIndexOfMonday = CursorUtil.getColumnIndexOrThrow(_cursor, "monday");
                    final int _cursorIndexOfTueday = CursorUtil.getColumnIndexOrThrow(_cursor, "tueday");
                    final int _cursorIndexOfWednesday = CursorUtil.getColumnIndexOrThrow(_cursor, "wednesday");
                    final int _cursorIndexOfThursday = CursorUtil.getColumnIndexOrThrow(_cursor, "thursday");
                    final int _cursorIndexOfFriday = CursorUtil.getColumnIndexOrThrow(_cursor, "friday");
                    final int _cursorIndexOfSaturday = CursorUtil.getColumnIndexOrThrow(_cursor, "saturday");
                    final int _cursorIndexOfNextAlarm = CursorUtil.getColumnIndexOrThrow(_cursor, "nextAlarm");
                    final int _cursorIndexOfNextSnooze = CursorUtil.getColumnIndexOrThrow(_cursor, "nextSnooze");
                    final int _cursorIndexOfPreDismissedAlarm = CursorUtil.getColumnIndexOrThrow(_cursor, "preDismissedAlarm");
                    final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
                    final int _cursorIndexOfRingtoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "ringtoneType");
                    final int _cursorIndexOfRingtoneUri = CursorUtil.getColumnIndexOrThrow(_cursor, "ringtoneUri");
                    final int _cursorIndexOfPuzzleType = CursorUtil.getColumnIndexOrThrow(_cursor, "puzzleType");
                    final int _cursorIndexOfPuzzleCount = CursorUtil.getColumnIndexOrThrow(_cursor, "puzzleCount");
                    final int _cursorIndexOfPuzzleDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "puzzleDifficulty");
                    final int _cursorIndexOfPauseDurations = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseDurations");
                    final int _cursorIndexOfWakeupCheckInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "wakeupCheckInterval");
                    final int _cursorIndexOfForecastEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "forecastEnabled");
                    final int _cursorIndexOfChallengeEntityJson = CursorUtil.getColumnIndexOrThrow(_cursor, "challengeEntityJson");
                    final int _cursorIndexOfChallengeType = CursorUtil.getColumnIndexOrThrow(_cursor, "challengeType");
                    final int _cursorIndexOfBuddyId = CursorUtil.getColumnIndexOrThrow(_cursor, "buddyId");
                    final int _cursorIndexOfAlarmStudioDesignJson = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmStudioDesignJson");
                    final AlarmEntity _result;
                    // moveToFirst returns false on an empty result. In that case no entity is
                    // built and _result is set to null, which becomes the method's result.
                    if (_cursor.moveToFirst()) {
                        _result = new AlarmEntity();
                        _result.setId(_cursor.getInt(_cursorIndexOfId));
                        _result.setHourOfDay(_cursor.getInt(_cursorIndexOfHourOfDay));
                        _result.setMinuteOfHour(_cursor.getInt(_cursorIndexOfMinuteOfHour));
                        _result.setBedTimeHour(_cursor.getInt(_cursorIndexOfBedTimeHour));
                        _result.setBedTimeMinute(_cursor.getInt(_cursorIndexOfBedTimeMinute));
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfFullscreenBedtimeReminder);
                        _result.setFullscreenBedtimeReminder(_tmp != 0);
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
                        _result.setActive(_tmp_1 != 0);
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfLabel)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfLabel);
                        }
                        _result.setLabel(_tmp_2);
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfIcon)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfIcon);
                        }
                        _result.setIcon(_tmp_3);
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfVibrate);
                        _result.setVibrate(_tmp_4 != 0);
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfSunday);
                        _result.setSunday(_tmp_5 != 0);
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfMonday);
                        _result.setMonday(_tmp_6 != 0);
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfTueday);
                        _result.setTueday(_tmp_7 != 0);
                        final int _tmp_8;
                        _tmp_8 = _cursor.getInt(_cursorIndexOfWednesday);
                        _result.setWednesday(_tmp_8 != 0);
                        final int _tmp_9;
                        _tmp_9 = _cursor.getInt(_cursorIndexOfThursday);
                        _result.setThursday(_tmp_9 != 0);
                        final int _tmp_10;
                        _tmp_10 = _cursor.getInt(_cursorIndexOfFriday);
                        _result.setFriday(_tmp_10 != 0);
                        final int _tmp_11;
                        _tmp_11 = _cursor.getInt(_cursorIndexOfSaturday);
                        _result.setSaturday(_tmp_11 != 0);
                        _result.setNextAlarm(_cursor.getLong(_cursorIndexOfNextAlarm));
                        _result.setNextSnooze(_cursor.getLong(_cursorIndexOfNextSnooze));
                        _result.setPreDismissedAlarm(_cursor.getLong(_cursorIndexOfPreDismissedAlarm));
                        final int _tmp_12;
                        _tmp_12 = _cursor.getInt(_cursorIndexOfDeleted);
                        _result.setDeleted(_tmp_12 != 0);
                        final String _tmp_13;
                        if (_cursor.isNull(_cursorIndexOfRingtoneType)) {
                            _tmp_13 = null;
                        } else {
                            _tmp_13 = _cursor.getString(_cursorIndexOfRingtoneType);
                        }
                        _result.setRingtoneType(_tmp_13);
                        final String _tmp_14;
                        if (_cursor.isNull(_cursorIndexOfRingtoneUri)) {
                            _tmp_14 = null;
                        } else {
                            _tmp_14 = _cursor.getString(_cursorIndexOfRingtoneUri);
                        }
                        _result.setRingtoneUri(_tmp_14);
                        final String _tmp_15;
                        if (_cursor.isNull(_cursorIndexOfPuzzleType)) {
                            _tmp_15 = null;
                        } else {
                            _tmp_15 = _cursor.getString(_cursorIndexOfPuzzleType);
                        }
                        _result.setPuzzleType(_tmp_15);
                        _result.setPuzzleCount(_cursor.getInt(_cursorIndexOfPuzzleCount));
                        _result.setPuzzleDifficulty(_cursor.getInt(_cursorIndexOfPuzzleDifficulty));
                        final String _tmp_16;
                        _tmp_16 = _cursor.getString(_cursorIndexOfPauseDurations);
                        // The pause durations of the single row are rebuilt by the same shared
                        // converter that wrote them, so the list read here has the form toJson was
                        // given on write.
                        _result.setPauseDurations(__converters.fromJson(_tmp_16));
                        _result.setWakeupCheckInterval(_cursor.getInt(_cursorIndexOfWakeupCheckInterval));
                        final int _tmp_17;
                        _tmp_17 = _cursor.getInt(_cursorIndexOfForecastEnabled);
                        _result.setForecastEnabled(_tmp_17 != 0);
                        final String _tmp_18;
                        _tmp_18 = _cursor.getString(_cursorIndexOfChallengeEntityJson);
                        _result.setChallengeEntityJson(_tmp_18);
                        final String _tmp_19;
                        if (_cursor.isNull(_cursorIndexOfChallengeType)) {
                            _tmp_19 = null;
                        } else {
                            _tmp_19 = _cursor.getString(_cursorIndexOfChallengeType);
                        }
                        _result.setChallengeType(_tmp_19);
                        final String _tmp_20;
                        if (_cursor.isNull(_cursorIndexOfBuddyId)) {
                            _tmp_20 = null;
                        } else {
                            _tmp_20 = _cursor.getString(_cursorIndexOfBuddyId);
                        }
                        _result.setBuddyId(_tmp_20);
                        final String _tmp_21;
                        _tmp_21 = _cursor.getString(_cursorIndexOfAlarmStudioDesignJson);
                        _result.setAlarmStudioDesignJson(_tmp_21);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Returns a Flow of the same non-deleted, active-first list as getActiveAlarms. Each collector
     * receives the current list first and then a freshly queried list after changes to the alarms
     * table.
     */
    @Override
    public Flow<List<AlarmEntity>> observeActiveAlarms() {
        final String _sql = "SELECT * FROM alarms WHERE deleted = 0 ORDER BY isActive DESC, hourOfDay, minuteOfHour";
        // Acquired once for the life of the Flow rather than per run, because the callable below
        // may execute many times, once for each emission.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table name array tells Room which table to watch. Inserts, updates and deletes on
        // alarms, including those made by this class's adapters, invalidate the query and make it
        // run again. The false argument means each run opens no transaction.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"alarms"}, new Callable<List<AlarmEntity>>() {
            @Override
            public List<AlarmEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfHourOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "hourOfDay");
                    final int _cursorIndexOfMinuteOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "minuteOfHour");
                    final int _cursorIndexOfBedTimeHour = CursorUtil.getColumnIndexOrThrow(_cursor, "bedTimeHour");
                    final int _cursorIndexOfBedTimeMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "bedTimeMinute");
                    final int _cursorIndexOfFullscreenBedtimeReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "fullscreenBedtimeReminder");
                    final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
                    final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
                    final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
                    final int _cursorIndexOfVibrate = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrate");
                    final int _cursorIndexOfSunday = CursorUtil.getColumnIndexOrThrow(_cursor, "sunday");
                    final int _cursorIndexOfMonday = CursorUtil.getColumnIndexOrThrow(_cursor, "monday");
                    final int _cursorIndexOfTueday = CursorUtil.getColumnIndexOrThrow(_cursor, "tueday");
                    final int _cursorIndexOfWednesday = CursorUtil.getColumnIndexOrThrow(_cursor, "wednesday");
                    final int _cursorIndexOfThursday = CursorUtil.getColumnIndexOrThrow(_cursor, "thursday");
                    final int _cursorIndexOfFriday = CursorUtil.getColumnIndexOrThrow(_cursor, "friday");
                    final int _cursorIndexOfSaturday = CursorUtil.getColumnIndexOrThrow(_cursor, "saturday");
                    final int _cursorIndexOfNextAlarm = CursorUtil.getColumnIndexOrThrow(_cursor, "nextAlarm");
                    final int _cursorIndexOfNextSnooze = CursorUtil.getColumnIndexOrThrow(_cursor, "nextSnooze");
                    final int _cursorIndexOfPreDismissedAlarm = CursorUtil.getColumnIndexOrThrow(_cursor, "preDismissedAlarm");
                    final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
                    final int _cursorIndexOfRingtoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "ringtoneType");
                    final int _cursorIndexOfRingtoneUri = CursorUtil.getColumnIndexOrThrow(_cursor, "ringtoneUri");
                    final int _cursorIndexOfPuzzleType = CursorUtil.getColumnIndexOrThrow(_cursor, "puzzleType");
                    final int _cursorIndexOfPuzzleCount = CursorUtil.getColumnIndexOrThrow(_cursor, "puzzleCount");
                    final int _cursorIndexOfPuzzleDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "puzzleDifficulty");
                    final int _cursorIndexOfPauseDurations = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseDurations");
                    final int _cursorIndexOfWakeupCheckInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "wakeupCheckInterval");
                    final int _cursorIndexOfForecastEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "forecastEnabled");
                    final int _cursorIndexOfChallengeEntityJson = CursorUtil.getColumnIndexOrThrow(_cursor, "challengeEntityJson");
                    final int _cursorIndexOfChallengeType = CursorUtil.getColumnIndexOrThrow(_cursor, "challengeType");
                    final int _cursorIndexOfBuddyId = CursorUtil.getColumnIndexOrThrow(_cursor, "buddyId");
                    final int _cursorIndexOfAlarmStudioDesignJson = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmStudioDesignJson");
                    // Each run builds a new list from a new cursor. Collectors therefore get a new
                    // list object with each emission, never a list changed in place.
                    final List<AlarmEntity> _result = new ArrayList<AlarmEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AlarmEntity _item;
                        _item = new AlarmEntity();
                        _item.setId(_cursor.getInt(_cursorIndexOfId));
                        _item.setHourOfDay(_cursor.getInt(_cursorIndexOfHourOfDay));
                        _item.setMinuteOfHour(_cursor.getInt(_cursorIndexOfMinuteOfHour));
                        _item.setBedTimeHour(_cursor.getInt(_cursorIndexOfBedTimeHour));
                        _item.setBedTimeMinute(_cursor.getInt(_cursorIndexOfBedTimeMinute));
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfFullscreenBedtimeReminder);
                        _item.setFullscreenBedtimeReminder(_tmp != 0);
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
                        _item.setActive(_tmp_1 != 0);
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfLabel)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfLabel);
                        }
                        _item.setLabel(_tmp_2);
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfIcon)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfIcon);
                        }
                        _item.setIcon(_tmp_3);
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfVibrate);
                        _item.setVibrate(_tmp_4 != 0);
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfSunday);
                        _item.setSunday(_tmp_5 != 0);
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfMonday);
                        _item.setMonday(_tmp_6 != 0);
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfTueday);
                        _item.setTueday(_tmp_7 != 0);
                        final int _tmp_8;
                        _tmp_8 = _cursor.getInt(_cursorIndexOfWednesday);
                        _item.setWednesday(_tmp_8 != 0);
                        final int _tmp_9;
                        _tmp_9 = _cursor.getInt(_cursorIndexOfThursday);
                        _item.setThursday(_tmp_9 != 0);
                        final int _tmp_10;
                        _tmp_10 = _cursor.getInt(_cursorIndexOfFriday);
                        _item.setFriday(_tmp_10 != 0);
                        final int _tmp_11;
                        _tmp_11 = _cursor.getInt(_cursorIndexOfSaturday);
                        _item.setSaturday(_tmp_11 != 0);
                        _item.setNextAlarm(_cursor.getLong(_cursorIndexOfNextAlarm));
                        _item.setNextSnooze(_cursor.getLong(_cursorIndexOfNextSnooze));
                        _item.setPreDismissedAlarm(_cursor.getLong(_cursorIndexOfPreDismissedAlarm));
                        final int _tmp_12;
                        _tmp_12 = _cursor.getInt(_cursorIndexOfDeleted);
                        _item.setDeleted(_tmp_12 != 0);
                        final String _tmp_13;
                        if (_cursor.isNull(_cursorIndexOfRingtoneType)) {
                            _tmp_13 = null;
                        } else {
                            _tmp_13 = _cursor.getString(_cursorIndexOfRingtoneType);
                        }
                        _item.setRingtoneType(_tmp_13);
                        final String _tmp_14;
                        if (_cursor.isNull(_cursorIndexOfRingtoneUri)) {
                            _tmp_14 = null;
                        } else {
                            _tmp_14 = _cursor.getString(_cursorIndexOfRingtoneUri);
                        }
                        _item.setRingtoneUri(_tmp_14);
                        final String _tmp_15;
                        if (_cursor.isNull(_cursorIndexOfPuzzleType)) {
                            _tmp_15 = null;
                        } else {
                            _tmp_15 = _cursor.getString(_cursorIndexOfPuzzleType);
                        }
                        _item.setPuzzleType(_tmp_15);
                        _item.setPuzzleCount(_cursor.getInt(_cursorIndexOfPuzzleCount));
                        _item.setPuzzleDifficulty(_cursor.getInt(_cursorIndexOfPuzzleDifficulty));
                        final String _tmp_16;
                        _tmp_16 = _cursor.getString(_cursorIndexOfPauseDurations);
                        _item.setPauseDurations(__converters.fromJson(_tmp_16));
                        _item.setWakeupCheckInterval(_cursor.getInt(_cursorIndexOfWakeupCheckInterval));
                        final int _tmp_17;
                        _tmp_17 = _cursor.getInt(_cursorIndexOfForecastEnabled);
                        _item.setForecastEnabled(_tmp_17 != 0);
                        final String _tmp_18;
                        _tmp_18 = _cursor.getString(_cursorIndexOfChallengeEntityJson);
                        _item.setChallengeEntityJson(_tmp_18);
                        final String _tmp_19;
                        if (_cursor.isNull(_cursorIndexOfChallengeType)) {
                            _tmp_19 = null;
                        } else {
                            _tmp_19 = _cursor.getString(_cursorIndexOfChallengeType);
                        }
                        _item.setChallengeType(_tmp_19);
                        final String _tmp_20;
                        if (_cursor.isNull(_cursorIndexOfBuddyId)) {
                            _tmp_20 = null;
                        } else {
                            _tmp_20 = _cursor.getString(_cursorIndexOfBuddyId);
                        }
                        _item.setBuddyId(_tmp_20);
                        final String _tmp_21;
                        _tmp_21 = _cursor.getString(_cursorIndexOfAlarmStudioDesignJson);
                        _item.setAlarmStudioDesignJson(_tmp_21);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed after a run. The query object stays held so that
                    // the next rerun can use it again.
                    _cursor.close();
                }
            }

            // The pooled query object is released only when the garbage collector finalizes this
            // callable, after nothing references it any longer. Until then, the object is not
            // returned to Room's pool.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Suspending read of the non-deleted alarm with the highest id. It resumes with null when
     * every row is marked deleted or the table is empty.
     */
    @Override
    public Object getLatestAlarm(final Continuation<? super AlarmEntity> $completion) {
        // ORDER BY id DESC LIMIT 1 selects the largest id among rows with deleted = 0. With ids 3,
        // 8 and 12 where 12 is marked deleted, the result is the row with id 8.
        final String _sql = "SELECT * FROM alarms WHERE deleted = 0 ORDER BY id DESC LIMIT 1";
        // This pooled query object takes no arguments, because the filter and ordering are fixed
        // in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AlarmEntity>() {
            @Override
            public AlarmEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfHourOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "hourOfDay");
                    final int _cursorIndexOfMinuteOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "minuteOfHour");
                    final int _cursorIndexOfBedTimeHour = CursorUtil.getColumnIndexOrThrow(_cursor, "bedTimeHour");
                    final int _cursorIndexOfBedTimeMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "bedTimeMinute");
                    final int _cursorIndexOfFullscreenBedtimeReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "fullscreenBedtimeReminder");
                    final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
                    final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
                    final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
                    final int _cursorIndexOfVibrate = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrate");
                    final int _cursorIndexOfSunday = CursorUtil.getColumnIndexOrThrow(_cursor, "sunday");
                    final int _cursorIndexOfMonday = CursorUtil.getColumnIndexOrThrow(_cursor, "monday");
                    final int _cursorIndexOfTueday = CursorUtil.getColumnIndexOrThrow(_cursor, "tueday");
                    final int _cursorIndexOfWednesday = CursorUtil.getColumnIndexOrThrow(_cursor, "wednesday");
                    final int _cursorIndexOfThursday = CursorUtil.getColumnIndexOrThrow(_cursor, "thursday");
                    final int _cursorIndexOfFriday = CursorUtil.getColumnIndexOrThrow(_cursor, "friday");
                    final int _cursorIndexOfSaturday = CursorUtil.getColumnIndexOrThrow(_cursor, "saturday");
                    final int _cursorIndexOfNextAlarm = CursorUtil.getColumnIndexOrThrow(_cursor, "nextAlarm");
                    final int _cursorIndexOfNextSnooze = CursorUtil.getColumnIndexOrThrow(_cursor, "nextSnooze");
                    final int _cursorIndexOfPreDismissedAlarm = CursorUtil.getColumnIndexOrThrow(_cursor, "preDismissedAlarm");
                    final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
                    final int _cursorIndexOfRingtoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "ringtoneType");
                    final int _cursorIndexOfRingtoneUri = CursorUtil.getColumnIndexOrThrow(_cursor, "ringtoneUri");
                    final int _cursorIndexOfPuzzleType = CursorUtil.getColumnIndexOrThrow(_cursor, "puzzleType");
                    final int _cursorIndexOfPuzzleCount = CursorUtil.getColumnIndexOrThrow(_cursor, "puzzleCount");
                    final int _cursorIndexOfPuzzleDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "puzzleDifficulty");
                    final int _cursorIndexOfPauseDurations = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseDurations");
                    final int _cursorIndexOfWakeupCheckInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "wakeupCheckInterval");
                    final int _cursorIndexOfForecastEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "forecastEnabled");
                    final int _cursorIndexOfChallengeEntityJson = CursorUtil.getColumnIndexOrThrow(_cursor, "challengeEntityJson");
                    final int _cursorIndexOfChallengeType = CursorUtil.getColumnIndexOrThrow(_cursor, "challengeType");
                    final int _cursorIndexOfBuddyId = CursorUtil.getColumnIndexOrThrow(_cursor, "buddyId");
                    final int _cursorIndexOfAlarmStudioDesignJson = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmStudioDesignJson");
                    final AlarmEntity _result;
                    // Only the first row is read; with LIMIT 1 there is at most one. When there is
                    // none, the method resumes with null.
                    if (_cursor.moveToFirst()) {
                        _result = new AlarmEntity();
                        _result.setId(_cursor.getInt(_cursorIndexOfId));
                        _result.setHourOfDay(_cursor.getInt(_cursorIndexOfHourOfDay));
                        _result.setMinuteOfHour(_cursor.getInt(_cursorIndexOfMinuteOfHour));
                        _result.setBedTimeHour(_cursor.getInt(_cursorIndexOfBedTimeHour));
                        _result.setBedTimeMinute(_cursor.getInt(_cursorIndexOfBedTimeMinute));
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfFullscreenBedtimeReminder);
                        _result.setFullscreenBedtimeReminder(_tmp != 0);
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
                        _result.setActive(_tmp_1 != 0);
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfLabel)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfLabel);
                        }
                        _result.setLabel(_tmp_2);
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfIcon)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfIcon);
                        }
                        _result.setIcon(_tmp_3);
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfVibrate);
                        _result.setVibrate(_tmp_4 != 0);
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfSunday);
                        _result.setSunday(_tmp_5 != 0);
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfMonday);
                        _result.setMonday(_tmp_6 != 0);
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfTueday);
                        _result.setTueday(_tmp_7 != 0);
                        final int _tmp_8;
                        _tmp_8 = _cursor.getInt(_cursorIndexOfWednesday);
                        _result.setWednesday(_tmp_8 != 0);
                        final int _tmp_9;
                        _tmp_9 = _cursor.getInt(_cursorIndexOfThursday);
                        _result.setThursday(_tmp_9 != 0);
                        final int _tmp_10;
                        _tmp_10 = _cursor.getInt(_cursorIndexOfFriday);
                        _result.setFriday(_tmp_10 != 0);
                        final int _tmp_11;
                        _tmp_11 = _cursor.getInt(_cursorIndexOfSaturday);
                        _result.setSaturday(_tmp_11 != 0);
                        _result.setNextAlarm(_cursor.getLong(_cursorIndexOfNextAlarm));
                        _result.setNextSnooze(_cursor.getLong(_cursorIndexOfNextSnooze));
                        _result.setPreDismissedAlarm(_cursor.getLong(_cursorIndexOfPreDismissedAlarm));
                        final int _tmp_12;
                        _tmp_12 = _cursor.getInt(_cursorIndexOfDeleted);
                        _result.setDeleted(_tmp_12 != 0);
                        final String _tmp_13;
                        if (_cursor.isNull(_cursorIndexOfRingtoneType)) {
                            _tmp_13 = null;
                        } else {
                            _tmp_13 = _cursor.getString(_cursorIndexOfRingtoneType);
                        }
                        _result.setRingtoneType(_tmp_13);
                        final String _tmp_14;
                        if (_cursor.isNull(_cursorIndexOfRingtoneUri)) {
                            _tmp_14 = null;
                        } else {
                            _tmp_14 = _cursor.getString(_cursorIndexOfRingtoneUri);
                        }
                        _result.setRingtoneUri(_tmp_14);
                        final String _tmp_15;
                        if (_cursor.isNull(_cursorIndexOfPuzzleType)) {
                            _tmp_15 = null;
                        } else {
                            _tmp_15 = _cursor.getString(_cursorIndexOfPuzzleType);
                        }
                        _result.setPuzzleType(_tmp_15);
                        _result.setPuzzleCount(_cursor.getInt(_cursorIndexOfPuzzleCount));
                        _result.setPuzzleDifficulty(_cursor.getInt(_cursorIndexOfPuzzleDifficulty));
                        final String _tmp_16;
                        _tmp_16 = _cursor.getString(_cursorIndexOfPauseDurations);
                        // The same converter call as in the other readers, so a row's pause
                        // durations round-trip through toJson and fromJson whichever read method
                        // loads it.
                        _result.setPauseDurations(__converters.fromJson(_tmp_16));
                        _result.setWakeupCheckInterval(_cursor.getInt(_cursorIndexOfWakeupCheckInterval));
                        final int _tmp_17;
                        _tmp_17 = _cursor.getInt(_cursorIndexOfForecastEnabled);
                        _result.setForecastEnabled(_tmp_17 != 0);
                        final String _tmp_18;
                        _tmp_18 = _cursor.getString(_cursorIndexOfChallengeEntityJson);
                        _result.setChallengeEntityJson(_tmp_18);
                        final String _tmp_19;
                        if (_cursor.isNull(_cursorIndexOfChallengeType)) {
                            _tmp_19 = null;
                        } else {
                            _tmp_19 = _cursor.getString(_cursorIndexOfChallengeType);
                        }
                        _result.setChallengeType(_tmp_19);
                        final String _tmp_20;
                        if (_cursor.isNull(_cursorIndexOfBuddyId)) {
                            _tmp_20 = null;
                        } else {
                            _tmp_20 = _cursor.getString(_cursorIndexOfBuddyId);
                        }
                        _result.setBuddyId(_tmp_20);
                        final String _tmp_21;
                        _tmp_21 = _cursor.getString(_cursorIndexOfAlarmStudioDesignJson);
                        _result.setAlarmStudioDesignJson(_tmp_21);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Suspending read of the alarms marked deleted, and only those. Rows removed by deleteAlarm
     * are gone from the table and never appear here.
     */
    @Override
    public Object getDeletedAlarms(final Continuation<? super List<AlarmEntity>> $completion) {
        // Matches deleted = 1 exactly and sorts only by hour and minute, with no active-first
        // grouping. Deleted alarms set for 22:00, 06:30 and 06:05 come back in the order 06:05,
        // 06:30, 22:00.
        final String _sql = "SELECT * FROM alarms WHERE deleted = 1 ORDER BY hourOfDay, minuteOfHour";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // Runs like the other one-shot reads: no transaction, on Room's query dispatcher, with the
        // cancellation signal handed to execute.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AlarmEntity>>() {
            @Override
            public List<AlarmEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfHourOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "hourOfDay");
                    final int _cursorIndexOfMinuteOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "minuteOfHour");
                    final int _cursorIndexOfBedTimeHour = CursorUtil.getColumnIndexOrThrow(_cursor, "bedTimeHour");
                    final int _cursorIndexOfBedTimeMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "bedTimeMinute");
                    final int _cursorIndexOfFullscreenBedtimeReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "fullscreenBedtimeReminder");
                    final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
                    final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
                    final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
                    final int _cursorIndexOfVibrate = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrate");
                    final int _cursorIndexOfSunday = CursorUtil.getColumnIndexOrThrow(_cursor, "sunday");
                    final int _cursorIndexOfMonday = CursorUtil.getColumnIndexOrThrow(_cursor, "monday");
                    final int _cursorIndexOfTueday = CursorUtil.getColumnIndexOrThrow(_cursor, "tueday");
                    final int _cursorIndexOfWednesday = CursorUtil.getColumnIndexOrThrow(_cursor, "wednesday");
                    final int _cursorIndexOfThursday = CursorUtil.getColumnIndexOrThrow(_cursor, "thursday");
                    final int _cursorIndexOfFriday = CursorUtil.getColumnIndexOrThrow(_cursor, "friday");
                    final int _cursorIndexOfSaturday = CursorUtil.getColumnIndexOrThrow(_cursor, "saturday");
                    final int _cursorIndexOfNextAlarm = CursorUtil.getColumnIndexOrThrow(_cursor, "nextAlarm");
                    final int _cursorIndexOfNextSnooze = CursorUtil.getColumnIndexOrThrow(_cursor, "nextSnooze");
                    final int _cursorIndexOfPreDismissedAlarm = CursorUtil.getColumnIndexOrThrow(_cursor, "preDismissedAlarm");
                    final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
                    final int _cursorIndexOfRingtoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "ringtoneType");
                    final int _cursorIndexOfRingtoneUri = CursorUtil.getColumnIndexOrThrow(_cursor, "ringtoneUri");
                    final int _cursorIndexOfPuzzleType = CursorUtil.getColumnIndexOrThrow(_cursor, "puzzleType");
                    final int _cursorIndexOfPuzzleCount = CursorUtil.getColumnIndexOrThrow(_cursor, "puzzleCount");
                    final int _cursorIndexOfPuzzleDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "puzzleDifficulty");
                    final int _cursorIndexOfPauseDurations = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseDurations");
                    final int _cursorIndexOfWakeupCheckInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "wakeupCheckInterval");
                    final int _cursorIndexOfForecastEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "forecastEnabled");
                    final int _cursorIndexOfChallengeEntityJson = CursorUtil.getColumnIndexOrThrow(_cursor, "challengeEntityJson");
                    final int _cursorIndexOfChallengeType = CursorUtil.getColumnIndexOrThrow(_cursor, "challengeType");
                    final int _cursorIndexOfBuddyId = CursorUtil.getColumnIndexOrThrow(_cursor, "buddyId");
                    final int _cursorIndexOfAlarmStudioDesignJson = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmStudioDesignJson");
                    // The list is presized as in the other readers. When no row is marked deleted,
                    // the result is an empty list, not null.
                    final List<AlarmEntity> _result = new ArrayList<AlarmEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AlarmEntity _item;
                        _item = new AlarmEntity();
                        _item.setId(_cursor.getInt(_cursorIndexOfId));
                        _item.setHourOfDay(_cursor.getInt(_cursorIndexOfHourOfDay));
                        _item.setMinuteOfHour(_cursor.getInt(_cursorIndexOfMinuteOfHour));
                        _item.setBedTimeHour(_cursor.getInt(_cursorIndexOfBedTimeHour));
                        _item.setBedTimeMinute(_cursor.getInt(_cursorIndexOfBedTimeMinute));
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfFullscreenBedtimeReminder);
                        _item.setFullscreenBedtimeReminder(_tmp != 0);
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
                        _item.setActive(_tmp_1 != 0);
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfLabel)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfLabel);
                        }
                        _item.setLabel(_tmp_2);
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfIcon)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfIcon);
                        }
                        _item.setIcon(_tmp_3);
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfVibrate);
                        _item.setVibrate(_tmp_4 != 0);
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfSunday);
                        _item.setSunday(_tmp_5 != 0);
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfMonday);
                        _item.setMonday(_tmp_6 != 0);
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfTueday);
                        _item.setTueday(_tmp_7 != 0);
                        final int _tmp_8;
                        _tmp_8 = _cursor.getInt(_cursorIndexOfWednesday);
                        _item.setWednesday(_tmp_8 != 0);
                        final int _tmp_9;
                        _tmp_9 = _cursor.getInt(_cursorIndexOfThursday);
                        _item.setThursday(_tmp_9 != 0);
                        final int _tmp_10;
                        _tmp_10 = _cursor.getInt(_cursorIndexOfFriday);
                        _item.setFriday(_tmp_10 != 0);
                        final int _tmp_11;
                        _tmp_11 = _cursor.getInt(_cursorIndexOfSaturday);
                        _item.setSaturday(_tmp_11 != 0);
                        _item.setNextAlarm(_cursor.getLong(_cursorIndexOfNextAlarm));
                        _item.setNextSnooze(_cursor.getLong(_cursorIndexOfNextSnooze));
                        _item.setPreDismissedAlarm(_cursor.getLong(_cursorIndexOfPreDismissedAlarm));
                        final int _tmp_12;
                        _tmp_12 = _cursor.getInt(_cursorIndexOfDeleted);
                        // Every entity built here comes back with deleted set to true, because the
                        // WHERE clause only lets through rows that store 1.
                        _item.setDeleted(_tmp_12 != 0);
                        final String _tmp_13;
                        if (_cursor.isNull(_cursorIndexOfRingtoneType)) {
                            _tmp_13 = null;
                        } else {
                            _tmp_13 = _cursor.getString(_cursorIndexOfRingtoneType);
                        }
                        _item.setRingtoneType(_tmp_13);
                        final String _tmp_14;
                        if (_cursor.isNull(_cursorIndexOfRingtoneUri)) {
                            _tmp_14 = null;
                        } else {
                            _tmp_14 = _cursor.getString(_cursorIndexOfRingtoneUri);
                        }
                        _item.setRingtoneUri(_tmp_14);
                        final String _tmp_15;
                        if (_cursor.isNull(_cursorIndexOfPuzzleType)) {
                            _tmp_15 = null;
                        } else {
                            _tmp_15 = _cursor.getString(_cursorIndexOfPuzzleType);
                        }
                        _item.setPuzzleType(_tmp_15);
                        _item.setPuzzleCount(_cursor.getInt(_cursorIndexOfPuzzleCount));
                        _item.setPuzzleDifficulty(_cursor.getInt(_cursorIndexOfPuzzleDifficulty));
                        final String _tmp_16;
                        _tmp_16 = _cursor.getString(_cursorIndexOfPauseDurations);
                        _item.setPauseDurations(__converters.fromJson(_tmp_16));
                        _item.setWakeupCheckInterval(_cursor.getInt(_cursorIndexOfWakeupCheckInterval));
                        final int _tmp_17;
                        _tmp_17 = _cursor.getInt(_cursorIndexOfForecastEnabled);
                        _item.setForecastEnabled(_tmp_17 != 0);
                        final String _tmp_18;
                        _tmp_18 = _cursor.getString(_cursorIndexOfChallengeEntityJson);
                        _item.setChallengeEntityJson(_tmp_18);
                        final String _tmp_19;
                        if (_cursor.isNull(_cursorIndexOfChallengeType)) {
                            _tmp_19 = null;
                        } else {
                            _tmp_19 = _cursor.getString(_cursorIndexOfChallengeType);
                        }
                        _item.setChallengeType(_tmp_19);
                        final String _tmp_20;
                        if (_cursor.isNull(_cursorIndexOfBuddyId)) {
                            _tmp_20 = null;
                        } else {
                            _tmp_20 = _cursor.getString(_cursorIndexOfBuddyId);
                        }
                        _item.setBuddyId(_tmp_20);
                        final String _tmp_21;
                        _tmp_21 = _cursor.getString(_cursorIndexOfAlarmStudioDesignJson);
                        _item.setAlarmStudioDesignJson(_tmp_21);
                        _result.add(_item);
                    }
                    // The caller receives the deleted alarms in clock order, each a new entity
                    // that is no longer connected to the cursor.
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }
}

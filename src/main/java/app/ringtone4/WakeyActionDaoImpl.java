/*
 * Stores WakeyAction rows in the wakey_actions table and serves them to coroutine callers. Each
 * public method wraps its work in a Callable and passes it, along with the continuation, to d_2;
 * the read methods also pass a new CancellationSignal. A query statement is built and bound on the
 * calling thread, then read inside the Callable, which closes the cursor and calls E() in finally.
 * ActionType is stored as the constant's name and read back through two private switches that must
 * list the same constants.
 */
package app.ringtone4;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import model.WakeyAction;
import model.WakeyAction.ActionType;
import p8.d_2;
import p8.e0_2;
import p8.h_2;
import p8.j_2;
import p8.x_2;
import v8.a_2;
import v8.b_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WakeyActionDaoImpl implements WakeyActionDao {
  private final x_2 database;

  private final j_2<WakeyAction> insertAdapter;

  private final h_2<WakeyAction> updateAdapter;

  public WakeyActionDaoImpl(@NonNull x_2 __db) {
    this.database = __db;
    this.insertAdapter = new j_2<WakeyAction>(__db) {
      @Override
      @NonNull
      protected String e() {
        // nullif(?, 0) binds NULL instead of an id of 0; OR ABORT stops the statement when a
        // constraint conflict occurs.
        return "INSERT OR ABORT INTO `wakey_actions` (`id`,`actionType`,`timestamp`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void j(@NonNull final a9.h_2 statement, @NonNull final WakeyAction entity) {
        statement.e(1, entity.getId());
        // The enum goes through the same mapping used on read, so a constant missing from the
        // switch throws during binding.
        statement.g0(2, __WakeyAction_ActionType_enumToString(entity.getActionType()));
        statement.e(3, entity.getTimestamp());
      }
    };
    this.updateAdapter = new h_2<WakeyAction>(__db) {
      @Override
      @NonNull
      protected String e() {
        return "UPDATE OR ABORT `wakey_actions` SET `id` = ?,`actionType` = ?,`timestamp` = ? WHERE `id` = ?";
      }

      @Override
      protected void j(@NonNull final a9.h_2 statement, @NonNull final WakeyAction entity) {
        statement.e(1, entity.getId());
        statement.g0(2, __WakeyAction_ActionType_enumToString(entity.getActionType()));
        statement.e(3, entity.getTimestamp());
        // The id is bound at both 1 and 4, since SET writes it and WHERE selects the row by it; an
        // id that matches no row updates nothing.
        statement.e(4, entity.getId());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final WakeyAction wakeyAction,
      final Continuation<? super Unit> continuation) {
    return d_2.c(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.h();
        try {
          insertAdapter.k(wakeyAction);
          database.S();
          return Unit.INSTANCE;
        } finally {
          // In finally, so q() runs whether or not the insert throws; S() is reached only after k
          // returns normally.
          database.q();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAll(final Continuation<? super List<WakeyAction>> continuation) {
    final String _sql = "SELECT * FROM wakey_actions";
    // The second argument equals the count of ? placeholders: 0 here, 2 in getBetween, 1 in
    // countByType.
    final e0_2 _statement = e0_2.l(_sql, 0);
    final CancellationSignal _cancellationSignal = b_2.a();
    return d_2.b(database, false, _cancellationSignal, new Callable<List<WakeyAction>>() {
      @Override
      @NonNull
      public List<WakeyAction> call() throws Exception {
        final Cursor _cursor = b_2.g(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = a_2.e(_cursor, "id");
          final int _cursorIndexOfActionType = a_2.e(_cursor, "actionType");
          final int _cursorIndexOfTimestamp = a_2.e(_cursor, "timestamp");
          // Sized to the row count; an empty table yields an empty list, not null.
          final List<WakeyAction> _result = new ArrayList<WakeyAction>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WakeyAction _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final ActionType _tmpActionType;
            // A stored actionType other than Wakeup, Snooze or Skip makes the switch throw, which
            // fails the whole read instead of skipping that row.
            _tmpActionType = __WakeyAction_ActionType_stringToEnum(_cursor.getString(_cursorIndexOfActionType));
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item = new WakeyAction(_tmpId,_tmpActionType,_tmpTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so the cursor is released even when a row fails to convert.
          _cursor.close();
          _statement.E();
        }
      }
    }, continuation);
  }

  @Override
  public Object getBetween(final long start, final long end,
      final Continuation<? super List<WakeyAction>> continuation) {
    // BETWEEN includes both ends: with start 100 and end 200, timestamps 100, 150 and 200 all
    // match; if start is greater than end, no row matches.
    final String _sql = "SELECT * FROM wakey_actions WHERE timestamp BETWEEN ? AND ?";
    final e0_2 _statement = e0_2.l(_sql, 2);
    int _argIndex = 1;
    // Both bounds are bound before the Callable is built, at positions 1 and 2, in the order of
    // the two placeholders.
    _statement.e(_argIndex, start);
    _argIndex = 2;
    _statement.e(_argIndex, end);
    final CancellationSignal _cancellationSignal = b_2.a();
    return d_2.b(database, false, _cancellationSignal, new Callable<List<WakeyAction>>() {
      @Override
      @NonNull
      public List<WakeyAction> call() throws Exception {
        final Cursor _cursor = b_2.g(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = a_2.e(_cursor, "id");
          final int _cursorIndexOfActionType = a_2.e(_cursor, "actionType");
          final int _cursorIndexOfTimestamp = a_2.e(_cursor, "timestamp");
          final List<WakeyAction> _result = new ArrayList<WakeyAction>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WakeyAction _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final ActionType _tmpActionType;
            _tmpActionType = __WakeyAction_ActionType_stringToEnum(_cursor.getString(_cursorIndexOfActionType));
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item = new WakeyAction(_tmpId,_tmpActionType,_tmpTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.E();
        }
      }
    }, continuation);
  }

  @Override
  public Object countByType(final ActionType type, final Continuation<? super Integer> continuation) {
    final String _sql = "SELECT COUNT(*) FROM wakey_actions WHERE actionType = ?";
    final e0_2 _statement = e0_2.l(_sql, 1);
    int _argIndex = 1;
    // Uses the same name mapping as insert, so Snooze matches rows stored with the text Snooze.
    _statement.g0(_argIndex, __WakeyAction_ActionType_enumToString(type));
    final CancellationSignal _cancellationSignal = b_2.a();
    return d_2.b(database, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = b_2.g(database, _statement, false, null);
        try {
          final Integer _result;
          // Column 0 holds the COUNT(*) value; if there is no first row, the result falls back to
          // 0.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.E();
        }
      }
    }, continuation);
  }

  // Writes each constant as its exact name. Adding an ActionType constant needs a case here and in
  // stringToEnum, or writes and reads throw IllegalArgumentException; a null argument makes the
  // switch throw NullPointerException.
  private String  __WakeyAction_ActionType_enumToString(@NonNull final ActionType _value) {
    switch (_value) {
      case Wakeup: return "Wakeup";
      case Snooze: return "Snooze";
      case Skip: return "Skip";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Reverse of the mapping above. The match is case-sensitive, so the text wakeup throws, and a
  // null string throws NullPointerException.
  private ActionType  __WakeyAction_ActionType_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "Wakeup": return ActionType.Wakeup;
      case "Snooze": return ActionType.Snooze;
      case "Skip": return ActionType.Skip;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}

/*
 * Reads and writes Ringtone2 rows in the ringtoneFiles table through the x_2 passed to the
 * constructor. The constructor prepares insert, delete and update adapters, each pairing fixed SQL
 * with a binder that fills the 1-based ? positions from an entity. insert runs the insert adapter
 * between calls on the database, with q() in a finally block. getAll queries every row and copies
 * id and uri into a new Ringtone2 through its setters.
 */
package app.ringtone4;

import android.database.Cursor;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import model.Ringtone2;
import p8.e0_2;
import p8.h_2;
import p8.j_2;
import p8.x_2;
import v8.a_2;
import v8.b_2;

public final class RingtoneDaoImpl implements RingtoneDao {
  private final x_2 database;

  private final j_2<Ringtone2> insertAdapter;

  private final h_2<Ringtone2> deleteAdapter;

  private final h_2<Ringtone2> updateAdapter;

  public RingtoneDaoImpl(@NonNull x_2 __db) {
    this.database = __db;
    this.insertAdapter = new j_2<Ringtone2>(__db) {
      @Override
      @NonNull
      protected String e() {
        // nullif(?, 0) binds NULL instead of an id of 0; OR ABORT stops the statement when a
        // constraint conflict occurs.
        return "INSERT OR ABORT INTO `ringtoneFiles` (`id`,`uri`) VALUES (nullif(?, 0),?)";
      }

      @Override
      protected void j(@NonNull final a9.h_2 statement, @NonNull final Ringtone2 entity) {
        statement.e(1, entity.getId());
        statement.g0(2, entity.getUri());
      }
    };
    this.deleteAdapter = new h_2<Ringtone2>(__db) {
      @Override
      @NonNull
      protected String e() {
        return "DELETE FROM `ringtoneFiles` WHERE `id` = ?";
      }

      @Override
      protected void j(@NonNull final a9.h_2 statement, @NonNull final Ringtone2 entity) {
        statement.e(1, entity.getId());
      }
    };
    this.updateAdapter = new h_2<Ringtone2>(__db) {
      @Override
      @NonNull
      protected String e() {
        // The id is bound at both 1 and 3, since SET writes it and WHERE finds the row by it; an
        // id that matches no row changes nothing.
        return "UPDATE OR ABORT `ringtoneFiles` SET `id` = ?,`uri` = ? WHERE `id` = ?";
      }

      @Override
      protected void j(@NonNull final a9.h_2 statement, @NonNull final Ringtone2 entity) {
        statement.e(1, entity.getId());
        statement.g0(2, entity.getUri());
        statement.e(3, entity.getId());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final Ringtone2 ringtone) {
    database.g();
    database.h();
    try {
      insertAdapter.k(ringtone);
      database.S();
    } finally {
      // In a finally block, so q() runs whether the insert succeeds or throws, while S() is
      // reached only when k returns normally.
      database.q();
    }
  }

  @Override
  public List<Ringtone2> getAll() {
    // The 0 matches the number of ? placeholders in this query, which has none.
    final e0_2 _statement = e0_2.l("SELECT * FROM ringtoneFiles", 0);
    database.g();
    final Cursor _cursor = b_2.g(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = a_2.e(_cursor, "id");
      final int _cursorIndexOfUri = a_2.e(_cursor, "uri");
      // Sized to the row count; an empty table yields an empty list, not null.
      final List<Ringtone2> _result = new ArrayList<Ringtone2>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Ringtone2 _item;
        _item = new Ringtone2();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUri;
        _tmpUri = _cursor.getString(_cursorIndexOfUri);
        _item.setUri(_tmpUri);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed in finally, so the cursor is released even if reading a row throws.
      _cursor.close();
      _statement.E();
    }
  }
}

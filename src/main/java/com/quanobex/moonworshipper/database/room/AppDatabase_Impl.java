/*
 * Supplies the concrete AppDatabase. b(configuration) builds an open helper around an anonymous
 * h.a_2 subclass holding the alarms table SQL, a drop statement and a schema check, and alarmDao()
 * creates the DAO on first use. The table is described twice, as CREATE TABLE text and as an
 * expected column map, and the check compares the live table against that map.
 */
package com.quanobex.moonworshipper.database.room;

import android.arch.persistence.room.h;

import java.util.HashMap;
import java.util.HashSet;

public class AppDatabase_Impl extends AppDatabase {
  /**
   * volatile so a DAO assigned inside the lock in alarmDao() is seen fully built by threads that
   * read it without the lock.
   */
  private volatile AlarmDao _alarmDao;

  @Override
  protected android.arch.persistence.a.c b(android.arch.persistence.room.a_2 configuration) {
    final h openHelper = new h(configuration, new h.a_2(1) {
      @Override
      public void b(android.arch.persistence.a.b db) {
        // Eighteen columns; every name, type and nullability here must match the map built in
        // e(db), including the tueday spelling, or the check there throws IllegalStateException.
        db.c("CREATE TABLE IF NOT EXISTS `alarms` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hourOfDay` INTEGER NOT NULL, `minuteOfHour` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `label` TEXT, `vibrate` INTEGER NOT NULL, `sunday` INTEGER NOT NULL, `monday` INTEGER NOT NULL, `tueday` INTEGER NOT NULL, `wednesday` INTEGER NOT NULL, `thursday` INTEGER NOT NULL, `friday` INTEGER NOT NULL, `saturday` INTEGER NOT NULL, `nextAlarm` INTEGER NOT NULL, `nextSnooze` INTEGER NOT NULL, `preDismissedAlarm` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `ringtoneUri` TEXT)");
        // The bookkeeping row uses a fixed id with INSERT OR REPLACE, so rerunning this leaves one
        // row; its hash equals the first string passed to h at the end of this constructor call.
        db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"8d90c826a6a890f184145a24ab52ec80\")");
      }

      @Override
      public void a(android.arch.persistence.a.b db) {
        // Drops only alarms; room_master_table is left in place.
        db.c("DROP TABLE IF EXISTS `alarms`");
      }

      @Override
      protected void d(android.arch.persistence.a.b db) {
        // A null c_3 list skips the loop; otherwise each element's a(db) runs in list order, with
        // the size read once before looping.
        if (AppDatabase_Impl.this.c_3 != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.c_3.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.c_3.get(_i).a(db);
          }
        }
      }

      @Override
      public void c(android.arch.persistence.a.b db) {
        // The field a is set before this.a(db) and the c_3 entries run, so they can read it.
        AppDatabase_Impl.this.a = db;
        AppDatabase_Impl.this.a(db);
        if (AppDatabase_Impl.this.c_3 != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.c_3.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.c_3.get(_i).b(db);
          }
        }
      }

      @Override
      protected void e(android.arch.persistence.a.b db) {
        // Capacity 18 matches the column count. The boolean mirrors NOT NULL: it is false only for
        // label and ringtoneUri, the two TEXT columns declared without it, and id alone carries 1
        // in the last argument.
        final HashMap<String, android.arch.persistence.room.b.a_2.a_3> _columnsRoomAlarm = new HashMap<String, android.arch.persistence.room.b.a_2.a_3>(18);
        _columnsRoomAlarm.put("id", new android.arch.persistence.room.b.a_2.a_3("id", "INTEGER", true, 1));
        _columnsRoomAlarm.put("hourOfDay", new android.arch.persistence.room.b.a_2.a_3("hourOfDay", "INTEGER", true, 0));
        _columnsRoomAlarm.put("minuteOfHour", new android.arch.persistence.room.b.a_2.a_3("minuteOfHour", "INTEGER", true, 0));
        _columnsRoomAlarm.put("isActive", new android.arch.persistence.room.b.a_2.a_3("isActive", "INTEGER", true, 0));
        _columnsRoomAlarm.put("label", new android.arch.persistence.room.b.a_2.a_3("label", "TEXT", false, 0));
        _columnsRoomAlarm.put("vibrate", new android.arch.persistence.room.b.a_2.a_3("vibrate", "INTEGER", true, 0));
        _columnsRoomAlarm.put("sunday", new android.arch.persistence.room.b.a_2.a_3("sunday", "INTEGER", true, 0));
        _columnsRoomAlarm.put("monday", new android.arch.persistence.room.b.a_2.a_3("monday", "INTEGER", true, 0));
        _columnsRoomAlarm.put("tueday", new android.arch.persistence.room.b.a_2.a_3("tueday", "INTEGER", true, 0));
        _columnsRoomAlarm.put("wednesday", new android.arch.persistence.room.b.a_2.a_3("wednesday", "INTEGER", true, 0));
        _columnsRoomAlarm.put("thursday", new android.arch.persistence.room.b.a_2.a_3("thursday", "INTEGER", true, 0));
        _columnsRoomAlarm.put("friday", new android.arch.persistence.room.b.a_2.a_3("friday", "INTEGER", true, 0));
        _columnsRoomAlarm.put("saturday", new android.arch.persistence.room.b.a_2.a_3("saturday", "INTEGER", true, 0));
        _columnsRoomAlarm.put("nextAlarm", new android.arch.persistence.room.b.a_2.a_3("nextAlarm", "INTEGER", true, 0));
        _columnsRoomAlarm.put("nextSnooze", new android.arch.persistence.room.b.a_2.a_3("nextSnooze", "INTEGER", true, 0));
        _columnsRoomAlarm.put("preDismissedAlarm", new android.arch.persistence.room.b.a_2.a_3("preDismissedAlarm", "INTEGER", true, 0));
        _columnsRoomAlarm.put("deleted", new android.arch.persistence.room.b.a_2.a_3("deleted", "INTEGER", true, 0));
        _columnsRoomAlarm.put("ringtoneUri", new android.arch.persistence.room.b.a_2.a_3("ringtoneUri", "TEXT", false, 0));
        // Empty sets because the CREATE TABLE declares no foreign keys or indices; any added to
        // the SQL must appear here too.
        final HashSet<android.arch.persistence.room.b.a_2.b> _foreignKeysRoomAlarm = new HashSet<android.arch.persistence.room.b.a_2.b>(0);
        final HashSet<android.arch.persistence.room.b.a_2.d> _indicesRoomAlarm = new HashSet<android.arch.persistence.room.b.a_2.d>(0);
        final android.arch.persistence.room.b.a_2 _infoRoomAlarm = new android.arch.persistence.room.b.a_2("alarms", _columnsRoomAlarm, _foreignKeysRoomAlarm, _indicesRoomAlarm);
        final android.arch.persistence.room.b.a_2 _existingRoomAlarm = android.arch.persistence.room.b.a_2.a(db, "alarms");
        // Compares the expected description with one read from the open database; the exception
        // text lists both, so a mismatched column can be spotted.
        if (!_infoRoomAlarm.equals(_existingRoomAlarm)) {
          throw new IllegalStateException("Migration didn't properly handle alarms(com.quanobex.moonworshipper.database.model.RoomAlarm).\n"
                  + " Expected:\n" + _infoRoomAlarm + "\n"
                  + " Found:\n" + _existingRoomAlarm);
        }
      }
    }, "8d90c826a6a890f184145a24ab52ec80", "d4a02db75d3f787da80ced1b4434ed0b");
    final android.arch.persistence.a.c.b _sqliteConfig = android.arch.persistence.a.c.b.a(configuration.b).a(configuration.c).a(openHelper).a();
    final android.arch.persistence.a.c _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected android.arch.persistence.room.d c() {
    return new android.arch.persistence.room.d(this, "alarms");
  }

  @Override
  public AlarmDao alarmDao() {
    // Double-checked locking: the fast path skips the lock once a DAO exists, and the second null
    // check inside the lock keeps two threads that both saw null from creating two AlarmDao_Impl
    // instances.
    if (_alarmDao != null) {
      return _alarmDao;
    } else {
      synchronized(this) {
        if(_alarmDao == null) {
          _alarmDao = new AlarmDao_Impl(this);
        }
        return _alarmDao;
      }
    }
  }
}

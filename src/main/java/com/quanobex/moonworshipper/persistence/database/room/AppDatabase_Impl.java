/*
 * Implements AppDatabase over four tables: alarms, ringtoneFiles, wakey_actions and
 * user_achievements. p builds an open callback and passes it into the helper created from the
 * configuration. The callback's hooks issue the CREATE and DROP statements, forward database
 * events to the callbacks in list j, and compare each table against an expected column
 * description. n registers the same four table names with Room's InvalidationTracker, C lists
 * converter classes for each DAO interface, and z and s declare no auto-migrations. Each of the
 * four DAO getters creates its implementation on first call and then returns that same instance,
 * using this object's lock.
 */
package com.quanobex.moonworshipper.persistence.database.room;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.achievements2.AchievementDao;
import app.achievements2.AchievementDaoImpl;
import dao.AlarmDao;
import dao.AlarmDaoImpl;
import p8.d0_2;
import p8.x_2;
import app.ringtone4.RingtoneDao;
import app.ringtone4.RingtoneDaoImpl;
import app.ringtone4.WakeyActionDao;
import app.ringtone4.WakeyActionDaoImpl;
import v8.n_2;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each of the four DAO fields stays null until its getter first runs; volatile lets the unlocked
   * first read in the getter see an instance that was written inside the synchronized block.
   */
  private volatile AlarmDao alarmDao;

  private volatile RingtoneDao ringtoneDao;

  private volatile WakeyActionDao wakeyActionDao;

  private volatile AchievementDao achievementDao;

  @Override
  protected a9.e_2 p(p8.e_2 configuration) {
    final d0_2 _openCallback = new d0_2(configuration, new d0_2.b_2(14) {
      // Creates all tables and records the schema identity hash
      @Override
      public void a(a9.d_2 db) {
        // The expected map in g lists these same 33 columns with matching types, NOT NULL flags
        // and '{}' defaults, so a change here needs the same change there; IF NOT EXISTS leaves an
        // already present table untouched.
        db.n("CREATE TABLE IF NOT EXISTS `alarms` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hourOfDay` INTEGER NOT NULL, `minuteOfHour` INTEGER NOT NULL, `bedTimeHour` INTEGER NOT NULL, `bedTimeMinute` INTEGER NOT NULL, `fullscreenBedtimeReminder` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `label` TEXT, `icon` TEXT, `vibrate` INTEGER NOT NULL, `sunday` INTEGER NOT NULL, `monday` INTEGER NOT NULL, `tueday` INTEGER NOT NULL, `wednesday` INTEGER NOT NULL, `thursday` INTEGER NOT NULL, `friday` INTEGER NOT NULL, `saturday` INTEGER NOT NULL, `nextAlarm` INTEGER NOT NULL, `nextSnooze` INTEGER NOT NULL, `preDismissedAlarm` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `ringtoneType` TEXT, `ringtoneUri` TEXT, `puzzleType` TEXT, `puzzleCount` INTEGER NOT NULL, `puzzleDifficulty` INTEGER NOT NULL, `pauseDurations` TEXT, `wakeupCheckInterval` INTEGER NOT NULL, `forecastEnabled` INTEGER NOT NULL, `challengeEntityJson` TEXT NOT NULL DEFAULT '{}', `challengeType` TEXT, `buddyId` TEXT, `alarmStudioDesignJson` TEXT NOT NULL DEFAULT '{}')");
        db.n("CREATE TABLE IF NOT EXISTS `ringtoneFiles` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uri` TEXT)");
        db.n("CREATE TABLE IF NOT EXISTS `wakey_actions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `actionType` TEXT NOT NULL, `timestamp` INTEGER NOT NULL)");
        db.n("CREATE TABLE IF NOT EXISTS `user_achievements` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `achievementId` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `isSynced` INTEGER NOT NULL, `isAcknowledged` INTEGER NOT NULL)");
        // room_master_table keeps a single row, because the fixed id 42 with INSERT OR REPLACE
        // overwrites it on each run instead of adding rows; the stored string equals the first
        // hash string passed to d0_2 at the end of p.
        db.n("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.n("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0ae7dc6d581b33b7f21068678c9f1551')");
      }

      // Drops all tables and notifies the registered callbacks
      @Override
      public void b(a9.d_2 db) {
        // IF EXISTS lets this run without failing when some or all tables are missing; the
        // callbacks are notified only after all four drops.
        db.n("DROP TABLE IF EXISTS `alarms`");
        db.n("DROP TABLE IF EXISTS `ringtoneFiles`");
        db.n("DROP TABLE IF EXISTS `wakey_actions`");
        db.n("DROP TABLE IF EXISTS `user_achievements`");
        // j may be null, so every hook that walks it checks first; the size is read once before
        // the loop.
        List _callbacks = AppDatabase_Impl.this.j;
        if (_callbacks != null) {
          for (int i = 0, _size = _callbacks.size(); i < _size; i++) {
            ((x_2.b_2) _callbacks.get(i)).c(db);
          }
        }
      }

      @Override
      public void c(a9.d_2 db) {
        // Unlike d, this hook leaves field a untouched and only forwards db to each callback's a.
        List _callbacks = AppDatabase_Impl.this.j;
        if (_callbacks != null) {
          for (int i = 0, _size = _callbacks.size(); i < _size; i++) {
            ((x_2.b_2) _callbacks.get(i)).a(db);
          }
        }
      }

      @Override
      public void d(a9.d_2 db) {
        // Field a is set and K is run before any callback's e is called, so each callback sees
        // this object already holding db.
        AppDatabase_Impl.this.a = db;
        AppDatabase_Impl.this.K(db);
        List _callbacks = AppDatabase_Impl.this.j;
        if (_callbacks != null) {
          for (int i = 0, _size = _callbacks.size(); i < _size; i++) {
            ((x_2.b_2) _callbacks.get(i)).e(db);
          }
        }
      }

      @Override
      public void e(a9.d_2 db) {
      }

      @Override
      public void f(a9.d_2 db) {
        v8.b_2.b(db);
      }

      // Compares the expected schema of each table with the one found on disk
      @Override
      public d0_2.c_2 g(a9.d_2 db) {
        // Tables are checked in the order alarms, ringtoneFiles, wakey_actions, user_achievements,
        // and the first mismatch returns at once. For example, if alarms matches but ringtoneFiles
        // differs, the result is false with the ringtoneFiles message holding both descriptions,
        // and the last two tables are never checked.
        final HashMap<String, n_2.a_2> _columnsAlarms = new HashMap<String, n_2.a_2>(33);
        // In each column entry the boolean mirrors NOT NULL in the CREATE statement, and only id
        // carries 1 rather than 0 in the fourth argument, matching its PRIMARY KEY.
        _columnsAlarms.put("id", new n_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsAlarms.put("hourOfDay", new n_2.a_2("hourOfDay", "INTEGER", true, 0, null, 1));
        _columnsAlarms.put("minuteOfHour", new n_2.a_2("minuteOfHour", "INTEGER", true, 0, null, 1));
        _columnsAlarms.put("bedTimeHour", new n_2.a_2("bedTimeHour", "INTEGER", true, 0, null, 1));
        _columnsAlarms.put("bedTimeMinute", new n_2.a_2("bedTimeMinute", "INTEGER", true, 0, null, 1));
        _columnsAlarms.put("fullscreenBedtimeReminder", new n_2.a_2("fullscreenBedtimeReminder", "INTEGER", true, 0, null, 1));
        _columnsAlarms.put("isActive", new n_2.a_2("isActive", "INTEGER", true, 0, null, 1));
        _columnsAlarms.put("label", new n_2.a_2("label", "TEXT", false, 0, null, 1));
        _columnsAlarms.put("icon", new n_2.a_2("icon", "TEXT", false, 0, null, 1));
        _columnsAlarms.put("vibrate", new n_2.a_2("vibrate", "INTEGER", true, 0, null, 1));
        _columnsAlarms.put("sunday", new n_2.a_2("sunday", "INTEGER", true, 0, null, 1));
        _columnsAlarms.put("monday", new n_2.a_2("monday", "INTEGER", true, 0, null, 1));
        _columnsAlarms.put("tueday", new n_2.a_2("tueday", "INTEGER", true, 0, null, 1));
        _columnsAlarms.put("wednesday", new n_2.a_2("wednesday", "INTEGER", true, 0, null, 1));
        _columnsAlarms.put("thursday", new n_2.a_2("thursday", "INTEGER", true, 0, null, 1));
        _columnsAlarms.put("friday", new n_2.a_2("friday", "INTEGER", true, 0, null, 1));
        _columnsAlarms.put("saturday", new n_2.a_2("saturday", "INTEGER", true, 0, null, 1));
        _columnsAlarms.put("nextAlarm", new n_2.a_2("nextAlarm", "INTEGER", true, 0, null, 1));
        _columnsAlarms.put("nextSnooze", new n_2.a_2("nextSnooze", "INTEGER", true, 0, null, 1));
        _columnsAlarms.put("preDismissedAlarm", new n_2.a_2("preDismissedAlarm", "INTEGER", true, 0, null, 1));
        _columnsAlarms.put("deleted", new n_2.a_2("deleted", "INTEGER", true, 0, null, 1));
        _columnsAlarms.put("ringtoneType", new n_2.a_2("ringtoneType", "TEXT", false, 0, null, 1));
        _columnsAlarms.put("ringtoneUri", new n_2.a_2("ringtoneUri", "TEXT", false, 0, null, 1));
        _columnsAlarms.put("puzzleType", new n_2.a_2("puzzleType", "TEXT", false, 0, null, 1));
        _columnsAlarms.put("puzzleCount", new n_2.a_2("puzzleCount", "INTEGER", true, 0, null, 1));
        _columnsAlarms.put("puzzleDifficulty", new n_2.a_2("puzzleDifficulty", "INTEGER", true, 0, null, 1));
        _columnsAlarms.put("pauseDurations", new n_2.a_2("pauseDurations", "TEXT", false, 0, null, 1));
        _columnsAlarms.put("wakeupCheckInterval", new n_2.a_2("wakeupCheckInterval", "INTEGER", true, 0, null, 1));
        _columnsAlarms.put("forecastEnabled", new n_2.a_2("forecastEnabled", "INTEGER", true, 0, null, 1));
        // The default is given with its single quotes, '{}', exactly as written in the DDL;
        // alarmStudioDesignJson below follows the same form.
        _columnsAlarms.put("challengeEntityJson", new n_2.a_2("challengeEntityJson", "TEXT", true, 0, "'{}'", 1));
        _columnsAlarms.put("challengeType", new n_2.a_2("challengeType", "TEXT", false, 0, null, 1));
        _columnsAlarms.put("buddyId", new n_2.a_2("buddyId", "TEXT", false, 0, null, 1));
        _columnsAlarms.put("alarmStudioDesignJson", new n_2.a_2("alarmStudioDesignJson", "TEXT", true, 0, "'{}'", 1));
        // No table declares foreign keys or indices, so every table expects empty sets here.
        final HashSet _foreignKeysAlarms = new HashSet<>(0);
        final HashSet _indicesAlarms = new HashSet<>(0);
        final n_2 _infoAlarms = new n_2("alarms", _columnsAlarms, _foreignKeysAlarms, _indicesAlarms);
        final n_2 _existingAlarms = n_2.a(db, "alarms");
        if (!_infoAlarms.equals(_existingAlarms)) {
          // The message names the table, the entity class in parentheses, and both the expected
          // and found descriptions, so the report shows which table differs and how.
          return new d0_2.c_2(false, "alarms(com.xo.pixels.alarm.data.entity.RoomAlarm).\n"
                  + " Expected:\n" + _infoAlarms + "\n"
                  + " Found:\n" + _existingAlarms);
        }
        final HashMap<String, n_2.a_2> _columnsRingtoneFiles = new HashMap<String, n_2.a_2>(2);
        _columnsRingtoneFiles.put("id", new n_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsRingtoneFiles.put("uri", new n_2.a_2("uri", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysRingtoneFiles = new HashSet<>(0);
        final HashSet _indicesRingtoneFiles = new HashSet<>(0);
        final n_2 _infoRingtoneFiles = new n_2("ringtoneFiles", _columnsRingtoneFiles, _foreignKeysRingtoneFiles, _indicesRingtoneFiles);
        final n_2 _existingRingtoneFiles = n_2.a(db, "ringtoneFiles");
        if (!_infoRingtoneFiles.equals(_existingRingtoneFiles)) {
          return new d0_2.c_2(false, "ringtoneFiles(com.quanobex.moonworshipper.persistence.database.room.model.RingtoneUri).\n"
                  + " Expected:\n" + _infoRingtoneFiles + "\n"
                  + " Found:\n" + _existingRingtoneFiles);
        }
        final HashMap<String, n_2.a_2> _columnsWakeyActions = new HashMap<String, n_2.a_2>(3);
        _columnsWakeyActions.put("id", new n_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsWakeyActions.put("actionType", new n_2.a_2("actionType", "TEXT", true, 0, null, 1));
        _columnsWakeyActions.put("timestamp", new n_2.a_2("timestamp", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysWakeyActions = new HashSet<>(0);
        final HashSet _indicesWakeyActions = new HashSet<>(0);
        final n_2 _infoWakeyActions = new n_2("wakey_actions", _columnsWakeyActions, _foreignKeysWakeyActions, _indicesWakeyActions);
        final n_2 _existingWakeyActions = n_2.a(db, "wakey_actions");
        if (!_infoWakeyActions.equals(_existingWakeyActions)) {
          return new d0_2.c_2(false, "wakey_actions(com.quanobex.moonworshipper.persistence.database.room.model.WakeyAction).\n"
                  + " Expected:\n" + _infoWakeyActions + "\n"
                  + " Found:\n" + _existingWakeyActions);
        }
        final HashMap<String, n_2.a_2> _columnsUserAchievements = new HashMap<String, n_2.a_2>(5);
        _columnsUserAchievements.put("id", new n_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsUserAchievements.put("achievementId", new n_2.a_2("achievementId", "INTEGER", true, 0, null, 1));
        _columnsUserAchievements.put("timestamp", new n_2.a_2("timestamp", "INTEGER", true, 0, null, 1));
        _columnsUserAchievements.put("isSynced", new n_2.a_2("isSynced", "INTEGER", true, 0, null, 1));
        _columnsUserAchievements.put("isAcknowledged", new n_2.a_2("isAcknowledged", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysUserAchievements = new HashSet<>(0);
        final HashSet _indicesUserAchievements = new HashSet<>(0);
        final n_2 _infoUserAchievements = new n_2("user_achievements", _columnsUserAchievements, _foreignKeysUserAchievements, _indicesUserAchievements);
        final n_2 _existingUserAchievements = n_2.a(db, "user_achievements");
        if (!_infoUserAchievements.equals(_existingUserAchievements)) {
          return new d0_2.c_2(false, "user_achievements(com.quanobex.moonworshipper.persistence.database.room.model.UserAchievement).\n"
                  + " Expected:\n" + _infoUserAchievements + "\n"
                  + " Found:\n" + _existingUserAchievements);
        }
        // Reached only when all four comparisons hold.
        return new d0_2.c_2(true, null);
      }
    }, "0ae7dc6d581b33b7f21068678c9f1551", "c94409c6cce10f9b07bde24eb72f8a1f");
    // The open callback travels through the chained builder calls together with configuration.a
    // and configuration.b, and configuration.c.a turns the result into the helper returned to the
    // caller.
    final a9.e_2.b_2 _sqliteConfig = a9.e_2.b_2.a(configuration.a).d(configuration.b).c(_openCallback).b();
    final a9.e_2 _helper = configuration.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected androidx.room.InvalidationTracker n() {
    // No shadow tables or views are declared, so both maps are empty and only the four names
    // listed are tracked; a new table needs adding here as well as in the DDL.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "alarms","ringtoneFiles","wakey_actions","user_achievements");
  }

  @Override
  protected Map C() {
    // One entry per DAO interface, four in all; each value comes from a static method on the
    // matching implementation class.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AlarmDao.class, AlarmDaoImpl.emptyList());
    _typeConvertersMap.put(RingtoneDao.class, RingtoneDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(WakeyActionDao.class, WakeyActionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AchievementDao.class, AchievementDaoImpl.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set z() {
    // Each call returns a fresh empty set, so no auto-migration specs are declared.
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List s(final Map autoMigrationSpecsMap) {
    // The argument is never read; each call returns a fresh empty list.
    final List _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  @Override
  public AlarmDao getAlarmDao() {
    // Double-checked lookup: the unlocked read skips locking once the DAO exists, and the second
    // null check inside the lock stops two threads that both saw null from building two instances.
    // All four getters lock on this, so they also wait on one another during first creation.
    if (alarmDao != null) {
      return alarmDao;
    } else {
      synchronized(this) {
        if(alarmDao == null) {
          alarmDao = new AlarmDaoImpl(this);
        }
        return alarmDao;
      }
    }
  }

  /**
   * Returns the RingtoneDao, built from this database on first call and shared afterwards.
   */
  @Override
  public RingtoneDao getSettingsDao() {
    if (ringtoneDao != null) {
      return ringtoneDao;
    } else {
      synchronized(this) {
        if(ringtoneDao == null) {
          ringtoneDao = new RingtoneDaoImpl(this);
        }
        return ringtoneDao;
      }
    }
  }

  /**
   * Returns the AchievementDao, built from this database on first call and shared afterwards.
   */
  @Override
  public AchievementDao getStatsDao() {
    if (achievementDao != null) {
      return achievementDao;
    } else {
      synchronized(this) {
        if(achievementDao == null) {
          achievementDao = new AchievementDaoImpl(this);
        }
        return achievementDao;
      }
    }
  }

  /**
   * Returns the WakeyActionDao, built from this database on first call and shared afterwards.
   */
  @Override
  public WakeyActionDao getAchievementDao() {
    if (wakeyActionDao != null) {
      return wakeyActionDao;
    } else {
      synchronized(this) {
        if(wakeyActionDao == null) {
          wakeyActionDao = new WakeyActionDaoImpl(this);
        }
        return wakeyActionDao;
      }
    }
  }
}

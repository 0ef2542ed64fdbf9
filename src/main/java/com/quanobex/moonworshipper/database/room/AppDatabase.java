/*
 * Holds the single alarm database, built once on the application context. It attaches CALLBACK,
 * whose a(db) starts a background thread that copies every RealmAlarm into the alarms table
 * through alarmDao and then passes the roomMigrationDone flag.
 */
package com.quanobex.moonworshipper.database.room;

import android.arch.persistence.room.e;
import android.arch.persistence.room.f;
import android.content.Context;

import com.quanobex.moonworshipper.AppComponent;
import com.quanobex.moonworshipper.database.model.RealmAlarm;
import com.quanobex.moonworshipper.database.model.RoomAlarm;

import io.realm.ae;
import io.realm.s;

public abstract class AppDatabase extends f {
  private static volatile AppDatabase INSTANCE;

  /**
   * Both overloads are static synchronized, so they share the class lock and at most one instance
   * is ever built; the application context keeps the singleton from holding an Activity.
   */
  public static synchronized AppDatabase getInstance(Context mContext, AppComponent component) {
    if (INSTANCE == null) {
      INSTANCE = (AppDatabase) e.a(mContext.getApplicationContext(), AppDatabase.class, "alarm-database").a(CALLBACK).a();
    }

    return INSTANCE;
  }

  public static synchronized AppDatabase getInstance(Context mContext) {
    if (INSTANCE == null) {
      INSTANCE = (AppDatabase) e.a(mContext.getApplicationContext(), AppDatabase.class, "alarm-database").a(CALLBACK).a();
    }

    return INSTANCE;
  }

  public abstract AlarmDao alarmDao();

  private static final f.b CALLBACK = new f.b() {
    @Override
    public void a(android.arch.persistence.a.b db) {
      super.a(db);
      // do your initial setup here
      new Thread(new Runnable() {
        @Override
        public void run() {
          //migrate stuff here
          s realm = s.i();
          try {
          ae<RealmAlarm> alarms = realm.a(RealmAlarm.class).a();

          // Each RealmAlarm is wrapped in a new RoomAlarm and inserted one at a time; with zero
          // alarms nothing is inserted, but the flag below is still passed.
          for (int i = 0; i < alarms.size(); i++) {
            RoomAlarm roomAlarm = new RoomAlarm(alarms.get(i));
            INSTANCE.alarmDao().insert(roomAlarm);
          }
          } finally {
            realm.close();
          }
          // Reached only if the loop finishes without throwing; a failed insert still closes the
          // store in finally but skips this flag.
          com.pixplicity.easyprefs.library.a_2.b("roomMigrationDone", true);
        }
      }).start();
    }
  };
}

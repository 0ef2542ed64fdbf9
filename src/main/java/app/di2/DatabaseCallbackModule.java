/*
 * Provides the AppDatabase.AppDatabaseCallback that AppDatabaseModule.provideAppDatabase takes as
 * a parameter, built by DatabaseModule.provideDatabaseListener from an UpdateManager and a
 * preference store, then passed through ap.c_2.c and cast.
 */
package app.di2;

import com.quanobex.moonworshipper.persistence.database.room.AppDatabase;

import app.alarm3.UpdateManager;
import app.preferences.AsyncPreferenceStore;

public abstract class DatabaseCallbackModule implements ap.d_2 {
    public static AppDatabase.AppDatabaseCallback provideDatabaseCallback(
            UpdateManager dao,
            AsyncPreferenceStore settings) {
        DatabaseModule databaseModule = DatabaseModule.INSTANCE;
        return (AppDatabase.AppDatabaseCallback) ap.c_2.c(databaseModule.provideDatabaseListener(dao, settings));
    }
}

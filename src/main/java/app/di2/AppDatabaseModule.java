/*
 * Builds the AppDatabaseProvider by handing the context, UpdateManager, database callback and
 * preference store to DatabaseModule.provideDatabase in the order received, then passes the result
 * through ap.c_2.c and casts it.
 */
package app.di2;

import android.content.Context;

import com.quanobex.moonworshipper.persistence.database.room.AppDatabase;
import com.quanobex.moonworshipper.persistence.database.room.AppDatabaseProvider;

import app.alarm3.UpdateManager;
import app.preferences.AsyncPreferenceStore;

public abstract class AppDatabaseModule implements ap.d_2 {
    public static AppDatabaseProvider provideAppDatabase(
            Context context,
            UpdateManager dao,
            AppDatabase.AppDatabaseCallback callback,
            AsyncPreferenceStore settings) {
        DatabaseModule databaseModule = DatabaseModule.INSTANCE;
        return (AppDatabaseProvider) ap.c_2.c(databaseModule.provideDatabase(context, dao, callback, settings));
    }
}

/*
 * Implements AppDatabase.AppDatabaseCallback by holding the UpdateManager and AsyncPreferenceStore
 * given at construction; the class declares no methods of its own, only these two final fields.
 */
package app.di2;

import com.quanobex.moonworshipper.persistence.database.room.AppDatabase;

import app.alarm3.UpdateManager;
import app.preferences.AsyncPreferenceStore;

public final class DatabaseCallback  implements AppDatabase.AppDatabaseCallback {
    public final UpdateManager dao;
    public final AsyncPreferenceStore settings;

    public DatabaseCallback(UpdateManager dao, AsyncPreferenceStore settings) {
        this.dao = dao;
        this.settings = settings;
    }
}

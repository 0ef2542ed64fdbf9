/*
 * Provider method that asks DatabaseModule.provideChallengeRepository for an object built from the
 * database provider, passes it through ap.c_2.c and casts it to DatabaseOpener.
 */
package app.di2;

import com.quanobex.moonworshipper.persistence.database.room.AppDatabaseProvider;

import app.alarm3.DatabaseOpener;

public abstract class AlarmDaoModule implements ap.d_2 {
    public static DatabaseOpener provideAlarmDao(AppDatabaseProvider dbProvider) {
        DatabaseModule databaseModule = DatabaseModule.INSTANCE;
        return (DatabaseOpener) ap.c_2.c(databaseModule.provideChallengeRepository(dbProvider));
    }
}

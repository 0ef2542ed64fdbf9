/*
 * Gets a WakeyActionRepository from the AppDatabaseProvider via
 * DatabaseModule.provideWakeyActionRepository; HistoryRepositoryModule takes this type as input to
 * build a LocalDataSource.
 */
package app.di2;

import com.quanobex.moonworshipper.persistence.database.room.AppDatabaseProvider;

import app.alarm3.WakeyActionRepository;

public abstract class HistoryDaoModule implements ap.d_2 {
    public static WakeyActionRepository provideHistoryDao(AppDatabaseProvider dbProvider) {
        DatabaseModule databaseModule = DatabaseModule.INSTANCE;
        return (WakeyActionRepository) ap.c_2.c(databaseModule.provideWakeyActionRepository(dbProvider));
    }
}

/*
 * Wraps a WakeyActionRepository into a LocalDataSource through
 * DatabaseModule.provideActionRepository, passing the result through ap.c_2.c and casting it.
 */
package app.di2;

import app.actiontracker.LocalDataSource;
import app.alarm3.WakeyActionRepository;

public abstract class HistoryRepositoryModule implements ap.d_2 {
    public static LocalDataSource provideHistoryRepository(WakeyActionRepository dataSource) {
        DatabaseModule databaseModule = DatabaseModule.INSTANCE;
        return (LocalDataSource) ap.c_2.c(databaseModule.provideActionRepository(dataSource));
    }
}

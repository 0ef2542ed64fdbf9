/*
 * Returns what DatabaseModule.provideBackgroundImageRepository builds from the database provider,
 * passed through ap.c_2.c and cast to AlarmRepository.
 */
package app.di2;

import com.quanobex.moonworshipper.persistence.database.room.AppDatabaseProvider;

import app.alarm3.AlarmRepository;

public abstract class ReminderDaoModule implements ap.d_2 {
    public static AlarmRepository provideReminderDao(AppDatabaseProvider dbProvider) {
        DatabaseModule databaseModule = DatabaseModule.INSTANCE;
        return (AlarmRepository) ap.c_2.c(databaseModule.provideBackgroundImageRepository(dbProvider));
    }
}

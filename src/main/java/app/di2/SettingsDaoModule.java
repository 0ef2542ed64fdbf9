package app.di2;

import com.quanobex.moonworshipper.persistence.database.room.AppDatabaseProvider;
import com.quanobex.moonworshipper.persistence.preferences.AppStatePreferences;

import app.alarm3.DesignColorRepository;

public abstract class SettingsDaoModule implements ap.d_2 {
        /**
         * Needs both the database provider and the preferences. provideDesignColorRepository
         * receives them in that order.
         */
        public static DesignColorRepository provideSettingsDao(AppDatabaseProvider database, AppStatePreferences preferences) {
            DatabaseModule databaseModule = DatabaseModule.INSTANCE;
            return ap.c_2.c(databaseModule.provideDesignColorRepository(database, preferences));
        }
}

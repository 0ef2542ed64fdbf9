/*
 * Builds and caches one database instance, placing it either in normal user storage or in
 * device-protected storage so it can open before the user unlocks the device. getDatabase first
 * stores the migration listener and callback, then resolves the storage mode once per process
 * through resolveDirectBootMode. It then returns the cached instance for that storage or builds a
 * new one through addMigrations. storageConfig must be set before addMigrations runs, because
 * every migration receives it, which is why getDatabase assigns it first.
 */
package com.quanobex.moonworshipper.persistence.database.room;

import android.content.Context;
import android.os.Build;

import dao.AlarmDao;
import app.achievements2.AchievementDao;
import app.ringtone4.WakeyActionDao;
import com.quanobex.moonworshipper.persistence.database.DatabaseVersion;
import app.alarm3.MigrationListener;
import app.alarm3.UpdateManager;
import androidx.core.os.UserManagerCompat;
import preferencekeys.DirectBootMigrationPreference;
import app.preferences.AsyncPreferenceStore;
import app.ringtone4.RingtoneDao;
import app.util.DeviceProtectedContext;

import p8.x_2;

public abstract class AppDatabase extends x_2 {
    /**
     * Shared across calls and rebuilt only when the requested storage differs from currentSource.
     */
    private static AppDatabase instance;
    private static AppDatabaseSource currentSource;
    private static AppDatabaseCallback callback;
    private static MigrationListener storageConfig;
    /**
     * Null until resolveDirectBootMode runs, then fixed for the rest of the process, so the saved
     * preference is not read again.
     */
    private static Boolean directBootMode;

    public abstract AlarmDao getAlarmDao();

    public abstract AchievementDao getStatsDao();

    public abstract RingtoneDao getSettingsDao();

    public abstract WakeyActionDao getAchievementDao();

    private static x_2.a_2 buildDatabaseBuilder(Context context) {
        // This file name must match the one passed to DatabaseMover.moveDatabase, or the moved
        // file would not be the one that is opened.
        return p8.r_2.a(context, AppDatabase.class, "alarm-database");
    }

    private static x_2.a_2 addMigrations(Context context) {
        // Chains one single-step migration for each version step from Version1 to Version14; the
        // first six also take the context, which in direct-boot mode is the device-protected one.
        return buildDatabaseBuilder(context)
        .b(new RingtoneTypeMigration(context, DatabaseVersion.Version1, DatabaseVersion.Version2, storageConfig))
                .b(new PuzzleCountMigration(context, DatabaseVersion.Version2, DatabaseVersion.Version3, storageConfig))
                .b(new PuzzleTypeMigration(context, DatabaseVersion.Version3, DatabaseVersion.Version4, storageConfig))
                .b(new BedTimeMigration(context, DatabaseVersion.Version4, DatabaseVersion.Version5, storageConfig))
                .b(new PauseDurationsMigration(context, DatabaseVersion.Version5, DatabaseVersion.Version6, storageConfig))
                .b(new WakeupCheckIntervalMigration(context, DatabaseVersion.Version6, DatabaseVersion.Version7, storageConfig))
                .b(new WakeyActionsMigration(DatabaseVersion.Version7, DatabaseVersion.Version8, storageConfig))
                .b(new IconMigration(DatabaseVersion.Version8, DatabaseVersion.Version9, storageConfig))
                .b(new FullscreenBedtimeMigration(DatabaseVersion.Version9, DatabaseVersion.Version10, storageConfig))
                .b(new ForecastEnabledMigration(DatabaseVersion.Version10, DatabaseVersion.Version11, storageConfig))
                .b(new ChallengeEntityJsonMigration(DatabaseVersion.Version11, DatabaseVersion.Version12, storageConfig))
                .b(new BuddyIdMigration(DatabaseVersion.Version12, DatabaseVersion.Version13, storageConfig))
                .b(new AlarmStudioDesignMigration(DatabaseVersion.Version13, DatabaseVersion.Version14, storageConfig));
    }

    public static AppDatabase getDatabase(Context context, UpdateManager updateManager, AppDatabaseCallback appDatabaseCallback, AsyncPreferenceStore preferenceStore) {
        storageConfig = updateManager.getMigrationListener();
        callback = appDatabaseCallback;
        resolveDirectBootMode(context, preferenceStore);
        // Unboxing cannot meet null here because every branch of resolveDirectBootMode assigns a
        // value.
        if (directBootMode) {
            return getDirectBootDatabase(context);
        }
        return getUserDatabase(context);
    }

    private static AppDatabase getDirectBootDatabase(Context context) {
        // Example: a cached instance built from user storage is discarded, currentSource is
        // switched first, and a new instance is opened on the device-protected context.
        if (instance == null || currentSource == AppDatabaseSource.User) {
            Context deviceProtectedStorage = DeviceProtectedContext.getDeviceProtectedContext(context);
            currentSource = AppDatabaseSource.DirectBoot;
            instance = (AppDatabase) addMigrations(deviceProtectedStorage).d();
        }
        return instance;
    }

    private static AppDatabase getUserDatabase(Context context) {
        // Mirrors getDirectBootDatabase: an instance built from device-protected storage is
        // replaced by one built from the plain context.
        if (instance == null || currentSource == AppDatabaseSource.DirectBoot) {
            currentSource = AppDatabaseSource.User;
            instance = (AppDatabase) addMigrations(context).d();
        }
        return instance;
    }

    // Decides once whether the database lives in device-protected storage, moving it there on first use.
    private static void resolveDirectBootMode(Context context, AsyncPreferenceStore preferenceStore) {
        if (directBootMode == null) {
            // Once the preference records a completed move, device-protected storage is used
            // without checking unlock state, since that storage is readable before unlock.
            if (Build.VERSION.SDK_INT >= 24 && preferenceStore.getBooleanValue(new DirectBootMigrationPreference())) {
                directBootMode = true;
            } else if (UserManagerCompat.isUserUnlocked(context)) {
                if (Build.VERSION.SDK_INT >= 24) {
                    // The preference is saved only after the move succeeds, so if it is interrupted
                    // or fails, the database stays in user storage and the next start tries again.
                    if (DatabaseMover.moveDatabase(context.createDeviceProtectedStorageContext(), context, "alarm-database")) {
                        preferenceStore.savePreference(new DirectBootMigrationPreference(true));
                        directBootMode = true;
                        return;
                    }
                }
                // Below API 24, or when the move failed, the database stays in user storage even
                // when the user is unlocked.
                directBootMode = false;
            } else {
                directBootMode = false;
            }
        }
    }

    enum AppDatabaseSource {
        User,
        DirectBoot
    }

    public interface AppDatabaseCallback {
    }
}

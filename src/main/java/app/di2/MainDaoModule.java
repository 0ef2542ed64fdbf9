/*
 * Supplies an UpdateManager from DatabaseModule.provideUpdateManager, which takes no arguments;
 * the result passes through ap.c_2.c before the cast.
 */
package app.di2;

import app.alarm3.UpdateManager;

public abstract class MainDaoModule implements ap.d_2 {
    public static UpdateManager provideMainDao() {
        DatabaseModule databaseModule = DatabaseModule.INSTANCE;
        return (UpdateManager) ap.c_2.c(databaseModule.provideUpdateManager());
    }
}

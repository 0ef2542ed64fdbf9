/*
 * Returns a LoggingInitializer obtained from AppProvidersModule.provideBackgroundImageStore for
 * the given Context, passed through ap.c_2.c and cast.
 */
package app.di2;

import android.content.Context;

import logging.LoggingInitializer;

public abstract class ContextServicesModule implements ap.d_2 {
    public static LoggingInitializer provideContextServices(Context context) {
        AppProvidersModule appProvidersModule = AppProvidersModule.INSTANCE;
        return (LoggingInitializer) ap.c_2.c(appProvidersModule.provideBackgroundImageStore(context));
    }
}

/*
 * Runs the appContext argument through AppProvidersModule.provideSafeContext and ap.c_2.c, and
 * returns the result cast to Context.
 */
package app.di2;

import android.content.Context;

public abstract class ContextModule implements ap.d_2 {
    public static Context provideContext(Context appContext) {
        AppProvidersModule appProvidersModule = AppProvidersModule.INSTANCE;
        return (Context) ap.c_2.c(appProvidersModule.provideSafeContext(appContext));
    }
}

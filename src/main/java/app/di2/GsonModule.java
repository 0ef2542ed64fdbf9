/*
 * Supplies the Gson instance from AppProvidersModule.provideGson, passed through ap.c_2.c and
 * cast.
 */
package app.di2;

public abstract class GsonModule implements ap.d_2 {
    public static com.google.gson.Gson provideGson() {
        AppProvidersModule appProvidersModule = AppProvidersModule.INSTANCE;
        return (com.google.gson.Gson) ap.c_2.c(appProvidersModule.provideGson());
    }
}

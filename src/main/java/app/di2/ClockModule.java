/*
 * Supplies the SkuCart returned by AppProvidersModule.provideTimeProvider, passed through ap.c_2.c
 * and cast.
 */
package app.di2;

import cart.SkuCart;

public abstract class ClockModule implements ap.d_2 {
        public static SkuCart provideClock() {
            AppProvidersModule appProvidersModule = AppProvidersModule.INSTANCE;
            return (SkuCart) ap.c_2.c(appProvidersModule.provideTimeProvider());
        }
    }

package app.di;

import android.app.Application;

import androidx.annotation.CallSuper;

import com.quanobex.moonworshipper.App;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The base Hilt would generate for App: it owns the app's singleton component, made on first use,
 * and fills App's injected fields before App.onCreate reads them.
 */
public abstract class BaseMoonApplication extends Application implements GeneratedComponentManager<Object> {

    private boolean injected = false;

    private final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(() -> new MoonComponent(BaseMoonApplication.this));

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @CallSuper
    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            ((AppConfigurer) generatedComponent()).configure((App) this);
        }
        super.onCreate();
    }
}

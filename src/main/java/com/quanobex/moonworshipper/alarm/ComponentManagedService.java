/*
 * Base for the alarm service that builds a ServiceComponentManager on first use, under
 * double-checked locking, and injects the service through its component once. onCreate injects
 * before calling the superclass. By the time AlarmService.onCreate returns from its own
 * super.onCreate call, its injected fields therefore hold values.
 */
package com.quanobex.moonworshipper.alarm;

import alarm.internal.AlarmServiceInjector;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/*
 * Creates the service component lazily and injects AlarmService once.
 */
abstract class ComponentManagedService extends BaseAlarmService implements GeneratedComponentManager<Object> {
    /**
     * volatile so the unlocked first check in getComponentManager sees a fully built manager.
     */
    private volatile ServiceComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Makes injectOnce a no-op after the first call.
     */
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    public final ServiceComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void injectOnce() {
        if (!injected) {
            // The cast assumes the concrete service is an AlarmService.
            injected = true;
            ((AlarmServiceInjector) generatedComponent()).inject(UnsafeCasts.<AlarmService>unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        injectOnce();
        super.onCreate();
    }
}

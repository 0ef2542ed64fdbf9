/*
 * Base activity that wires up injection for BedtimeReminderActivity through one lazily created
 * xo.a_2 shared by n(), injectIfNeeded and inject. The constructor registers a context listener
 * that runs inject once, handing the reminder activity to the object n() returns. In onCreate,
 * when the Application implements zo.b_2, componentManager is taken from that shared object via
 * b() and, if its own b() reports true, receives the default view-model creation extras. onDestroy
 * then calls a() on componentManager.
 */
package com.quanobex.moonworshipper.features.bedtime_reminder;

import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.bedtime.ReminderCallback;

import zo.d_2;

public abstract class BedtimeReminderBaseActivity extends ComponentActivity implements zo.b_2 {
    private xo.g_2 componentManager;
    private final Object componentLock = new Object();
    /**
     * Volatile so the double-checked lock in getComponentManager publishes a fully constructed
     * instance to other threads.
     */
    private volatile xo.a_2 componentManagerCache;
    /**
     * Guards inject so that repeated context-available callbacks run it only once.
     */
    private boolean injected = false;

    BedtimeReminderBaseActivity() {
        registerInjector();
    }

    // Injection runs as soon as a context becomes available to the activity.
    private void registerInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                BedtimeReminderBaseActivity.this.inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return wo.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    private void injectIfNeeded() {
        // When the Application does not implement zo.b_2, this is skipped, componentManager stays
        // null and onDestroy does nothing with it.
        if (getApplication() instanceof zo.b_2) {
            this.componentManager = getComponentManager().b();
            if (this.componentManager.b()) {
                this.componentManager.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object n() {
        return getComponentManager().n();
    }

    public final xo.a_2 getComponentManager() {
        Object obj;
        if (this.componentManagerCache == null) {
            obj = this.componentLock;
            synchronized (obj) {
                if (this.componentManagerCache == null) {
                    this.componentManagerCache = createComponentManager();
                }
            }
        }
        return this.componentManagerCache;
    }

    /**
     * Overridable factory; called at most once per instance, inside the componentLock block.
     */
    protected xo.a_2 createComponentManager() {
        return new xo.a_2(this);
    }

    protected void inject() {
        if (!this.injected) {
            // The flag is set before the callback, so a re-entrant call returns early; the cast
            // requires d_2.a(this) to yield a BedtimeReminderActivity or it throws
            // ClassCastException.
            this.injected = true;
            ((ReminderCallback) n()).onReminder((BedtimeReminderActivity) d_2.a(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.componentManager != null) {
            this.componentManager.a();
        }
    }
}

/*
 * Base for the alarm activity that builds its dependency component on first use and injects the
 * activity through it. The component manager is created under double-checked locking. The
 * constructor registers a context-available listener, so injection runs inside the androidx
 * onCreate, before subclass code that follows super.onCreate. onCreate then attaches view-model
 * creation extras to the saved-state holder when the application is itself a component manager and
 * the holder is invalid, and onDestroy clears that holder. The default view-model factory is
 * wrapped with Hilt's activity factory.
 */
package com.quanobex.moonworshipper.alarm;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import alarm.internal.ActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/*
 * Creates the activity component lazily and injects WakeyAlarmActivity once.
 */
public abstract class ComponentManagedActivity<B extends ViewBinding> extends BaseAlarmActivity<B> implements
        GeneratedComponentManager<Object> {

    private SavedStateHandleHolder __hilt_savedStateHolder;

    /**
     * volatile so the unlocked first check in getActivityComponentManager sees a fully built
     * manager.
     */
    private volatile ActivityComponentManager activityComponentManager;

    private final Object activityComponentLock = new Object();

    /**
     * Makes injectActivity a no-op after the first call, even if the context becomes available
     * again.
     */
    private boolean activityInjected = false;

    ComponentManagedActivity() {
        registerActivityInjector();
    }

    /**
     * Override point called at most once per instance, from getActivityComponentManager.
     */
    @NonNull
    protected ActivityComponentManager createActivityComponentManager() {
        return new ActivityComponentManager(this);
    }

    public final @NonNull ActivityComponentManager getActivityComponentManager() {
        if (activityComponentManager == null) {
            synchronized (activityComponentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = createActivityComponentManager();
                }
            }
        }
        return activityComponentManager;
    }

    protected void injectActivity() {
        if (!activityInjected) {
            // The cast assumes the concrete activity is a WakeyAlarmActivity.
            activityInjected = true;
            ((ActivityInjector) generatedComponent()).inject(UnsafeCasts.<WakeyAlarmActivity>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponentManager().generatedComponent();
    }

    /**
     * The assignment inside the condition runs only when the application is a
     * GeneratedComponentManager. Otherwise __hilt_savedStateHolder stays null, and onDestroy skips
     * clearing it.
     */
    private void initializeSavedState() {
        if (getApplication() instanceof GeneratedComponentManager
                && (__hilt_savedStateHolder = getActivityComponentManager().getSavedStateHandleHolder()).isInvalid()) {
            __hilt_savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    private void registerActivityInjector() {
        // Inject as soon as a context is available
        addOnContextAvailableListener(new OnContextAvailableListener() {
                      @Override public void onContextAvailable(Context context) {
                          injectActivity();
                      }
                  });
    }

    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentManagedActivity.this.initializeSavedState();
    }

    @CallSuper
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (__hilt_savedStateHolder != null) {
           __hilt_savedStateHolder.clear();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so view models can be resolved from this activity's
        // component.
        return DefaultViewModelFactories.getActivityFactory(com.quanobex.moonworshipper.alarm.ComponentManagedActivity.this, super.getDefaultViewModelProviderFactory());
    }
}

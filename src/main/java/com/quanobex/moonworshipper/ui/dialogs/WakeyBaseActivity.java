/*
 * Base for binding activities that run a one-time injection and own a lazily built component
 * holder. The constructor registers a context-available listener that calls inject, which casts
 * the result of n(), taken from the holder, to WakeyCallback and hands it zo.d_2.a(this) cast to
 * WakeyTimePickerActivity. onCreate then takes a component manager from the holder, and onDestroy
 * calls a() on it when one was set.
 */
package com.quanobex.moonworshipper.ui.dialogs;

import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.dialogs.WakeyCallback;
import app.base.BaseBindingActivity;

public abstract class WakeyBaseActivity<B extends ViewBinding> extends BaseBindingActivity<B> implements zo.b_2 {
    private xo.g_2 componentManager;
    /**
     * volatile so the unsynchronized first null check in getComponentHolder sees a fully published
     * holder.
     */
    private volatile xo.a_2 componentHolder;
    private final Object componentLock = new Object();
    /**
     * Guards inject so repeated context callbacks run the callback only once.
     */
    private boolean injected = false;

    WakeyBaseActivity() {
        registerInjector();
    }

    private void initComponentManager() {
        // The manager is only set when the Application implements zo.b_2; otherwise it stays null
        // and onDestroy skips it.
        if (getApplication() instanceof zo.b_2) {
            this.componentManager = getComponentHolder().b();

            if (this.componentManager.b()) {
                this.componentManager.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    private void registerInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    protected void inject() {
        if (!injected) {
            injected = true;

            WakeyCallback callback = ((WakeyCallback) n());

            callback.handle((WakeyTimePickerActivity) zo.d_2.a(this));
        }
    }

    @Override
    public final Object n() {
        return getComponentHolder().n();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponentManager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        xo.g_2 mCallbackHolder = this.componentManager;
        if (mCallbackHolder != null) {
            mCallbackHolder.a();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return wo.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking: only a caller that still finds it null while holding componentLock
     * creates the holder, and every later call returns that instance.
     */
    public final xo.a_2 getComponentHolder() {
        if (this.componentHolder == null) {
            synchronized (this.componentLock) {
                if (this.componentHolder == null) {
                    this.componentHolder = createComponentHolder();
                }
            }
        }
        return this.componentHolder;
    }

    protected xo.a_2 createComponentHolder() {
        return new xo.a_2(this);
    }
}

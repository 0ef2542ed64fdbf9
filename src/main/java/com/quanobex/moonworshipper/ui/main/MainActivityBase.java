/*
 * Base activity that injects the main screen and runs a lifecycle component. The constructor
 * registers a context-available listener, so inject() runs when a context becomes available.
 * inject() takes the object from n(), which comes from the lazily built componentManager(), and
 * passes this activity to it. onCreate starts the lifecycle component only when the application
 * implements zo.b_2, and onDestroy calls a() on it only if it was created.
 */
package com.quanobex.moonworshipper.ui.main;

import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.alarm.MainActivityInjector;
import app.base.BaseBindingActivity;

public abstract class MainActivityBase extends BaseBindingActivity<app.binding.MainBinding> implements zo.b_2 {

	/**
	 * Volatile so that the unlocked first read in componentManager() sees a reference that another
	 * thread has fully assigned.
	 */
	private volatile xo.a_2 cachedComponentManager;
	private final Object componentLock = new Object();
	/**
	 * Set before injecting, so repeated context callbacks or direct calls inject only once.
	 */
	private boolean injected = false;
	/**
	 * Stays null when the application is not a zo.b_2, which is why onDestroy checks it before
	 * use.
	 */
	private xo.g_2 lifecycleComponent;

	MainActivityBase() {
		super();
		// Registered in the constructor so the listener is in place before the activity receives
		// its context, which is when injection has to happen.
		registerInjector();
	}

	private void startLifecycleComponent() {
		// If the application does not implement zo.b_2, nothing is created and lifecycleComponent
		// stays null.
		if (!(getApplication() instanceof zo.b_2)) {
			return;
		}
		lifecycleComponent = componentManager().b();
		if (lifecycleComponent.b()) {
			lifecycleComponent.c(getDefaultViewModelCreationExtras());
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
			((MainActivityInjector) n()).inject((MainActivity) zo.d_2.a(this));
		}
	}

	@Override
	public final Object n() {
		return componentManager().n();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startLifecycleComponent();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (lifecycleComponent != null) {
			lifecycleComponent.a();
		}
	}

	/**
	 * Hands the factory from super to wo.a_2.a, so view models from the default provider go
	 * through whatever that call returns.
	 */
	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Wraps the default factory provided by super
		return wo.a_2.a(this, super.getDefaultViewModelProviderFactory());
	}

	/**
	 * Protected so a subclass can supply a different manager; componentManager() calls it at most
	 * once per instance.
	 */
	protected xo.a_2 createComponentManager() {
		return new xo.a_2(this);
	}

	/**
	 * Returns the component manager, creating it lazily on first use.
	 */
	public final xo.a_2 componentManager() {
		// The outer check skips the lock once the manager exists. The inner check stops two
		// threads that both saw null from each creating a manager.
		if (cachedComponentManager == null) {
			synchronized (componentLock) {
				if (cachedComponentManager == null) {
					cachedComponentManager = createComponentManager();
				}
			}
		}
		return cachedComponentManager;
	}
}

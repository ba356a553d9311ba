/*
 * generatedComponent builds the ActivityComponentManager lazily. onCreate uses that component to
 * inject once, before the platform's onCreate, and view models come from Hilt's wrapper around the
 * default factory.
 */
package app.ui.base;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.di.ActivityComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base for the main activity. It creates the Hilt activity component once, injects before
 * onCreate and hands its view models to Hilt's factory.
 */
public abstract class HiltActivity<VB extends ViewBinding> extends BaseActivity<VB>
		implements GeneratedComponentManager<Object> {
	
	public volatile ActivityComponentManager componentManager;
	public final Object componentLock = new Object();
	
	public boolean injected = false;
	
	@Override
	public final Object generatedComponent() {
		// Double-checked locking: the volatile field lets later calls skip the lock, and the
		// second null check stops two threads that both passed the first check from creating two
		// managers.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new ActivityComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The flag keeps a repeated onCreate call on the same instance from injecting twice.
		if (!injected) {
			injected = true;
			((ActivityComponent) generatedComponent()).injectMainActivity();
		}
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}
}

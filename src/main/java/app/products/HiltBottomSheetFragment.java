/*
 * Connects a view-bound bottom sheet to Hilt. The fragment's context and layout inflater are
 * wrapped in Hilt fragment context wrappers, and a lazily built FragmentComponentManager supplies
 * the component. The default view model factory is routed through Hilt's fragment factory. Before
 * any attach getContext returns null; attach builds the wrapper if missing and injects through
 * FiltersFragmentInjector.
 */
package app.products;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseBottomSheetFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base for the filters bottom sheet. It caches one FragmentContextWrapper and injects once on
 * attach.
 */
public abstract class HiltBottomSheetFragment<VB extends ViewBinding> extends BaseBottomSheetFragment<VB>
		implements GeneratedComponentManager<Object> {
	
	/**
	 * Volatile so the unlocked null check in generatedComponent sees a fully published manager.
	 */
	public volatile FragmentComponentManager componentManager;
	public final Object componentLock = new Object();
	
	public FragmentContextWrapper contextWrapper;
	
	/**
	 * Shared by both onAttach overloads, so whichever runs first injects and the other skips.
	 */
	public boolean injected = false;
	
	@Override
	public final Context getContext() {
		// Returns null only while neither a host context nor a cached wrapper exists. Once
		// created, the wrapper is returned even if the host context later becomes null.
		if (super.getContext() == null && contextWrapper == null) {
			return null;
		}
		if (contextWrapper == null) {
			contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
		}
		return contextWrapper;
	}
	
	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Wraps the inflater so views inflated through it receive a Hilt fragment context.
		return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
	}
	
	@Override
	public final Object generatedComponent() {
		// The component manager is created lazily, once, under the lock
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}
	
	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		
		// Only this overload checks that a re-attach comes from the same activity the cached
		// wrapper was built on; a different activity fails here.
		Preconditions.checkState(
				contextWrapper == null
						|| FragmentComponentManager.findActivity(contextWrapper) == activity,
				"onAttach called multiple times with different Context! "
						+ "Hilt Fragments should not be retained.");
		
		if (this.contextWrapper == null) {
			this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
		}
		
		// Injection runs only on the first attach
		if (!injected) {
			injected = true;
			// The component must implement FiltersFragmentInjector, or this cast throws.
			FiltersFragmentInjector injector = (FiltersFragmentInjector) generatedComponent();
			injector.inject();
		}
	}
	
	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		
		if (this.contextWrapper == null) {
			this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
		}
		
		if (!injected) {
			injected = true;
			FiltersFragmentInjector injector = (FiltersFragmentInjector) generatedComponent();
			injector.inject();
		}
	}
}

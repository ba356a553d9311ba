/*
 * Base for binding fragments that take part in Hilt injection. It lazily builds one
 * FragmentComponentManager and wraps the fragment's context and layout inflater, so views inflated
 * here see the fragment component. It injects the fragment once, on whichever onAttach overload
 * runs first. The context wrapper is made on first use and kept, which ties the fragment to the
 * activity it first attached to.
 */
package app.ui.observers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.ui.base.BaseFragment;
import app.features.details.FragmentInjector;

public abstract class BaseBindingFragment<VB extends ViewBinding> extends BaseFragment<VB>
    implements GeneratedComponentManager<Object>
{

    /**
     * volatile so the double-checked creation in generatedComponent hands other threads a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Created once from super.getContext() and never reset in this class, so later calls return
     * the same wrapper.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Guards injection so it runs once even though both onAttach overloads try it.
     */
    public boolean injected;
    public final Object lock = new Object();

    public BaseBindingFragment()
    {
        injected = false;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle)
    {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is rebuilt over a Hilt context wrapper so views inflated for this fragment
        // get the fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Creates the component manager lazily, double-checked under the lock
    @Override
    public final Object generatedComponent()
    {
        if(componentManager == null)
            synchronized(lock) {
                if(componentManager == null)
                    componentManager = new FragmentComponentManager(this);
            }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext()
    {
        // Before attach there is neither a base context nor a wrapper, so null is returned rather
        // than a wrapper around null.
        if(super.getContext() == null && contextWrapper == null)
            return null;
        if(contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
        }
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        // Hilt's fragment factory is given the inherited default factory to build on.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity)
    {
        boolean sameActivity = true;
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // sameActivity turns false only when an existing wrapper resolves to an activity other than
        // the one now attaching.
        if(wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity)
            sameActivity = false;
        // Throws IllegalStateException when the kept wrapper belongs to another activity, e.g. a
        // retained fragment reattached after its activity was recreated.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        if(contextWrapper == null)
        {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
        }
        if(!injected)
        {
            injected = true;
            // generatedComponent creates the manager if needed; the component is cast to
            // FragmentInjector and injects this fragment.
            FragmentInjector injector = (FragmentInjector)generatedComponent();
            injector.inject();
        }
    }

    @Override
    public final void onAttach(Context context)
    {
        super.onAttach(context);
        // Same lazy wrapper creation as in the Activity overload, but without the activity check.
        if(contextWrapper == null)
        {
            Context baseContext = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseContext, this);
        }
        // Shares the injected sameActivity with the Activity overload, so whichever runs first injects.
        if(!injected)
        {
            injected = true;
            FragmentInjector injector = (FragmentInjector)generatedComponent();
            injector.inject();
        }
    }
}

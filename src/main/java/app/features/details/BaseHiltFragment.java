package app.features.details;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.k0_2;

import app.ui.base.BaseFragment;

import com.google.android.gms.internal.measurement.d4_2;
import com.raldarel.specialistcoupons.features.details.ProductDetailsFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import factories.ViewModelFactories;
import injection.ComponentSource;
import viewbinding.Binding;

/**
 * Base for the details fragment that swaps the host context for a Hilt wrapper and runs injection
 * once per instance.
 */
public abstract class BaseHiltFragment<VB extends Binding> extends BaseFragment<VB> implements ComponentSource {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean injected = false;
    public final Object componentLock = new Object();
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;

    @Override
    public final Context h() {
        // Returns null only before attach, when there is neither a host context nor a wrapper.
        // After that, the one wrapper is built lazily and reused.
        if (super.h() == null && this.contextWrapper == null) {
            return null;
        }
        if (this.contextWrapper == null) {
            Context context = super.h();
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
        }
        return this.contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The field is volatile, so a second thread never sees a
        // half-built manager, and only one manager is ever created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return this.componentManager.a();
    }

    @Override
    public final k0_2.b_2 k() {
        return ViewModelFactories.forFragment(this, super.k());
    }

    @Override
    public final void x(Activity activity) {
        this.T = true;
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // A wrapper kept from an earlier attach must belong to this same activity. Otherwise this
        // check fails with the message given.
        d4_2.g(wrapper == null || dagger.hilt.android.internal.managers.f_2.c(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        if (this.contextWrapper == null) {
            Context context = super.h();
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
        }
        // Both attach paths reach this block. The flag makes inject run only on the first one.
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) this.generatedComponent();
            ProductDetailsFragment fragment = (ProductDetailsFragment) this;
            injector.inject();
        }
    }

    @Override
    public final void y(Context context) {
        super.y(context);
        if (this.contextWrapper == null) {
            Context baseContext = super.h();
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(baseContext, this);
        }
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) this.generatedComponent();
            ProductDetailsFragment fragment = (ProductDetailsFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater E(Bundle bundle) {
        LayoutInflater inflater = super.E(bundle);
        // Views inflated from this inflater get the fragment-aware wrapper as their context.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }
}

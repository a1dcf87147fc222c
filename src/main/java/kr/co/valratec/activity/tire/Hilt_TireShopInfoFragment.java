/*
 * Sets up Hilt injection for TireShopInfoFragment, a ValratecBaseFragment, through a
 * FragmentComponentManager that is built lazily under a lock and held in a volatile field. When
 * attached, the fragment wraps its base context once in a FragmentContextWrapper, returned by
 * getContext, while layout inflation gets a wrapper of its own. It fetches its component at most
 * once, as guarded by the injected flag. ViewModels asked of the fragment pass through Hilt's
 * fragment factory, which wraps the default one.
 */
package kr.co.valratec.activity.tire;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import kr.co.valratec.activity.ValratecBaseFragment;

public abstract class Hilt_TireShopInfoFragment extends ValratecBaseFragment implements GeneratedComponentManager {
    /**
     * Made once and then kept, so onAttach(Activity) can check that a later attach comes from the
     * same activity.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Records the result of isFragmentGetContextFixDisabled from when the wrapper was built. When
     * it is true, getContext keeps returning the wrapper after the base context is gone.
     */
    public boolean contextFixApplied;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer read avoids the lock after setup, and the inner read
        // stops racing threads from each creating a manager.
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
    public final Context getContext() {
        // Null comes back only while there is no base context and contextFixApplied is false, for
        // example before attach.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper must exist before the component is fetched, and ensureContextWrapper makes
        // it only once.
        ensureContextWrapper();
        // Both onAttach overloads may run for the same attach, and the flag, set before the fetch,
        // lets only the first proceed.
        if (!injected) {
            injected = true;
            TireShopInfoFragment_GeneratedInjector injector = (TireShopInfoFragment_GeneratedInjector) generatedComponent();
            TireShopInfoFragment fragment = (TireShopInfoFragment) this;
            // The cast fails if the component is of another type, and getClass throws on null.
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper_ = contextWrapper;
        // A second attach must come from the activity the existing wrapper was built for.
        // Otherwise the state check fails with the message given.
        Preconditions.checkState(contextWrapper_ == null || FragmentComponentManager.findActivity(contextWrapper_) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            TireShopInfoFragment_GeneratedInjector injector = (TireShopInfoFragment_GeneratedInjector) generatedComponent();
            TireShopInfoFragment fragment = (TireShopInfoFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning with a wrapped context ties views inflated for this fragment to the fragment
        // rather than only to the activity.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}

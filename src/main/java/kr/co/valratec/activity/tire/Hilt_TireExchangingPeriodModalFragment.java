/*
 * Sets up Hilt injection for the TireExchangingPeriodModalFragment bottom sheet through a
 * FragmentComponentManager that is built lazily and shared across threads through a volatile field
 * and a lock. On attach, the base context is wrapped once in a FragmentContextWrapper. getContext
 * returns that wrapper, and layout inflation uses a wrapper of its own. The component is fetched
 * at most once, guarded by the injected flag. ViewModels asked of the fragment go through Hilt's
 * fragment factory.
 */
package kr.co.valratec.activity.tire;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_TireExchangingPeriodModalFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {
    /**
     * Made once by ensureContextWrapper and never reset here, so onAttach(Activity) can compare
     * its activity against each later attach.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Holds the result of isFragmentGetContextFixDisabled, read when the wrapper was made. When it
     * is true, getContext keeps returning the old wrapper after the base context has gone null.
     */
    public boolean contextFixApplied;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked read skips the lock once the manager exists, and
        // the read inside the lock stops two threads from each building one. The volatile field
        // makes the finished object visible to other threads.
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
        // Before the first attach, and after detach while contextFixApplied is false, the base
        // context is null, so null is returned instead of a wrapper.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The fragment's own default factory is passed in as the delegate that Hilt's factory
        // wraps.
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
        ensureContextWrapper();
        // Both onAttach overloads can run for one attach, so the flag is set before the fetch and
        // only the first caller gets past it.
        if (!injected) {
            injected = true;
            TireExchangingPeriodModalFragment_GeneratedInjector injector = (TireExchangingPeriodModalFragment_GeneratedInjector) generatedComponent();
            TireExchangingPeriodModalFragment fragment = (TireExchangingPeriodModalFragment) this;
            // The cast above fails if the component is not this injector type, and getClass throws
            // on a null component.
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper_ = contextWrapper;
        // On a repeat attach, the wrapper from the first attach must belong to the same activity.
        // A fragment carried over to another activity fails here with the given message instead of
        // keeping a stale wrapper.
        Preconditions.checkState(contextWrapper_ == null || FragmentComponentManager.findActivity(contextWrapper_) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            TireExchangingPeriodModalFragment_GeneratedInjector injector = (TireExchangingPeriodModalFragment_GeneratedInjector) generatedComponent();
            TireExchangingPeriodModalFragment fragment = (TireExchangingPeriodModalFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The clone carries a context wrapped around the inflater's own, so views inflated for
        // this fragment see a context linked to the fragment and not only to the activity.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}

/*
 * Sets up Hilt injection for the TireListSortModalFragment bottom sheet. A
 * FragmentComponentManager is created lazily under a lock and kept in a volatile field. Attaching
 * wraps the base context once in a FragmentContextWrapper, which getContext returns, while the
 * inflater is cloned with a wrapper of its own. The component is fetched once, cast to the
 * fragment's injector type, by whichever of the two onAttach overloads or inject runs first.
 * ViewModels come through Hilt's fragment factory, which wraps the default one.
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

public abstract class Hilt_TireListSortModalFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {
    /**
     * Set once by ensureContextWrapper. onAttach(Activity) checks that a later attach comes from
     * the same activity as this wrapper.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Set true when isFragmentGetContextFixDisabled reports so for the base context. In that case
     * getContext still returns the wrapper after detach, when the base context is null.
     */
    public boolean contextFixApplied;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The first null check avoids taking the lock on every call, and the second, inside the
        // lock, keeps two racing threads from creating two managers. Volatile publishes the built
        // manager safely.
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
        // Null is returned only when the fragment has no base context and contextFixApplied is
        // false, for example before attach.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is given the default factory as the delegate it wraps.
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
        // onAttach(Context) and onAttach(Activity) may both run for the same attach. Setting the
        // flag first means only the first of them fetches the component.
        if (!injected) {
            injected = true;
            TireListSortModalFragment_GeneratedInjector injector = (TireListSortModalFragment_GeneratedInjector) generatedComponent();
            TireListSortModalFragment fragment = (TireListSortModalFragment) this;
            // Casting to the injector type fails if the component is of another type, and getClass
            // throws if it is null.
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper_ = contextWrapper;
        // When a wrapper already exists from an earlier attach, its activity must equal the new
        // one. Otherwise the check fails with the message shown, because the old wrapper would
        // point at a stale activity.
        Preconditions.checkState(contextWrapper_ == null || FragmentComponentManager.findActivity(contextWrapper_) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            TireListSortModalFragment_GeneratedInjector injector = (TireListSortModalFragment_GeneratedInjector) generatedComponent();
            TireListSortModalFragment fragment = (TireListSortModalFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater gets a context wrapped around the original inflater's, so views
        // inflated here are tied to this fragment.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    // used by TireListSortModalFragment: injects now unless onAttach already has
    protected void inject() {
        // Reads and sets the same injected flag as both onAttach overloads, so whichever of the
        // three runs first fetches the component and the others return at once.
        if (!injected) {
            injected = true;
            TireListSortModalFragment_GeneratedInjector injector = (TireListSortModalFragment_GeneratedInjector) generatedComponent();
            injector.getClass();
        }
    }
}

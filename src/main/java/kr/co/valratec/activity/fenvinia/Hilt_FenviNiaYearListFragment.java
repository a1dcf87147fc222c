/*
 * Base fragment that wraps its host context and supplies a lazily built component. Both onAttach
 * overloads create the context wrapper through ensureContextWrapper, then resolve the component
 * once, with the injected flag preventing repeats. getContext and onGetLayoutInflater expose the
 * wrapped context, and the view-model factory wraps the framework default.
 */
package kr.co.valratec.activity.fenvinia;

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

public abstract class Hilt_FenviNiaYearListFragment extends ValratecBaseFragment implements GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextFixApplied;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: once the volatile field is set, calls bypass the lock; the inner
        // null test keeps two threads that both saw null from creating two managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null only when there is no host context and the flag is false; when the flag is true,
        // the wrapper from earlier is still returned after the host context has gone.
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
        // Made once, so the wrapper stays tied to the first host context; onAttach(Activity)
        // verifies that later attaches use the same activity.
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // super.onAttach(context) can also invoke onAttach(Activity), so the flag makes the
        // component lookup run once.
        if (injected) {
            return;
        }
        injected = true;
        // No members to inject; only the component's type is checked.
        ((FenviNiaYearListFragment_GeneratedInjector) generatedComponent())
                .getClass();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater base = super.onGetLayoutInflater(savedInstanceState);
        // A wrapper is built around the base inflater's context, so views inflated for this
        // fragment receive the wrapped context rather than the plain one.
        return base.cloneInContext(FragmentComponentManager.createContextWrapper(base, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on first attach, when no wrapper exists yet; fails if an existing wrapper
        // resolves to a different activity.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        if (injected) {
            return;
        }
        injected = true;
        ((FenviNiaYearListFragment_GeneratedInjector) generatedComponent())
                .getClass();
    }
}

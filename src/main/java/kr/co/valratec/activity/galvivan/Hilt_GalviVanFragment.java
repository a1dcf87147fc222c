/*
 * Gives the fragment a lazily built FragmentComponentManager, a cached Hilt context wrapper
 * returned from getContext, a wrapped layout inflater, and a one-time injection check on attach.
 * Both onAttach overloads share the injected flag and the wrapper, so whichever runs first does
 * the work and later calls only re-check. View-model creation goes through Hilt's fragment
 * factory, with the inherited factory as fallback.
 */
package kr.co.valratec.activity.galvivan;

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

/**
 * Hilt base for GalviVanFragment; the casts in both onAttach overloads fail if any other class
 * extends it.
 */
public abstract class Hilt_GalviVanFragment extends ValratecBaseFragment implements
        GeneratedComponentManager<Object> {
    /**
     * volatile backs the double-checked locking in generatedComponent, so no thread sees a
     * half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Built once by ensureContextWrapper and reused for the fragment's life.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Read from the get-context-fix flag when the wrapper is built; true keeps returning the
     * wrapper after the fragment loses its base context.
     */
    public boolean contextFixed;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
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
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // The wrapper was built for the first activity, so attaching to a different one would
        // leave it pointing at the old activity; this rejects that case.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // Must precede injection so a context wrapper exists before anything asks for the context.
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // the generated injector declares no members, so only the casts are checked
            GalviVanFragment_GeneratedInjector injector = (GalviVanFragment_GeneratedInjector) this.generatedComponent();
            GalviVanFragment fragment = (GalviVanFragment) this;
            injector.getClass();
        }
    }

    @Override
    public Context getContext() {
        // Example: a detached fragment with contextFixed false returns null; with contextFixed
        // true it returns the old wrapper.
        if (super.getContext() == null && !contextFixed) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the wrapper makes views inflated here see the fragment's Hilt
        // context rather than the activity's.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // the generated injector declares no members, so only the casts are checked
            GalviVanFragment_GeneratedInjector injector = (GalviVanFragment_GeneratedInjector) this.generatedComponent();
            GalviVanFragment fragment = (GalviVanFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Creates the wrapper only on the first call; later calls keep it even if the base context
     * changes, which is why onAttach(Activity) checks the activity.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper =
                    (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read once from the same base context, together with the wrapper.
            contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public boolean injected = false;
}

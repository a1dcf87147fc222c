/*
 * Wires Hilt into a ValratecBaseActivity subclass. The constructor registers a listener that
 * fetches the injector once a context exists. onCreate takes a SavedStateHandleHolder from the
 * lazily built ActivityComponentManager, and onDestroy clears it. The component manager is created
 * once under a lock and backs both generatedComponent and the default ViewModel factory, so every
 * injection path in the activity shares one component.
 */
package kr.co.valratec.activity.estimation.box;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import kr.co.valratec.activity.ValratecBaseActivity;

public abstract class Hilt_RepairAfterGalleryActivity extends ValratecBaseActivity implements GeneratedComponentManager {
    /**
     * Read outside the lock in componentManager, so volatile makes a fully built manager visible
     * to other threads.
     */
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;
    public final Object componentManagerLock = new Object();
    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_RepairAfterGalleryActivity() {
        addOnContextAvailableListener(new Hilt_RepairAfterGalleryActivity$1(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application application = getApplication();
        // Only an application that is itself a component manager can supply the activity
        // component; otherwise the holder stays null and onDestroy skips clearing it.
        if (application instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // When the holder reports itself invalid, it is given the activity's default creation
            // extras so ViewModels can obtain a SavedStateHandle.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

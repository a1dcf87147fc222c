/*
 * Base of TireDetailActivity that ties it to Hilt: the constructor registers the context listener
 * that fetches the activity component, componentManager builds the component manager on first use,
 * and onCreate and onDestroy bind and clear the SavedStateHandleHolder. View models from the
 * default factory go through Hilt's activity factory, which wraps the superclass's factory.
 */
package kr.co.valratec.presentation.mvvm.view;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import kr.co.valratec.activity.ValratecBaseActivity;

public abstract class Hilt_TireDetailActivity extends ValratecBaseActivity implements GeneratedComponentManager {
    public SavedStateHandleHolder savedStateHandleHolder;
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_TireDetailActivity() {
        addOnContextAvailableListener(new Hilt_TireDetailActivity$1((TireDetailActivity) this));
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: volatile makes a manager built on one thread visible to others,
        // and the second check under the lock stops two threads from each building one.
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return activityComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Context applicationContext = getApplication();
        // Only a Hilt application gets a holder; otherwise it stays null, which onDestroy checks.
        if (applicationContext instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder is given this activity's default view model creation extras.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}

/*
 * Connects TireReservationByVisitStoreActivity to the Hilt activity component. Its constructor
 * registers a context listener that runs the injection check once. componentManager lazily builds
 * the single ActivityComponentManager behind generatedComponent, the view-model factory and
 * onCreate. onCreate fetches the SavedStateHandleHolder when the application exposes a component,
 * and onDestroy clears it.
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

public abstract class Hilt_TireReservationByVisitStoreActivity extends ValratecBaseActivity implements GeneratedComponentManager {
    public SavedStateHandleHolder savedStateHandleHolder;
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_TireReservationByVisitStoreActivity() {
        // The cast needs the instance to be TireReservationByVisitStoreActivity; any other
        // subclass of this abstract class throws ClassCastException while being constructed.
        addOnContextAvailableListener(new Hilt_TireReservationByVisitStoreActivity$1((TireReservationByVisitStoreActivity) this));
    }

    public final ActivityComponentManager componentManager() {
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
        // Otherwise the holder is never fetched and remains null, which the null check in
        // onDestroy allows for.
        if (applicationContext instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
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

/*
 * Sets up Hilt injection for TireRentalConsultationApplicationActivity on top of
 * ValratecBaseActivity. The constructor registers a context-available listener that fetches the
 * activity component once. The lazily built ActivityComponentManager supplies that component, and
 * when the Application hosts a Hilt component it also supplies a SavedStateHandleHolder that
 * onCreate prepares and onDestroy clears. ViewModels go through Hilt's activity factory.
 */
package kr.co.valratec.activity.tire;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import kr.co.valratec.activity.ValratecBaseActivity;

public abstract class Hilt_TireRentalConsultationApplicationActivity extends ValratecBaseActivity implements GeneratedComponentManager {
    public SavedStateHandleHolder savedStateHandleHolder;
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_TireRentalConsultationApplicationActivity() {
        // Registered in the constructor so the listener is in place before the activity gets its
        // context. The cast holds only while every instance is a
        // TireRentalConsultationApplicationActivity.
        addOnContextAvailableListener(new Hilt_TireRentalConsultationApplicationActivity$1((TireRentalConsultationApplicationActivity) this));
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking on a volatile field gives one manager per activity, even when two
        // threads ask at once.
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
        // If the Application is not a GeneratedComponentManager, the holder stays null, and
        // onDestroy skips clearing it.
        if (applicationContext instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Extras are supplied only while the holder reports itself invalid, using this
            // activity's default ViewModel creation extras.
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

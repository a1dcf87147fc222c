/*
 * Gives the activity a lazily built ActivityComponentManager, checks the generated component once
 * when a context becomes available, routes default view-model creation through Hilt's activity
 * factory, and ties a SavedStateHandleHolder to onCreate and onDestroy. The listener is registered
 * in the constructor, so injection needs no call from subclasses.
 */
package kr.co.valratec.activity.galvivan;

import android.os.Bundle;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import kr.co.valratec.activity.ValratecBaseActivity;

/**
 * Hilt base for GalviVanActivity, with injection driven by the context-available callback.
 */
public abstract class Hilt_GalviVanActivity extends ValratecBaseActivity implements
        GeneratedComponentManager<Object> {
    public Hilt_GalviVanActivity() {
        _init();
    }

    private void _init() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    protected void inject() {
        // The flag makes inject run once even if the context-available callback fires again.
        if (!injected) {
            injected = true;
            // the generated injector declares no members, so only the cast is checked
            ((GalviVanActivity_GeneratedInjector) generatedComponent()).getClass();
        }
    }

    /**
     * volatile is needed for the double-checked locking below, so another thread never sees a
     * partly constructed manager.
     */
    public volatile ActivityComponentManager activityComponentManager;

    public final Object componentLock = new Object();

    /**
     * The outer check skips the lock once the manager exists; the inner one stops two racing
     * threads from each creating a manager.
     */
    public final ActivityComponentManager getActivityComponentManager() {
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return activityComponentManager;
    }

    final @Override
    public Object generatedComponent() {
        return getActivityComponentManager().generatedComponent();
    }

    /**
     * Stays null unless onCreate ran with a Hilt application, so onDestroy must check it.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory, which still serves view models Hilt does not provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public boolean injected = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // hand the activity's default creation extras to the holder
        if (getApplication() instanceof GeneratedComponentManager
                && (savedStateHandleHolder = getActivityComponentManager().getSavedStateHandleHolder()).isInvalid()) {
            // Extras are supplied only when the holder reports itself invalid, so a holder that is
            // already valid keeps its current extras.
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Read into a local once; clear is skipped when onCreate never set the holder, for example
        // when the application is not a component manager.
        SavedStateHandleHolder holder = savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }
}

/*
 * Hilt base for AuthUserInfoActivity on top of ValratecBaseActivity. It lazily builds one
 * ActivityComponentManager per instance and registers an injection callback in its constructor. It
 * also routes default ViewModel creation through Hilt's activity factory and ties a
 * SavedStateHandleHolder to onCreate and onDestroy. Because the constructor casts this to
 * AuthUserInfoActivity, any other subclass fails with ClassCastException.
 */
package kr.co.valratec.activity.authentication;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import kr.co.valratec.activity.ValratecBaseActivity;

public abstract class Hilt_AuthUserInfoActivity extends ValratecBaseActivity implements GeneratedComponentManager {
    public SavedStateHandleHolder savedStateHolder;
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * The context callback sets this flag, and it makes that callback's injection step run at most
     * once per instance.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        // The volatile field and second null check inside the lock let concurrent first callers
        // share one manager, while later calls skip locking.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    public Hilt_AuthUserInfoActivity() {
        addOnContextAvailableListener(new Hilt_AuthUserInfoActivity$1((AuthUserInfoActivity) this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is fetched only when the application is a GeneratedComponentManager. Extras
        // are set only while the holder reports itself invalid.
        if (getApplication() instanceof GeneratedComponentManager && (this.savedStateHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            this.savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHolder;
        // If onCreate never assigned the holder, it is still null here and clearing is skipped.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}

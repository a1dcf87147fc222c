/*
 * Base for WebViewActivity that wires it into a Hilt-generated component. The constructor
 * registers WebViewActivityListener, which runs once a context is available and reaches the
 * component through generatedComponent. getComponentManager builds that manager lazily and at most
 * once. In onCreate, when the application is itself a GeneratedComponentManager, the manager's
 * SavedStateHandleHolder is kept in a field and given default creation extras if it is invalid;
 * onDestroy clears it.
 */
package kr.co.valratec.activity.common.web;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import kr.co.valratec.activity.ValratecBaseActivity;

public abstract class Hilt_WebViewActivity extends ValratecBaseActivity implements GeneratedComponentManager {
    /**
     * Volatile so that a manager published under componentLock is seen by threads reading it on
     * the unlocked fast path.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set by the listener before its first component call, so repeated context callbacks skip that
     * step.
     */
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_WebViewActivity() {
        // The cast throws ClassCastException for any subclass that is not a WebViewActivity.
        addOnContextAvailableListener(new WebViewActivityListener((WebViewActivity) this));
    }

    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = holder;
            if (holder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}

/*
 * Base class for RepairWebViewActivity that sets up Hilt injection. The constructor registers a
 * context listener that injects the activity once. The component manager is created lazily and
 * shared by injection and generatedComponent. onCreate and onDestroy set up and then clear the
 * SavedStateHandleHolder used for view model creation.
 */
package kr.co.valratec.presentation.mvi.view.common;

import android.os.Bundle;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import kr.co.valratec.activity.ValratecBaseActivity;

public abstract class Hilt_RepairWebViewActivity extends ValratecBaseActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_RepairWebViewActivity() {
        // Because of this cast, only RepairWebViewActivity may extend this class; any other
        // subclass fails with a ClassCastException when it is constructed.
        final RepairWebViewActivity repairWebViewActivity = (RepairWebViewActivity) this;
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public final void onContextAvailable(Context context) {
                // The injected flag limits injection to one run, even if the context becomes
                // available again.
                if (!repairWebViewActivity.injected) {
                    repairWebViewActivity.injected = true;
                    ((RepairWebViewActivity_GeneratedInjector) repairWebViewActivity.generatedComponent()).injectActivity(repairWebViewActivity);
                }
            }
        });
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking on the volatile field creates exactly one manager, even when
        // several threads call this at once.
        if (this.componentManager == null) {
            Object obj = this.componentManagerLock;
            synchronized (obj) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the default factory so that injected view models can be
        // created.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is taken only when the application is a Hilt component holder; an invalid
        // holder is given the default creation extras.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder c = getComponentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = c;
            if (c.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder2 = this.savedStateHandleHolder;
        // The holder is null when onCreate skipped setup, so clearing it is guarded.
        if (savedStateHandleHolder2 != null) {
            savedStateHandleHolder2.clear();
        }
    }
}

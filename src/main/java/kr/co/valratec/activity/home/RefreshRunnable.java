/*
 * Refreshes a navigation fragment on behalf of ValratecMainActivity. It then either updates the
 * active fragment at once or loads the fragment's data in the activity's lifecycle scope.
 */
package kr.co.valratec.activity.home;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import kr.co.valratec.activity.home.fragment.BaseNavFragment;

public final class RefreshRunnable implements Runnable {
    public final ValratecMainActivity activity;
    public final BaseNavFragment fragment;

    public RefreshRunnable(BaseNavFragment baseNavFragment, ValratecMainActivity valratecMainActivity) {
        this.fragment = baseNavFragment;
        this.activity = valratecMainActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.fragment.refresh();
        BaseNavFragment baseNavFragment = this.fragment;
        // An added and resumed fragment is handled directly through onNavUnselected(false), with
        // no coroutine.
        if (baseNavFragment.isAdded() && baseNavFragment.isResumed()) {
            baseNavFragment.onNavUnselected(false);
        } else {
            // Fragment is not active: continue in the activity's lifecycle scope.
            // The fragment loads its data first; it is applied only if the fragment is active by then.
            Job job = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> baseNavFragment.progressData(continuation));
            // The handler runs on normal completion, failure or cancellation. A null cause means
            // progressData finished normally; cancellation of the lifecycle scope when the
            // activity is destroyed gives a non-null cause and skips applyData.
            job.invokeOnCompletion(cause -> {
                if (cause == null && baseNavFragment.isAdded() && baseNavFragment.isResumed()) {
                    baseNavFragment.applyData(true);
                }
                // Kotlin function types need a Unit result.
                return Unit.INSTANCE;
            });
        }
    }
}

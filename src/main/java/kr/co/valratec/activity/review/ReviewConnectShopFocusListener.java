/*
 * Reacts to focus changes on a view of ReviewConnectShopActivity by launching a coroutine in that
 * activity's lifecycle scope, which calls its scrollToDescriptionAfterDelay suspend method.
 * Because the scope is bound to the activity's lifecycle, a pending scroll is cancelled when the
 * activity is destroyed.
 */
package kr.co.valratec.activity.review;

import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ReviewConnectShopFocusListener implements View.OnFocusChangeListener {
    public final ReviewConnectShopActivity activity;

    public ReviewConnectShopFocusListener(ReviewConnectShopActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        ReviewConnectShopActivity activity = this.activity;
        // Losing focus does nothing. Each gain of focus starts a fresh scroll to the description.
        if (hasFocus) {
            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(activity);
            // EmptyCoroutineContext adds nothing to the scope's own context, and
            // CoroutineStart.DEFAULT schedules the coroutine at once. The lambda hands its
            // continuation to the suspend method so that the method can pause for its delay.
            BuildersKt.launch(lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> activity.scrollToDescriptionAfterDelay(continuation));
        }
    }
}

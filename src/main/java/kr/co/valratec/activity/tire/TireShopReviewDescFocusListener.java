/*
 * Focus listener for a review description field. When the field gains focus, it launches a
 * coroutine in the fragment's lifecycle scope, and that coroutine runs the fragment's suspending
 * scroll. Losing focus does nothing.
 */
package kr.co.valratec.activity.tire;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TireShopReviewDescFocusListener implements View.OnFocusChangeListener {
    public final TireShopReviewFragment fragment;

    public TireShopReviewDescFocusListener(TireShopReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            // The coroutine belongs to the fragment's lifecycleScope, so it is cancelled when that
            // lifecycle is destroyed and cannot scroll a dead view.
            TireShopReviewFragment tireShopReviewFragment = this.fragment;
            // Scrolls so the send button under the description stays in view.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(tireShopReviewFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> tireShopReviewFragment.scrollToBottomOfDesc(continuation));
        }
    }
}

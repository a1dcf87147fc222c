package kr.co.valratec.activity.tire;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;

public final class TireShopReviewDescFocusListener implements View.OnFocusChangeListener {
    public final TireShopReviewFragment fragment;

    public TireShopReviewDescFocusListener(TireShopReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Only gaining focus starts work; losing focus does nothing. The work is tied to the
        // fragment's lifecycle scope, not the view's.
        if (hasFocus) {
            TireShopReviewFragment tireShopReviewFragment = this.fragment;
            BuildersKt.launch$default(LifecycleOwnerKt.getLifecycleScope(tireShopReviewFragment), null, null, new TireShopReviewFragment$setupDescUI$3$1(tireShopReviewFragment, null), 3, null);
        }
    }
}

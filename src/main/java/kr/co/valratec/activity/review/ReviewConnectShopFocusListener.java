package kr.co.valratec.activity.review;

import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;

/**
 * Focus listener that acts only when the view gains focus, within the activity's lifecycle scope.
 */
public final class ReviewConnectShopFocusListener implements View.OnFocusChangeListener {
    public final ReviewConnectShopActivity activity;

    public ReviewConnectShopFocusListener(ReviewConnectShopActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        // Reading the static field forces class initialization of ReviewConnectShopActivity.
        int classInit = ReviewConnectShopActivity.$r8$clinit;
        ReviewConnectShopActivity activity = this.activity;
        // Losing focus does nothing. Each gain of focus builds a fresh
        // ReviewConnectShopActivity$setupDescUI$3$1 bound to this activity.
        if (hasFocus) {
            // The scope comes from the activity, so it is tied to the activity's lifecycle and not
            // to the view's.
            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(activity);
            BuildersKt.launch$default(lifecycleScope, null, null, new ReviewConnectShopActivity$setupDescUI$3$1(activity, null), 3, null);
        }
    }
}

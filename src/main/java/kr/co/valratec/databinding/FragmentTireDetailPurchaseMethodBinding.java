package kr.co.valratec.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class FragmentTireDetailPurchaseMethodBinding {

    @NonNull
    public final ImageView rootLayout;

    /**
     * Here rootLayout is an ImageView, distinct from the ConstraintLayout passed as rootView.
     */
    public FragmentTireDetailPurchaseMethodBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView rootLayout) {
        this.rootLayout = rootLayout;
    }
}

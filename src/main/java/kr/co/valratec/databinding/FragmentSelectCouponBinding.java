package kr.co.valratec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import kr.co.valratec.widget.scrollview.MaxHeightRecyclerView;

/**
 * Plain holder for the coupon list. The list is a MaxHeightRecyclerView, and references are never
 * reassigned.
 */
public final class FragmentSelectCouponBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final View dividerView;

    @NonNull
    public final MaxHeightRecyclerView couponRecyclerView;

    public FragmentSelectCouponBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView, @NonNull LinearLayout contentLayout, @NonNull View dividerView, @NonNull MaxHeightRecyclerView couponRecyclerView) {
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.dividerView = dividerView;
        this.couponRecyclerView = couponRecyclerView;
    }
}

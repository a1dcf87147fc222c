/*
 * Gives typed access to the coupon-selection layout: an ImageView, a content LinearLayout, a plain
 * View and a MaxHeightRecyclerView, under a LinearLayout root. bind looks the four children up by
 * id and builds the binding, or throws a NullPointerException naming the first id it cannot find.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import kr.co.valratec.widget.scrollview.MaxHeightRecyclerView;

import androidx.viewbinding.ViewBinding;
import kr.co.valratec.R;
import androidx.viewbinding.ViewBindings;

public final class FragmentSelectCouponBinding implements ViewBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final View dividerView;

    @NonNull
    public final MaxHeightRecyclerView couponRecyclerView;

    public FragmentSelectCouponBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView, @NonNull LinearLayout contentLayout, @NonNull View dividerView, @NonNull MaxHeightRecyclerView couponRecyclerView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.dividerView = dividerView;
        this.couponRecyclerView = couponRecyclerView;
    }

  /** Set by bind once the views are found. */
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectCouponBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Field names differ from the ids: imageView is selectcoupon_btn_close, contentLayout
      // selectcoupon_inarea, dividerView selectcoupon_outarea, couponRecyclerView
      // selectcoupon_rv_list.
      id = R.id.selectcoupon_btn_close;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.selectcoupon_inarea;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.selectcoupon_outarea;
      // Typed as plain View, so any view type with id selectcoupon_outarea is accepted.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.selectcoupon_rv_list;
      MaxHeightRecyclerView couponRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (couponRecyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; both the constructor and the next line store it.
      FragmentSelectCouponBinding binding = new FragmentSelectCouponBinding((LinearLayout) rootView, imageView, contentLayout, dividerView, couponRecyclerView);
      binding.rootView = (LinearLayout) rootView;
      return binding;
    }
    // id still holds the failed lookup, so the message carries that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

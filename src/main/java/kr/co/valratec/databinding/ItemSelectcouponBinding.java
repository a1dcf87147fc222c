package kr.co.valratec.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holder for the coupon item views. Every field is final and set once; rootLayout keeps the root
 * passed in as rootView.
 */
public final class ItemSelectcouponBinding {
  public final ConstraintLayout rootLayout;

  public final TextView titleView;

  public final ImageView iconView;

  public final TextView priceView;

  public ItemSelectcouponBinding(ConstraintLayout rootView, TextView titleView,
      ImageView iconView, TextView priceView) {
    this.rootLayout = rootView;
    this.titleView = titleView;
    this.iconView = iconView;
    this.priceView = priceView;
  }
}

package kr.co.valratec.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a price item. It keeps the price and unit texts, and getRoot returns the
 * LinearLayout root.
 */
public final class ItemEstBoxEstPriceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView priceUnitText;

  public ItemEstBoxEstPriceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView priceText,
      @NonNull TextView priceUnitText) {
    this.rootView = rootView;
    this.priceText = priceText;
    this.priceUnitText = priceUnitText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

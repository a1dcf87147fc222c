/*
 * Abstract data binding for a price block with four TextViews, a ChipGroup and two bindable
 * values, rentalEnabled and price. Subclasses supply the two setters, so how a value reaches the
 * views is decided there; this class only stores the views and exposes getters over the fields.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

import kr.co.valratec.domain.model.TireModel;

/**
 * The price block of a tire product: sales, sell-out and monthly rental price with the discount
 * rate. rentalEnabled is true for the all-tires layout, which takes the larger rental margin.
 */
public abstract class ItemTirePriceBinding extends ViewDataBinding {
  @NonNull
  public final TextView salesPriceView;

  @NonNull
  public final TextView sellOutPriceView;

  @NonNull
  public final TextView discountRateView;

  @NonNull
  public final TextView rentalPriceView;

  @NonNull
  public final ChipGroup salesPriceLabel;

  /**
   * Boxed, so it has three states: null until set, then true or false.
   */
  @Bindable
  protected Boolean mRentalEnabled;

  @Bindable
  protected TireModel.Price mPrice;

  protected ItemTirePriceBinding(Object _bindingComponent, View _root, TextView salesPriceView,
      TextView sellOutPriceView, TextView discountRateView, TextView rentalPriceView,
      ChipGroup salesPriceLabel) {
    // The 0 tells ViewDataBinding there are no observable local fields, so the binding registers
    // nothing to listen to and changes arrive only through the setters.
    super(_bindingComponent, _root, 0);
    this.salesPriceView = salesPriceView;
    this.sellOutPriceView = sellOutPriceView;
    this.discountRateView = discountRateView;
    this.rentalPriceView = rentalPriceView;
    this.salesPriceLabel = salesPriceLabel;
  }

  public abstract void setRentalEnabled(@Nullable Boolean rentalEnabled);

  @Nullable
  public Boolean getRentalEnabled() {
    // Returns the field as last assigned; it is null before any setter has stored a value.
    return mRentalEnabled;
  }

  public abstract void setPrice(@Nullable TireModel.Price price);

  @Nullable
  public TireModel.Price getPrice() {
    return mPrice;
  }
}

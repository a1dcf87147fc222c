/*
 * Abstract data binding for a tire detail price section. It holds three nested price bindings
 * (rental, rental with discount, sales) and the purchase info variable for the subclass to bind.
 * requestRebind is overridden here only to call the base version, and nothing else is added.
 */
package kr.co.valratec.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.valratec.domain.model.TireModel;

public abstract class ItemTireDetailPriceBinding extends ViewDataBinding {
  public final ItemTireDetailPriceRentalBinding rentalBinding;

  public final ItemTireDetailPriceRentalDiscountBinding rentalDiscountBinding;

  public final ItemTireDetailPriceSalesBinding salesBinding;

  /**
   * Starts null until the subclass stores a purchase info value.
   */
  public TireModel.RepresentPurchaseInfoTireDetail mPurchaseInfo;

  public ItemTireDetailPriceBinding(DataBindingComponent component, View root,
      ItemTireDetailPriceRentalBinding rentalPrice,
      ItemTireDetailPriceRentalDiscountBinding rentalPriceDiscount,
      ItemTireDetailPriceSalesBinding salesPrice) {
    // 3 is the number of observable local fields. The constructor parameters rentalPrice,
    // rentalPriceDiscount and salesPrice are stored as rentalBinding, rentalDiscountBinding and
    // salesBinding.
    super(component, root, 3);
    this.rentalBinding = rentalPrice;
    this.rentalDiscountBinding = rentalPriceDiscount;
    this.salesBinding = salesPrice;
  }

  // used by ItemTireDetailSizeAndPriceBindingImpl (the enclosing binding, same package)
  @Override
  protected void requestRebind() {
    // Delegates unchanged to ViewDataBinding.requestRebind.
    super.requestRebind();
  }
}

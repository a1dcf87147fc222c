package kr.co.valratec.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.valratec.domain.model.TireModel;

/**
 * Base holding three included price layouts, with three observed-field slots reserved for its
 * Impl.
 */
public abstract class ItemTireDetailPriceBinding extends ViewDataBinding {
  public final ItemTireDetailPriceRentalBinding rentalPrice;

  public final ItemTireDetailPriceRentalDiscountBinding rentalPriceDiscount;

  public final ItemTireDetailPriceSalesBinding salesPrice;

  /**
   * Assigning this field directly marks nothing dirty.
   */
  public TireModel.RepresentPurchaseInfoTireDetail mPrice;

  public ItemTireDetailPriceBinding(DataBindingComponent component, View root,
      ItemTireDetailPriceRentalBinding rentalPrice,
      ItemTireDetailPriceRentalDiscountBinding rentalPriceDiscount,
      ItemTireDetailPriceSalesBinding salesPrice) {
    super(component, root, 3);
    this.rentalPrice = rentalPrice;
    this.rentalPriceDiscount = rentalPriceDiscount;
    this.salesPrice = salesPrice;
  }
}

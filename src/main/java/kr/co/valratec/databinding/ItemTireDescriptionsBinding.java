/*
 * Abstract data binding for item_tire_descriptions, holding a short description view, a title
 * view, a supplier label widget and a product. ItemTireBindingImpl passes its own product in
 * through setProduct during its executeBindings and then runs this binding.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.valratec.domain.model.TireModel;
import kr.co.valratec.presentation.widget.WidgetTireSupplierCompanyLabel;

public abstract class ItemTireDescriptionsBinding extends ViewDataBinding {
  public final TextView shortDescriptionView;

  public final WidgetTireSupplierCompanyLabel supplierLabel;

  public final TextView titleView;

  public TireModel.ProductInfo mProduct;

  public ItemTireDescriptionsBinding(DataBindingComponent component, View root,
      TextView shortDescriptionView, TextView titleView, WidgetTireSupplierCompanyLabel supplierLabel) {
    // 0 observable local fields: updates arrive only through setProduct and invalidation.
    super(component, root, 0);
    this.shortDescriptionView = shortDescriptionView;
    this.titleView = titleView;
    this.supplierLabel = supplierLabel;
  }

  /**
   * Called by the enclosing ItemTireBindingImpl each time its product bits are dirty, with a
   * possibly null product.
   */
  public abstract void setProduct(TireModel.ProductInfo product);
}

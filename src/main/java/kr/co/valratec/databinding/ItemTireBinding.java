/*
 * Abstract data binding for item_tire. It holds the divider, content layout and thumbnail label
 * views, and the product variable read when the binding runs. inflate goes through
 * ViewDataBinding.inflateInternal with the default component, and the concrete subclass supplies
 * setProduct.
 */
package kr.co.valratec.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.valratec.domain.model.TireModel;
import kr.co.valratec.widget.TireThumbnailLabel;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import kr.co.valratec.R;

public abstract class ItemTireBinding extends ViewDataBinding {
  /**
   * Assigned once, to 0, in the static block below.
   */
  public static final int DEFAULT_VALUE;

  public final View bottomDivider;

  public final ConstraintLayout contentLayout;

  /**
   * Written by the subclass's setProduct and read by its executeBindings and by getProduct. It
   * stays null until set.
   */
  public TireModel.ProductInfo mProduct;

  public final TireThumbnailLabel thumbnailLabel;

  static {
    DEFAULT_VALUE = 0;
  }

  public ItemTireBinding(DataBindingComponent component, View root,
      View bottomDivider, ConstraintLayout contentLayout, TireThumbnailLabel thumbnailLabel) {
    // The 0 is the number of observable local fields, so this binding registers no LiveData or
    // observable listeners.
    super(component, root, 0);
    this.bottomDivider = bottomDivider;
    this.contentLayout = contentLayout;
    this.thumbnailLabel = thumbnailLabel;
  }

  @NonNull
  public static ItemTireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout id and the default component are passed on. The caller's root and attachToRoot
    // decide whether the inflated view is added.
    return ViewDataBinding.<ItemTireBinding>inflateInternal(inflater, R.layout.item_tire, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  // used by TireListRecyclerAdapter: the product variable of item_tire
  @Nullable
  public TireModel.ProductInfo getProduct() {
    return mProduct;
  }

  /**
   * Implementations store the product, mark it dirty and request a rebind. The views change only
   * on the next executeBindings.
   */
  public abstract void setProduct(@Nullable TireModel.ProductInfo product);
}

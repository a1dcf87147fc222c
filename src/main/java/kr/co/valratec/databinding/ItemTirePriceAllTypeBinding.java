/*
 * Abstract holder for the all-types tire price block: a nested price binding, a chip group, a root
 * layout, title and subtitle texts and the product info they show.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

import kr.co.valratec.domain.model.TireModel;

public abstract class ItemTirePriceAllTypeBinding extends ViewDataBinding {

    public TireModel.ProductInfo mProductInfo;
    /**
     * Binding of the price layout included in this block.
     */
    public final ItemTirePriceBinding priceBinding;
    public final ChipGroup chipGroup;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;

    public ItemTirePriceAllTypeBinding(DataBindingComponent component, View view, ItemTirePriceBinding priceBinding,
            ChipGroup chipGroup, ConstraintLayout rootLayout, TextView titleText, TextView subtitleText) {
        // One local field slot, so the implementation can observe one value.
        super(component, view, 1);
        this.priceBinding = priceBinding;
        this.chipGroup = chipGroup;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    // used by ItemTireDescriptionsBindingImpl: the product whose prices this block shows
    public abstract void setProduct(TireModel.ProductInfo product);
}

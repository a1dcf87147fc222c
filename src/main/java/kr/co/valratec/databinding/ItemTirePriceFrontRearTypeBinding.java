/*
 * Declares the views of a price block with separate front and rear price sub-bindings, a badge
 * chip group, a rental row and two title texts, plus the product shown; a subclass supplies
 * setProduct and the binding pass.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

import kr.co.valratec.domain.model.TireModel;

public abstract class ItemTirePriceFrontRearTypeBinding extends ViewDataBinding {
    public final ItemTirePriceBinding frontPriceBinding;
    public final ChipGroup chipGroup;
    public final ItemTirePriceBinding rearPriceBinding;
    public final ConstraintLayout constraintLayout;
    public final TextView frontSizeTitle;
    public final TextView rearSizeTitle;
    /**
     * Public field written by the subclass's setProduct; it is null until a product is set.
     */
    public TireModel.ProductInfo mProductInfo;

    public ItemTirePriceFrontRearTypeBinding(DataBindingComponent _bindingComponent, View _root
        , ItemTirePriceBinding frontPriceBinding, ChipGroup chipGroup, ItemTirePriceBinding rearPriceBinding
        , ConstraintLayout constraintLayout, TextView frontSizeTitle, TextView rearSizeTitle
    ) {
        // The 2 sizes the base class's table of observed local fields, one slot for each included
        // price binding.
        super(_bindingComponent, _root, 2);
        this.frontPriceBinding = frontPriceBinding;
        this.chipGroup = chipGroup;
        this.rearPriceBinding = rearPriceBinding;
        this.constraintLayout = constraintLayout;
        this.frontSizeTitle = frontSizeTitle;
        this.rearSizeTitle = rearSizeTitle;
    }

    // used by ItemTireDescriptionsBindingImpl: the product whose prices this block shows
    public abstract void setProduct(TireModel.ProductInfo product);
}

/*
 * Abstract data binding for a car brand list item that holds the brand ImageView and the bound
 * MyCarModel.BrandItem, with setBrandItem left to subclasses.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.valratec.domain.model.MyCarModel;

public abstract class ItemMycarBrandBinding extends ViewDataBinding {
    public static final int DEFAULT_TYPE = 0;
    public final ImageView brandImageView;
    public MyCarModel.BrandItem mBrandItem;

    public ItemMycarBrandBinding(DataBindingComponent dataBindingComponent, View view, ImageView imageView) {
        super(dataBindingComponent, view, 0);
        this.brandImageView = imageView;
    }

    // used by MyCarBrandListAdapter
    @Nullable
    public MyCarModel.BrandItem getBrandItem() {
        // Returns the last item stored by setBrandItem, or null before any item has been stored.
        return mBrandItem;
    }

    public abstract void setBrandItem(@Nullable MyCarModel.BrandItem brandItem);
}

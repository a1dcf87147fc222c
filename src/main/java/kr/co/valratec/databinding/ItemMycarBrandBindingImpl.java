/*
 * Shows a BrandItem's name and image in the brand list item. setBrandItem stores the item and sets
 * bit 1, and invalidateAll sets bit 2. executeBindings clears the bits and, if either is set,
 * loads the image URL and sets the name text. A null item sends null to both views.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kr.co.valratec.domain.model.MyCarModel;
import kr.co.valratec.utils.DataBindingUtils;

import androidx.annotation.Nullable;
import kr.co.valratec.BR;

public class ItemMycarBrandBindingImpl extends ItemMycarBrandBinding {
    /**
     * Bit 1 marks a new brand item and bit 2 a full invalidate. The start value -1 is replaced by
     * 2 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1;
    public final TextView brandNameView;

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MyCarModel.BrandItem brandItem = this.mBrandItem;
        long brandItemFlags = 3 & dirtyFlags;
        String brandName;
        String brandImageUrl;
        // Both values come from the item only when a bit in mask 3 is set and the item is
        // non-null; otherwise both stay null.
        if (brandItemFlags != 0 && brandItem != null) {
            brandName = brandItem.getBrandName();
            brandImageUrl = brandItem.getBrandImageUrl();
        } else {
            brandName = null;
            brandImageUrl = null;
        }
        // The image and the text are updated together, so a null item clears the name and passes a
        // null URL to loadImage.
        if (brandItemFlags != 0) {
            DataBindingUtils.loadImage(this.brandImageView, brandImageUrl);
            TextViewBindingAdapter.setText(this.brandNameView, brandName);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ItemMycarBrandBindingImpl(View view) {
        // Three views: the root ConstraintLayout at index 0, the image at index 1 and the name
        // text at index 2.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, null));
    }

    private ItemMycarBrandBindingImpl(View view, Object[] bindings) {
        // Index 1 is passed up as brandImageView, which is why its tag is cleared through that
        // field on the next line.
        super(null, view, (ImageView) bindings[1]);
        this.brandImageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        TextView textView = (TextView) bindings[2];
        this.brandNameView = textView;
        textView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    // used by MyCarBrandListAdapter
    @Override
    public void setBrandItem(@Nullable MyCarModel.BrandItem brandItem) {
        this.mBrandItem = brandItem;
        synchronized (this) {
            // Bit 1 lies in mask 3, so the next pass refreshes both the image and the name.
            this.mDirtyFlags |= 1;
        }
        requestRebind();
    }
}

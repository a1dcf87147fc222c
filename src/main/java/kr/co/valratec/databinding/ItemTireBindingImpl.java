/*
 * Concrete binding for item_tire. It shows a product's image, flag label and descriptions, and
 * forwards the product to an included item_tire_descriptions binding. setProduct stores the
 * product and sets dirty bit 0x1, and invalidateAll sets bit 0x2 and also invalidates the included
 * binding. executeBindings binds the image URL, the flags and the included binding's product
 * whenever either bit is set, then runs the included binding in the same pass. hasPendingBindings
 * reports work owed by this binding or by the included one.
 */
package kr.co.valratec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import kr.co.valratec.R;
import kr.co.valratec.domain.model.TireModel;
import kr.co.valratec.utils.DataBindingUtils;
import kr.co.valratec.widget.TireThumbnailLabel;

import androidx.annotation.Nullable;
import kr.co.valratec.BR;

public class ItemTireBindingImpl extends ItemTireBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots in all. Slot 1, the content layout, contains the included
        // item_tire_descriptions layout, whose binding lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(
            1, new String[] {"item_tire_descriptions"},
            new int[] {4}, new int[] {R.layout.item_tire_descriptions});
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 7 are found by id. Slot 7 becomes the bottomDivider field passed to the base
        // constructor.
        sViewsWithIds.put(R.id.itemTireListImgRoot, 5);
        sViewsWithIds.put(R.id.itemTireListImg, 6);
        sViewsWithIds.put(R.id.itemTireBottomDivider, 7);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x2.
     */
    public long mDirtyFlags = -1L;
    /**
     * The included layout's binding from slot 4. invalidateAll, hasPendingBindings and
     * executeBindings all call through to it.
     */
    public final ItemTireDescriptionsBinding descriptionsBinding;
    public final ImageView productImageView;

    public ItemTireBindingImpl(View root) {
        // A null component is passed both to mapBindings and to the base class.
        this(root, ViewDataBinding.mapBindings(null, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemTireBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (View) bindings[7]
            , (ConstraintLayout) bindings[1]
            , (TireThumbnailLabel) bindings[3]
            );
        // Slots 1, 3 and 0 lose their layout tags once they have been mapped. Slot 2, the product
        // image, is cleared further down.
        this.contentLayout.setTag(null);
        this.thumbnailLabel.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.descriptionsBinding = (ItemTireDescriptionsBinding) bindings[4];
        // the included layout reports its changes to this binding
        if (descriptionsBinding != null) {
            setContainedBinding(descriptionsBinding);
        }
        this.productImageView = (ImageView) bindings[2];
        this.productImageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set. executeBindings tests the mask 0x3, so this and
                // setProduct's 0x1 both lead to the product views being rebound.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so its views are redrawn in the same rebind.
        descriptionsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work owed by the included binding counts as pending here as well, even when this
        // binding's flags are zero.
        if (descriptionsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TireModel.ProductInfo product = mProduct;
        // 0x3 combines the product bit 0x1 and the full-rebind bit 0x2. For example, after
        // setProduct the flags are 0x1, and 0x1 & 0x3 = 0x1 is nonzero, so the product views are
        // rebound.
        long productDirty = dirtyFlags & 0x3L;
        String productImageUrl;
        List<TireModel.ProductFlag> productFlags;

        // With a null product the URL and flags stay null but are still pushed to the views below.
        // This leaves the views without the previous product's image and flags.
        if (productDirty != 0 && product != null) {
            productImageUrl = product.getImageUrl();
            productFlags = product.getFlags();
        } else {
            productImageUrl = null;
            productFlags = null;
        }
        if (productDirty != 0) {
            // The flags label, the included binding and the image are updated together, all from
            // the product snapshot taken above.
            DataBindingUtils.bindFlags(this.thumbnailLabel, productFlags);
            this.descriptionsBinding.setProduct(product);
            DataBindingUtils.loadImage(this.productImageView, productImageUrl);
        }
        // Runs after descriptionsBinding.setProduct, so the product set just above reaches the
        // included views in this same pass.
        executeBindingsOn(descriptionsBinding);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts no variable id: it returns false for every one.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    // used by TireListRecyclerAdapter: 0x1 is the product bit that executeBindings tests
    @Override
    public void setProduct(@Nullable TireModel.ProductInfo product) {
        mProduct = product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on BR.product before the rebind is scheduled.
        notifyPropertyChanged(BR.product);
        requestRebind();
    }
}

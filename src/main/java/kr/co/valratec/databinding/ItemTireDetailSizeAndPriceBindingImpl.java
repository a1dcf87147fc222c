/*
 * Binds the size-and-price item, which includes a size row at slot 1 and a price row at slot 2.
 * setVariable() routes each id to a setter that stores the value, sets bit 1 (purchase info), 2
 * (size) or 4 (spec), notifies and requests a rebind; invalidateAll() sets bit 8.
 * executeBindings() then forwards the changed values into the two child bindings by direct field
 * writes with their own dirty bits, and runs both children in the same pass.
 */
package kr.co.valratec.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import kr.co.valratec.R;
import kr.co.valratec.domain.model.TireModel;

import androidx.annotation.Nullable;
import kr.co.valratec.BR;

public class ItemTireDetailSizeAndPriceBindingImpl extends ItemTireDetailSizeAndPriceBinding {

    /**
     * Three slots: 0 root, 1 size row, 2 price row. The count must match the 3 passed to mapBindings().
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    /**
     * Overwritten with 8 by invalidateAll() at the end of the constructor.
     */
    public long mDirtyFlags = -1L;
    /**
     * Size row from slot 1; receives the purchase info, the spec and the size.
     */
    public final ItemTireDetailSizeBinding mboundView1;
    /**
     * Price row from slot 2; receives only the purchase info.
     */
    public final ItemTireDetailPriceBinding mboundView2;

    static {
        // Names, slots and layout ids are parallel arrays; slot 1 must be the size layout and slot
        // 2 the price layout for the constructor's casts to pass.
        sIncludes.setIncludes(0, new String[]{"item_tire_detail_size", "item_tire_detail_price"}, new int[]{1, 2},
                new int[]{R.layout.item_tire_detail_size, R.layout.item_tire_detail_price});
    }

    public ItemTireDetailSizeAndPriceBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 3, sIncludes, null));
    }

    private ItemTireDetailSizeAndPriceBindingImpl(View view, Object[] bindings) {
        // No local observable fields and no binding component.
        super(view, 0, null);
        this.mboundView1 = (ItemTireDetailSizeBinding) bindings[1];
        if (this.mboundView1 != null) {
            this.setContainedBinding(mboundView1);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView2 = (ItemTireDetailPriceBinding) bindings[2];
        if (this.mboundView2 != null) {
            this.setContainedBinding(mboundView2);
        }
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        TireModel.RepresentPurchaseInfoTireDetail purchaseInfo = this.mPurchaseInfo;
        String tireSize = this.mTireSize;
        String tireSpec = this.mTireSpec;
        // Each value has its own mask joined with bit 8: 0x9 for purchase info, 0xa for size, 0xc
        // for spec. Example: setTireSpec() alone leaves flags 4, so only the spec is forwarded;
        // after invalidateAll() the 8 hits all three masks.
        long tireSizeDirty = 0xaL & dirtyFlags;
        long tireSpecDirty = dirtyFlags & 0xcL;

        if ((0x9L & dirtyFlags) != 0L) {
            // The size row gets bit 2, which its executeBindings() reads through mask 0xa for the
            // marking and load/speed texts; the price row gets bit 8, inside its mask 0x18. Both
            // casts require the Impl classes.
            ItemTireDetailSizeBindingImpl size = (ItemTireDetailSizeBindingImpl) this.mboundView1;
            size.mPurchaseInfo = purchaseInfo;
            synchronized (size) {
                size.mDirtyFlags |= 2L;
            }
            size.notifyPropertyChanged(BR.purchaseInfo);
            size.requestRebind();
            ItemTireDetailPriceBindingImpl price = (ItemTireDetailPriceBindingImpl) this.mboundView2;
            price.mPurchaseInfo = purchaseInfo;
            synchronized (price) {
                price.mDirtyFlags |= 8L;
            }
            price.notifyPropertyChanged(BR.purchaseInfo);
            price.requestRebind();
        }
        if (tireSpecDirty != 0L) {
            ItemTireDetailSizeBindingImpl size = (ItemTireDetailSizeBindingImpl) this.mboundView1;
            // The spec goes in with bit 1, which the size row reads through mask 0x9 for the brand
            // text.
            size.mTireSpec = tireSpec;
            synchronized (size) {
                size.mDirtyFlags |= 1L;
            }
            size.notifyPropertyChanged(BR.tireSpec);
            size.requestRebind();
        }
        if (tireSizeDirty != 0L) {
            // The size goes through the child's setter, which sets the child's bit 4 and requests
            // a rebind itself.
            this.mboundView1.setTireSize(tireSize);
        }
        // Runs the children now so they render the forwarded values in this pass, whether or not
        // anything was forwarded.
        executeBindingsOn(this.mboundView1);
        executeBindingsOn(this.mboundView2);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending if this binding or either child has any dirty bit.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 8, invalidates both children, then asks for one rebind.
            mDirtyFlags = 8L;
        }
        mboundView1.invalidateAll();
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setPurchaseInfo(TireModel.RepresentPurchaseInfoTireDetail purchaseInfo) {
        this.mPurchaseInfo = purchaseInfo;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.purchaseInfo);
        requestRebind();
    }

    @Override
    public final void setTireSize(String tireSize) {
        this.mTireSize = tireSize;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.tireSize);
        requestRebind();
    }

    @Override
    public final void setTireSpec(String tireSpec) {
        this.mTireSpec = tireSpec;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.tireSpec);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown id returns false and changes nothing; the casts throw if a value of the wrong
        // type comes with a known id.
        if (BR.purchaseInfo == variableId) {
            setPurchaseInfo((TireModel.RepresentPurchaseInfoTireDetail) variable);
        } else if (BR.tireSize == variableId) {
            setTireSize((String) variable);
        } else if (BR.tireSpec == variableId) {
            setTireSpec((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}

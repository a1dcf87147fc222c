/*
 * Binds a tire product's price block for cars whose front and rear tires differ. From the
 * product's price info it passes the front and rear prices to two included price sub-bindings and
 * fills a badge chip group. It shows a rental row with two discount texts only when price info
 * exists and the rental info asks for it. setProduct marks bit 0x4 and invalidateAll marks bit
 * 0x8; bits 0x1 and 0x2 record changes reported by the front and rear sub-bindings. Each
 * executeBindings pass takes and clears the bits under the lock, recomputes the values, pushes
 * them to the views and then runs both included bindings.
 */
package kr.co.valratec.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import kr.co.valratec.BR;
import kr.co.valratec.R;
import kr.co.valratec.domain.model.TireModel;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.chip.ChipGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;

public class ItemTirePriceFrontRearTypeBindingImpl extends ItemTirePriceFrontRearTypeBinding {


    /**
     * Two item_tire_price layouts are included at the root, landing in slots 5 (front) and 6
     * (rear) of the nine-slot array from mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps two view ids to slots 7 and 8 so that mapBindings records those views by id.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Dirty bits: 0x1 means the front binding changed, 0x2 the rear binding changed, 0x4 a product
     * was set and 0x8 full invalidation. Bits 0x10 through 0x200 are set only on the local copy in
     * executeBindings, to record branch choices. The field is guarded by this object's lock.
     */
    public long mDirtyFlags;


    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"item_tire_price", "item_tire_price"},
                new int[]{5, 6},
                new int[]{R.layout.item_tire_price, R.layout.item_tire_price});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itemTireFrontSizeTitle, 7);
        sViewsWithIds.put(R.id.itemTireRearSizeTitle, 8);
    }


    public ItemTirePriceFrontRearTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, kr.co.valratec.databinding.ItemTirePriceBinding frontPriceBinding, com.google.android.material.chip.ChipGroup chipGroup, kr.co.valratec.databinding.ItemTirePriceBinding rearPriceBinding, androidx.constraintlayout.widget.ConstraintLayout constraintLayout, android.widget.TextView frontSizeTitle, android.widget.TextView rearSizeTitle) {
        super(bindingComponent, root, frontPriceBinding, chipGroup, rearPriceBinding, constraintLayout, frontSizeTitle, rearSizeTitle);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock lets a concurrent setProduct leave a fresh
        // bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TireModel.ProductInfo productInfo = mProductInfo;

        kr.co.valratec.domain.model.TireModel.RentalExtraInfo rentalPriceInfo = null;
        java.lang.String rentalPriceInfoDiscountString2 = null;
        kr.co.valratec.domain.model.TireModel.PriceInfo priceInfo = null;
        boolean rentalPriceInfoIsShowDiscountString = false;
        boolean rentalPriceInfoDiscountStringEmpty = false;
        java.util.List<java.lang.String> rentalPriceInfoDiscountString = null;
        kr.co.valratec.domain.model.TireModel.Price frontPriceInfo = null;
        kr.co.valratec.domain.model.TireModel.Price rearPriceInfo = null;
        int productInfoIsPurchaseRentalViewVISIBLEViewGONE = 0;
        java.lang.String rentalPriceInfoDiscountString0Frontrearallprice = null;
        java.lang.String rentalPriceInfoDiscountString1Frontrear = null;
        boolean allPriceInfoNotNull = false;

        // 0xc covers a new product (0x4) or full invalidation (0x8); with only a sub-binding bit
        // set, no value is recomputed and only the included bindings are re-executed.
        if ((dirtyFlags & 0xcL) != 0) {



                if (productInfo != null) {
                    // read productInfo.priceInfo
                    priceInfo = productInfo.getPriceInfo();
                }
                else {
                    priceInfo = null;
                }


                // Front, rear and rental info all come from the same price info, so a null price
                // info clears all three together.
                if (priceInfo != null) {
                    // read priceInfo.frontPriceInfo
                    frontPriceInfo = priceInfo.getFrontPriceInfo();
                    // read priceInfo.rentalPriceInfo
                    rentalPriceInfo = priceInfo.getRentalPriceInfo();
                    // read priceInfo.rearPriceInfo
                    rearPriceInfo = priceInfo.getRearPriceInfo();
                }
                else {
                    frontPriceInfo = null;
                    rentalPriceInfo = null;
                    rearPriceInfo = null;
                }


                // Although named for the combined price, this flag tracks priceInfo itself and
                // gates the rental row below.
                if (priceInfo != null) {
                    allPriceInfoNotNull = true;
                }
                else {
                    allPriceInfoNotNull = false;
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(allPriceInfoNotNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }




                if (rentalPriceInfo != null) {
                    // read rentalPriceInfo.discountString
                    rentalPriceInfoDiscountString = rentalPriceInfo.getDiscountString();
                }


                // Entry 0 becomes the text of frontSizeTitle and entry 1 the text of
                // rearSizeTitle; without a list, both stay null.
                if (rentalPriceInfoDiscountString != null) {
                    // read rentalPriceInfo.discountString.get(1)
                    rentalPriceInfoDiscountString1Frontrear = rentalPriceInfoDiscountString.get(1);
                    // read rentalPriceInfo.discountString.get(0)
                    rentalPriceInfoDiscountString0Frontrearallprice = rentalPriceInfoDiscountString.get(0);

                }


                // read rentalPriceInfo.discountString.get(1) == null
                rentalPriceInfoDiscountStringEmpty = (rentalPriceInfoDiscountString1Frontrear == null);
            if((dirtyFlags & 0xcL) != 0) {
                if(rentalPriceInfoDiscountStringEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // 0x20 was set above only when priceInfo is non-null, so the rental info's show flag is
        // read only in that case.
        if ((dirtyFlags & 0x20L) != 0) {

                if (rentalPriceInfo != null) {
                    // read rentalPriceInfo.isShowDiscountString()
                    rentalPriceInfoIsShowDiscountString = rentalPriceInfo.isShowDiscountString();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // read (rentalPriceInfo.discountString.get(1) == null) ? ("-") : (rentalPriceInfo.discountString.get(1))
                rentalPriceInfoDiscountString2 = ((rentalPriceInfoDiscountStringEmpty) ? ("-") : (rentalPriceInfoDiscountString1Frontrear));


                // Example: a product with no price info hides the rental row (GONE), whatever its
                // rental flag holds.
                if (!allPriceInfoNotNull) {
                    rentalPriceInfoIsShowDiscountString = false;
                }
                if(rentalPriceInfoIsShowDiscountString) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }


                // read (priceInfo != null && rentalPriceInfo.isShowDiscountString()) ? (View.VISIBLE) : (View.GONE)
                productInfoIsPurchaseRentalViewVISIBLEViewGONE = ((rentalPriceInfoIsShowDiscountString) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // Either price may be null when the product or its price info is missing; each
            // included binding receives it unchanged.
            this.frontPriceBinding.setPrice(frontPriceInfo);
            kr.co.valratec.utils.DataBindingUtils.bindPurchaseTypeBadge(this.chipGroup, productInfo);
            this.rearPriceBinding.setPrice(rearPriceInfo);
            this.constraintLayout.setVisibility(productInfoIsPurchaseRentalViewVISIBLEViewGONE);
            // These two title views receive the rental discount texts: entry 0 of the list, and
            // entry 1 with "-" as its default.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frontSizeTitle, rentalPriceInfoDiscountString0Frontrearallprice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rearSizeTitle, rentalPriceInfoDiscountString2);
        }
        // Only a full invalidation sets 0x8, so rental mode is switched off on both price layouts
        // once per invalidation, not on each product change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.frontPriceBinding.setRentalEnabled(false);
            this.rearPriceBinding.setRentalEnabled(false);
        }
        // Both included bindings run their own pending work in this pass, front first, after their
        // prices were set.
        executeBindingsOn(frontPriceBinding);
        executeBindingsOn(rearPriceBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here.
        if (frontPriceBinding.hasPendingBindings()) {
            return true;
        }
        if (rearPriceBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment is enough, because 0x8 forces a full recompute; both included bindings
            // are invalidated too so all three refresh together.
            mDirtyFlags = 0x8L;
        }
        frontPriceBinding.invalidateAll();
        rearPriceBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 and 1 are the front and rear included bindings, matching the count of
        // 2 given to the base class.
        switch (localFieldId) {
            case 0 :
                return onChangeFrontPriceBinding((kr.co.valratec.databinding.ItemTirePriceBinding) object, fieldId);
            case 1 :
                return onChangeRearPriceBinding((kr.co.valratec.databinding.ItemTirePriceBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFrontPriceBinding(kr.co.valratec.databinding.ItemTirePriceBinding FrontPriceBinding, int fieldId) {
        // Only a whole-object notice (BR._all) marks the front bit 0x1; single-property notices
        // return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRearPriceBinding(kr.co.valratec.databinding.ItemTirePriceBinding RearPriceBinding, int fieldId) {
        // The same rule applies to the rear binding, which marks bit 0x2.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both included bindings share this binding's lifecycle owner.
        frontPriceBinding.setLifecycleOwner(lifecycleOwner);
        rearPriceBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused with false, so the product arrives only through setProduct.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    public ItemTirePriceFrontRearTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 to 4 hold the root and the tagged views, 5 and 6 the includes, and 7 and 8
        // the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemTirePriceFrontRearTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root
            , (ItemTirePriceBinding) bindings[5]
            , (ChipGroup) bindings[4]
            , (ItemTirePriceBinding) bindings[6]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers each included binding as a child so its change notices reach onFieldChange.
        setContainedBinding((ViewDataBinding) bindings[5]);
        ((ChipGroup) bindings[4]).setTag(null);
        setContainedBinding((ViewDataBinding) bindings[6]);
        ((ConstraintLayout) bindings[1]).setTag(null);
        ((TextView) bindings[2]).setTag(null);
        ((TextView) bindings[3]).setTag(null);
        setRootTag(root);
        // A full invalidation at the end makes the first pass fill every view and switch rental
        // mode off on both price layouts.
        invalidateAll();
    }

    // used by ItemTireDescriptionsBindingImpl: 0x4L is the product bit that executeBindings tests
    @Override
    public void setProduct(@Nullable TireModel.ProductInfo product) {
        mProductInfo = product;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Observers of this binding hear that productInfo changed before the rebind that applies
        // it.
        notifyPropertyChanged(BR.productInfo);
        requestRebind();
    }
}

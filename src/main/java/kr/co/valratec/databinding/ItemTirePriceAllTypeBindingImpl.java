/*
 * Binds a tire product's combined price block. From the product it reads the price info, passes
 * the combined price to one included price sub-binding and fills a badge chip group. It shows a
 * rental row with two discount texts only when price info exists and the rental info asks for it.
 * setProduct stores the product, marks bit 0x2 and requests a rebind; invalidateAll marks bit 0x4;
 * bit 0x1 is set when the included binding reports a change. executeBindings later takes and
 * clears the bits under the lock, derives every value, pushes the values to the views and then
 * runs the included binding.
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

public class ItemTirePriceAllTypeBindingImpl extends ItemTirePriceAllTypeBinding {


    /**
     * Describes the one included layout: an item_tire_price layout included at the root (index 0),
     * whose binding lands in slot 5 of the six-slot array that mapBindings fills.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Dirty bits: 0x1 means the included price binding changed, 0x2 means a product was set and
     * 0x4 means full invalidation. Bits 0x8 through 0x100 are set only on the local copy inside
     * executeBindings, to record which branch a derived value took. The field is read and written
     * under this object's lock.
     */
    public long mDirtyFlags;


    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"item_tire_price"},
                new int[]{5},
                new int[]{R.layout.item_tire_price});
    }


    public ItemTirePriceAllTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, kr.co.valratec.databinding.ItemTirePriceBinding priceBinding, com.google.android.material.chip.ChipGroup chipGroup, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.TextView titleText, android.widget.TextView subtitleText) {
        super(bindingComponent, root, priceBinding, chipGroup, rootLayout, titleText, subtitleText);
    }

    @Override
    public final void executeBindings() {
        // Snapshotting and zeroing the flags under the lock means a setProduct that runs during
        // this pass sets a fresh bit and triggers another pass, so it is not lost.
        long dirtyFlags = 0;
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
        kr.co.valratec.domain.model.TireModel.Price allPriceInfo = null;
        int productInfoIsPurchaseRentalViewVISIBLEViewGONE = 0;
        java.lang.String rentalPriceInfoDiscountString0Rentalwithdrawalallprice = null;
        java.lang.String rentalPriceInfoDiscountString1Rentalwithdrawal = null;
        boolean allPriceInfoNotNull = false;

        // True when the product changed (0x2) or everything was invalidated (0x4), and every
        // product-derived value is then recomputed; with only 0x1 set, this pass just re-executes
        // the included binding.
        if ((dirtyFlags & 0x6L) != 0) {



                if (productInfo != null) {
                    // read productInfo.priceInfo
                    priceInfo = productInfo.getPriceInfo();
                }
                else {
                    priceInfo = null;
                }


                if (priceInfo != null) {
                    // read priceInfo.rentalPriceInfo
                    rentalPriceInfo = priceInfo.getRentalPriceInfo();
                    // read priceInfo.allPriceInfo
                    allPriceInfo = priceInfo.getAllPriceInfo();
                }
                else {
                    rentalPriceInfo = null;
                    allPriceInfo = null;
                }


                // Despite its name, this flag tracks whether priceInfo itself is non-null; it
                // gates the rental row's visibility below.
                if (priceInfo != null) {
                    allPriceInfoNotNull = true;
                }
                else {
                    allPriceInfoNotNull = false;
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(allPriceInfoNotNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }




                if (rentalPriceInfo != null) {
                    // read rentalPriceInfo.discountString
                    rentalPriceInfoDiscountString = rentalPriceInfo.getDiscountString();
                }


                // Both entries come from one list: entry 0 becomes the title text and entry 1 the
                // subtitle; with no list, both stay null.
                if (rentalPriceInfoDiscountString != null) {
                    // read rentalPriceInfo.discountString.get(1)
                    rentalPriceInfoDiscountString1Rentalwithdrawal = rentalPriceInfoDiscountString.get(1);
                    // read rentalPriceInfo.discountString.get(0)
                    rentalPriceInfoDiscountString0Rentalwithdrawalallprice = rentalPriceInfoDiscountString.get(0);

                }


                // read rentalPriceInfo.discountString.get(1) == null
                rentalPriceInfoDiscountStringEmpty = (rentalPriceInfoDiscountString1Rentalwithdrawal == null);
            if((dirtyFlags & 0x6L) != 0) {
                if(rentalPriceInfoDiscountStringEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // Bit 0x10 was set above only when priceInfo is non-null, so isShowDiscountString is
        // consulted only when there is price info.
        if ((dirtyFlags & 0x10L) != 0) {

                if (rentalPriceInfo != null) {
                    // read rentalPriceInfo.isShowDiscountString()
                    rentalPriceInfoIsShowDiscountString = rentalPriceInfo.isShowDiscountString();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // read (rentalPriceInfo.discountString.get(1) == null) ? ("-") : (rentalPriceInfo.discountString.get(1))
                rentalPriceInfoDiscountString2 = ((rentalPriceInfoDiscountStringEmpty) ? ("-") : (rentalPriceInfoDiscountString1Rentalwithdrawal));


                // Keeps the row hidden when there is no price info; for example, a product with
                // null priceInfo always yields GONE.
                if (!allPriceInfoNotNull) {
                    rentalPriceInfoIsShowDiscountString = false;
                }
                if(rentalPriceInfoIsShowDiscountString) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }


                // read (priceInfo != null && rentalPriceInfo.isShowDiscountString()) ? (View.VISIBLE) : (View.GONE)
                productInfoIsPurchaseRentalViewVISIBLEViewGONE = ((rentalPriceInfoIsShowDiscountString) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // allPriceInfo is null here when the product or its price info is missing, and the
            // included binding receives it as is.
            this.priceBinding.setPrice(allPriceInfo);
            kr.co.valratec.utils.DataBindingUtils.bindPurchaseTypeBadge(this.chipGroup, productInfo);
            this.rootLayout.setVisibility(productInfoIsPurchaseRentalViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, rentalPriceInfoDiscountString0Rentalwithdrawalallprice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, rentalPriceInfoDiscountString2);
        }
        // Only a full invalidation (the constructor or invalidateAll) sets 0x4, so rental mode on
        // the included price layout is switched on once per invalidation, not on every product
        // change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.priceBinding.setRentalEnabled(true);
        }
        // Runs the included binding's own pending work in this same pass, after its price was set
        // above.
        executeBindingsOn(priceBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so a caller waiting for a settled
        // state also waits for the price sub-layout.
        if (priceBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough, because 0x4 forces every value to be
            // recomputed; the included binding is invalidated too so both refresh together.
            mDirtyFlags = 0x4L;
        }
        priceBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the included price binding; no other id is observed here.
        switch (localFieldId) {
            case 0 :
                return onChangePriceBinding((kr.co.valratec.databinding.ItemTirePriceBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePriceBinding(kr.co.valratec.databinding.ItemTirePriceBinding PriceBinding, int fieldId) {
        // Only a whole-object notice (BR._all) marks bit 0x1; single-property notices from the
        // included binding return false and change nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so its observers follow this
        // binding's lifecycle.
        priceBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is accepted and every call returns false, so the product reaches this
        // binding only through setProduct.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    public ItemTirePriceAllTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills six slots by tag and include position,
        // which the private constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, null));
    }

    private ItemTirePriceAllTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root
            , (ItemTirePriceBinding) bindings[5]
            , (ChipGroup) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers the included binding as a child so that its change notices arrive through
        // onFieldChange.
        setContainedBinding((ViewDataBinding) bindings[5]);
        ((ChipGroup) bindings[4]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        ((TextView) bindings[2]).setTag(null);
        ((TextView) bindings[3]).setTag(null);
        setRootTag(root);
        // Ends construction with a full invalidation, so the first pass fills every view and turns
        // rental mode on.
        invalidateAll();
    }

    // used by ItemTireDescriptionsBindingImpl: 0x2L is the product bit that executeBindings tests
    @Override
    public void setProduct(@Nullable TireModel.ProductInfo product) {
        mProductInfo = product;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that productInfo changed, before scheduling the rebind
        // that applies it.
        notifyPropertyChanged(BR.productInfo);
        requestRebind();
    }
}

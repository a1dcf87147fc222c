/*
 * Binds a tire's purchase info to the price item: a count text at slot 1 and three included rows
 * for rental discount, sales and rental. The size-and-price binding writes mPurchaseInfo directly
 * and sets bit 8, and invalidateAll() sets bit 16. executeBindings() recomputes views only when
 * one of these two bits (mask 0x18) is set. It then derives each row's visibility, hands the
 * purchase info or its rental extra info to the child bindings with their bit 1 marked, and runs
 * the children's bindings in the same pass. Dirty flags are read and written under the instance
 * lock.
 */
package kr.co.valratec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import kr.co.valratec.R;
import kr.co.valratec.domain.model.TireModel;

import androidx.annotation.Nullable;
import kr.co.valratec.BR;

public class ItemTireDetailPriceBindingImpl extends ItemTireDetailPriceBinding {

    /**
     * Six slots, matching the count passed to mapBindings(): 0 root, 1 count text, 2 discount row, 3 sales
     * row, 4 rental row, 5 tireDetailCount.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, but invalidateAll() at the end of the constructor overwrites it with 16.
     */
    public long mDirtyFlags = -1L;
    /**
     * Count text from slot 1; its tag is cleared in the constructor and only its visibility is
     * bound.
     */
    public final TextView mboundView1;

    static {
        // The name, slot and layout arrays are parallel; reordering one without the others would
        // put a binding in a slot of the wrong type and fail the casts in the constructor.
        sIncludes.setIncludes(0, new String[]{"item_tire_detail_price_rental_discount",
                        "item_tire_detail_price_sales",
                        "item_tire_detail_price_rental"},
                new int[]{2, 3, 4},
                new int[]{R.layout.item_tire_detail_price_rental_discount,
                        R.layout.item_tire_detail_price_sales,
                        R.layout.item_tire_detail_price_rental});
        sViewsWithIds = new SparseIntArray();
        // Lets mapBindings() store the view carrying id tireDetailCount in slot 5 of the array.
        sViewsWithIds.put(R.id.tireDetailCount, 5);
    }

    public ItemTireDetailPriceBindingImpl(View view) {
        // Resolves all six slots from the inflated view tree, using the include and id tables
        // built above, before the private constructor casts them.
        this(view, ViewDataBinding.mapBindings(null, view, 6, sIncludes, sViewsWithIds));
    }

    private ItemTireDetailPriceBindingImpl(View view, Object[] bindings) {
        // The parent constructor takes the rows in rental, discount, sales order, which is slots
        // 4, 2, 3 rather than slot order.
        super(null, view, (ItemTireDetailPriceRentalBinding) bindings[4],
                (ItemTireDetailPriceRentalDiscountBinding) bindings[2],
                (ItemTireDetailPriceSalesBinding) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Each included row is registered as contained only when mapBindings() found it, so its
        // rebind requests go through this binding.
        if (this.rentalBinding != null) {
            this.setContainedBinding(rentalBinding);
        }
        if (this.rentalDiscountBinding != null) {
            this.setContainedBinding(rentalDiscountBinding);
        }
        if (this.salesBinding != null) {
            this.setContainedBinding(salesBinding);
        }
        setRootTag(view);
        // Sets the flags to 16, which falls in mask 0x18, so the first executeBindings() writes
        // every view and child even before any purchase info arrives.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the flags and clears them in one locked step, so a bit set by
        // another thread during binding starts a fresh pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TireModel.RepresentPurchaseInfoTireDetail purchaseInfo = this.mPurchaseInfo;
        Integer salesPrice = null;
        TireModel.RentalExtraInfo rentalExtraInfo;
        boolean hasPurchaseInfo;
        int countVisibility;

        // Bit 8 means new purchase info from the parent binding, bit 16 a full invalidation;
        // either one recomputes the whole item.
        if ((dirtyFlags & 0x18L) != 0L) {
            rentalExtraInfo = purchaseInfo != null ? purchaseInfo.getRentalExtraInfo() : null;
            boolean purchaseInfoMissing = purchaseInfo == null;
            hasPurchaseInfo = purchaseInfo != null;
            dirtyFlags |= purchaseInfoMissing ? 0x400L : 0x200L;
            if ((dirtyFlags & 0x18L) != 0L) {
                // These bits gate the reads below: with purchase info, 0x100 allows the discount
                // check, 0x100000 the rental price read and 0x400000 the sales price read; without
                // it none of the three is set, so all stay false.
                dirtyFlags |= hasPurchaseInfo ? 0x500100L : 0x280080L;
            }
            // the count text is only shown while there is no purchase info
            countVisibility = purchaseInfoMissing ? View.VISIBLE : View.GONE;
        } else {
            rentalExtraInfo = null;
            countVisibility = View.VISIBLE;
            hasPurchaseInfo = false;
        }

        // True only when bit 0x100 is set and the rental extra info exists and reports
        // isShowDiscountString(); a null extra info gives false.
        boolean showDiscount = (dirtyFlags & 0x100L) != 0L
                && (rentalExtraInfo != null ? rentalExtraInfo.isShowDiscountString() : false);

        Integer rentalPrice;
        boolean hasRentalPrice;
        if ((dirtyFlags & 0x100000L) != 0L) {
            rentalPrice = purchaseInfo != null ? purchaseInfo.getRentalPrice() : null;
            hasRentalPrice = rentalPrice != null;
        } else {
            rentalPrice = null;
            hasRentalPrice = false;
        }

        boolean hasSalesPrice;
        if ((dirtyFlags & 0x400000L) != 0L) {
            if (purchaseInfo != null) {
                salesPrice = purchaseInfo.getSalesPrice();
            }
            // Without purchase info salesPrice stays null and hasSalesPrice is false.
            hasSalesPrice = salesPrice != null;
        } else {
            hasSalesPrice = false;
        }

        int discountVisibility;
        if ((dirtyFlags & 0x18L) != 0L) {
            // Without purchase info the three flags are forced to false, so the discount, rental
            // and sales rows all end up GONE.
            if (!hasPurchaseInfo) {
                showDiscount = false;
                hasRentalPrice = false;
                hasSalesPrice = false;
            }
            // Bits 0x4000 and 0x40 set here are what permit the positive-price checks below.
            dirtyFlags |= showDiscount ? 0x40000L : 0x20000L;
            dirtyFlags |= hasRentalPrice ? 0x4000L : 0x2000L;
            dirtyFlags |= hasSalesPrice ? 0x40L : 0x20L;
            discountVisibility = showDiscount ? View.VISIBLE : View.GONE;
        } else {
            discountVisibility = View.VISIBLE;
            hasRentalPrice = false;
            hasSalesPrice = false;
        }

        // safeUnbox() turns a null Integer into 0, so a missing or zero price counts as not
        // positive. Example: rental price 0 gives hasRentalPrice true but rentalPricePositive
        // false, so the rental row is GONE; rental price 30000 makes it VISIBLE.
        boolean rentalPricePositive = (dirtyFlags & 0x4000L) != 0L
                && ViewDataBinding.safeUnbox(purchaseInfo != null ? purchaseInfo.getRentalPrice() : rentalPrice) > 0;
        boolean salesPricePositive = (dirtyFlags & 0x40L) != 0L
                && ViewDataBinding.safeUnbox(purchaseInfo != null ? purchaseInfo.getSalesPrice() : salesPrice) > 0;

        int salesVisibility;
        int rentalVisibility;
        if ((dirtyFlags & 0x18L) != 0L) {
            // A row turns visible only when its price is present and safeUnbox() of it is above zero.
            if (!hasSalesPrice) {
                salesPricePositive = false;
            }
            if (!hasRentalPrice) {
                rentalPricePositive = false;
            }
            dirtyFlags |= salesPricePositive ? 0x10000L : 0x8000L;
            dirtyFlags |= rentalPricePositive ? 0x1000L : 0x800L;
            salesVisibility = salesPricePositive ? View.VISIBLE : View.GONE;
            rentalVisibility = rentalPricePositive ? View.VISIBLE : View.GONE;
        } else {
            salesVisibility = View.VISIBLE;
            rentalVisibility = View.VISIBLE;
        }

        if ((dirtyFlags & 0x18L) != 0L) {
            // With purchase info whose rental price is 30000, sales price null and a discount
            // string shown, this pass sets the count GONE, the discount and rental rows VISIBLE
            // and the sales row GONE.
            this.mboundView1.setVisibility(countVisibility);

            this.rentalBinding.getRoot().setVisibility(rentalVisibility);
            // The casts require the included bindings to be these Impl classes. Each child gets
            // its value by a direct field write, bit 1 in its own flags (inside its mask 3), a
            // property notice and a rebind request.
            ItemTireDetailPriceRentalBindingImpl rental = (ItemTireDetailPriceRentalBindingImpl) this.rentalBinding;
            rental.mPurchaseInfo = purchaseInfo;
            synchronized (rental) {
                rental.mDirtyFlags |= 1L;
            }
            rental.notifyPropertyChanged(BR.purchaseInfo);
            rental.requestRebind();

            this.rentalDiscountBinding.getRoot().setVisibility(discountVisibility);
            ItemTireDetailPriceRentalDiscountBindingImpl rentalDiscount =
                    (ItemTireDetailPriceRentalDiscountBindingImpl) this.rentalDiscountBinding;
            // The discount row receives only the rental extra info, which is null when purchase
            // info is null.
            rentalDiscount.mExtraInfo = rentalExtraInfo;
            synchronized (rentalDiscount) {
                rentalDiscount.mDirtyFlags |= 1L;
            }
            rentalDiscount.notifyPropertyChanged(BR.extraInfo);
            rentalDiscount.requestRebind();

            this.salesBinding.getRoot().setVisibility(salesVisibility);
            ItemTireDetailPriceSalesBindingImpl sales = (ItemTireDetailPriceSalesBindingImpl) this.salesBinding;
            sales.mPurchaseInfo = purchaseInfo;
            synchronized (sales) {
                sales.setDirtyFlags(sales.getDirtyFlags() | 1L);
            }
            sales.notifyPropertyChanged(BR.purchaseInfo);
            sales.requestRebind();
        }
        // Runs each child's pending bindings now, so the rows show the values handed over above in
        // this same pass; it runs even when mask 0x18 was clear.
        executeBindingsOn(this.rentalDiscountBinding);
        executeBindingsOn(this.salesBinding);
        executeBindingsOn(this.rentalBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending if this binding has any dirty bit or any of the three children reports pending
        // work; children are asked in discount, sales, rental order.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (rentalDiscountBinding.hasPendingBindings()) {
            return true;
        }
        if (salesBinding.hasPendingBindings()) {
            return true;
        }
        if (rentalBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces every bit with 16 rather than OR-ing it, then invalidates all three
            // children before requesting one rebind.
            mDirtyFlags = 16L;
        }
        rentalDiscountBinding.invalidateAll();
        salesBinding.invalidateAll();
        rentalBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Local fields 0, 1 and 2 set bits 1, 2 and 4, and only for fieldId 0; anything else marks
     * nothing. None of these bits falls in mask 0x18 in executeBindings().
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                    return true;
                }
            }
        } else if (localFieldId == 1) {
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                    return true;
                }
            }
        } else if (localFieldId == 2) {
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 4L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // The lifecycle owner is passed down so all three included rows share it.
        super.setLifecycleOwner(owner);
        rentalDiscountBinding.setLifecycleOwner(owner);
        salesBinding.setLifecycleOwner(owner);
        rentalBinding.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is accepted here; purchase info reaches this binding through a direct
        // write of mPurchaseInfo, as the size-and-price binding does.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}

/*
 * Renders the rental price row from the purchase info placed in mPurchaseInfo. Bit 1 (set by the
 * price binding) and bit 2 (set by invalidateAll()) both fall in mask 3, and only then does
 * executeBindings() write the monthly price text and the rental area visibility. The area is
 * hidden while the rental extra info asks for its discount string, which is when the price binding
 * shows the discount row.
 */
package kr.co.valratec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import kr.co.valratec.R;
import kr.co.valratec.domain.model.TireModel;
import kr.co.valratec.utils.DataBindingUtils;

import androidx.annotation.Nullable;
import kr.co.valratec.BR;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

public class ItemTireDetailPriceRentalBindingImpl extends ItemTireDetailPriceRentalBinding {

    /**
     * Lets mapBindings() place the views with the rental area and prefix ids at slots 3 and 4 of
     * its five slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.tireDetailRentalArea, 3);
        sViewsWithIds.put(R.id.tireDetailRentalPrefix, 4);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TireModel.RepresentPurchaseInfoTireDetail purchaseInfo = this.mPurchaseInfo;
        TireModel.RentalExtraInfo rentalExtraInfo = null;
        int areaVisibility = View.VISIBLE;
        Integer rentalPrice;
        boolean hasPurchaseInfo;

        // Bit 8 is set only with purchase info and is what allows the extra-info read below; bit 4
        // marks the null case.
        if ((dirtyFlags & 3L) != 0L) {
            rentalPrice = purchaseInfo != null ? purchaseInfo.getRentalPrice() : null;
            hasPurchaseInfo = purchaseInfo != null;
            dirtyFlags |= hasPurchaseInfo ? 8L : 4L;
        } else {
            rentalPrice = null;
            hasPurchaseInfo = false;
        }

        boolean showDiscount;
        if ((dirtyFlags & 8L) != 0L) {
            if (purchaseInfo != null) {
                rentalExtraInfo = purchaseInfo.getRentalExtraInfo();
            }
            // A null extra info, or one that reports false, leaves the area visible.
            showDiscount = rentalExtraInfo != null && rentalExtraInfo.isShowDiscountString();
        } else {
            showDiscount = false;
        }

        if ((dirtyFlags & 3L) != 0L) {
            if (!hasPurchaseInfo) {
                showDiscount = false;
            }
            dirtyFlags |= showDiscount ? 32L : 16L;
            // the rental area is hidden while the discount text is shown
            if (showDiscount) {
                // Example: extra info reporting isShowDiscountString() true makes the area GONE; a
                // null purchase info keeps it VISIBLE and passes a null price to
                // setMonthlyPrice().
                areaVisibility = View.GONE;
            }
        }

        if ((dirtyFlags & 3L) != 0L) {
            DataBindingUtils.setMonthlyPrice(this.rentalPriceView, rentalPrice);
            this.rentalAreaView.setVisibility(areaVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Only this binding's own flags count; the row has no children.
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough to reach mask 3 and rewrite both views.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the row tracks no observable fields.
        return false;
    }

    /**
     * Takes the views directly and neither sets the root tag nor invalidates, so a binding built
     * this way has no pending bindings until a bit is set.
     */
    public ItemTireDetailPriceRentalBindingImpl(DataBindingComponent component, View view, TextView rentalPriceView,
            View rentalAreaView) {
        super(component, view, rentalPriceView, rentalAreaView);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    public ItemTireDetailPriceRentalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps five slots from the root with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemTireDetailPriceRentalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the price text and slot 1 the area view; tags are cleared once mapped, then
        // invalidateAll() queues the first full bind.
        this(bindingComponent, root
            , (TextView) bindings[2]
            , (View) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((TextView) bindings[2]).setTag(null);
        ((View) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}

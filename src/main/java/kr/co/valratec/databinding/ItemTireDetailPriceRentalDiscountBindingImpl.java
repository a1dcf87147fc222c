/*
 * Shows the first two entries of the rental extra info's discount string list in the prefix and
 * suffix texts. Bit 1 from the price binding and bit 2 from invalidateAll() fall in mask 3, and
 * only then are both texts rewritten.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

import kr.co.valratec.domain.model.TireModel;

import androidx.annotation.Nullable;
import kr.co.valratec.BR;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

public class ItemTireDetailPriceRentalDiscountBindingImpl extends ItemTireDetailPriceRentalDiscountBinding {

    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TireModel.RentalExtraInfo extraInfo = this.mExtraInfo;
        boolean suffixMissing = false;
        String suffixText = null;
        String discountString1;
        String discountString0;

        if ((dirtyFlags & 3L) != 0L) {
            // Null extra info or a null list gives null for both entries.
            List<String> discountString = extraInfo != null ? extraInfo.getDiscountString() : null;
            // A non-null list may hold fewer than two entries; a missing entry is read as null.
            if (discountString != null) {
                discountString1 = discountString.size() > 1 ? discountString.get(1) : null;
                discountString0 = discountString.isEmpty() ? null : discountString.get(0);
            } else {
                discountString0 = null;
                discountString1 = null;
            }
            suffixMissing = discountString1 == null;
            dirtyFlags |= suffixMissing ? 8L : 4L;
        } else {
            discountString0 = null;
            discountString1 = null;
        }

        if ((dirtyFlags & 3L) != 0L) {
            // A null second entry shows "-" in the suffix while the prefix may still be null.
            // Example: a one-entry list puts that entry in the prefix and "-" in the suffix; an
            // empty list gives a null prefix and "-"; entries past the second are never shown.
            suffixText = suffixMissing ? "-" : discountString1;
            TextViewBindingAdapter.setText(this.discountSuffixView, suffixText);
            TextViewBindingAdapter.setText(this.discountPrefixView, discountString0);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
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
            // Bit 2 alone reaches mask 3, so the first bind writes both texts.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the row tracks no observable fields.
        return false;
    }

    public ItemTireDetailPriceRentalDiscountBindingImpl(DataBindingComponent component, View view,
            TextView discountSuffixView, TextView discountPrefixView) {
        super(component, view, discountSuffixView, discountPrefixView);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    public ItemTireDetailPriceRentalDiscountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps three slots, with no included layouts and no id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemTireDetailPriceRentalDiscountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes the suffix text and slot 1 the prefix; the argument order must match the
        // base constructor's parameters.
        this(bindingComponent, root
            , (TextView) bindings[2]
            , (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((TextView) bindings[2]).setTag(null);
        ((TextView) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}

/*
 * Base holder for the rental discount row: a prefix and a suffix text, plus the rental extra info
 * that the enclosing price binding writes into mExtraInfo before marking bit 1 and requesting a
 * rebind.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.valratec.domain.model.TireModel;

public abstract class ItemTireDetailPriceRentalDiscountBinding extends ViewDataBinding {

    public TireModel.RentalExtraInfo mExtraInfo;
    public final TextView discountSuffixView;
    public final TextView discountPrefixView;

    public ItemTireDetailPriceRentalDiscountBinding(DataBindingComponent component, View view,
            TextView discountSuffixView, TextView discountPrefixView) {
        // Zero local fields, so no observable input is tracked.
        super(component, view, 0);
        this.discountSuffixView = discountSuffixView;
        this.discountPrefixView = discountPrefixView;
    }

    // used by ItemTireDetailPriceBindingImpl (the enclosing binding, same package)
    @Override
    protected void requestRebind() {
        super.requestRebind();
    }
}

/*
 * Base holder for the rental price row: the rental price text, the rental area view and the
 * purchase info that the enclosing price binding writes straight into mPurchaseInfo before marking
 * bit 1 and requesting a rebind.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.valratec.domain.model.TireModel;

public abstract class ItemTireDetailPriceRentalBinding extends ViewDataBinding {

    public TireModel.RepresentPurchaseInfoTireDetail mPurchaseInfo;
    public final TextView rentalPriceView;
    public final View rentalAreaView;

    public ItemTireDetailPriceRentalBinding(DataBindingComponent component, View view, TextView rentalPriceView,
            View rentalAreaView) {
        // Zero local fields, so no observable input is tracked.
        super(component, view, 0);
        this.rentalPriceView = rentalPriceView;
        this.rentalAreaView = rentalAreaView;
    }

    // used by ItemTireDetailPriceBindingImpl (the enclosing binding, same package)
    @Override
    protected void requestRebind() {
        super.requestRebind();
    }
}

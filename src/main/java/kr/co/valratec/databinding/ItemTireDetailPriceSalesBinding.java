package kr.co.valratec.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.valratec.domain.model.TireModel;

/**
 * Holder for the sales row: discount rate, sales price and sell-out price texts. The enclosing price binding writes the
 * purchase info directly, then marks dirty bit 1.
 */
public abstract class ItemTireDetailPriceSalesBinding extends ViewDataBinding {

    public TireModel.RepresentPurchaseInfoTireDetail mPurchaseInfo;
    public final TextView discountRateView;
    public final TextView salesPriceView;
    public final TextView sellOutPriceView;

    public ItemTireDetailPriceSalesBinding(DataBindingComponent component, View view, TextView discountRateView,
            TextView salesPriceView, TextView sellOutPriceView) {
        super(component, view, 0);
        this.discountRateView = discountRateView;
        this.salesPriceView = salesPriceView;
        this.sellOutPriceView = sellOutPriceView;
    }

    // used by ItemTireDetailPriceBindingImpl (the enclosing binding, same package)
    @Override
    protected void requestRebind() {
        super.requestRebind();
    }
}

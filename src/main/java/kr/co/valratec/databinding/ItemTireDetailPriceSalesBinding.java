package kr.co.valratec.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.valratec.domain.model.TireModel;

/**
 * Holder for the sales row: price, title and note texts. The enclosing price binding writes the
 * purchase info directly, then marks dirty bit 1.
 */
public abstract class ItemTireDetailPriceSalesBinding extends ViewDataBinding {

    public TireModel.RepresentPurchaseInfoTireDetail mPurchaseInfo;
    public final TextView salesPriceView;
    public final TextView salesTitleView;
    public final TextView salesNoteView;

    public ItemTireDetailPriceSalesBinding(DataBindingComponent component, View view, TextView salesPriceView,
            TextView salesTitleView, TextView salesNoteView) {
        super(component, view, 0);
        this.salesPriceView = salesPriceView;
        this.salesTitleView = salesTitleView;
        this.salesNoteView = salesNoteView;
    }
}

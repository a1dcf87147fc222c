/*
 * Declares a time-slot list item with one time text, a selected flag and the time item shown; a
 * subclass supplies the setters that push both into the view.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.valratec.domain.model.TireModel;

public abstract class ItemTireReservationShoptimeBinding extends ViewDataBinding {
    public static final int defaultValue = 0;
    public final TextView timeText;
    /**
     * Boxed Boolean, so it may be null until set; getSelected returns it unchanged.
     */
    public Boolean mSelected;
    public TireModel.TimeItem mTimeItem;

    public ItemTireReservationShoptimeBinding(DataBindingComponent _bindingComponent, View _root
        , TextView timeText
    ) {
        // Passing 0 means no local field inside this layout is watched for changes.
        super(_bindingComponent, _root, 0);
        this.timeText = timeText;
    }

    // used by TireReservationShopTimeListAdapter and the Impl's bindings
    public Boolean getSelected() {
        return mSelected;
    }

    public abstract void setSelected(Boolean selected);

    public TireModel.TimeItem getTimeItem() {
        return mTimeItem;
    }

    public abstract void setTimeItem(TireModel.TimeItem timeItem);
}

/*
 * Declares a time-slot grid cell with one time text, the time item and a separate label string; a
 * subclass supplies the setters that push both into the view.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.valratec.domain.model.TireModel;

public abstract class ItemTireReservationShoptimeGridBinding extends ViewDataBinding {
    public static final int defaultValue = 0;
    public final TextView timeText;
    public TireModel.TimeItem mTimeItem;
    /**
     * Set independently of the time item; it is null until setTimeLabel runs, and getTimeLabel
     * returns it unchanged.
     */
    public String mTimeLabel;

    public ItemTireReservationShoptimeGridBinding(DataBindingComponent _bindingComponent, View _root
        , TextView timeText
    ) {
        // Passing 0 means the base class watches no local fields for this layout.
        super(_bindingComponent, _root, 0);
        this.timeText = timeText;
    }

    // used by TireReservationShopTimeGridAdapter and the Impl's bindings
    public TireModel.TimeItem getTimeItem() {
        return mTimeItem;
    }

    public abstract void setTimeItem(TireModel.TimeItem timeItem);

    public String getTimeLabel() {
        return mTimeLabel;
    }

    public abstract void setTimeLabel(String timeLabel);
}

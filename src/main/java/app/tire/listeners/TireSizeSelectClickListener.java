/*
 * Applies a tapped tire size in a TireSizeSelectActivity. It marks the list entry at the stored
 * position as selected, clears the two manual-input select states, and passes the size to the view
 * model's selectTireSize. The listener holds one position and size, so each list row needs its own
 * instance.
 */
package app.tire.listeners;

import android.view.View;

import kr.co.valratec.domain.model.TireModel;
import kr.co.valratec.presentation.mvvm.view.TireSizeSelectActivity;

public final class TireSizeSelectClickListener implements View.OnClickListener {
    public final TireSizeSelectActivity activity;
    public final TireModel.TireSize tireSize;
    public final int position;

    public TireSizeSelectClickListener(TireSizeSelectActivity activity, int i, TireModel.TireSize tireSize) {
        this.activity = activity;
        this.position = i;
        this.tireSize = tireSize;
    }

    @Override
    public final void onClick(View v) {
        TireModel.TireSize tireSize = this.tireSize;
        // The int position is boxed to Integer here because updateTireListSelection receives it as
        // num.
        Integer num = this.position;
        TireSizeSelectActivity activity = this.activity;
        // The view changes run before the view model call, so the list and manual-input states are
        // set before selectTireSize runs.
        activity.updateTireListSelection(true, num);
        activity.setSelectStateManuallyInputTire(false);
        activity.setSelectStateManuallyInputTireAddRear(false);
        activity.getViewModel().selectTireSize(tireSize);
    }
}

package kr.co.valratec.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A plain view binding for the pickup and rent option sheet. It keeps the root layout, the option
 * RadioGroup and the title, and tracks no state.
 */
public final class ItemRepairPickupRentOptionSheetBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final TextView titleText;

  public ItemRepairPickupRentOptionSheetBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup optionGroup, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.optionGroup = optionGroup;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}

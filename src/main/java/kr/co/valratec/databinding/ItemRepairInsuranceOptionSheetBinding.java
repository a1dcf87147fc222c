package kr.co.valratec.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A plain view binding for the insurance option sheet. It keeps direct references to the root
 * layout, the option RadioGroup and the title, with no observers or dirty tracking.
 */
public final class ItemRepairInsuranceOptionSheetBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final TextView titleText;

  public ItemRepairInsuranceOptionSheetBinding(@NonNull LinearLayout rootView,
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

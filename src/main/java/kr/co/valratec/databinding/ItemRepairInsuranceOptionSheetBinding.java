/*
 * View binding that holds typed references to a LinearLayout root, a RadioGroup and two TextViews.
 * bind looks each child up by id under the root and returns a filled instance. If a child is
 * absent, bind throws a NullPointerException naming the first missing id.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import kr.co.valratec.R;
import androidx.viewbinding.ViewBindings;

public final class ItemRepairInsuranceOptionSheetBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView skipBtn;

  public ItemRepairInsuranceOptionSheetBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup optionGroup, @NonNull TextView titleText, @NonNull TextView skipBtn) {
    this.rootView = rootView;
    this.optionGroup = optionGroup;
    this.titleText = titleText;
    this.skipBtn = skipBtn;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRepairInsuranceOptionSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before the null check, so the throw after this block names exactly
    // the view that failed. For example, a missing titleText leaves id set to R.id.titleText.
    missingId: {
      id = R.id.optionGroup;
      RadioGroup optionGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionGroup == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.skipBtn;
      TextView skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so passing a view of another type throws
      // ClassCastException.
      return new ItemRepairInsuranceOptionSheetBinding((LinearLayout) rootView, optionGroup, titleText, skipBtn);
    }
    // Reached only through a break, when a required child was not found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

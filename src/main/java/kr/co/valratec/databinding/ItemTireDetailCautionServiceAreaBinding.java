/*
 * Binds the item_tire_detail_caution_service_area layout, exposing its LinearLayout root and four
 * TextViews. Only bind is offered, so callers pass a view that is already inflated. bind resolves
 * the IDs in one loop and passes them to the constructor by position.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.valratec.R;

/**
 * View binding of item_tire_detail_caution_service_area: the caution texts and the service-area
 * title that the tire detail screen fills.
 */
public final class ItemTireDetailCautionServiceAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView firstDescriptionTextView;

  @NonNull
  public final TextView secondDescriptionTextView;

  @NonNull
  public final TextView serviceAreaTitleTextView;

  private ItemTireDetailCautionServiceAreaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleTextView, @NonNull TextView firstDescriptionTextView,
      @NonNull TextView secondDescriptionTextView, @NonNull TextView serviceAreaTitleTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.firstDescriptionTextView = firstDescriptionTextView;
    this.secondDescriptionTextView = secondDescriptionTextView;
    this.serviceAreaTitleTextView = serviceAreaTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTireDetailCautionServiceAreaBinding bind(@NonNull View rootView) {
    // The array order fixes which view lands in which constructor slot: 0 is the title, 1 the
    // first description, 2 the second description and 3 the service-area title.
    int[] ids = {R.id.titleTextView, R.id.firstDescriptionTextView, R.id.secondDescriptionTextView,
        R.id.serviceAreaTitleTextView};
    TextView[] views = new TextView[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // TextView is inferred as the target type from the array, so a view of another class at one
      // of these IDs throws ClassCastException here instead of reaching the constructor.
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // The first ID not found ends the loop, and its resource name goes into the message; later
      // IDs are not checked.
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // The root must be a LinearLayout, or the cast throws ClassCastException.
    return new ItemTireDetailCautionServiceAreaBinding((LinearLayout) rootView, views[0], views[1],
        views[2], views[3]);
  }
}

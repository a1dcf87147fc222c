/*
 * Wraps the inflated LinearLayout root of item_mycar_year_header and nothing else, so bind never
 * looks up an id and cannot fail on a missing view.
 */
package kr.co.valratec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.valratec.R;

/**
 * View binding of item_mycar_year_header: the views its screen looks up.
 */
public final class ItemMycarYearHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Private, so instances come only from inflate or bind.
   */
  private ItemMycarYearHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMycarYearHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the view by hand; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_mycar_year_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMycarYearHeaderBinding bind(@NonNull View rootView) {
    // A root of any type other than LinearLayout throws ClassCastException.
    return new ItemMycarYearHeaderBinding((LinearLayout) rootView);
  }
}

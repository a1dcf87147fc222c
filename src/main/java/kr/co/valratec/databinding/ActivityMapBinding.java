/*
 * Both inflate overloads inflate activity_map without attaching and hand the root to bind, which
 * looks up the map, address text, horizontal scroll view and title bar in that order. The binding
 * is built only after all four are found; the first missing one ends bind with a
 * NullPointerException naming its id. The root has to be a LinearLayout because bind casts it
 * before constructing.
 */
package kr.co.valratec.databinding;

import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.MapView;

import kr.co.valratec.widget.titlebar.ValratecTitleBar;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import kr.co.valratec.R;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

/**
 * Wraps the map screen's views: map, address text, scroll view and title bar. bind keeps the
 * LinearLayout root for getRoot.
 */
public final class ActivityMapBinding implements ViewBinding {
  public final MapView mapView;

  public final TextView addressText;

  public final HorizontalScrollView scrollView;

  public final ValratecTitleBar titleBar;

  public ActivityMapBinding(LinearLayout rootView, MapView mapView,
      TextView addressText, HorizontalScrollView scrollView,
      ValratecTitleBar titleBar) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.addressText = addressText;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
  }

  /** Set by the constructor once the views are found. */
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root, which bind needs; attachToParent true then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup records its id first, so a break leaves id at the view that was missing; if the
    // map and address text exist but the scroll view does not, the message names scrollView.
    missingId: {
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.addressText;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ValratecTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      ActivityMapBinding binding = new ActivityMapBinding((LinearLayout) rootView, mapView, addressText, scrollView, titleBar);
      // Repeats the constructor's assignment with the same cast root.
      binding.rootView = (LinearLayout) rootView;
      return binding;
    }
    // Reached only by a break, never after a successful lookup of all four views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

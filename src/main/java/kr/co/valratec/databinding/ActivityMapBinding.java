package kr.co.valratec.databinding;

import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.MapView;

import kr.co.valratec.widget.titlebar.ValratecTitleBar;

/**
 * Wraps the map screen's views: map, address text, scroll view and title bar. The LinearLayout
 * root is passed in but not stored.
 */
public final class ActivityMapBinding {
  public final MapView mapView;

  public final TextView addressText;

  public final HorizontalScrollView scrollView;

  public final ValratecTitleBar titleBar;

  public ActivityMapBinding(LinearLayout rootView, MapView mapView,
      TextView addressText, HorizontalScrollView scrollView,
      ValratecTitleBar titleBar) {
    this.mapView = mapView;
    this.addressText = addressText;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
  }

}

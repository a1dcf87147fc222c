/*
 * Binds activity_tire_list with no child lookups: bind wraps the root FrameLayout, which getRoot
 * returns, so no missing-view error can occur.
 */
package kr.co.valratec.databinding;

import android.widget.FrameLayout;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import kr.co.valratec.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class ActivityTireListBinding implements ViewBinding {
  public final FrameLayout rootView;

  public ActivityTireListBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTireListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTireListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated root rather than the parent; attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_tire_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTireListBinding bind(@NonNull View rootView) {
    // A root that is not a FrameLayout fails this cast with a ClassCastException.
    return new ActivityTireListBinding((FrameLayout) rootView);
  }
}

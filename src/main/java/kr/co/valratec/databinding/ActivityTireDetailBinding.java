/*
 * Binds activity_tire_detail, whose root is a FrameLayout with no children looked up; bind only
 * casts the root and wraps it, so it never throws for a missing view, though a root of another
 * type fails the cast.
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

public final class ActivityTireDetailBinding implements ViewBinding {
  public final FrameLayout rootLayout;

  public ActivityTireDetailBinding(FrameLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityTireDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTireDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated root rather than the parent; attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_tire_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTireDetailBinding bind(@NonNull View rootView) {
    return new ActivityTireDetailBinding((FrameLayout) rootView);
  }
}

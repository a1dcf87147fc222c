/*
 * Wraps the select area layout, whose ConstraintLayout root has no child views bound by id, so
 * bind does no lookups and only casts the root.
 */
package kr.co.valratec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.valratec.R;

public final class ActivitySelectAreaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public ActivitySelectAreaBinding(@NonNull ConstraintLayout rootView) {
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivitySelectAreaBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if rootView is not a ConstraintLayout.
    return new ActivitySelectAreaBinding((ConstraintLayout) rootView);
  }
}

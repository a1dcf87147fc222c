/*
 * View binding for item_dot_indicator whose only tracked view is its ConstraintLayout root, so
 * bind performs no id lookups and cannot fail on a missing view.
 */
package kr.co.valratec.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import kr.co.valratec.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class ItemDotIndicatorBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public ItemDotIndicatorBinding(ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDotIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the view by hand, so bind always receives the bare root;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dot_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDotIndicatorBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the given view is not a ConstraintLayout.
    return new ItemDotIndicatorBinding((ConstraintLayout) rootView);
  }
}

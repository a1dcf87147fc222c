package kr.co.valratec.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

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
 * Exposes just the title bar; bind keeps the ConstraintLayout root for getRoot.
 */
public final class ActivityMyRequestsNonRepairNavBinding implements ViewBinding {
  public final ValratecTitleBar myRequestsNonRepairNavTitleBar;

  public ActivityMyRequestsNonRepairNavBinding(ConstraintLayout rootView,
      ValratecTitleBar myRequestsNonRepairNavTitleBar) {
    this.myRequestsNonRepairNavTitleBar = myRequestsNonRepairNavTitleBar;
  }

  /** Set by bind once the views are found. */
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyRequestsNonRepairNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyRequestsNonRepairNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_requests_non_repair_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyRequestsNonRepairNavBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.myRequestsNonRepairNavTitleBar;
      ValratecTitleBar myRequestsNonRepairNavTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (myRequestsNonRepairNavTitleBar == null) {
        break missingId;
      }

      ActivityMyRequestsNonRepairNavBinding binding = new ActivityMyRequestsNonRepairNavBinding((ConstraintLayout) rootView, myRequestsNonRepairNavTitleBar);
      binding.rootView = (ConstraintLayout) rootView;
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package kr.co.valratec.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import kr.co.valratec.R;
import androidx.viewbinding.ViewBindings;

public final class FragmentTireDetailPurchaseMethodBinding implements ViewBinding {

    @NonNull
    public final ImageView tireDetailPurchaseMethodImage;

    /**
     * Here tireDetailPurchaseMethodImage is an ImageView, distinct from the ConstraintLayout passed as rootView.
     */
    public FragmentTireDetailPurchaseMethodBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView tireDetailPurchaseMethodImage) {
        this.tireDetailPurchaseMethodImage = tireDetailPurchaseMethodImage;
    }

  /** Set by bind once the views are found. */
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTireDetailPurchaseMethodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tireDetailPurchaseMethodImage;
      ImageView tireDetailPurchaseMethodImage = ViewBindings.findChildViewById(rootView, id);
      if (tireDetailPurchaseMethodImage == null) {
        break missingId;
      }

      FragmentTireDetailPurchaseMethodBinding binding = new FragmentTireDetailPurchaseMethodBinding((ConstraintLayout) rootView, tireDetailPurchaseMethodImage);
      binding.rootView = (ConstraintLayout) rootView;
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

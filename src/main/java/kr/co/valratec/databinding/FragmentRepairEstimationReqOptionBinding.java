/*
 * View binding for the repair estimate request-option layout, whose LinearLayout root holds a
 * ViewPager2. Both inflate and bind end in bind, which looks the pager up and fails at once when
 * it is absent.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import kr.co.valratec.R;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class FragmentRepairEstimationReqOptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewPager2 viewpagerRepairOption;

  public FragmentRepairEstimationReqOptionBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 viewpagerRepairOption) {
    this.rootView = rootView;
    this.viewpagerRepairOption = viewpagerRepairOption;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRepairEstimationReqOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout's own root; the view is then
    // added to parent only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_repair_estimation_req_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRepairEstimationReqOptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A missing pager breaks out of the labeled block with id still holding its resource id, so
    // the exception below names that view.
    missingId: {
      id = R.id.viewpagerRepairOption;
      ViewPager2 viewpagerRepairOption = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerRepairOption == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentRepairEstimationReqOptionBinding((LinearLayout) rootView, viewpagerRepairOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

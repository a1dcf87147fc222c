/*
 * Gives typed access to a layout with a FrameLayout root, an ImageView and a RecyclerView. bind
 * finds both children by id, in that order, and returns a binding holding them and the root, or
 * throws a NullPointerException naming the first id it cannot find.
 */
package kr.co.valratec.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import kr.co.valratec.R;
import androidx.viewbinding.ViewBindings;

public final class FragmentNavMyNonRepairRequestsBinding implements ViewBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView navmyrequestsRv;

    public FragmentNavMyNonRepairRequestsBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView, @NonNull RecyclerView navmyrequestsRv) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.navmyrequestsRv = navmyrequestsRv;
    }

  /** Set from the constructor's root argument. */
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavMyNonRepairRequestsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup so a break leaves it naming the missing view.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.navmyrequestsRv;
      RecyclerView navmyrequestsRv = ViewBindings.findChildViewById(rootView, id);
      if (navmyrequestsRv == null) {
        break missingId;
      }

      // The root must be a FrameLayout; the constructor already stores it and the next line stores
      // it again.
      FragmentNavMyNonRepairRequestsBinding binding = new FragmentNavMyNonRepairRequestsBinding((FrameLayout) rootView, imageView, navmyrequestsRv);
      binding.rootView = (FrameLayout) rootView;
      return binding;
    }
    // The message uses the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to a layout with a ConstraintLayout root, a ViewPager2 and a title TextView.
 * bind finds the two children by id and passes them with the root to the constructor, which keeps
 * all three in final fields; a missing child ends in a NullPointerException naming its id.
 */
package kr.co.valratec.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import kr.co.valratec.R;
import androidx.viewbinding.ViewBindings;

public final class FragmentTireExchagingPeriodModalBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final TextView titleTextView;

    public FragmentTireExchagingPeriodModalBinding(@NonNull ConstraintLayout rootLayout, @NonNull ViewPager2 viewPager, @NonNull TextView titleTextView) {
        this.rootLayout = rootLayout;
        this.viewPager = viewPager;
        this.titleTextView = titleTextView;
    }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentTireExchagingPeriodModalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup so the failure path can name the missing view.
    missingId: {
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if the root has another type; the root
      // goes straight to rootLayout, which getRoot returns.
      return new FragmentTireExchagingPeriodModalBinding((ConstraintLayout) rootView, viewPager, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

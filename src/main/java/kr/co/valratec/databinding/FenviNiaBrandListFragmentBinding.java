/*
 * Wraps the brand list layout. inflate builds the view tree from
 * R.layout.my_car_manual_brand_list_fragment and passes it to bind, which finds the RecyclerView
 * and the ValratecTitleBar by id and returns a binding that holds both views plus the root
 * LinearLayout that getRoot returns.
 */
package kr.co.valratec.databinding;

import androidx.annotation.NonNull;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.valratec.widget.titlebar.ValratecTitleBar;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import kr.co.valratec.R;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

/**
 * Keeps the list and the title bar.
 */
public final class FenviNiaBrandListFragmentBinding implements ViewBinding {

    public final RecyclerView recyclerView;

      @NonNull
  public final ValratecTitleBar fenviNiaBrandTitle;

  public FenviNiaBrandListFragmentBinding(LinearLayout rootView,
            RecyclerView recyclerView, ValratecTitleBar fenviNiaBrandTitle) {
    this.fenviNiaBrandTitle = fenviNiaBrandTitle;
        this.recyclerView = recyclerView;
    }

  /** Set by bind once the views are found. */
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FenviNiaBrandListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params, then adds the
    // view by hand below; that step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.my_car_manual_brand_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FenviNiaBrandListFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets a failed lookup jump straight to the error path with id still holding
    // the view it looked for. The recycler is checked first, so if both views are absent the
    // message names R.id.recyclerView.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.fenviNiaBrandTitle;
      ValratecTitleBar fenviNiaBrandTitle = ViewBindings.findChildViewById(rootView, id);
      if (fenviNiaBrandTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different top-level view type fails
      // here with a ClassCastException.
      FenviNiaBrandListFragmentBinding binding = new FenviNiaBrandListFragmentBinding((LinearLayout) rootView, recyclerView, fenviNiaBrandTitle);
      binding.rootView = (LinearLayout) rootView;
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

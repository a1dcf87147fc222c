/*
 * View binding for the tire list sort sheet, whose root is a ConstraintLayout holding one
 * RecyclerView. inflate builds the view tree and passes it to bind, which finds the list by id and
 * returns the binding or throws if the list is absent.
 */
package kr.co.valratec.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import kr.co.valratec.R;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class FragmentTireListSortModalBinding implements ViewBinding {
    public final RecyclerView sortList;

    public FragmentTireListSortModalBinding(ConstraintLayout rootView,
            RecyclerView sortList) {
        // rootView is left for bind to assign, so getRoot stays null on an instance built with
        // this constructor alone.
        this.sortList = sortList;
    }

  /** Set by bind once the views are found. */
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTireListSortModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tire_list_sort_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTireListSortModalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.sortList;
      RecyclerView sortList = ViewBindings.findChildViewById(rootView, id);
      if (sortList == null) {
        // Leaves the labeled block and falls through to the throw, whose message names the
        // resource of the id that was not found.
        break missingId;
      }

      FragmentTireListSortModalBinding binding = new FragmentTireListSortModalBinding((ConstraintLayout) rootView, sortList);
      binding.rootView = (ConstraintLayout) rootView;
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

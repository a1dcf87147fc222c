/*
 * View binding for the sort list item, holding its root ConstraintLayout and the sort name text.
 * inflate() inflates the layout, optionally attaches it, and hands the root to bind(), which looks
 * up the text by id and throws when it is absent.
 */
package kr.co.valratec.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import kr.co.valratec.R;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class ItemTireListSortBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView tireSortName;

    public ItemTireListSortBinding(ConstraintLayout rootView, TextView tireSortName) {
        this.rootView = rootView;
        this.tireSortName = tireSortName;
    }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTireListSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps the returned root as the
    // inflated view; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_tire_list_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTireListSortBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A missing view breaks out of this block to the throw below, with id still holding the id
    // that was looked up.
    missingId: {
      id = R.id.tireSortName;
      TextView tireSortName = ViewBindings.findChildViewById(rootView, id);
      if (tireSortName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemTireListSortBinding((ConstraintLayout) rootView, tireSortName);
    }
    // The exception names the resource id in full, which shows which view the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a search-result location row whose only child reference is a name text view. The
 * two-argument inflate does the lookup itself and throws if the name view is missing. The
 * three-argument form delegates to it and then attaches the row to parent on request. bind does
 * the same lookup for a view that already exists.
 */
package kr.co.valratec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.valratec.R;

import androidx.annotation.Nullable;

public final class ItemSelectlocationSearchResultLocationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView nameView;

  public ItemSelectlocationSearchResultLocationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nameView) {
    this.rootView = rootView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectlocationSearchResultLocationBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent) {
    // attachToRoot is false, so the returned view is the row itself rather than parent, which the
    // LinearLayout cast below relies on.
    View root = inflater.inflate(R.layout.item_selectlocation_search_result_location, parent, false);
    TextView nameView = (TextView) ViewBindings.findChildViewById(root, R.id.nameView);
    if (nameView == null) {
      String resourceName = root.getResources().getResourceName(R.id.nameView);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    return new ItemSelectlocationSearchResultLocationBinding((LinearLayout) root, nameView);
  }

  @NonNull
  public static ItemSelectlocationSearchResultLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    ItemSelectlocationSearchResultLocationBinding binding = inflate(inflater, parent);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static ItemSelectlocationSearchResultLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Performs the same nameView check as the two-argument inflate, using the labelled-block form.
    missingId: {
      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      return new ItemSelectlocationSearchResultLocationBinding((LinearLayout) rootView, nameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the views of a recent-search location row: an address text, a name
 * text and a remove button inside a LinearLayout root. inflate builds the row from its layout and
 * hands it to bind. bind looks up each child by id in a fixed order and throws at the first one it
 * cannot find.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import kr.co.valratec.R;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class ItemSelectlocationRecentSearchLocationBinding implements ViewBinding {
  @NonNull
  public final TextView addressView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ImageView recentsearchlocationBtnRemove;

  @NonNull
  public final LinearLayout rootView;

  public ItemSelectlocationRecentSearchLocationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressView, @NonNull TextView nameView, @NonNull ImageView recentsearchlocationBtnRemove) {
    this.rootView = rootView;
    this.addressView = addressView;
    this.nameView = nameView;
    this.recentsearchlocationBtnRemove = recentsearchlocationBtnRemove;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectlocationRecentSearchLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that bind receives the row itself as root. The row is
    // added afterwards only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_selectlocation_recent_search_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectlocationRecentSearchLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id keeps the last id tried, so after a break the error names the first missing view. For
    // example, a missing name view reports nameView's resource name even though addressView was
    // found.
    missingId: {
      id = R.id.addressView;
      TextView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.recentsearchlocationBtnRemove;
      ImageView recentsearchlocationBtnRemove = ViewBindings.findChildViewById(rootView, id);
      if (recentsearchlocationBtnRemove == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and a root of any other type throws a ClassCastException
      // here.
      return new ItemSelectlocationRecentSearchLocationBinding((LinearLayout) rootView, addressView, nameView, recentsearchlocationBtnRemove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

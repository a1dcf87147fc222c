/*
 * Wraps the item_home_nav_mycar_list row so callers get its root LinearLayout and four child views
 * as typed fields instead of repeated findViewById calls. There are two ways in. inflate builds
 * the view tree and passes it to bind, or a caller runs bind on a row view it already has. bind
 * looks up each ID in a fixed order and either returns a fully filled binding or throws.
 */
package kr.co.valratec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.valratec.R;

/**
 * View binding of item_home_nav_mycar_list: the views its screen looks up.
 */
public final class ItemHomeNavMycarListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemNewMycarListImage;

  @NonNull
  public final TextView itemNewMycarListCarName;

  @NonNull
  public final TextView itemNewMycarListPlatenum;

  /**
   * The field is typed as plain View, so any widget class placed at this ID is accepted.
   */
  @NonNull
  public final View selectmycarSelectedIndicator;

  private ItemHomeNavMycarListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemNewMycarListImage,
      @NonNull TextView itemNewMycarListCarName,
      @NonNull TextView itemNewMycarListPlatenum,
      @NonNull View selectmycarSelectedIndicator) {
    this.rootView = rootView;
    this.itemNewMycarListImage = itemNewMycarListImage;
    this.itemNewMycarListCarName = itemNewMycarListCarName;
    this.itemNewMycarListPlatenum = itemNewMycarListPlatenum;
    this.selectmycarSelectedIndicator = selectmycarSelectedIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNavMycarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater use the parent's layout params, and false keeps it from
    // adding the view; adding happens below instead. Because of that, calling with attachToParent
    // true and a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_home_nav_mycar_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNavMycarListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block while id still holds the ID just tried, so the
    // code after the block reports the first missing view. When all four are found, the return
    // inside the block skips the report.
    missingId: {
      id = R.id.item_new_mycar_list_image;
      ImageView itemNewMycarListImage = ViewBindings.findChildViewById(rootView, id);
      if (itemNewMycarListImage == null) {
        break missingId;
      }

      id = R.id.item_new_mycar_list_car_name;
      TextView itemNewMycarListCarName = ViewBindings.findChildViewById(rootView, id);
      if (itemNewMycarListCarName == null) {
        break missingId;
      }

      id = R.id.item_new_mycar_list_platenum;
      TextView itemNewMycarListPlatenum = ViewBindings.findChildViewById(rootView, id);
      if (itemNewMycarListPlatenum == null) {
        break missingId;
      }

      id = R.id.selectmycar_selected_indicator;
      View selectmycarSelectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectmycarSelectedIndicator == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemHomeNavMycarListBinding((LinearLayout) rootView, itemNewMycarListImage, itemNewMycarListCarName, itemNewMycarListPlatenum, selectmycarSelectedIndicator);
    }
    // getResourceName turns the integer ID into its full resource name. For example, a missing
    // car-name view gives a message ending in id/item_new_mycar_list_car_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of a tire size item under a LinearLayout root: front inch and
 * info texts, a rear area with its own inch and info texts, a divider and a toggle layout. inflate
 * creates the layout and hands it to bind. bind looks each view up by id and, if any is absent,
 * fails with the missing view's resource name.
 */
package kr.co.valratec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.valratec.R;

/**
 * View binding of item_tire_size: the views its screen looks up.
 */
public final class ItemTireSizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View tierSizeDivider;

  @NonNull
  public final TextView tireSizeFrontInch;

  @NonNull
  public final TextView tireSizeFrontInfo;

  @NonNull
  public final LinearLayout tireSizeRearArea;

  @NonNull
  public final TextView tireSizeRearInch;

  @NonNull
  public final TextView tireSizeRearInfo;

  @NonNull
  public final LinearLayout tireSizeToggleRootLayout;

  private ItemTireSizeBinding(@NonNull LinearLayout rootView,
      @NonNull View tierSizeDivider,
      @NonNull TextView tireSizeFrontInch,
      @NonNull TextView tireSizeFrontInfo,
      @NonNull LinearLayout tireSizeRearArea,
      @NonNull TextView tireSizeRearInch,
      @NonNull TextView tireSizeRearInfo,
      @NonNull LinearLayout tireSizeToggleRootLayout) {
    this.rootView = rootView;
    this.tierSizeDivider = tierSizeDivider;
    this.tireSizeFrontInch = tireSizeFrontInch;
    this.tireSizeFrontInfo = tireSizeFrontInfo;
    this.tireSizeRearArea = tireSizeRearArea;
    this.tireSizeRearInch = tireSizeRearInch;
    this.tireSizeRearInfo = tireSizeRearInfo;
    this.tireSizeToggleRootLayout = tireSizeToggleRootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTireSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTireSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps the returned root as the
    // inflated view rather than the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tire_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTireSizeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup first stores its id, so a break out of this labeled block leaves id naming the
    // first view that was missing.
    missingId: {
      id = R.id.tierSizeDivider;
      // findChildViewById searches below the root and returns null when nothing there has this id.
      View tierSizeDivider = ViewBindings.findChildViewById(rootView, id);
      if (tierSizeDivider == null) {
        break missingId;
      }

      id = R.id.tireSizeFrontInch;
      TextView tireSizeFrontInch = ViewBindings.findChildViewById(rootView, id);
      if (tireSizeFrontInch == null) {
        break missingId;
      }

      id = R.id.tireSizeFrontInfo;
      TextView tireSizeFrontInfo = ViewBindings.findChildViewById(rootView, id);
      if (tireSizeFrontInfo == null) {
        break missingId;
      }

      id = R.id.tireSizeRearArea;
      LinearLayout tireSizeRearArea = ViewBindings.findChildViewById(rootView, id);
      if (tireSizeRearArea == null) {
        break missingId;
      }

      id = R.id.tireSizeRearInch;
      TextView tireSizeRearInch = ViewBindings.findChildViewById(rootView, id);
      if (tireSizeRearInch == null) {
        break missingId;
      }

      id = R.id.tireSizeRearInfo;
      TextView tireSizeRearInfo = ViewBindings.findChildViewById(rootView, id);
      if (tireSizeRearInfo == null) {
        break missingId;
      }

      id = R.id.tireSizeToggleRootLayout;
      LinearLayout tireSizeToggleRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (tireSizeToggleRootLayout == null) {
        break missingId;
      }

      // Reached only once every lookup has succeeded; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ItemTireSizeBinding((LinearLayout) rootView, tierSizeDivider, tireSizeFrontInch, tireSizeFrontInfo, tireSizeRearArea, tireSizeRearInch, tireSizeRearInfo, tireSizeToggleRootLayout);
    }
    // Example: if the rear info text is missing, id holds its id and the message carries its full
    // resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

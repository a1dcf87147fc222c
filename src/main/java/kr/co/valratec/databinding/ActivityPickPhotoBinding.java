/*
 * Binds the pick-photo layout: inflate inflates activity_pick_photo and bind looks up the grid,
 * the bottom bar and the title bar in that order, throwing a NullPointerException with the first
 * missing id's name. There is no separate root field; the root LinearLayout itself is kept as
 * rootLayout and returned by getRoot.
 */
package kr.co.valratec.databinding;

import android.widget.GridView;
import android.widget.LinearLayout;

import kr.co.valratec.widget.titlebar.ValratecTitleBar;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import kr.co.valratec.R;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class ActivityPickPhotoBinding implements ViewBinding {
  /**
   * The root view itself, not a child, so bind passes the cast root here without a lookup.
   */
  public final LinearLayout rootLayout;

  public final GridView gridView;

  public final LinearLayout bottomLayout;

  public final ValratecTitleBar titleBar;

  public ActivityPickPhotoBinding(LinearLayout rootLayout, GridView gridView,
      LinearLayout bottomLayout, ValratecTitleBar titleBar) {
    this.rootLayout = rootLayout;
    this.gridView = gridView;
    this.bottomLayout = bottomLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityPickPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated root rather than the parent; attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_pick_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickPhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search, so after a break it names the view not found; a missing
    // bottomLayout, for example, is reported even though gridView was found.
    missingId: {
      id = R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ValratecTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // rootLayout is set through the constructor, so no assignment follows; a root that is not a
      // LinearLayout fails this cast.
      return new ActivityPickPhotoBinding((LinearLayout) rootView, gridView, bottomLayout, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

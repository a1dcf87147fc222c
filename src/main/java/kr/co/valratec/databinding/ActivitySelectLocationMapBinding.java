/*
 * Binds the activity_select_location_map layout. Its LinearLayout root holds an icon image, a
 * ValratecBlueButton, zoom in and zoom out images, an inner LinearLayout, a ValratecTooltip, a
 * TextView and a title bar. inflate builds the tree and hands the new root to bind. bind looks up
 * the eight children by id in a fixed order and throws a NullPointerException naming the first
 * missing one.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import kr.co.valratec.widget.button.ValratecBlueButton;
import kr.co.valratec.widget.layout.ValratecTooltip;
import kr.co.valratec.widget.titlebar.ValratecTitleBar;

import kr.co.valratec.R;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class ActivitySelectLocationMapBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ValratecBlueButton blueButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ValratecTitleBar titleBar;

  @NonNull
  public final ValratecTooltip tooltip;

  @NonNull
  public final ImageView zoomInImage;

  @NonNull
  public final ImageView zoomOutImage;

  /**
   * Argument order matches bind's lookups: iconImage comes before blueButton, the reverse of the
   * field order.
   */
  public ActivitySelectLocationMapBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconImage, @NonNull ValratecBlueButton blueButton,
      @NonNull ImageView zoomInImage, @NonNull ImageView zoomOutImage,
      @NonNull LinearLayout linearLayout, @NonNull ValratecTooltip tooltip,
      @NonNull TextView textView, @NonNull ValratecTitleBar titleBar) {
    this.rootLayout = rootView;
    this.blueButton = blueButton;
    this.iconImage = iconImage;
    this.linearLayout = linearLayout;
    this.textView = textView;
    this.titleBar = titleBar;
    this.tooltip = tooltip;
    this.zoomInImage = zoomInImage;
    this.zoomOutImage = zoomOutImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivitySelectLocationMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectLocationMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the new root rather than the parent; the parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_select_location_map, parent, false);
    // A true attachToParent needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectLocationMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id in id first. If tooltip is the first view missing, the five
    // lookups before it succeed and the exception names tooltip's id.
    missingId: {
      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.blue_button;
      ValratecBlueButton blueButton = ViewBindings.findChildViewById(rootView, id);
      if (blueButton == null) {
        break missingId;
      }

      id = R.id.zoomInImage;
      ImageView zoomInImage = ViewBindings.findChildViewById(rootView, id);
      if (zoomInImage == null) {
        break missingId;
      }

      id = R.id.zoomOutImage;
      ImageView zoomOutImage = ViewBindings.findChildViewById(rootView, id);
      if (zoomOutImage == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tooltip;
      ValratecTooltip tooltip = ViewBindings.findChildViewById(rootView, id);
      if (tooltip == null) {
        break missingId;
      }

      // This TextView is found under the id text_view.
      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ValratecTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; all eight children are non-null by
      // this point.
      return new ActivitySelectLocationMapBinding((LinearLayout) rootView, iconImage, blueButton, zoomInImage, zoomOutImage, linearLayout, tooltip, textView, titleBar);
    }
    // The full resource name makes the message identify the missing view directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the load-estimation screen: a LinearLayout root with a ValratecBlueButton, a
 * RightButtonEditText, a guide TextView and a ValratecTitleBar. Only bind is offered, so the
 * caller must already have the inflated tree. bind looks up the four children by id and throws a
 * NullPointerException naming the first missing one.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import kr.co.valratec.widget.button.ValratecBlueButton;
import kr.co.valratec.widget.textview.RightButtonEditText;
import kr.co.valratec.widget.titlebar.ValratecTitleBar;

import kr.co.valratec.R;
import androidx.viewbinding.ViewBindings;

public final class ActivityLoadEstimationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ValratecBlueButton blueButton;

  @NonNull
  public final RightButtonEditText editText;

  /**
   * Filled from the view whose id is text_view, not from an id matching this field's name.
   */
  @NonNull
  public final TextView loadestimationInquirecodeGuide;

  @NonNull
  public final ValratecTitleBar titleBar;

  public ActivityLoadEstimationBinding(@NonNull LinearLayout rootView,
      @NonNull ValratecBlueButton blueButton, @NonNull RightButtonEditText editText,
      @NonNull TextView loadestimationInquirecodeGuide, @NonNull ValratecTitleBar titleBar) {
    this.rootLayout = rootView;
    this.blueButton = blueButton;
    this.editText = editText;
    this.loadestimationInquirecodeGuide = loadestimationInquirecodeGuide;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * rootView must be the layout's root itself, since the lookups search only below it and the root
   * is cast to LinearLayout.
   */
  @NonNull
  public static ActivityLoadEstimationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order is blue_button, edit_text, text_view, title_bar. id is overwritten before each
    // search, so after a break it holds the id that was not found, for example title_bar when only
    // the title bar is missing.
    missingId: {
      id = R.id.blue_button;
      ValratecBlueButton blueButton = ViewBindings.findChildViewById(rootView, id);
      if (blueButton == null) {
        break missingId;
      }

      id = R.id.edit_text;
      RightButtonEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView loadestimationInquirecodeGuide = ViewBindings.findChildViewById(rootView, id);
      if (loadestimationInquirecodeGuide == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ValratecTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityLoadEstimationBinding((LinearLayout) rootView, blueButton, editText, loadestimationInquirecodeGuide, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

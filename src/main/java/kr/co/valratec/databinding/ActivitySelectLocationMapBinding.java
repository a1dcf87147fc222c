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

/**
 * getRoot always returns the LinearLayout passed as rootView.
 */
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
   * iconImage, zoomInImage and zoomOutImage are all ImageViews taken in that order. Swapping any
   * of them compiles and wires the wrong image.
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
}

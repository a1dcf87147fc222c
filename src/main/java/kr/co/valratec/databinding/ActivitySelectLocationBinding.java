package kr.co.valratec.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kr.co.valratec.widget.titlebar.ValratecTitleBar;

/**
 * getRoot always returns the LinearLayout passed as rootView.
 */
public final class ActivitySelectLocationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ValratecTitleBar titleBar;

  /**
   * Parameter order differs from field order. Two TextViews and three LinearLayouts share types,
   * so a misordered call compiles and binds the wrong views.
   */
  public ActivitySelectLocationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconImage, @NonNull LinearLayout contentLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull EditText editText, @NonNull LinearLayout searchLayout,
      @NonNull RecyclerView recyclerView, @NonNull ValratecTitleBar titleBar) {
    this.rootLayout = rootView;
    this.contentLayout = contentLayout;
    this.editText = editText;
    this.iconImage = iconImage;
    this.recyclerView = recyclerView;
    this.searchLayout = searchLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}

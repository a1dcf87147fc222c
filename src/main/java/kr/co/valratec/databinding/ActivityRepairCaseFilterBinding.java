package kr.co.valratec.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import kr.co.valratec.widget.titlebar.ValratecTitleBar;

/**
 * getRoot always returns the RelativeLayout passed as rootView.
 */
public final class ActivityRepairCaseFilterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * This is a nested binding, not a view. The name is kept as spelled.
   */
  @NonNull
  public final LayoutRepairDemagedAreaSelectBinding demagedAreaSelectBinding;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ValratecTitleBar titleBar;

  /**
   * subtitleText and titleText share a type, so passing them swapped compiles and binds the wrong
   * text.
   */
  public ActivityRepairCaseFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutRepairDemagedAreaSelectBinding demagedAreaSelectBinding,
      @NonNull TextView subtitleText, @NonNull TextView titleText,
      @NonNull ValratecTitleBar titleBar) {
    this.rootLayout = rootView;
    this.demagedAreaSelectBinding = demagedAreaSelectBinding;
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

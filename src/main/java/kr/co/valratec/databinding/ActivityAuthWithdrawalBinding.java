package kr.co.valratec.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import kr.co.valratec.widget.button.ValratecBlueButton;
import kr.co.valratec.widget.titlebar.ValratecTitleBar;

/**
 * Wraps the withdrawal screen's views. The root view passed in is not kept; only the button, close
 * image and title bar are exposed.
 */
public final class ActivityAuthWithdrawalBinding {
  public final ValratecBlueButton submitButton;

  public final ImageView closeImage;

  public final ValratecTitleBar titleBar;

  public ActivityAuthWithdrawalBinding(LinearLayout rootView,
      ValratecBlueButton submitButton, ImageView closeImage,
      ValratecTitleBar titleBar) {
    this.submitButton = submitButton;
    this.closeImage = closeImage;
    this.titleBar = titleBar;
  }

}

package kr.co.valratec.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kr.co.valratec.widget.titlebar.ValratecTitleBar;

/**
 * Exposes the reason text and title bar; the root layout is not kept.
 */
public final class ActivityTireEmptyReasonBinding {
  public final TextView reasonText;

  public final ValratecTitleBar titleBar;

  public ActivityTireEmptyReasonBinding(ConstraintLayout rootView,
      TextView reasonText, ValratecTitleBar titleBar) {
    this.reasonText = reasonText;
    this.titleBar = titleBar;
  }

}

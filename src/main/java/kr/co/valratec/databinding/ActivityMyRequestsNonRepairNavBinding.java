package kr.co.valratec.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import kr.co.valratec.widget.titlebar.ValratecTitleBar;

/**
 * Exposes just the title bar; the ConstraintLayout root is not retained.
 */
public final class ActivityMyRequestsNonRepairNavBinding {
  public final ValratecTitleBar titleBar;

  public ActivityMyRequestsNonRepairNavBinding(ConstraintLayout rootView,
      ValratecTitleBar titleBar) {
    this.titleBar = titleBar;
  }

}

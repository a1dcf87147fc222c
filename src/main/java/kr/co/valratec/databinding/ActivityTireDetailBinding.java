package kr.co.valratec.databinding;

import android.widget.FrameLayout;

/**
 * Holds only the root FrameLayout.
 */
public final class ActivityTireDetailBinding {
  public final FrameLayout rootView;

  public ActivityTireDetailBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

}

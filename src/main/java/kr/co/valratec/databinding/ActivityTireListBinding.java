package kr.co.valratec.databinding;

import android.widget.FrameLayout;

/**
 * Holds only the root FrameLayout.
 */
public final class ActivityTireListBinding {
  public final FrameLayout rootView;

  public ActivityTireListBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

}

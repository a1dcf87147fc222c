package kr.co.valratec.databinding;

import android.widget.GridView;
import android.widget.LinearLayout;

import kr.co.valratec.widget.titlebar.ValratecTitleBar;

/**
 * Unlike several sibling bindings, this one keeps the root layout alongside the grid, bottom area
 * and title bar.
 */
public final class ActivityPickPhotoBinding {
  public final LinearLayout rootView;

  public final GridView photoGrid;

  public final LinearLayout bottomLayout;

  public final ValratecTitleBar titleBar;

  public ActivityPickPhotoBinding(LinearLayout rootView, GridView photoGrid,
      LinearLayout bottomLayout, ValratecTitleBar titleBar) {
    this.rootView = rootView;
    this.photoGrid = photoGrid;
    this.bottomLayout = bottomLayout;
    this.titleBar = titleBar;
  }

}

/*
 * View binding for an empty-state layout with no looked-up child views. bind rejects a null view
 * with a NullPointerException and casts any other view to LinearLayout, so the layout root must be
 * one.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import kr.co.valratec.R;

public final class ItemAftergalleryListEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemAftergalleryListEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAftergalleryListEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemAftergalleryListEmptyBinding((LinearLayout) rootView);
  }
}

/*
 * Wraps a layout whose only referenced view is its LinearLayout root.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DividerTireBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DividerTireBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException for a null root and ClassCastException for a root that is not a
   * LinearLayout. It builds and returns nothing.
   */
  @NonNull
  public static void bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Only checks that the root view is a LinearLayout
    LinearLayout layout = (LinearLayout) rootView;
  }
}

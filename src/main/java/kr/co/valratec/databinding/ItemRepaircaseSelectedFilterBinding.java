package kr.co.valratec.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the selected-filter item. Only the root LinearLayout is held and returned by
 * getRoot.
 */
public final class ItemRepaircaseSelectedFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemRepaircaseSelectedFilterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nameView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

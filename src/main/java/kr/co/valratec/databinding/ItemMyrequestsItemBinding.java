package kr.co.valratec.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import kr.co.valratec.R;

/**
 * View binding of item_myrequests_item: the views its screen looks up.
 */
public final class ItemMyrequestsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemMyrequestsItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyrequestsItemBinding bind(@NonNull View rootView) {
    return new ItemMyrequestsItemBinding((LinearLayout) rootView);
  }
}

package kr.co.valratec.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import kr.co.valratec.R;

/**
 * View binding of item_tire_modal_exchaging_period_select: the views its screen looks up.
 */
public final class ItemTireModalExchagingPeriodSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemTireModalExchagingPeriodSelectBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTireModalExchagingPeriodSelectBinding bind(@NonNull View rootView) {
    return new ItemTireModalExchagingPeriodSelectBinding((LinearLayout) rootView);
  }
}

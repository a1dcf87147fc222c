package kr.co.valratec.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import kr.co.valratec.R;

/**
 * View binding of item_tire_modal_exchaging_period_result: the views its screen looks up.
 */
public final class ItemTireModalExchagingPeriodResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemTireModalExchagingPeriodResultBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTireModalExchagingPeriodResultBinding bind(@NonNull View rootView) {
    return new ItemTireModalExchagingPeriodResultBinding((LinearLayout) rootView);
  }
}

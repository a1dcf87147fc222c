package kr.co.valratec.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for one price list row. Only the LinearLayout root is stored, for getRoot.
 */
public final class ItemRepairEstimationDetailEstPriceListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemRepairEstimationDetailEstPriceListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

/*
 * Abstract data binding for the tire detail grade section, holding the recommend-score title view
 * and the view model that the subclass reads its LiveData from.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.valratec.presentation.mvvm.viewmodel.TireDetailViewModel;

public abstract class ItemTireDetailGradeBinding extends ViewDataBinding {
  /**
   * Read by the subclass's executeBindings. A null view model gives zeros, null text and
   * unregistered LiveData.
   */
  public TireDetailViewModel mViewModel;

  public final TextView tireDetailRecommendScoreTitle;

  public ItemTireDetailGradeBinding(DataBindingComponent component, View root,
      TextView tireDetailRecommendScoreTitle) {
    // 4 is the number of observable local fields, matching the LiveData ids 0 to 3 that the
    // subclass registers and dispatches in onFieldChange.
    super(component, root, 4);
    this.tireDetailRecommendScoreTitle = tireDetailRecommendScoreTitle;
  }
}

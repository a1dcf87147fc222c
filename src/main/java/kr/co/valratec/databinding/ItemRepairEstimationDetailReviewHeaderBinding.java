/*
 * Abstract data-binding holder for a review header. It keeps final references to three ProgressBar
 * and TextView pairs for accuracy, kindness and quality, to a total score TextView, and to the
 * RepairEstimationDetailViewModel that feeds them. The implementing class supplies setViewModel,
 * which stores mViewModel and schedules a rebind.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import kr.co.valratec.activity.estimation.box.vm.RepairEstimationDetailViewModel;

import androidx.annotation.Nullable;

public abstract class ItemRepairEstimationDetailReviewHeaderBinding extends ViewDataBinding {

  @NonNull
  public final ProgressBar accuracyBar;

  @NonNull
  public final TextView accuracyText;

  @NonNull
  public final ProgressBar kindnessBar;

  @NonNull
  public final TextView kindnessText;

  @NonNull
  public final ProgressBar qualityBar;

  @NonNull
  public final TextView qualityText;

  @NonNull
  public final TextView totalScoreText;

  public RepairEstimationDetailViewModel mViewModel;

  public ItemRepairEstimationDetailReviewHeaderBinding(Object _bindingComponent, View _root,
      TextView accuracyText, ProgressBar accuracyBar, TextView kindnessText,
      ProgressBar kindnessBar, TextView qualityText, ProgressBar qualityBar,
      TextView totalScoreText) {
    // The 4 is the count of observed fields. The implementing class uses ids 0 to 3 for the three
    // score LiveData and the rating LiveData.
    super(_bindingComponent, _root, 4);
    this.accuracyText = accuracyText;
    this.accuracyBar = accuracyBar;
    this.kindnessText = kindnessText;
    this.kindnessBar = kindnessBar;
    this.qualityText = qualityText;
    this.qualityBar = qualityBar;
    this.totalScoreText = totalScoreText;
  }

  public abstract void setViewModel(RepairEstimationDetailViewModel viewModel);

  @Nullable
  public RepairEstimationDetailViewModel getViewModel() {
    return mViewModel;
  }
}

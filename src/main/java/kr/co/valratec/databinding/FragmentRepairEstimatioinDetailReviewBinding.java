/*
 * Declares the review tab's binding: four views reached by field and a bindable view model that a
 * subclass stores through setViewModel and getViewModel reads back. Construction only stores the
 * views it is handed and leaves all binding work to the subclass.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.valratec.activity.estimation.box.vm.RepairEstimationDetailViewModel;

/**
 * The review tab of the estimate detail: the review summary header, the review list and the
 * button that opens the shop's full review list.
 */
public abstract class FragmentRepairEstimatioinDetailReviewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout repairEstReviewTabBottomLayout;

  @NonNull
  public final TextView repairEstReviewTabGoToReviewListBtn;

  @NonNull
  public final LinearLayout repairEstReviewTabContentLayout;

  @NonNull
  public final NestedScrollView repairEstReviewTabScrollView;

  /**
   * Null until a subclass's setViewModel stores a value, and getViewModel returns it unchanged, so
   * callers must allow for null.
   */
  @Bindable
  protected RepairEstimationDetailViewModel mViewModel;

  protected FragmentRepairEstimatioinDetailReviewBinding(Object _bindingComponent, View _root,
      LinearLayout repairEstReviewTabBottomLayout, TextView repairEstReviewTabGoToReviewListBtn,
      LinearLayout repairEstReviewTabContentLayout, NestedScrollView repairEstReviewTabScrollView) {
    // One local field: the view model's platformEntity LiveData.
    super(_bindingComponent, _root, 1);
    // The view fields are final and assigned once here, so they cannot be replaced after
    // construction.
    this.repairEstReviewTabBottomLayout = repairEstReviewTabBottomLayout;
    this.repairEstReviewTabGoToReviewListBtn = repairEstReviewTabGoToReviewListBtn;
    this.repairEstReviewTabContentLayout = repairEstReviewTabContentLayout;
    this.repairEstReviewTabScrollView = repairEstReviewTabScrollView;
  }

  /**
   * Subclasses must store the value in mViewModel for getViewModel to see it.
   */
  public abstract void setViewModel(@Nullable RepairEstimationDetailViewModel viewModel);

  @Nullable
  public RepairEstimationDetailViewModel getViewModel() {
    return mViewModel;
  }
}

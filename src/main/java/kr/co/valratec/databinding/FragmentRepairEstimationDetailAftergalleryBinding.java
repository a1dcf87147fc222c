package kr.co.valratec.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import kr.co.valratec.activity.estimation.box.vm.RepairEstimationDetailViewModel;

/**
 * Base type for the after-gallery fragment layout. It holds the views and the view model that the
 * implementation fills in.
 */
public abstract class FragmentRepairEstimationDetailAftergalleryBinding extends ViewDataBinding {
  @NonNull
  public final Switch switchView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final FrameLayout firstLayout;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * The implementation passes null for both empty-state bindings when their view slot is empty.
   */
  @NonNull
  public final ItemAftergalleryListEmptyBinding firstEmptyBinding;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout secondLayout;

  @NonNull
  public final LinearLayout secondContentLayout;

  @NonNull
  public final ItemAftergalleryListEmptyBinding secondEmptyBinding;

  public RepairEstimationDetailViewModel mViewModel;

  public FragmentRepairEstimationDetailAftergalleryBinding(Object _bindingComponent,
      View _root, Switch switchView, TextView countText, FrameLayout firstLayout,
      LinearLayout contentLayout, ItemAftergalleryListEmptyBinding firstEmptyBinding,
      NestedScrollView scrollView, FrameLayout secondLayout, LinearLayout secondContentLayout,
      ItemAftergalleryListEmptyBinding secondEmptyBinding) {
    // The 1 matches the single observed LiveData slot, 0, which the implementation registers.
    super(_root, 1, _bindingComponent);
    this.switchView = switchView;
    this.countText = countText;
    this.firstLayout = firstLayout;
    this.contentLayout = contentLayout;
    this.firstEmptyBinding = firstEmptyBinding;
    this.scrollView = scrollView;
    this.secondLayout = secondLayout;
    this.secondContentLayout = secondContentLayout;
    this.secondEmptyBinding = secondEmptyBinding;
  }

  public abstract void setViewModel(RepairEstimationDetailViewModel viewModel);
}

/*
 * Declares the view references and view model slot for the repair estimate after-gallery fragment.
 * A concrete binding supplies the views through the constructor and implements setViewModel.
 * inflate hands the layout to the data binding library, which builds the matching concrete
 * binding, so callers can use this type without naming the subclass.
 */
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

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import kr.co.valratec.R;

public abstract class FragmentRepairEstimationDetailAftergalleryBinding extends ViewDataBinding {
  @NonNull
  public final Switch switchView;

  @NonNull
  public final TextView repairEstAfterGalleryTabGoToAfterGalleryListBtn;

  @NonNull
  public final FrameLayout repairEstAfterGalleryTabMyBrandContentRoot;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * View bindings wrapping the two empty-state sub-layouts, built with
   * ItemAftergalleryListEmptyBinding.bind in the concrete constructor.
   */
  @NonNull
  public final ItemAftergalleryListEmptyBinding firstEmptyBinding;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout repairEstAfterGalleryTabTotalContentRoot;

  @NonNull
  public final LinearLayout secondContentLayout;

  @NonNull
  public final ItemAftergalleryListEmptyBinding secondEmptyBinding;

  /**
   * Holds the last view model given to setViewModel; it stays null until then, and getViewModel
   * returns it as is.
   */
  public RepairEstimationDetailViewModel mViewModel;

  public FragmentRepairEstimationDetailAftergalleryBinding(Object _bindingComponent,
      View _root, Switch switchView, TextView repairEstAfterGalleryTabGoToAfterGalleryListBtn, FrameLayout repairEstAfterGalleryTabMyBrandContentRoot,
      LinearLayout contentLayout, ItemAftergalleryListEmptyBinding firstEmptyBinding,
      NestedScrollView scrollView, FrameLayout repairEstAfterGalleryTabTotalContentRoot, LinearLayout secondContentLayout,
      ItemAftergalleryListEmptyBinding secondEmptyBinding) {
    // The final argument 1 is the number of observable slots, matching the single LiveData that
    // the concrete binding registers at slot 0.
    super(_bindingComponent, _root, 1);
    this.switchView = switchView;
    this.repairEstAfterGalleryTabGoToAfterGalleryListBtn = repairEstAfterGalleryTabGoToAfterGalleryListBtn;
    this.repairEstAfterGalleryTabMyBrandContentRoot = repairEstAfterGalleryTabMyBrandContentRoot;
    this.contentLayout = contentLayout;
    this.firstEmptyBinding = firstEmptyBinding;
    this.scrollView = scrollView;
    this.repairEstAfterGalleryTabTotalContentRoot = repairEstAfterGalleryTabTotalContentRoot;
    this.secondContentLayout = secondContentLayout;
    this.secondEmptyBinding = secondEmptyBinding;
  }

  public abstract void setViewModel(RepairEstimationDetailViewModel viewModel);

  @NonNull
  public static FragmentRepairEstimationDetailAftergalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default binding component; when attachToRoot is true the new view is added
    // to root, otherwise root only supplies layout parameters.
    return ViewDataBinding.<FragmentRepairEstimationDetailAftergalleryBinding>inflateInternal(inflater, R.layout.fragment_repair_estimation_detail_aftergallery, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public RepairEstimationDetailViewModel getViewModel() {
    return mViewModel;
  }
}

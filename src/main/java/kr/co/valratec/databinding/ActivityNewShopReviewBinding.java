/*
 * Abstract data-binding class for the new shop review layout. It holds a frame layout, the binding
 * of an included rating layout, a RecyclerView and a title bar, plus a RepairShopReviewViewModel
 * variable. Subclasses implement setVm. inflate creates the tree from activity_new_shop_review
 * through ViewDataBinding.inflateInternal, with the default binding component and no parent.
 */
package kr.co.valratec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.valratec.R;
import kr.co.valratec.activity.estimation.box.vm.RepairShopReviewViewModel;
import kr.co.valratec.widget.titlebar.ValratecTitleBar;

public abstract class ActivityNewShopReviewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * A nested binding for an included layout, not a View; that layout's views are reached through
   * it.
   */
  @NonNull
  public final ItemRepairShopReviewRatingBinding ratingBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ValratecTitleBar titleBar;

  /**
   * getVm returns this field as is, so it reads null until something assigns it.
   */
  @Bindable
  protected RepairShopReviewViewModel mVm;

  protected ActivityNewShopReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, ItemRepairShopReviewRatingBinding ratingBinding,
      RecyclerView recyclerView, ValratecTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.ratingBinding = ratingBinding;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  public abstract void setVm(@Nullable RepairShopReviewViewModel vm);

  @Nullable
  public RepairShopReviewViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityNewShopReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityNewShopReviewBinding>inflateInternal(inflater, R.layout.activity_new_shop_review, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}

package kr.co.valratec.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kr.co.valratec.widget.titlebar.ValratecTitleBar;

/**
 * The root is a CoordinatorLayout, and getRoot returns exactly that object.
 */
public final class ActivityNewShopReviewBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * This is a nested binding, not a view. Its views are reached through it.
   */
  @NonNull
  public final ItemRepairShopReviewRatingBinding ratingBinding;

  @NonNull
  public final ValratecTitleBar titleBar;

  public ActivityNewShopReviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout frameLayout,
      @NonNull ItemRepairShopReviewRatingBinding ratingBinding,
      @NonNull ValratecTitleBar titleBar) {
    this.rootLayout = rootView;
    this.recyclerView = recyclerView;
    this.frameLayout = frameLayout;
    this.ratingBinding = ratingBinding;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}

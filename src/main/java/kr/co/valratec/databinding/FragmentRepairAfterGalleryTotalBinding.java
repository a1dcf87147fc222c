package kr.co.valratec.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentRepairAfterGalleryTotalBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView aftergalleryPhotoList;

  /**
   * The generated subclass passes null here when no view was mapped to the empty-state slot.
   */
  @NonNull
  public final ItemAftergalleryListEmptyBinding aftergalleryPhotoListEmptyContainer;

  @NonNull
  public final FrameLayout fragmentRepairAftergalleryContainer;

  public FragmentRepairAfterGalleryTotalBinding(Object _bindingComponent, View _root,
      RecyclerView aftergalleryPhotoList,
      ItemAftergalleryListEmptyBinding aftergalleryPhotoListEmptyContainer,
      FrameLayout fragmentRepairAftergalleryContainer) {
    // Zero local field slots, so this binding observes no variables.
    super(_root, 0, _bindingComponent);
    this.aftergalleryPhotoList = aftergalleryPhotoList;
    this.aftergalleryPhotoListEmptyContainer = aftergalleryPhotoListEmptyContainer;
    this.fragmentRepairAftergalleryContainer = fragmentRepairAftergalleryContainer;
  }
}

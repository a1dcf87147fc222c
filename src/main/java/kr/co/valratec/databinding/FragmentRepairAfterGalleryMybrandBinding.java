/*
 * Declares the fields of a data binding for a layout with a photo RecyclerView, an included
 * empty-state binding and a container FrameLayout. Passing 0 to the superclass means the binding
 * observes no fields, so data changes never trigger a rebind.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentRepairAfterGalleryMybrandBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView photoList;

  @NonNull
  public final ItemAftergalleryListEmptyBinding emptyItem;

  @NonNull
  public final FrameLayout container;

  public FragmentRepairAfterGalleryMybrandBinding(Object _bindingComponent, View _root,
      RecyclerView photoList,
      ItemAftergalleryListEmptyBinding emptyItem,
      FrameLayout container) {
    super(_bindingComponent, _root, 0);
    this.photoList = photoList;
    this.emptyItem = emptyItem;
    this.container = container;
  }
}

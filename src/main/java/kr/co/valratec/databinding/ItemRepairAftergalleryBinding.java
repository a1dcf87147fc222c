/*
 * Abstract data binding for an after-gallery list item with title, date and count texts and an
 * image list. The concrete binding implements setItem and setTitle. The getters return whatever
 * was last stored in mItem and mTitle, which is null before any set.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.valratec.data.model.beforeV8.platform.RepairAfterGalleryItem;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import kr.co.valratec.R;

public abstract class ItemRepairAftergalleryBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final RecyclerView imageList;

  public RepairAfterGalleryItem mItem;

  public String mTitle;

  static {
    DEFAULT_VALUE = 0;
  }

  public ItemRepairAftergalleryBinding(Object _bindingComponent, View _root, TextView titleText,
      TextView dateText, TextView countText, RecyclerView imageList) {
    // The last argument 0 means no observable fields are registered, so the item changes only when
    // its setters are called.
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.dateText = dateText;
    this.countText = countText;
    this.imageList = imageList;
  }

  public abstract void setItem(RepairAfterGalleryItem item);

  @Nullable
  public RepairAfterGalleryItem getItem() {
    return mItem;
  }

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setTitle(String title);

  @NonNull
  public static ItemRepairAftergalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates with no parent and no attachment, leaving the caller to place the
    // returned root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRepairAftergalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemRepairAftergalleryBinding>inflateInternal(inflater, R.layout.item_repair_aftergallery, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}

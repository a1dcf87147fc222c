/*
 * Abstract data binding for one after-gallery image cell with a count text. The concrete binding
 * implements setSelected and setImage, and the getters return the values last stored, which are
 * null until set.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import kr.co.valratec.data.model.beforeV8.platform.RepairAfterGalleryItemImage;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import kr.co.valratec.R;

public abstract class ItemRepairAftergalleryImageBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final TextView countText;

  /**
   * A Boolean rather than a boolean, so it is null until setSelected stores a value.
   */
  public Boolean mSelected;

  public RepairAfterGalleryItemImage mImage;

  static {
    DEFAULT_VALUE = 0;
  }

  public ItemRepairAftergalleryImageBinding(Object _bindingComponent, View _root,
      TextView countText) {
    // A count of 0 observable fields means updates arrive only through the setters.
    super(_bindingComponent, _root, 0);
    this.countText = countText;
  }

  public abstract void setSelected(Boolean selected);

  public abstract void setImage(RepairAfterGalleryItemImage image);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  @Nullable
  public RepairAfterGalleryItemImage getImage() {
    return mImage;
  }

  @NonNull
  public static ItemRepairAftergalleryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemRepairAftergalleryImageBinding>inflateInternal(inflater, R.layout.item_repair_aftergallery_image, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}

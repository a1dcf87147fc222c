package kr.co.valratec.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import kr.co.valratec.data.model.beforeV8.platform.RepairAfterGalleryItemImage;

/**
 * Base type for one gallery image cell. mSelected is a boxed Boolean, so it can be null as well as
 * true or false.
 */
public abstract class ItemRepairAftergalleryImageBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final TextView countText;

  public Boolean mSelected;

  public RepairAfterGalleryItemImage mImage;

  static {
    DEFAULT_VALUE = 0;
  }

  public ItemRepairAftergalleryImageBinding(Object _bindingComponent, View _root,
      TextView countText) {
    super(_root, 0, _bindingComponent);
    this.countText = countText;
  }

  public abstract void setSelected(Boolean selected);

  public abstract void setImage(RepairAfterGalleryItemImage image);
}

/*
 * Abstract data-binding class for one row of the shop review list: five typed child views and two
 * bindable variables, a review item and a reference time. The setters are abstract, so a concrete
 * subclass handles how a new value reaches the views. The getters only return the protected
 * fields, which stay null until assigned.
 */
package kr.co.valratec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.valratec.R;
import kr.co.valratec.data.model.beforeV8.platform.RepairShopReviewItem;

/**
 * One row of the shop review list: the review item and the time its age is measured from.
 */
public abstract class ItemRepairShopReviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView afterGalleryText;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView myCarInfoText;

  @NonNull
  public final ImageView thumbImage;

  @Bindable
  protected RepairShopReviewItem mItem;

  /**
   * This is a boxed Long, so it may be null; getReferenceTime returns null until a time has been
   * set.
   */
  @Bindable
  protected Long mReferenceTime;

  protected ItemRepairShopReviewBinding(Object _bindingComponent, View _root,
      TextView afterGalleryText, TextView commentText, TextView dateText, TextView myCarInfoText,
      ImageView thumbImage) {
    // Zero local fields: the runtime watches no observable values on its own for this row.
    super(_bindingComponent, _root, 0);
    this.afterGalleryText = afterGalleryText;
    this.commentText = commentText;
    this.dateText = dateText;
    this.myCarInfoText = myCarInfoText;
    this.thumbImage = thumbImage;
  }

  public abstract void setItem(@Nullable RepairShopReviewItem item);

  @Nullable
  public RepairShopReviewItem getItem() {
    return mItem;
  }

  public abstract void setReferenceTime(@Nullable Long referenceTime);

  @Nullable
  public Long getReferenceTime() {
    return mReferenceTime;
  }

  @NonNull
  public static ItemRepairShopReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout is inflated through the data-binding runtime with the default binding component.
    // With attachToRoot true, root should be the ViewGroup the row joins.
    return ViewDataBinding.<ItemRepairShopReviewBinding>inflateInternal(inflater, R.layout.item_repair_shop_review, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}

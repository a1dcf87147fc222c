/*
 * Abstract data-binding class for item_repair_estimation_detail_review: five typed child views
 * plus two bindable variables, the review item and a timestamp. The setters are abstract, so a
 * concrete subclass decides how setting a value updates the views. The getters only return the
 * protected fields, which stay null until something assigns them.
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
import kr.co.valratec.data.model.beforeV8.platform.RepairEstDetailShopReviewItem;

/**
 * One review row on the estimate detail's review tab: the review item and the current time.
 */
public abstract class ItemRepairEstimationDetailReviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView carInfoText;

  @NonNull
  public final TextView galleryCountText;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final TextView purchaseTimeText;

  @NonNull
  public final ImageView thumbImage;

  @Bindable
  protected RepairEstDetailShopReviewItem mItem;

  /**
   * This is a boxed Long rather than a long, so a null timestamp is allowed and is what the getter
   * returns before one is set.
   */
  @Bindable
  protected Long mTimestamp;

  protected ItemRepairEstimationDetailReviewBinding(Object _bindingComponent, View _root,
      TextView carInfoText, TextView galleryCountText, TextView itemText, TextView purchaseTimeText,
      ImageView thumbImage) {
    // A local field count of zero means the runtime tracks no observable fields for this binding.
    super(_bindingComponent, _root, 0);
    this.carInfoText = carInfoText;
    this.galleryCountText = galleryCountText;
    this.itemText = itemText;
    this.purchaseTimeText = purchaseTimeText;
    this.thumbImage = thumbImage;
  }

  public abstract void setItem(@Nullable RepairEstDetailShopReviewItem item);

  @Nullable
  public RepairEstDetailShopReviewItem getItem() {
    return mItem;
  }

  public abstract void setTimestamp(@Nullable Long timestamp);

  @Nullable
  public Long getTimestamp() {
    return mTimestamp;
  }

  @NonNull
  public static ItemRepairEstimationDetailReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates the layout through the data-binding runtime with the default
    // binding component and returns the binding it created for that layout, attaching it only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemRepairEstimationDetailReviewBinding>inflateInternal(inflater, R.layout.item_repair_estimation_detail_review, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}

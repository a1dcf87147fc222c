/*
 * Abstract data-binding class for the estimate detail's shop card. It holds fourteen typed views:
 * texts for shop name, business type, address, distance, rating, review counts and gallery, plus
 * the call, chat, shop-detail, grade and gallery controls. It also declares two bindable
 * variables, a view model and the shop info. Both setters are abstract, so a concrete subclass
 * decides what setting them does. The getters just return the protected fields, which are null
 * until assigned.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.valratec.activity.estimation.box.vm.RepairEstimationDetailViewModel;
import kr.co.valratec.data.model.beforeV8.platform.RepairEstDetailShopInfo;

/**
 * The shop card at the top of the estimate detail. Its five buttons (shop detail, grade, call,
 * chat, gallery) are set up by the activity.
 */
public abstract class ItemRepairEstimationDetailShopInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView businessTypeText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView galleryCountText;

  @NonNull
  public final TextView galleryLabelText;

  @NonNull
  public final TextView lowReviewCountText;

  /**
   * The call and chat controls are LinearLayouts, not Button widgets, so anything reading these
   * fields gets a layout container.
   */
  @NonNull
  public final LinearLayout callButton;

  @NonNull
  public final LinearLayout chatButton;

  @NonNull
  public final TextView reviewCountText;

  @NonNull
  public final TextView starRatingText;

  @NonNull
  public final TextView shopNameText;

  @NonNull
  public final ConstraintLayout shopDetailButton;

  @NonNull
  public final TextView gradeButton;

  /**
   * This field is typed as plain View, so any widget class at that ID fits it.
   */
  @NonNull
  public final View galleryButton;

  /**
   * This field is null until a view model is assigned, so code reading it through getViewModel
   * must handle null.
   */
  @Bindable
  protected RepairEstimationDetailViewModel mViewModel;

  /**
   * This field is likewise null until assigned; it is a separate variable from the view model's
   * own data.
   */
  @Bindable
  protected RepairEstDetailShopInfo mShopInfo;

  protected ItemRepairEstimationDetailShopInfoBinding(Object _bindingComponent, View _root,
      TextView addressText, TextView businessTypeText, TextView distanceText,
      TextView galleryCountText, TextView galleryLabelText, TextView lowReviewCountText,
      LinearLayout callButton, LinearLayout chatButton, TextView reviewCountText,
      TextView starRatingText, TextView shopNameText, ConstraintLayout shopDetailButton,
      TextView gradeButton, View galleryButton) {
    // Two local fields: the view model's itemData and shopInfoData LiveData.
    super(_bindingComponent, _root, 2);
    this.addressText = addressText;
    this.businessTypeText = businessTypeText;
    this.distanceText = distanceText;
    this.galleryCountText = galleryCountText;
    this.galleryLabelText = galleryLabelText;
    this.lowReviewCountText = lowReviewCountText;
    this.callButton = callButton;
    this.chatButton = chatButton;
    this.reviewCountText = reviewCountText;
    this.starRatingText = starRatingText;
    this.shopNameText = shopNameText;
    this.shopDetailButton = shopDetailButton;
    this.gradeButton = gradeButton;
    this.galleryButton = galleryButton;
  }

  public abstract void setViewModel(@Nullable RepairEstimationDetailViewModel viewModel);

  @Nullable
  public RepairEstimationDetailViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setShopInfo(@Nullable RepairEstDetailShopInfo shopInfo);

  @Nullable
  public RepairEstDetailShopInfo getShopInfo() {
    return mShopInfo;
  }
}

/*
 * Keeps typed references to the views of the tire usage history detail layout, handed in once
 * through the protected constructor, and the TireUsageHistoryDetailViewModel they display. The
 * view model field is @Bindable and its setter is abstract, so storing it and scheduling a rebind
 * are left to a concrete subclass, while getViewModel only reads the field. The shop address title
 * is the one public view field that the constructor never assigns, so it stays null until other
 * code sets it.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.valratec.presentation.mvvm.viewmodel.TireUsageHistoryDetailViewModel;
import kr.co.valratec.widget.titlebar.ValratecTitleBar;

/**
 * The tire usage history detail: reservation status and its buttons, the shop and addresses,
 * and the payment or refund summary.
 */
public abstract class FragmentTireUsageHistoryDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView tireUsageHistoryDetailContactInfoBtn;

  @NonNull
  public final TextView tireUsageHistoryDetailDeliveryAddress;

  @NonNull
  public final TextView statusCommentText;

  @NonNull
  public final TextView changeButton;

  @NonNull
  public final LinearLayout completedLayout;

  @NonNull
  public final TextView tireUsageHistoryDetailPaymentRefundInfoBtn;

  @NonNull
  public final TextView tireUsageHistoryDetailPickupAddress;

  @NonNull
  public final TextView tireUsageHistoryDetailShopDetailAddress;

  @NonNull
  public final ImageView tireUsageHistoryDetailShopImageBtn;

  @NonNull
  public final TextView tireUsageHistoryDetailShopName;

  @NonNull
  public final TextView tireUsageHistoryDetailShopNavBtn;

  @NonNull
  public final TextView tireUsageHistoryDetailShopTitle;

  @NonNull
  public final TextView reviewViewButton;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ValratecTitleBar tireUsageHistoryDetailTitleBar;

  @NonNull
  public final TextView reviewWriteButton;

  @Bindable
  protected TireUsageHistoryDetailViewModel mViewModel;

  /**
   * Parameter names are shorter than the fields they fill: contactInfoBtn goes into
   * tireUsageHistoryDetailContactInfoBtn and titleBar into tireUsageHistoryDetailTitleBar. The
   * arguments are positional, so the caller's order must match this list.
   */
  protected FragmentTireUsageHistoryDetailBinding(Object _bindingComponent, View _root,
      LinearLayout rootLayout, TextView cancelButton, TextView contactInfoBtn,
      TextView deliveryAddress, TextView statusCommentText, TextView changeButton,
      LinearLayout completedLayout, TextView paymentRefundInfoBtn, TextView pickupAddress,
      TextView shopDetailAddress, ImageView shopImageBtn, TextView shopName, TextView shopNavBtn,
      TextView shopTitle, TextView reviewViewButton, TextView statusText, ValratecTitleBar titleBar,
      TextView reviewWriteButton) {
    // Five local fields: the view model's LiveData read by executeBindings.
    super(_bindingComponent, _root, 5);
    this.rootLayout = rootLayout;
    this.cancelButton = cancelButton;
    this.tireUsageHistoryDetailContactInfoBtn = contactInfoBtn;
    this.tireUsageHistoryDetailDeliveryAddress = deliveryAddress;
    this.statusCommentText = statusCommentText;
    this.changeButton = changeButton;
    this.completedLayout = completedLayout;
    this.tireUsageHistoryDetailPaymentRefundInfoBtn = paymentRefundInfoBtn;
    this.tireUsageHistoryDetailPickupAddress = pickupAddress;
    this.tireUsageHistoryDetailShopDetailAddress = shopDetailAddress;
    this.tireUsageHistoryDetailShopImageBtn = shopImageBtn;
    this.tireUsageHistoryDetailShopName = shopName;
    this.tireUsageHistoryDetailShopNavBtn = shopNavBtn;
    this.tireUsageHistoryDetailShopTitle = shopTitle;
    this.reviewViewButton = reviewViewButton;
    this.statusText = statusText;
    this.tireUsageHistoryDetailTitleBar = titleBar;
    this.reviewWriteButton = reviewWriteButton;
  }

  /**
   * Abstract, so each concrete subclass decides how the new view model is stored in mViewModel and
   * when the views are rebound.
   */
  public abstract void setViewModel(@Nullable TireUsageHistoryDetailViewModel viewModel);

  @Nullable
  public TireUsageHistoryDetailViewModel getViewModel() {
    // Reads the field directly and returns null until setViewModel has stored a view model.
    return mViewModel;
  }

  // used by TireUsageHistoryDetailRenderer: the title above the shop address, hidden for a visit reservation
  public TextView tireUsageHistoryDetailShopAddressTitle;
}

package kr.co.valratec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.valratec.R;
import kr.co.valratec.widget.titlebar.ValratecTitleBar;

/**
 * View binding of activity_techshop_usage_history_detail: the views its screen looks up.
 */
public final class ActivityTechshopUsageHistoryDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gotoWriteProductReviewBtn;

  @NonNull
  public final View gotoWriteShopReviewBtn;

  @NonNull
  public final ImageView likeHateImg;

  @NonNull
  public final TextView noHaveProductReviewText;

  @NonNull
  public final TextView noHaveShopReviewText;

  @NonNull
  public final TextView productReview;

  @NonNull
  public final View productReviewBlocked;

  @NonNull
  public final LinearLayout productReviewBody;

  @NonNull
  public final LinearLayout productReviewDelModBody;

  @NonNull
  public final View productReviewDeleteBtn;

  @NonNull
  public final View productReviewModifyBtn;

  @NonNull
  public final LinearLayout productReviewModifyBtnBody;

  @NonNull
  public final TextView productReviewedDate;

  @NonNull
  public final TextView reviewedProductName;

  @NonNull
  public final TextView reviewedShopName;

  @NonNull
  public final TextView shopReview;

  @NonNull
  public final View shopReviewBlocked;

  @NonNull
  public final LinearLayout shopReviewBody;

  @NonNull
  public final TextView shopReviewedDate;

  @NonNull
  public final RatingBar starGrade;

  @NonNull
  public final ValratecTitleBar titlebar;

  private ActivityTechshopUsageHistoryDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView gotoWriteProductReviewBtn,
      @NonNull View gotoWriteShopReviewBtn,
      @NonNull ImageView likeHateImg,
      @NonNull TextView noHaveProductReviewText,
      @NonNull TextView noHaveShopReviewText,
      @NonNull TextView productReview,
      @NonNull View productReviewBlocked,
      @NonNull LinearLayout productReviewBody,
      @NonNull LinearLayout productReviewDelModBody,
      @NonNull View productReviewDeleteBtn,
      @NonNull View productReviewModifyBtn,
      @NonNull LinearLayout productReviewModifyBtnBody,
      @NonNull TextView productReviewedDate,
      @NonNull TextView reviewedProductName,
      @NonNull TextView reviewedShopName,
      @NonNull TextView shopReview,
      @NonNull View shopReviewBlocked,
      @NonNull LinearLayout shopReviewBody,
      @NonNull TextView shopReviewedDate,
      @NonNull RatingBar starGrade,
      @NonNull ValratecTitleBar titlebar) {
    this.rootView = rootView;
    this.gotoWriteProductReviewBtn = gotoWriteProductReviewBtn;
    this.gotoWriteShopReviewBtn = gotoWriteShopReviewBtn;
    this.likeHateImg = likeHateImg;
    this.noHaveProductReviewText = noHaveProductReviewText;
    this.noHaveShopReviewText = noHaveShopReviewText;
    this.productReview = productReview;
    this.productReviewBlocked = productReviewBlocked;
    this.productReviewBody = productReviewBody;
    this.productReviewDelModBody = productReviewDelModBody;
    this.productReviewDeleteBtn = productReviewDeleteBtn;
    this.productReviewModifyBtn = productReviewModifyBtn;
    this.productReviewModifyBtnBody = productReviewModifyBtnBody;
    this.productReviewedDate = productReviewedDate;
    this.reviewedProductName = reviewedProductName;
    this.reviewedShopName = reviewedShopName;
    this.shopReview = shopReview;
    this.shopReviewBlocked = shopReviewBlocked;
    this.shopReviewBody = shopReviewBody;
    this.shopReviewedDate = shopReviewedDate;
    this.starGrade = starGrade;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTechshopUsageHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTechshopUsageHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_techshop_usage_history_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTechshopUsageHistoryDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.gotoWriteProductReviewBtn;
      TextView gotoWriteProductReviewBtn = ViewBindings.findChildViewById(rootView, id);
      if (gotoWriteProductReviewBtn == null) {
        break missingId;
      }

      id = R.id.gotoWriteShopReviewBtn;
      View gotoWriteShopReviewBtn = ViewBindings.findChildViewById(rootView, id);
      if (gotoWriteShopReviewBtn == null) {
        break missingId;
      }

      id = R.id.likeHateImg;
      ImageView likeHateImg = ViewBindings.findChildViewById(rootView, id);
      if (likeHateImg == null) {
        break missingId;
      }

      id = R.id.noHaveProductReviewText;
      TextView noHaveProductReviewText = ViewBindings.findChildViewById(rootView, id);
      if (noHaveProductReviewText == null) {
        break missingId;
      }

      id = R.id.noHaveShopReviewText;
      TextView noHaveShopReviewText = ViewBindings.findChildViewById(rootView, id);
      if (noHaveShopReviewText == null) {
        break missingId;
      }

      id = R.id.productReview;
      TextView productReview = ViewBindings.findChildViewById(rootView, id);
      if (productReview == null) {
        break missingId;
      }

      id = R.id.productReviewBlocked;
      View productReviewBlocked = ViewBindings.findChildViewById(rootView, id);
      if (productReviewBlocked == null) {
        break missingId;
      }

      id = R.id.productReviewBody;
      LinearLayout productReviewBody = ViewBindings.findChildViewById(rootView, id);
      if (productReviewBody == null) {
        break missingId;
      }

      id = R.id.productReviewDelModBody;
      LinearLayout productReviewDelModBody = ViewBindings.findChildViewById(rootView, id);
      if (productReviewDelModBody == null) {
        break missingId;
      }

      id = R.id.productReviewDeleteBtn;
      View productReviewDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (productReviewDeleteBtn == null) {
        break missingId;
      }

      id = R.id.productReviewModifyBtn;
      View productReviewModifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (productReviewModifyBtn == null) {
        break missingId;
      }

      id = R.id.productReviewModifyBtnBody;
      LinearLayout productReviewModifyBtnBody = ViewBindings.findChildViewById(rootView, id);
      if (productReviewModifyBtnBody == null) {
        break missingId;
      }

      id = R.id.productReviewedDate;
      TextView productReviewedDate = ViewBindings.findChildViewById(rootView, id);
      if (productReviewedDate == null) {
        break missingId;
      }

      id = R.id.reviewedProductName;
      TextView reviewedProductName = ViewBindings.findChildViewById(rootView, id);
      if (reviewedProductName == null) {
        break missingId;
      }

      id = R.id.reviewedShopName;
      TextView reviewedShopName = ViewBindings.findChildViewById(rootView, id);
      if (reviewedShopName == null) {
        break missingId;
      }

      id = R.id.shopReview;
      TextView shopReview = ViewBindings.findChildViewById(rootView, id);
      if (shopReview == null) {
        break missingId;
      }

      id = R.id.shopReviewBlocked;
      View shopReviewBlocked = ViewBindings.findChildViewById(rootView, id);
      if (shopReviewBlocked == null) {
        break missingId;
      }

      id = R.id.shopReviewBody;
      LinearLayout shopReviewBody = ViewBindings.findChildViewById(rootView, id);
      if (shopReviewBody == null) {
        break missingId;
      }

      id = R.id.shopReviewedDate;
      TextView shopReviewedDate = ViewBindings.findChildViewById(rootView, id);
      if (shopReviewedDate == null) {
        break missingId;
      }

      id = R.id.starGrade;
      RatingBar starGrade = ViewBindings.findChildViewById(rootView, id);
      if (starGrade == null) {
        break missingId;
      }

      id = R.id.titlebar;
      ValratecTitleBar titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      return new ActivityTechshopUsageHistoryDetailBinding((LinearLayout) rootView, gotoWriteProductReviewBtn, gotoWriteShopReviewBtn, likeHateImg, noHaveProductReviewText, noHaveShopReviewText, productReview, productReviewBlocked, productReviewBody, productReviewDelModBody, productReviewDeleteBtn, productReviewModifyBtn, productReviewModifyBtnBody, productReviewedDate, reviewedProductName, reviewedShopName, shopReview, shopReviewBlocked, shopReviewBody, shopReviewedDate, starGrade, titlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

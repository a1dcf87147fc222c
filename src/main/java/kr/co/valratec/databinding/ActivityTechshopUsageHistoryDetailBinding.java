/*
 * Holds direct references to every view with an id in the activity_techshop_usage_history_detail
 * layout, so a screen can read and change them without repeated lookups. Callers can inflate the
 * layout through either inflate method, both of which end in bind, or they can pass an already
 * inflated root straight to bind. bind looks up each id under the root in a fixed order. It builds
 * the instance through the private constructor only when every view is found. The first missing id
 * aborts with a NullPointerException that names it. After construction the fields never change,
 * and getRoot hands back the LinearLayout at the top of the tree.
 */
package kr.co.valratec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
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
  /**
   * Top of the inflated tree, kept private and exposed only through getRoot. bind casts the root
   * it receives to LinearLayout, so a layout whose root is another class fails there with
   * ClassCastException before any instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and is set exactly once, by the constructor. Only bind calls
   * the constructor, and only after checking every view for null, so no field is ever null on a
   * built instance.
   */
  @NonNull
  public final TextView carNameText;

  @NonNull
  public final TextView deliveryTypeText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView gotoWriteProductReviewBtn;

  /**
   * Declared as a plain View, unlike the product review button above, which is a TextView. Callers
   * get only View methods here without a cast, and bind accepts any view class under this id.
   */
  @NonNull
  public final View gotoWriteShopReviewBtn;

  @NonNull
  public final ImageView likeHateImg;

  @NonNull
  public final TextView noHaveProductReviewText;

  @NonNull
  public final TextView noHaveShopReviewText;

  /**
   * Also a plain View, like refundActionButton, reservationCancelButton, reservationChangeButton,
   * shopActionButton, shopInfoButton, productReviewDeleteBtn, productReviewModifyBtn,
   * productReviewBlocked and shopReviewBlocked. Code that needs a subclass method on any of them
   * must cast, and so depends on the view class the layout uses.
   */
  @NonNull
  public final View orderActionButton;

  @NonNull
  public final TextView orderAmountText;

  @NonNull
  public final TextView orderIdText;

  @NonNull
  public final LinearLayout orderProductLayout;

  @NonNull
  public final TextView paymentAmountText;

  @NonNull
  public final TextView paymentMethodText;

  @NonNull
  public final TextView plateNumberText;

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
  public final View refundActionButton;

  @NonNull
  public final LinearLayout refundAmountLayout;

  @NonNull
  public final TextView refundAmountText;

  @NonNull
  public final LinearLayout refundDateLayout;

  @NonNull
  public final TextView refundDateText;

  @NonNull
  public final LinearLayout refundLayout;

  @NonNull
  public final LinearLayout reservationActionLayout;

  @NonNull
  public final View reservationCancelButton;

  @NonNull
  public final View reservationChangeButton;

  @NonNull
  public final LinearLayout reviewLayout;

  @NonNull
  public final TextView reviewedProductName;

  @NonNull
  public final TextView reviewedShopName;

  /**
   * Found by the same child search as the other fields. Views nested inside this ScrollView are
   * still reachable from the root, because the lookup searches every descendant, not just direct
   * children.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout selectOptionLayout;

  @NonNull
  public final TextView serviceDateText;

  @NonNull
  public final TextView serviceTypeText;

  @NonNull
  public final LinearLayout shippingLayout;

  @NonNull
  public final LinearLayout shippingStatusLayout;

  @NonNull
  public final TextView shippingStatusText;

  @NonNull
  public final View shopActionButton;

  @NonNull
  public final TextView shopAddressText;

  @NonNull
  public final ImageView shopImage;

  @NonNull
  public final View shopInfoButton;

  @NonNull
  public final TextView shopNameText;

  @NonNull
  public final TextView shopReview;

  @NonNull
  public final View shopReviewBlocked;

  @NonNull
  public final LinearLayout shopReviewBody;

  @NonNull
  public final TextView shopReviewedDate;

  /**
   * The only RatingBar in the binding. Its range and step come from the layout, since this class
   * only holds the reference.
   */
  @NonNull
  public final RatingBar starGrade;

  @NonNull
  public final TextView statusText;

  /**
   * Assigned from a lookup typed as ValratecTitleBar, so a view of another class under this id
   * makes bind throw ClassCastException instead of taking the missing-view branch.
   */
  @NonNull
  public final ValratecTitleBar titlebar;

  @NonNull
  public final LinearLayout trackingLayout;

  @NonNull
  public final TextView trackingNumberText;

  /**
   * Private, so bind is the only way to get an instance, and every instance has passed all 56 null
   * checks. The constructor only stores the references and neither inspects nor changes the views.
   */
  private ActivityTechshopUsageHistoryDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView carNameText,
      @NonNull TextView deliveryTypeText,
      @NonNull TextView discountText,
      @NonNull TextView gotoWriteProductReviewBtn,
      @NonNull View gotoWriteShopReviewBtn,
      @NonNull ImageView likeHateImg,
      @NonNull TextView noHaveProductReviewText,
      @NonNull TextView noHaveShopReviewText,
      @NonNull View orderActionButton,
      @NonNull TextView orderAmountText,
      @NonNull TextView orderIdText,
      @NonNull LinearLayout orderProductLayout,
      @NonNull TextView paymentAmountText,
      @NonNull TextView paymentMethodText,
      @NonNull TextView plateNumberText,
      @NonNull TextView productReview,
      @NonNull View productReviewBlocked,
      @NonNull LinearLayout productReviewBody,
      @NonNull LinearLayout productReviewDelModBody,
      @NonNull View productReviewDeleteBtn,
      @NonNull View productReviewModifyBtn,
      @NonNull LinearLayout productReviewModifyBtnBody,
      @NonNull TextView productReviewedDate,
      @NonNull View refundActionButton,
      @NonNull LinearLayout refundAmountLayout,
      @NonNull TextView refundAmountText,
      @NonNull LinearLayout refundDateLayout,
      @NonNull TextView refundDateText,
      @NonNull LinearLayout refundLayout,
      @NonNull LinearLayout reservationActionLayout,
      @NonNull View reservationCancelButton,
      @NonNull View reservationChangeButton,
      @NonNull LinearLayout reviewLayout,
      @NonNull TextView reviewedProductName,
      @NonNull TextView reviewedShopName,
      @NonNull ScrollView scrollView,
      @NonNull LinearLayout selectOptionLayout,
      @NonNull TextView serviceDateText,
      @NonNull TextView serviceTypeText,
      @NonNull LinearLayout shippingLayout,
      @NonNull LinearLayout shippingStatusLayout,
      @NonNull TextView shippingStatusText,
      @NonNull View shopActionButton,
      @NonNull TextView shopAddressText,
      @NonNull ImageView shopImage,
      @NonNull View shopInfoButton,
      @NonNull TextView shopNameText,
      @NonNull TextView shopReview,
      @NonNull View shopReviewBlocked,
      @NonNull LinearLayout shopReviewBody,
      @NonNull TextView shopReviewedDate,
      @NonNull RatingBar starGrade,
      @NonNull TextView statusText,
      @NonNull ValratecTitleBar titlebar,
      @NonNull LinearLayout trackingLayout,
      @NonNull TextView trackingNumberText) {
    this.rootView = rootView;
    this.carNameText = carNameText;
    this.deliveryTypeText = deliveryTypeText;
    this.discountText = discountText;
    this.gotoWriteProductReviewBtn = gotoWriteProductReviewBtn;
    this.gotoWriteShopReviewBtn = gotoWriteShopReviewBtn;
    this.likeHateImg = likeHateImg;
    this.noHaveProductReviewText = noHaveProductReviewText;
    this.noHaveShopReviewText = noHaveShopReviewText;
    this.orderActionButton = orderActionButton;
    this.orderAmountText = orderAmountText;
    this.orderIdText = orderIdText;
    this.orderProductLayout = orderProductLayout;
    this.paymentAmountText = paymentAmountText;
    this.paymentMethodText = paymentMethodText;
    this.plateNumberText = plateNumberText;
    this.productReview = productReview;
    this.productReviewBlocked = productReviewBlocked;
    this.productReviewBody = productReviewBody;
    this.productReviewDelModBody = productReviewDelModBody;
    this.productReviewDeleteBtn = productReviewDeleteBtn;
    this.productReviewModifyBtn = productReviewModifyBtn;
    this.productReviewModifyBtnBody = productReviewModifyBtnBody;
    this.productReviewedDate = productReviewedDate;
    this.refundActionButton = refundActionButton;
    this.refundAmountLayout = refundAmountLayout;
    this.refundAmountText = refundAmountText;
    this.refundDateLayout = refundDateLayout;
    this.refundDateText = refundDateText;
    this.refundLayout = refundLayout;
    this.reservationActionLayout = reservationActionLayout;
    this.reservationCancelButton = reservationCancelButton;
    this.reservationChangeButton = reservationChangeButton;
    this.reviewLayout = reviewLayout;
    this.reviewedProductName = reviewedProductName;
    this.reviewedShopName = reviewedShopName;
    this.scrollView = scrollView;
    this.selectOptionLayout = selectOptionLayout;
    this.serviceDateText = serviceDateText;
    this.serviceTypeText = serviceTypeText;
    this.shippingLayout = shippingLayout;
    this.shippingStatusLayout = shippingStatusLayout;
    this.shippingStatusText = shippingStatusText;
    this.shopActionButton = shopActionButton;
    this.shopAddressText = shopAddressText;
    this.shopImage = shopImage;
    this.shopInfoButton = shopInfoButton;
    this.shopNameText = shopNameText;
    this.shopReview = shopReview;
    this.shopReviewBlocked = shopReviewBlocked;
    this.shopReviewBody = shopReviewBody;
    this.shopReviewedDate = shopReviewedDate;
    this.starGrade = starGrade;
    this.statusText = statusText;
    this.titlebar = titlebar;
    this.trackingLayout = trackingLayout;
    this.trackingNumberText = trackingNumberText;
  }

  /**
   * Narrowed to LinearLayout from the View type the ViewBinding interface declares. It returns the
   * same object bind received, not a copy or a new lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. LayoutInflater then creates no layout params
   * from the root's layout attributes, and those wait for whatever container later adds the root.
   */
  @NonNull
  public static ActivityTechshopUsageHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTechshopUsageHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching even when attachToParent is true, so the inflater returns the
    // layout root itself rather than the parent, and that root is what bind needs. A non-null
    // parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_techshop_usage_history_detail, parent, false);
    // Attaching is done by hand after inflation. With attachToParent true and a null parent this
    // throws NullPointerException at addView, so a parent must be passed whenever attaching is
    // requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated tree goes through the same checks as one inflated elsewhere, so a layout
    // edit that drops an id fails here at once.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one from the inflate methods, as long as every id below is
   * present under rootView. Otherwise it throws before building anything.
   */
  @NonNull
  public static ActivityTechshopUsageHistoryDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before each lookup, so after a failed lookup breaks out of this block, it
    // still holds the missing view's id. The checks run in this fixed order, so only the first
    // missing view is reported. Example: if carNameText is found but deliveryTypeText is absent,
    // the block exits with id equal to R.id.deliveryTypeText, and none of the later ids are looked
    // up at all.
    missingId: {
      id = R.id.carNameText;
      // findChildViewById searches the children of rootView and their descendants but not rootView
      // itself, and returns null when rootView is not a ViewGroup, so such a root fails on this
      // first id. When the id occurs in more than one child subtree, the match in the earliest
      // child wins.
      TextView carNameText = ViewBindings.findChildViewById(rootView, id);
      if (carNameText == null) {
        break missingId;
      }

      id = R.id.deliveryTypeText;
      TextView deliveryTypeText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTypeText == null) {
        break missingId;
      }

      id = R.id.discountText;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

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

      id = R.id.orderActionButton;
      View orderActionButton = ViewBindings.findChildViewById(rootView, id);
      if (orderActionButton == null) {
        break missingId;
      }

      id = R.id.orderAmountText;
      TextView orderAmountText = ViewBindings.findChildViewById(rootView, id);
      if (orderAmountText == null) {
        break missingId;
      }

      id = R.id.orderIdText;
      TextView orderIdText = ViewBindings.findChildViewById(rootView, id);
      if (orderIdText == null) {
        break missingId;
      }

      // A view of the wrong class under an id does not reach the null check. The result is
      // assigned to the declared type, so a mismatch, such as a FrameLayout here, throws
      // ClassCastException.
      id = R.id.orderProductLayout;
      LinearLayout orderProductLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderProductLayout == null) {
        break missingId;
      }

      id = R.id.paymentAmountText;
      TextView paymentAmountText = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmountText == null) {
        break missingId;
      }

      id = R.id.paymentMethodText;
      TextView paymentMethodText = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodText == null) {
        break missingId;
      }

      id = R.id.plateNumberText;
      TextView plateNumberText = ViewBindings.findChildViewById(rootView, id);
      if (plateNumberText == null) {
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

      id = R.id.refundActionButton;
      View refundActionButton = ViewBindings.findChildViewById(rootView, id);
      if (refundActionButton == null) {
        break missingId;
      }

      id = R.id.refundAmountLayout;
      LinearLayout refundAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (refundAmountLayout == null) {
        break missingId;
      }

      id = R.id.refundAmountText;
      TextView refundAmountText = ViewBindings.findChildViewById(rootView, id);
      if (refundAmountText == null) {
        break missingId;
      }

      id = R.id.refundDateLayout;
      LinearLayout refundDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (refundDateLayout == null) {
        break missingId;
      }

      id = R.id.refundDateText;
      TextView refundDateText = ViewBindings.findChildViewById(rootView, id);
      if (refundDateText == null) {
        break missingId;
      }

      id = R.id.refundLayout;
      LinearLayout refundLayout = ViewBindings.findChildViewById(rootView, id);
      if (refundLayout == null) {
        break missingId;
      }

      id = R.id.reservationActionLayout;
      LinearLayout reservationActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (reservationActionLayout == null) {
        break missingId;
      }

      id = R.id.reservationCancelButton;
      View reservationCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (reservationCancelButton == null) {
        break missingId;
      }

      id = R.id.reservationChangeButton;
      View reservationChangeButton = ViewBindings.findChildViewById(rootView, id);
      if (reservationChangeButton == null) {
        break missingId;
      }

      id = R.id.reviewLayout;
      LinearLayout reviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewLayout == null) {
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

      // Same pattern as every lookup: assign id, search, and break on null. Keeping that order
      // matters, because the error message reads id only after the break.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.selectOptionLayout;
      LinearLayout selectOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectOptionLayout == null) {
        break missingId;
      }

      id = R.id.serviceDateText;
      TextView serviceDateText = ViewBindings.findChildViewById(rootView, id);
      if (serviceDateText == null) {
        break missingId;
      }

      id = R.id.serviceTypeText;
      TextView serviceTypeText = ViewBindings.findChildViewById(rootView, id);
      if (serviceTypeText == null) {
        break missingId;
      }

      id = R.id.shippingLayout;
      LinearLayout shippingLayout = ViewBindings.findChildViewById(rootView, id);
      if (shippingLayout == null) {
        break missingId;
      }

      id = R.id.shippingStatusLayout;
      LinearLayout shippingStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (shippingStatusLayout == null) {
        break missingId;
      }

      id = R.id.shippingStatusText;
      TextView shippingStatusText = ViewBindings.findChildViewById(rootView, id);
      if (shippingStatusText == null) {
        break missingId;
      }

      id = R.id.shopActionButton;
      View shopActionButton = ViewBindings.findChildViewById(rootView, id);
      if (shopActionButton == null) {
        break missingId;
      }

      id = R.id.shopAddressText;
      TextView shopAddressText = ViewBindings.findChildViewById(rootView, id);
      if (shopAddressText == null) {
        break missingId;
      }

      id = R.id.shopImage;
      ImageView shopImage = ViewBindings.findChildViewById(rootView, id);
      if (shopImage == null) {
        break missingId;
      }

      id = R.id.shopInfoButton;
      View shopInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (shopInfoButton == null) {
        break missingId;
      }

      id = R.id.shopNameText;
      TextView shopNameText = ViewBindings.findChildViewById(rootView, id);
      if (shopNameText == null) {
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

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Fails with ClassCastException rather than the missing-view message if the layout puts a
      // different view class under this id.
      id = R.id.titlebar;
      ValratecTitleBar titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.trackingLayout;
      LinearLayout trackingLayout = ViewBindings.findChildViewById(rootView, id);
      if (trackingLayout == null) {
        break missingId;
      }

      // Last of the 56 checks. Reaching the return below means every lookup succeeded.
      id = R.id.trackingNumberText;
      TextView trackingNumberText = ViewBindings.findChildViewById(rootView, id);
      if (trackingNumberText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many neighbours share a
      // type, such as the runs of TextViews and LinearLayouts, so a swap would still compile and
      // would silently bind the wrong view to a field.
      return new ActivityTechshopUsageHistoryDetailBinding((LinearLayout) rootView, carNameText, deliveryTypeText, discountText, gotoWriteProductReviewBtn, gotoWriteShopReviewBtn, likeHateImg, noHaveProductReviewText, noHaveShopReviewText, orderActionButton, orderAmountText, orderIdText, orderProductLayout, paymentAmountText, paymentMethodText, plateNumberText, productReview, productReviewBlocked, productReviewBody, productReviewDelModBody, productReviewDeleteBtn, productReviewModifyBtn, productReviewModifyBtnBody, productReviewedDate, refundActionButton, refundAmountLayout, refundAmountText, refundDateLayout, refundDateText, refundLayout, reservationActionLayout, reservationCancelButton, reservationChangeButton, reviewLayout, reviewedProductName, reviewedShopName, scrollView, selectOptionLayout, serviceDateText, serviceTypeText, shippingLayout, shippingStatusLayout, shippingStatusText, shopActionButton, shopAddressText, shopImage, shopInfoButton, shopNameText, shopReview, shopReviewBlocked, shopReviewBody, shopReviewedDate, starGrade, statusText, titlebar, trackingLayout, trackingNumberText);
    }
    // Reached only through break missingId. getResourceName turns the numeric id into its full
    // resource name, package, type and entry, so the message points at the exact view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException. Only the message prefix tells it apart from
    // an ordinary null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

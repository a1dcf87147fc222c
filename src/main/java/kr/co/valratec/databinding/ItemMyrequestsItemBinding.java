/*
 * Binds the item_myrequests_item layout, exposing its root LinearLayout and 32 child views as
 * typed fields. bind walks the IDS table and collects each view it finds into one array, instead
 * of keeping a local variable per view. The constructor then unpacks that array by index and casts
 * each entry to its field's type. The table and the constructor's indices form one contract:
 * position i in IDS is the view stored in the field assigned from views[i]. inflate builds the
 * tree from the layout and then goes through the same bind path.
 */
package kr.co.valratec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.valratec.R;

/**
 * View binding of item_myrequests_item: the views its screen looks up.
 */
public final class ItemMyrequestsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemmyrequestsitemLabelPrevious;

  @NonNull
  public final LinearLayout itemmyrequestsitemLayoutCard;

  @NonNull
  public final TextView itemmyrequestsitemTitle;

  @NonNull
  public final TextView itemmyrequestsitemStatusBadge;

  @NonNull
  public final TextView itemmyrequestsitemDttm;

  @NonNull
  public final TextView itemmyrequestsitemId;

  @NonNull
  public final ImageView itemmyrequestsitemArrowRight;

  @NonNull
  public final ImageView itemmyrequestsitemImage;

  @NonNull
  public final LinearLayout itemmyrequestsitemBtnBody;

  @NonNull
  public final TextView itemmyrequestsitemBtnBodyText;

  @NonNull
  public final View itemmyrequestsitemBtnBodyUnreadIndicator;

  @NonNull
  public final LinearLayout itemmyrequestsitemLayoutDetail;

  @NonNull
  public final LinearLayout itemmyrequestsitemLayoutDetailInfo1;

  @NonNull
  public final TextView itemmyrequestsitemInfo1Name;

  @NonNull
  public final TextView itemmyrequestsitemInfo1Value1;

  @NonNull
  public final TextView itemmyrequestsitemInfo1Value2;

  @NonNull
  public final LinearLayout itemmyrequestsitemLayoutDetailInfo2;

  @NonNull
  public final TextView itemmyrequestsitemInfo2Name;

  @NonNull
  public final TextView itemmyrequestsitemInfo2Value1;

  @NonNull
  public final TextView itemmyrequestsitemInfo2Value2;

  @NonNull
  public final View itemmyrequestsitemBottomMargin;

  @NonNull
  public final LinearLayout itemmyrequestsitemBtnTechshopReviewBody;

  @NonNull
  public final LinearLayout itemmyrequestsitemBtnShopReviewBody;

  @NonNull
  public final TextView itemmyrequestsitemBtnShopReviewText;

  @NonNull
  public final View itemmyrequestsitemBtnShopReviewBadge;

  @NonNull
  public final LinearLayout itemmyrequestsitemBtnProductReviewBody;

  @NonNull
  public final TextView itemmyrequestsitemBtnProductReviewText;

  @NonNull
  public final View itemmyrequestsitemBtnProductReviewBadge;

  @NonNull
  public final LinearLayout itemmyrequestsitemBtnWriteReview;

  @NonNull
  public final TextView itemmyrequestsitemBtnWriteReviewTitle;

  @NonNull
  public final TextView itemmyrequestsitemBtnWriteReviewSubtitle;

  @NonNull
  public final TextView itemmyrequestsitemBtnShowReview;

  /**
   * views must be the array bind fills, with IDS.length entries in IDS order. An entry of the
   * wrong class throws ClassCastException at its cast, and a shorter array throws
   * ArrayIndexOutOfBoundsException partway through the assignments.
   */
  private ItemMyrequestsItemBinding(@NonNull LinearLayout rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.itemmyrequestsitemLabelPrevious = (TextView) views[0];
    this.itemmyrequestsitemLayoutCard = (LinearLayout) views[1];
    this.itemmyrequestsitemTitle = (TextView) views[2];
    this.itemmyrequestsitemStatusBadge = (TextView) views[3];
    this.itemmyrequestsitemDttm = (TextView) views[4];
    this.itemmyrequestsitemId = (TextView) views[5];
    this.itemmyrequestsitemArrowRight = (ImageView) views[6];
    this.itemmyrequestsitemImage = (ImageView) views[7];
    this.itemmyrequestsitemBtnBody = (LinearLayout) views[8];
    this.itemmyrequestsitemBtnBodyText = (TextView) views[9];
    // Index 10 is stored uncast because its field is typed View; the same holds for indices 20, 24
    // and 27.
    this.itemmyrequestsitemBtnBodyUnreadIndicator = views[10];
    this.itemmyrequestsitemLayoutDetail = (LinearLayout) views[11];
    this.itemmyrequestsitemLayoutDetailInfo1 = (LinearLayout) views[12];
    this.itemmyrequestsitemInfo1Name = (TextView) views[13];
    this.itemmyrequestsitemInfo1Value1 = (TextView) views[14];
    this.itemmyrequestsitemInfo1Value2 = (TextView) views[15];
    this.itemmyrequestsitemLayoutDetailInfo2 = (LinearLayout) views[16];
    this.itemmyrequestsitemInfo2Name = (TextView) views[17];
    this.itemmyrequestsitemInfo2Value1 = (TextView) views[18];
    this.itemmyrequestsitemInfo2Value2 = (TextView) views[19];
    this.itemmyrequestsitemBottomMargin = views[20];
    this.itemmyrequestsitemBtnTechshopReviewBody = (LinearLayout) views[21];
    this.itemmyrequestsitemBtnShopReviewBody = (LinearLayout) views[22];
    this.itemmyrequestsitemBtnShopReviewText = (TextView) views[23];
    this.itemmyrequestsitemBtnShopReviewBadge = views[24];
    this.itemmyrequestsitemBtnProductReviewBody = (LinearLayout) views[25];
    this.itemmyrequestsitemBtnProductReviewText = (TextView) views[26];
    this.itemmyrequestsitemBtnProductReviewBadge = views[27];
    this.itemmyrequestsitemBtnWriteReview = (LinearLayout) views[28];
    this.itemmyrequestsitemBtnWriteReviewTitle = (TextView) views[29];
    this.itemmyrequestsitemBtnWriteReviewSubtitle = (TextView) views[30];
    this.itemmyrequestsitemBtnShowReview = (TextView) views[31];
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyrequestsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards means attachToParent true needs a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_myrequests_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is part of the contract with the constructor: entry i must name the view read from
   * views[i]. For example, swapping the first two IDs would hand the card LinearLayout to the
   * TextView field at index 0 and fail with ClassCastException. Adding a view means appending its
   * ID here and assigning views at that same new index in the constructor.
   */
  private static final int[] IDS = {
      R.id.itemmyrequestsitem_label_previous,
      R.id.itemmyrequestsitem_layout_card,
      R.id.itemmyrequestsitem_title,
      R.id.itemmyrequestsitem_status_badge,
      R.id.itemmyrequestsitem_dttm,
      R.id.itemmyrequestsitem_id,
      R.id.itemmyrequestsitem_arrow_right,
      R.id.itemmyrequestsitem_image,
      R.id.itemmyrequestsitem_btn_body,
      R.id.itemmyrequestsitem_btn_body_text,
      R.id.itemmyrequestsitem_btn_body_unread_indicator,
      R.id.itemmyrequestsitem_layout_detail,
      R.id.itemmyrequestsitem_layout_detail_info1,
      R.id.itemmyrequestsitem_info1_name,
      R.id.itemmyrequestsitem_info1_value1,
      R.id.itemmyrequestsitem_info1_value2,
      R.id.itemmyrequestsitem_layout_detail_info2,
      R.id.itemmyrequestsitem_info2_name,
      R.id.itemmyrequestsitem_info2_value1,
      R.id.itemmyrequestsitem_info2_value2,
      R.id.itemmyrequestsitem_bottom_margin,
      R.id.itemmyrequestsitem_btn_techshop_review_body,
      R.id.itemmyrequestsitem_btn_shop_review_body,
      R.id.itemmyrequestsitem_btn_shop_review_text,
      R.id.itemmyrequestsitem_btn_shop_review_badge,
      R.id.itemmyrequestsitem_btn_product_review_body,
      R.id.itemmyrequestsitem_btn_product_review_text,
      R.id.itemmyrequestsitem_btn_product_review_badge,
      R.id.itemmyrequestsitem_btn_write_review,
      R.id.itemmyrequestsitem_btn_write_review_title,
      R.id.itemmyrequestsitem_btn_write_review_subtitle,
      R.id.itemmyrequestsitem_btn_show_review
  };

  @NonNull
  public static ItemMyrequestsItemBinding bind(@NonNull View rootView) {
    // The array is sized from IDS, so the array and the table always have the same length.
    View[] views = new View[IDS.length];
    for (int i = 0; i < IDS.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, IDS[i]);
      // The loop stops at the first ID that is not found, so only that one is reported even if
      // later views are also absent. For example, with the view at index 5 missing, the message
      // names itemmyrequestsitem_id.
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(IDS[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // This line is reached only after all 32 lookups succeed; the cast requires the root to be a
    // LinearLayout.
    return new ItemMyrequestsItemBinding((LinearLayout) rootView, views);
  }
}

package kr.co.valratec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.valratec.R;

/**
 * View binding of header_connectshopinfo: the views its screen looks up.
 */
public final class HeaderConnectshopinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View shopinfoAccuracyProgress;

  @NonNull
  public final LinearLayout shopinfoBadgeContainer;

  @NonNull
  public final LinearLayout shopinfoDescLayout;

  @NonNull
  public final LinearLayout shopinfoFieldContainer;

  @NonNull
  public final LinearLayout shopinfoFieldLayoutContainer;

  @NonNull
  public final View shopinfoKindness;

  @NonNull
  public final View shopinfoKindnessProgress;

  @NonNull
  public final ImageView shopinfoLayoutShopimage;

  @NonNull
  public final View shopinfoNoscore;

  @NonNull
  public final View shopinfoPremiumshop;

  @NonNull
  public final View shopinfoQuality;

  @NonNull
  public final View shopinfoQualityProgress;

  @NonNull
  public final View shopinfoReliablility;

  @NonNull
  public final LinearLayout shopinfoReviewLayoutContainer;

  @NonNull
  public final View shopinfoReviewLayoutContainerDevider;

  @NonNull
  public final TextView shopinfoReviewcnt;

  @NonNull
  public final TextView shopinfoSatisfactionIndicator;

  @NonNull
  public final View shopinfoSatisratio;

  @NonNull
  public final LinearLayout shopinfoScoreLayout;

  @NonNull
  public final ImageView shopinfoShopimage;

  @NonNull
  public final TextView shopinfoShopimageIndicator;

  @NonNull
  public final TextView shopinfoShopname;

  @NonNull
  public final LinearLayout shopinfoWorkhoursContainer;

  private HeaderConnectshopinfoBinding(@NonNull LinearLayout rootView,
      @NonNull View shopinfoAccuracyProgress,
      @NonNull LinearLayout shopinfoBadgeContainer,
      @NonNull LinearLayout shopinfoDescLayout,
      @NonNull LinearLayout shopinfoFieldContainer,
      @NonNull LinearLayout shopinfoFieldLayoutContainer,
      @NonNull View shopinfoKindness,
      @NonNull View shopinfoKindnessProgress,
      @NonNull ImageView shopinfoLayoutShopimage,
      @NonNull View shopinfoNoscore,
      @NonNull View shopinfoPremiumshop,
      @NonNull View shopinfoQuality,
      @NonNull View shopinfoQualityProgress,
      @NonNull View shopinfoReliablility,
      @NonNull LinearLayout shopinfoReviewLayoutContainer,
      @NonNull View shopinfoReviewLayoutContainerDevider,
      @NonNull TextView shopinfoReviewcnt,
      @NonNull TextView shopinfoSatisfactionIndicator,
      @NonNull View shopinfoSatisratio,
      @NonNull LinearLayout shopinfoScoreLayout,
      @NonNull ImageView shopinfoShopimage,
      @NonNull TextView shopinfoShopimageIndicator,
      @NonNull TextView shopinfoShopname,
      @NonNull LinearLayout shopinfoWorkhoursContainer) {
    this.rootView = rootView;
    this.shopinfoAccuracyProgress = shopinfoAccuracyProgress;
    this.shopinfoBadgeContainer = shopinfoBadgeContainer;
    this.shopinfoDescLayout = shopinfoDescLayout;
    this.shopinfoFieldContainer = shopinfoFieldContainer;
    this.shopinfoFieldLayoutContainer = shopinfoFieldLayoutContainer;
    this.shopinfoKindness = shopinfoKindness;
    this.shopinfoKindnessProgress = shopinfoKindnessProgress;
    this.shopinfoLayoutShopimage = shopinfoLayoutShopimage;
    this.shopinfoNoscore = shopinfoNoscore;
    this.shopinfoPremiumshop = shopinfoPremiumshop;
    this.shopinfoQuality = shopinfoQuality;
    this.shopinfoQualityProgress = shopinfoQualityProgress;
    this.shopinfoReliablility = shopinfoReliablility;
    this.shopinfoReviewLayoutContainer = shopinfoReviewLayoutContainer;
    this.shopinfoReviewLayoutContainerDevider = shopinfoReviewLayoutContainerDevider;
    this.shopinfoReviewcnt = shopinfoReviewcnt;
    this.shopinfoSatisfactionIndicator = shopinfoSatisfactionIndicator;
    this.shopinfoSatisratio = shopinfoSatisratio;
    this.shopinfoScoreLayout = shopinfoScoreLayout;
    this.shopinfoShopimage = shopinfoShopimage;
    this.shopinfoShopimageIndicator = shopinfoShopimageIndicator;
    this.shopinfoShopname = shopinfoShopname;
    this.shopinfoWorkhoursContainer = shopinfoWorkhoursContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderConnectshopinfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.shopinfoAccuracyProgress;
      View shopinfoAccuracyProgress = ViewBindings.findChildViewById(rootView, id);
      if (shopinfoAccuracyProgress == null) {
        break missingId;
      }

      id = R.id.shopinfoBadgeContainer;
      LinearLayout shopinfoBadgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (shopinfoBadgeContainer == null) {
        break missingId;
      }

      id = R.id.shopinfoDescLayout;
      LinearLayout shopinfoDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopinfoDescLayout == null) {
        break missingId;
      }

      id = R.id.shopinfoFieldContainer;
      LinearLayout shopinfoFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (shopinfoFieldContainer == null) {
        break missingId;
      }

      id = R.id.shopinfoFieldLayoutContainer;
      LinearLayout shopinfoFieldLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (shopinfoFieldLayoutContainer == null) {
        break missingId;
      }

      id = R.id.shopinfoKindness;
      View shopinfoKindness = ViewBindings.findChildViewById(rootView, id);
      if (shopinfoKindness == null) {
        break missingId;
      }

      id = R.id.shopinfoKindnessProgress;
      View shopinfoKindnessProgress = ViewBindings.findChildViewById(rootView, id);
      if (shopinfoKindnessProgress == null) {
        break missingId;
      }

      id = R.id.shopinfoLayoutShopimage;
      ImageView shopinfoLayoutShopimage = ViewBindings.findChildViewById(rootView, id);
      if (shopinfoLayoutShopimage == null) {
        break missingId;
      }

      id = R.id.shopinfoNoscore;
      View shopinfoNoscore = ViewBindings.findChildViewById(rootView, id);
      if (shopinfoNoscore == null) {
        break missingId;
      }

      id = R.id.shopinfoPremiumshop;
      View shopinfoPremiumshop = ViewBindings.findChildViewById(rootView, id);
      if (shopinfoPremiumshop == null) {
        break missingId;
      }

      id = R.id.shopinfoQuality;
      View shopinfoQuality = ViewBindings.findChildViewById(rootView, id);
      if (shopinfoQuality == null) {
        break missingId;
      }

      id = R.id.shopinfoQualityProgress;
      View shopinfoQualityProgress = ViewBindings.findChildViewById(rootView, id);
      if (shopinfoQualityProgress == null) {
        break missingId;
      }

      id = R.id.shopinfoReliablility;
      View shopinfoReliablility = ViewBindings.findChildViewById(rootView, id);
      if (shopinfoReliablility == null) {
        break missingId;
      }

      id = R.id.shopinfoReviewLayoutContainer;
      LinearLayout shopinfoReviewLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (shopinfoReviewLayoutContainer == null) {
        break missingId;
      }

      id = R.id.shopinfoReviewLayoutContainerDevider;
      View shopinfoReviewLayoutContainerDevider = ViewBindings.findChildViewById(rootView, id);
      if (shopinfoReviewLayoutContainerDevider == null) {
        break missingId;
      }

      id = R.id.shopinfoReviewcnt;
      TextView shopinfoReviewcnt = ViewBindings.findChildViewById(rootView, id);
      if (shopinfoReviewcnt == null) {
        break missingId;
      }

      id = R.id.shopinfoSatisfactionIndicator;
      TextView shopinfoSatisfactionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (shopinfoSatisfactionIndicator == null) {
        break missingId;
      }

      id = R.id.shopinfoSatisratio;
      View shopinfoSatisratio = ViewBindings.findChildViewById(rootView, id);
      if (shopinfoSatisratio == null) {
        break missingId;
      }

      id = R.id.shopinfoScoreLayout;
      LinearLayout shopinfoScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopinfoScoreLayout == null) {
        break missingId;
      }

      id = R.id.shopinfoShopimage;
      ImageView shopinfoShopimage = ViewBindings.findChildViewById(rootView, id);
      if (shopinfoShopimage == null) {
        break missingId;
      }

      id = R.id.shopinfoShopimageIndicator;
      TextView shopinfoShopimageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (shopinfoShopimageIndicator == null) {
        break missingId;
      }

      id = R.id.shopinfoShopname;
      TextView shopinfoShopname = ViewBindings.findChildViewById(rootView, id);
      if (shopinfoShopname == null) {
        break missingId;
      }

      id = R.id.shopinfoWorkhoursContainer;
      LinearLayout shopinfoWorkhoursContainer = ViewBindings.findChildViewById(rootView, id);
      if (shopinfoWorkhoursContainer == null) {
        break missingId;
      }

      return new HeaderConnectshopinfoBinding((LinearLayout) rootView, shopinfoAccuracyProgress, shopinfoBadgeContainer, shopinfoDescLayout, shopinfoFieldContainer, shopinfoFieldLayoutContainer, shopinfoKindness, shopinfoKindnessProgress, shopinfoLayoutShopimage, shopinfoNoscore, shopinfoPremiumshop, shopinfoQuality, shopinfoQualityProgress, shopinfoReliablility, shopinfoReviewLayoutContainer, shopinfoReviewLayoutContainerDevider, shopinfoReviewcnt, shopinfoSatisfactionIndicator, shopinfoSatisratio, shopinfoScoreLayout, shopinfoShopimage, shopinfoShopimageIndicator, shopinfoShopname, shopinfoWorkhoursContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

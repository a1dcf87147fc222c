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
import kr.co.valratec.widget.ImageViewPager;
import kr.co.valratec.widget.progress.AnimationProgressBar;
import kr.co.valratec.widget.text.ScoreAnimationTextView;

/**
 * View binding of header_connectshopinfo: the views its screen looks up.
 */
public final class HeaderConnectshopinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnimationProgressBar shopinfoAccuracyProgress;

  @NonNull
  public final TextView shopinfoAddress;

  @NonNull
  public final TextView shopinfoAddressButton;

  @NonNull
  public final LinearLayout shopinfoAddressButtonLayout;

  @NonNull
  public final TextView shopinfoAddressCopyButton;

  @NonNull
  public final LinearLayout shopinfoAddressLayout;

  @NonNull
  public final LinearLayout shopinfoBadgeContainer;

  @NonNull
  public final LinearLayout shopinfoDescLayout;

  @NonNull
  public final LinearLayout shopinfoFieldContainer;

  @NonNull
  public final LinearLayout shopinfoFieldLayoutContainer;

  @NonNull
  public final ScoreAnimationTextView shopinfoKindness;

  @NonNull
  public final AnimationProgressBar shopinfoKindnessProgress;

  @NonNull
  public final ImageView shopinfoLayoutShopimage;

  @NonNull
  public final TextView shopinfoMoreButton;

  @NonNull
  public final View shopinfoNoscore;

  @NonNull
  public final TextView shopinfoPhonenumber;

  @NonNull
  public final LinearLayout shopinfoPhonenumberContainer;

  @NonNull
  public final View shopinfoPremiumshop;

  @NonNull
  public final ScoreAnimationTextView shopinfoQuality;

  @NonNull
  public final AnimationProgressBar shopinfoQualityProgress;

  @NonNull
  public final ScoreAnimationTextView shopinfoReliablility;

  @NonNull
  public final LinearLayout shopinfoReviewLayoutContainer;

  @NonNull
  public final View shopinfoReviewLayoutContainerDevider;

  @NonNull
  public final TextView shopinfoReviewcnt;

  @NonNull
  public final TextView shopinfoSatisfactionIndicator;

  @NonNull
  public final ScoreAnimationTextView shopinfoSatisratio;

  @NonNull
  public final LinearLayout shopinfoScoreLayout;

  @NonNull
  public final TextView shopinfoShopdesc;

  @NonNull
  public final TextView shopinfoShopdescExpanded;

  @NonNull
  public final ImageViewPager shopinfoShopimage;

  @NonNull
  public final TextView shopinfoShopimageIndicator;

  @NonNull
  public final TextView shopinfoShopname;

  @NonNull
  public final LinearLayout shopinfoWorkhoursContainer;

  private HeaderConnectshopinfoBinding(@NonNull LinearLayout rootView,
      @NonNull AnimationProgressBar shopinfoAccuracyProgress,
      @NonNull TextView shopinfoAddress,
      @NonNull TextView shopinfoAddressButton,
      @NonNull LinearLayout shopinfoAddressButtonLayout,
      @NonNull TextView shopinfoAddressCopyButton,
      @NonNull LinearLayout shopinfoAddressLayout,
      @NonNull LinearLayout shopinfoBadgeContainer,
      @NonNull LinearLayout shopinfoDescLayout,
      @NonNull LinearLayout shopinfoFieldContainer,
      @NonNull LinearLayout shopinfoFieldLayoutContainer,
      @NonNull ScoreAnimationTextView shopinfoKindness,
      @NonNull AnimationProgressBar shopinfoKindnessProgress,
      @NonNull ImageView shopinfoLayoutShopimage,
      @NonNull TextView shopinfoMoreButton,
      @NonNull View shopinfoNoscore,
      @NonNull TextView shopinfoPhonenumber,
      @NonNull LinearLayout shopinfoPhonenumberContainer,
      @NonNull View shopinfoPremiumshop,
      @NonNull ScoreAnimationTextView shopinfoQuality,
      @NonNull AnimationProgressBar shopinfoQualityProgress,
      @NonNull ScoreAnimationTextView shopinfoReliablility,
      @NonNull LinearLayout shopinfoReviewLayoutContainer,
      @NonNull View shopinfoReviewLayoutContainerDevider,
      @NonNull TextView shopinfoReviewcnt,
      @NonNull TextView shopinfoSatisfactionIndicator,
      @NonNull ScoreAnimationTextView shopinfoSatisratio,
      @NonNull LinearLayout shopinfoScoreLayout,
      @NonNull TextView shopinfoShopdesc,
      @NonNull TextView shopinfoShopdescExpanded,
      @NonNull ImageViewPager shopinfoShopimage,
      @NonNull TextView shopinfoShopimageIndicator,
      @NonNull TextView shopinfoShopname,
      @NonNull LinearLayout shopinfoWorkhoursContainer) {
    this.rootView = rootView;
    this.shopinfoAccuracyProgress = shopinfoAccuracyProgress;
    this.shopinfoAddress = shopinfoAddress;
    this.shopinfoAddressButton = shopinfoAddressButton;
    this.shopinfoAddressButtonLayout = shopinfoAddressButtonLayout;
    this.shopinfoAddressCopyButton = shopinfoAddressCopyButton;
    this.shopinfoAddressLayout = shopinfoAddressLayout;
    this.shopinfoBadgeContainer = shopinfoBadgeContainer;
    this.shopinfoDescLayout = shopinfoDescLayout;
    this.shopinfoFieldContainer = shopinfoFieldContainer;
    this.shopinfoFieldLayoutContainer = shopinfoFieldLayoutContainer;
    this.shopinfoKindness = shopinfoKindness;
    this.shopinfoKindnessProgress = shopinfoKindnessProgress;
    this.shopinfoLayoutShopimage = shopinfoLayoutShopimage;
    this.shopinfoMoreButton = shopinfoMoreButton;
    this.shopinfoNoscore = shopinfoNoscore;
    this.shopinfoPhonenumber = shopinfoPhonenumber;
    this.shopinfoPhonenumberContainer = shopinfoPhonenumberContainer;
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
    this.shopinfoShopdesc = shopinfoShopdesc;
    this.shopinfoShopdescExpanded = shopinfoShopdescExpanded;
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
  public static HeaderConnectshopinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderConnectshopinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_connectshopinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderConnectshopinfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.shopinfoAccuracyProgress;
      AnimationProgressBar shopinfoAccuracyProgress = ViewBindings.findChildViewById(rootView, id);
      if (shopinfoAccuracyProgress == null) {
        break missingId;
      }

      id = R.id.shopinfoAddress;
      TextView shopinfoAddress = ViewBindings.findChildViewById(rootView, id);
      if (shopinfoAddress == null) {
        break missingId;
      }

      id = R.id.shopinfoAddressButton;
      TextView shopinfoAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (shopinfoAddressButton == null) {
        break missingId;
      }

      id = R.id.shopinfoAddressButtonLayout;
      LinearLayout shopinfoAddressButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopinfoAddressButtonLayout == null) {
        break missingId;
      }

      id = R.id.shopinfoAddressCopyButton;
      TextView shopinfoAddressCopyButton = ViewBindings.findChildViewById(rootView, id);
      if (shopinfoAddressCopyButton == null) {
        break missingId;
      }

      id = R.id.shopinfoAddressLayout;
      LinearLayout shopinfoAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopinfoAddressLayout == null) {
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
      ScoreAnimationTextView shopinfoKindness = ViewBindings.findChildViewById(rootView, id);
      if (shopinfoKindness == null) {
        break missingId;
      }

      id = R.id.shopinfoKindnessProgress;
      AnimationProgressBar shopinfoKindnessProgress = ViewBindings.findChildViewById(rootView, id);
      if (shopinfoKindnessProgress == null) {
        break missingId;
      }

      id = R.id.shopinfoLayoutShopimage;
      ImageView shopinfoLayoutShopimage = ViewBindings.findChildViewById(rootView, id);
      if (shopinfoLayoutShopimage == null) {
        break missingId;
      }

      id = R.id.shopinfoMoreButton;
      TextView shopinfoMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (shopinfoMoreButton == null) {
        break missingId;
      }

      id = R.id.shopinfoNoscore;
      View shopinfoNoscore = ViewBindings.findChildViewById(rootView, id);
      if (shopinfoNoscore == null) {
        break missingId;
      }

      id = R.id.shopinfoPhonenumber;
      TextView shopinfoPhonenumber = ViewBindings.findChildViewById(rootView, id);
      if (shopinfoPhonenumber == null) {
        break missingId;
      }

      id = R.id.shopinfoPhonenumberContainer;
      LinearLayout shopinfoPhonenumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (shopinfoPhonenumberContainer == null) {
        break missingId;
      }

      id = R.id.shopinfoPremiumshop;
      View shopinfoPremiumshop = ViewBindings.findChildViewById(rootView, id);
      if (shopinfoPremiumshop == null) {
        break missingId;
      }

      id = R.id.shopinfoQuality;
      ScoreAnimationTextView shopinfoQuality = ViewBindings.findChildViewById(rootView, id);
      if (shopinfoQuality == null) {
        break missingId;
      }

      id = R.id.shopinfoQualityProgress;
      AnimationProgressBar shopinfoQualityProgress = ViewBindings.findChildViewById(rootView, id);
      if (shopinfoQualityProgress == null) {
        break missingId;
      }

      id = R.id.shopinfoReliablility;
      ScoreAnimationTextView shopinfoReliablility = ViewBindings.findChildViewById(rootView, id);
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
      ScoreAnimationTextView shopinfoSatisratio = ViewBindings.findChildViewById(rootView, id);
      if (shopinfoSatisratio == null) {
        break missingId;
      }

      id = R.id.shopinfoScoreLayout;
      LinearLayout shopinfoScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopinfoScoreLayout == null) {
        break missingId;
      }

      id = R.id.shopinfoShopdesc;
      TextView shopinfoShopdesc = ViewBindings.findChildViewById(rootView, id);
      if (shopinfoShopdesc == null) {
        break missingId;
      }

      id = R.id.shopinfoShopdescExpanded;
      TextView shopinfoShopdescExpanded = ViewBindings.findChildViewById(rootView, id);
      if (shopinfoShopdescExpanded == null) {
        break missingId;
      }

      id = R.id.shopinfoShopimage;
      ImageViewPager shopinfoShopimage = ViewBindings.findChildViewById(rootView, id);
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

      return new HeaderConnectshopinfoBinding((LinearLayout) rootView, shopinfoAccuracyProgress, shopinfoAddress, shopinfoAddressButton, shopinfoAddressButtonLayout, shopinfoAddressCopyButton, shopinfoAddressLayout, shopinfoBadgeContainer, shopinfoDescLayout, shopinfoFieldContainer, shopinfoFieldLayoutContainer, shopinfoKindness, shopinfoKindnessProgress, shopinfoLayoutShopimage, shopinfoMoreButton, shopinfoNoscore, shopinfoPhonenumber, shopinfoPhonenumberContainer, shopinfoPremiumshop, shopinfoQuality, shopinfoQualityProgress, shopinfoReliablility, shopinfoReviewLayoutContainer, shopinfoReviewLayoutContainerDevider, shopinfoReviewcnt, shopinfoSatisfactionIndicator, shopinfoSatisratio, shopinfoScoreLayout, shopinfoShopdesc, shopinfoShopdescExpanded, shopinfoShopimage, shopinfoShopimageIndicator, shopinfoShopname, shopinfoWorkhoursContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

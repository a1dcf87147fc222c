/*
 * Binds the item_tire_modal_exchaging_period_result layout: a LinearLayout root and nine views.
 * These are a care-type group with a Lottie animation and a title, an exchange-type group with a
 * Lottie animation, an image, a title and a description, and one text view used as a
 * call-to-action button. bind takes an already inflated view, resolves the nine IDs one after
 * another, and builds the binding only when all are present. The private constructor stores what
 * bind found and nothing else.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import kr.co.valratec.R;

/**
 * View binding of item_tire_modal_exchaging_period_result: the views its screen looks up.
 */
public final class ItemTireModalExchagingPeriodResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tireResultCareTypeExchangingPeriodGroup;

  /**
   * LottieAnimationView comes from the Lottie library. A view of another class at this ID makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final LottieAnimationView tireResultCareTypeExchangingPeriodLottie;

  @NonNull
  public final TextView tireResultCareTypeExchangingPeriodTitle;

  @NonNull
  public final LinearLayout tireResultExchangeTypeExchangingPeriodGroup;

  @NonNull
  public final LottieAnimationView tireResultExchangeTypeExchangingPeriodLottie;

  @NonNull
  public final ImageView tireResultExchangeTypeExchangingPeriodImageView;

  @NonNull
  public final TextView tireResultExchangeTypeExchangingPeriodTitle;

  @NonNull
  public final TextView tireResultExchangeTypeExchangingPeriodDescription;

  /**
   * This is a TextView, not a Button, so callers set click behaviour on a text view.
   */
  @NonNull
  public final TextView tireResultExchangingPeriodCTABtn;

  /**
   * The constructor is private, so bind is the only way to build this class from outside. All ten
   * arguments are stored as given.
   */
  private ItemTireModalExchagingPeriodResultBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout tireResultCareTypeExchangingPeriodGroup, @NonNull LottieAnimationView tireResultCareTypeExchangingPeriodLottie, @NonNull TextView tireResultCareTypeExchangingPeriodTitle, @NonNull LinearLayout tireResultExchangeTypeExchangingPeriodGroup, @NonNull LottieAnimationView tireResultExchangeTypeExchangingPeriodLottie, @NonNull ImageView tireResultExchangeTypeExchangingPeriodImageView, @NonNull TextView tireResultExchangeTypeExchangingPeriodTitle, @NonNull TextView tireResultExchangeTypeExchangingPeriodDescription, @NonNull TextView tireResultExchangingPeriodCTABtn) {
    this.rootView = rootView;
    this.tireResultCareTypeExchangingPeriodGroup = tireResultCareTypeExchangingPeriodGroup;
    this.tireResultCareTypeExchangingPeriodLottie = tireResultCareTypeExchangingPeriodLottie;
    this.tireResultCareTypeExchangingPeriodTitle = tireResultCareTypeExchangingPeriodTitle;
    this.tireResultExchangeTypeExchangingPeriodGroup = tireResultExchangeTypeExchangingPeriodGroup;
    this.tireResultExchangeTypeExchangingPeriodLottie = tireResultExchangeTypeExchangingPeriodLottie;
    this.tireResultExchangeTypeExchangingPeriodImageView = tireResultExchangeTypeExchangingPeriodImageView;
    this.tireResultExchangeTypeExchangingPeriodTitle = tireResultExchangeTypeExchangingPeriodTitle;
    this.tireResultExchangeTypeExchangingPeriodDescription = tireResultExchangeTypeExchangingPeriodDescription;
    this.tireResultExchangingPeriodCTABtn = tireResultExchangingPeriodCTABtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTireModalExchagingPeriodResultBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the ID just tried.
    // Lookups run in field order, so a layout missing both the care-type title and the
    // exchange-type image reports only the title.
    missingId: {
      id = R.id.tireResultCareTypeExchangingPeriodGroup;
      LinearLayout tireResultCareTypeExchangingPeriodGroup = ViewBindings.findChildViewById(rootView, id);
      if (tireResultCareTypeExchangingPeriodGroup == null) {
        break missingId;
      }

      id = R.id.tireResultCareTypeExchangingPeriodLottie;
      // The LottieAnimationView type is inferred from the local variable, so a plain ImageView at
      // this ID throws ClassCastException here instead of giving null.
      LottieAnimationView tireResultCareTypeExchangingPeriodLottie = ViewBindings.findChildViewById(rootView, id);
      if (tireResultCareTypeExchangingPeriodLottie == null) {
        break missingId;
      }

      id = R.id.tireResultCareTypeExchangingPeriodTitle;
      TextView tireResultCareTypeExchangingPeriodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tireResultCareTypeExchangingPeriodTitle == null) {
        break missingId;
      }

      // From here the lookups move to the exchange-type views. These run only after all three
      // care-type views were found.
      id = R.id.tireResultExchangeTypeExchangingPeriodGroup;
      LinearLayout tireResultExchangeTypeExchangingPeriodGroup = ViewBindings.findChildViewById(rootView, id);
      if (tireResultExchangeTypeExchangingPeriodGroup == null) {
        break missingId;
      }

      id = R.id.tireResultExchangeTypeExchangingPeriodLottie;
      LottieAnimationView tireResultExchangeTypeExchangingPeriodLottie = ViewBindings.findChildViewById(rootView, id);
      if (tireResultExchangeTypeExchangingPeriodLottie == null) {
        break missingId;
      }

      id = R.id.tireResultExchangeTypeExchangingPeriodImageView;
      ImageView tireResultExchangeTypeExchangingPeriodImageView = ViewBindings.findChildViewById(rootView, id);
      if (tireResultExchangeTypeExchangingPeriodImageView == null) {
        break missingId;
      }

      id = R.id.tireResultExchangeTypeExchangingPeriodTitle;
      TextView tireResultExchangeTypeExchangingPeriodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tireResultExchangeTypeExchangingPeriodTitle == null) {
        break missingId;
      }

      id = R.id.tireResultExchangeTypeExchangingPeriodDescription;
      TextView tireResultExchangeTypeExchangingPeriodDescription = ViewBindings.findChildViewById(rootView, id);
      if (tireResultExchangeTypeExchangingPeriodDescription == null) {
        break missingId;
      }

      // This is the last lookup; if it fails, the report still goes through the same path after
      // the block.
      id = R.id.tireResultExchangingPeriodCTABtn;
      TextView tireResultExchangingPeriodCTABtn = ViewBindings.findChildViewById(rootView, id);
      if (tireResultExchangingPeriodCTABtn == null) {
        break missingId;
      }

      // This line is reached only with all nine views found. The root must be a LinearLayout, or
      // the cast throws ClassCastException.
      return new ItemTireModalExchagingPeriodResultBinding((LinearLayout) rootView, tireResultCareTypeExchangingPeriodGroup, tireResultCareTypeExchangingPeriodLottie, tireResultCareTypeExchangingPeriodTitle, tireResultExchangeTypeExchangingPeriodGroup, tireResultExchangeTypeExchangingPeriodLottie, tireResultExchangeTypeExchangingPeriodImageView, tireResultExchangeTypeExchangingPeriodTitle, tireResultExchangeTypeExchangingPeriodDescription, tireResultExchangingPeriodCTABtn);
    }
    // The String shares the name missingId with the label without conflict, because Java keeps
    // labels in a separate namespace. getResourceName gives the full name, for example one ending
    // in id/tireResultExchangingPeriodCTABtn when only the button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

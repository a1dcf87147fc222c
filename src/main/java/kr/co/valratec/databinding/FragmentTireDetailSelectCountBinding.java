package kr.co.valratec.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.valratec.R;

/**
 * View binding of fragment_tire_detail_select_count: the views its screen looks up.
 */
public final class FragmentTireDetailSelectCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View TireDetailSelectCountBtnFalse;

  @NonNull
  public final View TireDetailSelectCountBtnTrue;

  @NonNull
  public final LinearLayout TireDetailSelectCountInArea;

  @NonNull
  public final LinearLayout TireDetailSelectCountOutArea;

  @NonNull
  public final TextView TireDetailSelectDiscountPrice;

  @NonNull
  public final View TireDetailSelectDiscountPriceSuffix;

  @NonNull
  public final Spinner TireDetailSelectFrontSpinner;

  @NonNull
  public final TextView TireDetailSelectFrontTotalPrice;

  @NonNull
  public final Spinner TireDetailSelectRearSpinner;

  @NonNull
  public final TextView TireDetailSelectRearTotalPrice;

  @NonNull
  public final Spinner TireDetailSelectSingleSpinner;

  @NonNull
  public final TextView TireDetailSelectedTotalPrice;

  @NonNull
  public final ConstraintLayout tireDetailSelectPickUpDeliveryArea;

  @NonNull
  public final TextView tireDetailSelectPickUpDeliveryDescription;

  @NonNull
  public final TextView tireDetailSelectPickUpDeliveryTitle;

  @NonNull
  public final ConstraintLayout tireDetailSelectSalesArea;

  @NonNull
  public final TextView tireDetailSelectSalesDescription;

  @NonNull
  public final TextView tireDetailSelectSalesTitle;

  @NonNull
  public final ConstraintLayout tireDetailSelectVisitArea;

  @NonNull
  public final TextView tireDetailSelectVisitDescription;

  @NonNull
  public final TextView tireDetailSelectVisitTitle;

  private FragmentTireDetailSelectCountBinding(@NonNull LinearLayout rootView,
      @NonNull View TireDetailSelectCountBtnFalse,
      @NonNull View TireDetailSelectCountBtnTrue,
      @NonNull LinearLayout TireDetailSelectCountInArea,
      @NonNull LinearLayout TireDetailSelectCountOutArea,
      @NonNull TextView TireDetailSelectDiscountPrice,
      @NonNull View TireDetailSelectDiscountPriceSuffix,
      @NonNull Spinner TireDetailSelectFrontSpinner,
      @NonNull TextView TireDetailSelectFrontTotalPrice,
      @NonNull Spinner TireDetailSelectRearSpinner,
      @NonNull TextView TireDetailSelectRearTotalPrice,
      @NonNull Spinner TireDetailSelectSingleSpinner,
      @NonNull TextView TireDetailSelectedTotalPrice,
      @NonNull ConstraintLayout tireDetailSelectPickUpDeliveryArea,
      @NonNull TextView tireDetailSelectPickUpDeliveryDescription,
      @NonNull TextView tireDetailSelectPickUpDeliveryTitle,
      @NonNull ConstraintLayout tireDetailSelectSalesArea,
      @NonNull TextView tireDetailSelectSalesDescription,
      @NonNull TextView tireDetailSelectSalesTitle,
      @NonNull ConstraintLayout tireDetailSelectVisitArea,
      @NonNull TextView tireDetailSelectVisitDescription,
      @NonNull TextView tireDetailSelectVisitTitle) {
    this.rootView = rootView;
    this.TireDetailSelectCountBtnFalse = TireDetailSelectCountBtnFalse;
    this.TireDetailSelectCountBtnTrue = TireDetailSelectCountBtnTrue;
    this.TireDetailSelectCountInArea = TireDetailSelectCountInArea;
    this.TireDetailSelectCountOutArea = TireDetailSelectCountOutArea;
    this.TireDetailSelectDiscountPrice = TireDetailSelectDiscountPrice;
    this.TireDetailSelectDiscountPriceSuffix = TireDetailSelectDiscountPriceSuffix;
    this.TireDetailSelectFrontSpinner = TireDetailSelectFrontSpinner;
    this.TireDetailSelectFrontTotalPrice = TireDetailSelectFrontTotalPrice;
    this.TireDetailSelectRearSpinner = TireDetailSelectRearSpinner;
    this.TireDetailSelectRearTotalPrice = TireDetailSelectRearTotalPrice;
    this.TireDetailSelectSingleSpinner = TireDetailSelectSingleSpinner;
    this.TireDetailSelectedTotalPrice = TireDetailSelectedTotalPrice;
    this.tireDetailSelectPickUpDeliveryArea = tireDetailSelectPickUpDeliveryArea;
    this.tireDetailSelectPickUpDeliveryDescription = tireDetailSelectPickUpDeliveryDescription;
    this.tireDetailSelectPickUpDeliveryTitle = tireDetailSelectPickUpDeliveryTitle;
    this.tireDetailSelectSalesArea = tireDetailSelectSalesArea;
    this.tireDetailSelectSalesDescription = tireDetailSelectSalesDescription;
    this.tireDetailSelectSalesTitle = tireDetailSelectSalesTitle;
    this.tireDetailSelectVisitArea = tireDetailSelectVisitArea;
    this.tireDetailSelectVisitDescription = tireDetailSelectVisitDescription;
    this.tireDetailSelectVisitTitle = tireDetailSelectVisitTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTireDetailSelectCountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.TireDetailSelectCountBtnFalse;
      View TireDetailSelectCountBtnFalse = ViewBindings.findChildViewById(rootView, id);
      if (TireDetailSelectCountBtnFalse == null) {
        break missingId;
      }

      id = R.id.TireDetailSelectCountBtnTrue;
      View TireDetailSelectCountBtnTrue = ViewBindings.findChildViewById(rootView, id);
      if (TireDetailSelectCountBtnTrue == null) {
        break missingId;
      }

      id = R.id.TireDetailSelectCountInArea;
      LinearLayout TireDetailSelectCountInArea = ViewBindings.findChildViewById(rootView, id);
      if (TireDetailSelectCountInArea == null) {
        break missingId;
      }

      id = R.id.TireDetailSelectCountOutArea;
      LinearLayout TireDetailSelectCountOutArea = ViewBindings.findChildViewById(rootView, id);
      if (TireDetailSelectCountOutArea == null) {
        break missingId;
      }

      id = R.id.TireDetailSelectDiscountPrice;
      TextView TireDetailSelectDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (TireDetailSelectDiscountPrice == null) {
        break missingId;
      }

      id = R.id.TireDetailSelectDiscountPriceSuffix;
      View TireDetailSelectDiscountPriceSuffix = ViewBindings.findChildViewById(rootView, id);
      if (TireDetailSelectDiscountPriceSuffix == null) {
        break missingId;
      }

      id = R.id.TireDetailSelectFrontSpinner;
      Spinner TireDetailSelectFrontSpinner = ViewBindings.findChildViewById(rootView, id);
      if (TireDetailSelectFrontSpinner == null) {
        break missingId;
      }

      id = R.id.TireDetailSelectFrontTotalPrice;
      TextView TireDetailSelectFrontTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (TireDetailSelectFrontTotalPrice == null) {
        break missingId;
      }

      id = R.id.TireDetailSelectRearSpinner;
      Spinner TireDetailSelectRearSpinner = ViewBindings.findChildViewById(rootView, id);
      if (TireDetailSelectRearSpinner == null) {
        break missingId;
      }

      id = R.id.TireDetailSelectRearTotalPrice;
      TextView TireDetailSelectRearTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (TireDetailSelectRearTotalPrice == null) {
        break missingId;
      }

      id = R.id.TireDetailSelectSingleSpinner;
      Spinner TireDetailSelectSingleSpinner = ViewBindings.findChildViewById(rootView, id);
      if (TireDetailSelectSingleSpinner == null) {
        break missingId;
      }

      id = R.id.TireDetailSelectedTotalPrice;
      TextView TireDetailSelectedTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (TireDetailSelectedTotalPrice == null) {
        break missingId;
      }

      id = R.id.tireDetailSelectPickUpDeliveryArea;
      ConstraintLayout tireDetailSelectPickUpDeliveryArea = ViewBindings.findChildViewById(rootView, id);
      if (tireDetailSelectPickUpDeliveryArea == null) {
        break missingId;
      }

      id = R.id.tireDetailSelectPickUpDeliveryDescription;
      TextView tireDetailSelectPickUpDeliveryDescription = ViewBindings.findChildViewById(rootView, id);
      if (tireDetailSelectPickUpDeliveryDescription == null) {
        break missingId;
      }

      id = R.id.tireDetailSelectPickUpDeliveryTitle;
      TextView tireDetailSelectPickUpDeliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tireDetailSelectPickUpDeliveryTitle == null) {
        break missingId;
      }

      id = R.id.tireDetailSelectSalesArea;
      ConstraintLayout tireDetailSelectSalesArea = ViewBindings.findChildViewById(rootView, id);
      if (tireDetailSelectSalesArea == null) {
        break missingId;
      }

      id = R.id.tireDetailSelectSalesDescription;
      TextView tireDetailSelectSalesDescription = ViewBindings.findChildViewById(rootView, id);
      if (tireDetailSelectSalesDescription == null) {
        break missingId;
      }

      id = R.id.tireDetailSelectSalesTitle;
      TextView tireDetailSelectSalesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tireDetailSelectSalesTitle == null) {
        break missingId;
      }

      id = R.id.tireDetailSelectVisitArea;
      ConstraintLayout tireDetailSelectVisitArea = ViewBindings.findChildViewById(rootView, id);
      if (tireDetailSelectVisitArea == null) {
        break missingId;
      }

      id = R.id.tireDetailSelectVisitDescription;
      TextView tireDetailSelectVisitDescription = ViewBindings.findChildViewById(rootView, id);
      if (tireDetailSelectVisitDescription == null) {
        break missingId;
      }

      id = R.id.tireDetailSelectVisitTitle;
      TextView tireDetailSelectVisitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tireDetailSelectVisitTitle == null) {
        break missingId;
      }

      return new FragmentTireDetailSelectCountBinding((LinearLayout) rootView, TireDetailSelectCountBtnFalse, TireDetailSelectCountBtnTrue, TireDetailSelectCountInArea, TireDetailSelectCountOutArea, TireDetailSelectDiscountPrice, TireDetailSelectDiscountPriceSuffix, TireDetailSelectFrontSpinner, TireDetailSelectFrontTotalPrice, TireDetailSelectRearSpinner, TireDetailSelectRearTotalPrice, TireDetailSelectSingleSpinner, TireDetailSelectedTotalPrice, tireDetailSelectPickUpDeliveryArea, tireDetailSelectPickUpDeliveryDescription, tireDetailSelectPickUpDeliveryTitle, tireDetailSelectSalesArea, tireDetailSelectSalesDescription, tireDetailSelectSalesTitle, tireDetailSelectVisitArea, tireDetailSelectVisitDescription, tireDetailSelectVisitTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

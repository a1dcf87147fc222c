/*
 * Finds the views of the tire count and price selection layout by id and hands them out as final,
 * non-null fields. The static bind method is the only way to get an instance, because the
 * constructor is private. bind looks up each id in turn and stops at the first one that is absent.
 * It either builds the object from all 39 views or throws with the absent id's resource name.
 * getRoot returns the outer LinearLayout the lookups started from, and nothing else is held beyond
 * these references.
 */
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
  /**
   * Private and reached only through getRoot; it is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so code that needs more than View methods must cast it; the same holds
   * for the true button and the discount suffix.
   */
  @NonNull
  public final View TireDetailSelectCountBtnFalse;

  @NonNull
  public final View TireDetailSelectCountBtnTrue;

  /**
   * Found by id like the rest, so this may be any descendant of the root, not only a direct child.
   */
  @NonNull
  public final LinearLayout TireDetailSelectCountInArea;

  @NonNull
  public final LinearLayout TireDetailSelectCountOutArea;

  @NonNull
  public final TextView TireDetailSelectDiscountPrice;

  @NonNull
  public final View TireDetailSelectDiscountPriceSuffix;

  /**
   * Nothing in this class gives the three spinners an adapter or a listener; the code that uses
   * the binding must do that.
   */
  @NonNull
  public final Spinner TireDetailSelectFrontSpinner;

  @NonNull
  public final TextView TireDetailSelectFrontTotalPrice;

  @NonNull
  public final Spinner TireDetailSelectRearSpinner;

  @NonNull
  public final TextView TireDetailSelectRearTotalPrice;

  /**
   * Required even while its layout is hidden, because bind looks up every id and visibility does
   * not affect the lookup.
   */
  @NonNull
  public final Spinner TireDetailSelectSingleSpinner;

  @NonNull
  public final TextView TireDetailSelectedTotalPrice;

  /**
   * These lower-case names are the ids as written: the field and the R.id constant share one
   * spelling, as they do for the upper-case fields.
   */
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

  /**
   * The single layout and the front and rear layout are both bound at once; choosing which one to
   * show is left to the caller.
   */
  @NonNull
  public final LinearLayout TireDetailSelectSingleLayout;

  @NonNull
  public final LinearLayout TireDetailSelectFrontRearLayout;

  /**
   * Single, front and rear each get size and spec, discount rate, sell-out price and sales price;
   * front and rear also add a title and a description.
   */
  @NonNull
  public final TextView TireDetailSelectSingleSizeAndSpec;

  @NonNull
  public final TextView TireDetailSelectSingleDiscountRate;

  @NonNull
  public final TextView TireDetailSelectSingleSellOutPrice;

  @NonNull
  public final TextView TireDetailSelectSingleSalesPrice;

  @NonNull
  public final TextView TireDetailSelectFrontSizeAndSpec;

  @NonNull
  public final TextView TireDetailSelectFrontDiscountRate;

  @NonNull
  public final TextView TireDetailSelectFrontSellOutPrice;

  @NonNull
  public final TextView TireDetailSelectFrontSalesPrice;

  @NonNull
  public final TextView TireDetailSelectFrontTitle;

  @NonNull
  public final TextView TireDetailSelectFrontDescription;

  @NonNull
  public final TextView TireDetailSelectRearSizeAndSpec;

  @NonNull
  public final TextView TireDetailSelectRearDiscountRate;

  @NonNull
  public final TextView TireDetailSelectRearSellOutPrice;

  @NonNull
  public final TextView TireDetailSelectRearSalesPrice;

  @NonNull
  public final TextView TireDetailSelectRearTitle;

  @NonNull
  public final TextView TireDetailSelectRearDescription;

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
      @NonNull TextView tireDetailSelectVisitTitle,
      @NonNull LinearLayout TireDetailSelectSingleLayout,
      @NonNull LinearLayout TireDetailSelectFrontRearLayout,
      @NonNull TextView TireDetailSelectSingleSizeAndSpec,
      @NonNull TextView TireDetailSelectSingleDiscountRate,
      @NonNull TextView TireDetailSelectSingleSellOutPrice,
      @NonNull TextView TireDetailSelectSingleSalesPrice,
      @NonNull TextView TireDetailSelectFrontSizeAndSpec,
      @NonNull TextView TireDetailSelectFrontDiscountRate,
      @NonNull TextView TireDetailSelectFrontSellOutPrice,
      @NonNull TextView TireDetailSelectFrontSalesPrice,
      @NonNull TextView TireDetailSelectFrontTitle,
      @NonNull TextView TireDetailSelectFrontDescription,
      @NonNull TextView TireDetailSelectRearSizeAndSpec,
      @NonNull TextView TireDetailSelectRearDiscountRate,
      @NonNull TextView TireDetailSelectRearSellOutPrice,
      @NonNull TextView TireDetailSelectRearSalesPrice,
      @NonNull TextView TireDetailSelectRearTitle,
      @NonNull TextView TireDetailSelectRearDescription) {
    // Each argument goes into the field of the same name, so the parameter order must match the
    // call in bind; two neighbouring TextViews swapped there would be stored under the wrong names
    // without any error.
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
    this.TireDetailSelectSingleLayout = TireDetailSelectSingleLayout;
    this.TireDetailSelectFrontRearLayout = TireDetailSelectFrontRearLayout;
    this.TireDetailSelectSingleSizeAndSpec = TireDetailSelectSingleSizeAndSpec;
    this.TireDetailSelectSingleDiscountRate = TireDetailSelectSingleDiscountRate;
    this.TireDetailSelectSingleSellOutPrice = TireDetailSelectSingleSellOutPrice;
    this.TireDetailSelectSingleSalesPrice = TireDetailSelectSingleSalesPrice;
    this.TireDetailSelectFrontSizeAndSpec = TireDetailSelectFrontSizeAndSpec;
    this.TireDetailSelectFrontDiscountRate = TireDetailSelectFrontDiscountRate;
    this.TireDetailSelectFrontSellOutPrice = TireDetailSelectFrontSellOutPrice;
    this.TireDetailSelectFrontSalesPrice = TireDetailSelectFrontSalesPrice;
    this.TireDetailSelectFrontTitle = TireDetailSelectFrontTitle;
    this.TireDetailSelectFrontDescription = TireDetailSelectFrontDescription;
    this.TireDetailSelectRearSizeAndSpec = TireDetailSelectRearSizeAndSpec;
    this.TireDetailSelectRearDiscountRate = TireDetailSelectRearDiscountRate;
    this.TireDetailSelectRearSellOutPrice = TireDetailSelectRearSellOutPrice;
    this.TireDetailSelectRearSalesPrice = TireDetailSelectRearSalesPrice;
    this.TireDetailSelectRearTitle = TireDetailSelectRearTitle;
    this.TireDetailSelectRearDescription = TireDetailSelectRearDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view bind was given; nothing is inflated here.
    return rootView;
  }

  /**
   * Takes a view that is already inflated and inflates nothing. rootView must be this layout's
   * outer LinearLayout, or the cast at the end fails.
   */
  @NonNull
  public static FragmentTireDetailSelectCountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets every failed lookup share the one throw below: a break jumps past
    // the return straight to building the error message.
    missingId: {
      // id is set before each lookup and left alone on failure, so after a break it still names
      // the view that was not found.
      id = R.id.TireDetailSelectCountBtnFalse;
      // findChildViewById searches the root's children and their subtrees, but not the root
      // itself, and returns null when nothing matches.
      View TireDetailSelectCountBtnFalse = ViewBindings.findChildViewById(rootView, id);
      // A null ends the search at once and later ids are never looked up, so only the first absent
      // view is reported. Example: if TireDetailSelectFrontTitle and TireDetailSelectRearTitle are
      // both absent, the break happens at FrontTitle and the message names only that view.
      if (TireDetailSelectCountBtnFalse == null) {
        break missingId;
      }

      // Both count buttons are looked up as plain View, so any view type under these ids passes;
      // only absence stops bind.
      id = R.id.TireDetailSelectCountBtnTrue;
      View TireDetailSelectCountBtnTrue = ViewBindings.findChildViewById(rootView, id);
      if (TireDetailSelectCountBtnTrue == null) {
        break missingId;
      }

      id = R.id.TireDetailSelectCountInArea;
      // The typed local makes the generic result checked on assignment, so a view with this id
      // that is not a LinearLayout fails with ClassCastException rather than with the missing-view
      // error.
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
      // A Spinner is required here; a view of another type under this id stops bind with
      // ClassCastException before later ids are tried.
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

      // This is the last of the twelve count and price lookups; the three option areas with their
      // titles and descriptions follow.
      id = R.id.TireDetailSelectedTotalPrice;
      TextView TireDetailSelectedTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (TireDetailSelectedTotalPrice == null) {
        break missingId;
      }

      // A ConstraintLayout lookup needs both presence and the right type, as with the
      // LinearLayouts above.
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

      id = R.id.TireDetailSelectSingleLayout;
      LinearLayout TireDetailSelectSingleLayout = ViewBindings.findChildViewById(rootView, id);
      if (TireDetailSelectSingleLayout == null) {
        break missingId;
      }

      id = R.id.TireDetailSelectFrontRearLayout;
      LinearLayout TireDetailSelectFrontRearLayout = ViewBindings.findChildViewById(rootView, id);
      if (TireDetailSelectFrontRearLayout == null) {
        break missingId;
      }

      // From here on the lookups keep the constructor's order: four single views, then six front
      // views, then six rear views.
      id = R.id.TireDetailSelectSingleSizeAndSpec;
      TextView TireDetailSelectSingleSizeAndSpec = ViewBindings.findChildViewById(rootView, id);
      if (TireDetailSelectSingleSizeAndSpec == null) {
        break missingId;
      }

      id = R.id.TireDetailSelectSingleDiscountRate;
      TextView TireDetailSelectSingleDiscountRate = ViewBindings.findChildViewById(rootView, id);
      if (TireDetailSelectSingleDiscountRate == null) {
        break missingId;
      }

      id = R.id.TireDetailSelectSingleSellOutPrice;
      TextView TireDetailSelectSingleSellOutPrice = ViewBindings.findChildViewById(rootView, id);
      if (TireDetailSelectSingleSellOutPrice == null) {
        break missingId;
      }

      id = R.id.TireDetailSelectSingleSalesPrice;
      TextView TireDetailSelectSingleSalesPrice = ViewBindings.findChildViewById(rootView, id);
      if (TireDetailSelectSingleSalesPrice == null) {
        break missingId;
      }

      id = R.id.TireDetailSelectFrontSizeAndSpec;
      TextView TireDetailSelectFrontSizeAndSpec = ViewBindings.findChildViewById(rootView, id);
      if (TireDetailSelectFrontSizeAndSpec == null) {
        break missingId;
      }

      id = R.id.TireDetailSelectFrontDiscountRate;
      TextView TireDetailSelectFrontDiscountRate = ViewBindings.findChildViewById(rootView, id);
      if (TireDetailSelectFrontDiscountRate == null) {
        break missingId;
      }

      id = R.id.TireDetailSelectFrontSellOutPrice;
      TextView TireDetailSelectFrontSellOutPrice = ViewBindings.findChildViewById(rootView, id);
      if (TireDetailSelectFrontSellOutPrice == null) {
        break missingId;
      }

      id = R.id.TireDetailSelectFrontSalesPrice;
      TextView TireDetailSelectFrontSalesPrice = ViewBindings.findChildViewById(rootView, id);
      if (TireDetailSelectFrontSalesPrice == null) {
        break missingId;
      }

      id = R.id.TireDetailSelectFrontTitle;
      TextView TireDetailSelectFrontTitle = ViewBindings.findChildViewById(rootView, id);
      if (TireDetailSelectFrontTitle == null) {
        break missingId;
      }

      id = R.id.TireDetailSelectFrontDescription;
      TextView TireDetailSelectFrontDescription = ViewBindings.findChildViewById(rootView, id);
      if (TireDetailSelectFrontDescription == null) {
        break missingId;
      }

      id = R.id.TireDetailSelectRearSizeAndSpec;
      TextView TireDetailSelectRearSizeAndSpec = ViewBindings.findChildViewById(rootView, id);
      if (TireDetailSelectRearSizeAndSpec == null) {
        break missingId;
      }

      id = R.id.TireDetailSelectRearDiscountRate;
      TextView TireDetailSelectRearDiscountRate = ViewBindings.findChildViewById(rootView, id);
      if (TireDetailSelectRearDiscountRate == null) {
        break missingId;
      }

      id = R.id.TireDetailSelectRearSellOutPrice;
      TextView TireDetailSelectRearSellOutPrice = ViewBindings.findChildViewById(rootView, id);
      if (TireDetailSelectRearSellOutPrice == null) {
        break missingId;
      }

      id = R.id.TireDetailSelectRearSalesPrice;
      TextView TireDetailSelectRearSalesPrice = ViewBindings.findChildViewById(rootView, id);
      if (TireDetailSelectRearSalesPrice == null) {
        break missingId;
      }

      id = R.id.TireDetailSelectRearTitle;
      TextView TireDetailSelectRearTitle = ViewBindings.findChildViewById(rootView, id);
      if (TireDetailSelectRearTitle == null) {
        break missingId;
      }

      // Last of the 39 lookups; reaching the return below means none of them was null.
      id = R.id.TireDetailSelectRearDescription;
      TextView TireDetailSelectRearDescription = ViewBindings.findChildViewById(rootView, id);
      if (TireDetailSelectRearDescription == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root of the wrong type still goes
      // through all 39 searches before it fails with ClassCastException. The arguments follow the
      // constructor's parameter order.
      return new FragmentTireDetailSelectCountBinding((LinearLayout) rootView, TireDetailSelectCountBtnFalse, TireDetailSelectCountBtnTrue, TireDetailSelectCountInArea, TireDetailSelectCountOutArea, TireDetailSelectDiscountPrice, TireDetailSelectDiscountPriceSuffix, TireDetailSelectFrontSpinner, TireDetailSelectFrontTotalPrice, TireDetailSelectRearSpinner, TireDetailSelectRearTotalPrice, TireDetailSelectSingleSpinner, TireDetailSelectedTotalPrice, tireDetailSelectPickUpDeliveryArea, tireDetailSelectPickUpDeliveryDescription, tireDetailSelectPickUpDeliveryTitle, tireDetailSelectSalesArea, tireDetailSelectSalesDescription, tireDetailSelectSalesTitle, tireDetailSelectVisitArea, tireDetailSelectVisitDescription, tireDetailSelectVisitTitle, TireDetailSelectSingleLayout, TireDetailSelectFrontRearLayout, TireDetailSelectSingleSizeAndSpec, TireDetailSelectSingleDiscountRate, TireDetailSelectSingleSellOutPrice, TireDetailSelectSingleSalesPrice, TireDetailSelectFrontSizeAndSpec, TireDetailSelectFrontDiscountRate, TireDetailSelectFrontSellOutPrice, TireDetailSelectFrontSalesPrice, TireDetailSelectFrontTitle, TireDetailSelectFrontDescription, TireDetailSelectRearSizeAndSpec, TireDetailSelectRearDiscountRate, TireDetailSelectRearSellOutPrice, TireDetailSelectRearSalesPrice, TireDetailSelectRearTitle, TireDetailSelectRearDescription);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // says which view is absent instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as NullPointerException and no partial binding is returned, so a
    // caller gets either every view or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

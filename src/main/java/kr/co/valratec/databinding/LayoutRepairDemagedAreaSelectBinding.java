/*
 * Wraps a ConstraintLayout of sixteen ToggleButtons used as a damaged-area filter. There is one
 * all toggle, a bonnet, front and back bumpers, roof and trunk, and for each of the driver and
 * passenger sides a front and back door, a front and back fender and a step. bind finds each
 * toggle under the root, in alphabetical order of id, and builds the binding only if all sixteen
 * are there. The binding holds no checked state; each ToggleButton keeps its own, and nothing here
 * links the all toggle to the part toggles.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.valratec.R;

/**
 * The damaged-area toggles of the repair case filter, one per car part plus the all toggle.
 */
public final class LayoutRepairDemagedAreaSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Listed first in both the constructor and bind, so its absence is the one reported even when
   * other toggles are also missing.
   */
  @NonNull
  public final ToggleButton filterAllToggle;

  @NonNull
  public final ToggleButton filterBonnetToggle;

  @NonNull
  public final ToggleButton filterBumperBackToggle;

  @NonNull
  public final ToggleButton filterBumperFrontToggle;

  /**
   * Driver-side toggles come as door back, door front, fender back, fender front, then step. The
   * passenger-side fields below repeat the same five in the same order.
   */
  @NonNull
  public final ToggleButton filterDriverDoorBackToggle;

  @NonNull
  public final ToggleButton filterDriverDoorFrontToggle;

  @NonNull
  public final ToggleButton filterDriverFenderBackToggle;

  @NonNull
  public final ToggleButton filterDriverFenderFrontToggle;

  @NonNull
  public final ToggleButton filterDriverStepToggle;

  @NonNull
  public final ToggleButton filterPassengerDoorBackToggle;

  @NonNull
  public final ToggleButton filterPassengerDoorFrontToggle;

  @NonNull
  public final ToggleButton filterPassengerFenderBackToggle;

  @NonNull
  public final ToggleButton filterPassengerFenderFrontToggle;

  @NonNull
  public final ToggleButton filterPassengerStepToggle;

  @NonNull
  public final ToggleButton filterRoofToggle;

  @NonNull
  public final ToggleButton filterTrunkToggle;

  /**
   * Private, and all sixteen toggles share one type, so argument order is the only thing matching
   * each toggle to its field. bind passes them in the field order above.
   */
  private LayoutRepairDemagedAreaSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToggleButton filterAllToggle,
      @NonNull ToggleButton filterBonnetToggle,
      @NonNull ToggleButton filterBumperBackToggle,
      @NonNull ToggleButton filterBumperFrontToggle,
      @NonNull ToggleButton filterDriverDoorBackToggle,
      @NonNull ToggleButton filterDriverDoorFrontToggle,
      @NonNull ToggleButton filterDriverFenderBackToggle,
      @NonNull ToggleButton filterDriverFenderFrontToggle,
      @NonNull ToggleButton filterDriverStepToggle,
      @NonNull ToggleButton filterPassengerDoorBackToggle,
      @NonNull ToggleButton filterPassengerDoorFrontToggle,
      @NonNull ToggleButton filterPassengerFenderBackToggle,
      @NonNull ToggleButton filterPassengerFenderFrontToggle,
      @NonNull ToggleButton filterPassengerStepToggle,
      @NonNull ToggleButton filterRoofToggle,
      @NonNull ToggleButton filterTrunkToggle) {
    // Stores references only; the toggles' checked states are read and changed through these
    // fields on the live views.
    this.rootView = rootView;
    this.filterAllToggle = filterAllToggle;
    this.filterBonnetToggle = filterBonnetToggle;
    this.filterBumperBackToggle = filterBumperBackToggle;
    this.filterBumperFrontToggle = filterBumperFrontToggle;
    this.filterDriverDoorBackToggle = filterDriverDoorBackToggle;
    this.filterDriverDoorFrontToggle = filterDriverDoorFrontToggle;
    this.filterDriverFenderBackToggle = filterDriverFenderBackToggle;
    this.filterDriverFenderFrontToggle = filterDriverFenderFrontToggle;
    this.filterDriverStepToggle = filterDriverStepToggle;
    this.filterPassengerDoorBackToggle = filterPassengerDoorBackToggle;
    this.filterPassengerDoorFrontToggle = filterPassengerDoorFrontToggle;
    this.filterPassengerFenderBackToggle = filterPassengerFenderBackToggle;
    this.filterPassengerFenderFrontToggle = filterPassengerFenderFrontToggle;
    this.filterPassengerStepToggle = filterPassengerStepToggle;
    this.filterRoofToggle = filterRoofToggle;
    this.filterTrunkToggle = filterTrunkToggle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind cast, so it is the exact view passed in, typed as
    // ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static LayoutRepairDemagedAreaSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before every lookup so that, on a break out of this block, it names the
    // toggle whose lookup returned null.
    missingId: {
      // First lookup: if the root has no filterAllToggle, no part toggle is even looked up.
      id = R.id.filterAllToggle;
      ToggleButton filterAllToggle = ViewBindings.findChildViewById(rootView, id);
      if (filterAllToggle == null) {
        break missingId;
      }

      id = R.id.filterBonnetToggle;
      ToggleButton filterBonnetToggle = ViewBindings.findChildViewById(rootView, id);
      if (filterBonnetToggle == null) {
        break missingId;
      }

      id = R.id.filterBumperBackToggle;
      ToggleButton filterBumperBackToggle = ViewBindings.findChildViewById(rootView, id);
      if (filterBumperBackToggle == null) {
        break missingId;
      }

      id = R.id.filterBumperFrontToggle;
      ToggleButton filterBumperFrontToggle = ViewBindings.findChildViewById(rootView, id);
      if (filterBumperFrontToggle == null) {
        break missingId;
      }

      // The five driver-side lookups. A missing filterDriverStepToggle, for instance, is reported
      // only after both door and both fender toggles were found.
      id = R.id.filterDriverDoorBackToggle;
      ToggleButton filterDriverDoorBackToggle = ViewBindings.findChildViewById(rootView, id);
      if (filterDriverDoorBackToggle == null) {
        break missingId;
      }

      id = R.id.filterDriverDoorFrontToggle;
      ToggleButton filterDriverDoorFrontToggle = ViewBindings.findChildViewById(rootView, id);
      if (filterDriverDoorFrontToggle == null) {
        break missingId;
      }

      id = R.id.filterDriverFenderBackToggle;
      ToggleButton filterDriverFenderBackToggle = ViewBindings.findChildViewById(rootView, id);
      if (filterDriverFenderBackToggle == null) {
        break missingId;
      }

      id = R.id.filterDriverFenderFrontToggle;
      ToggleButton filterDriverFenderFrontToggle = ViewBindings.findChildViewById(rootView, id);
      if (filterDriverFenderFrontToggle == null) {
        break missingId;
      }

      id = R.id.filterDriverStepToggle;
      ToggleButton filterDriverStepToggle = ViewBindings.findChildViewById(rootView, id);
      if (filterDriverStepToggle == null) {
        break missingId;
      }

      // The passenger side mirrors the driver side in the same five-step order.
      id = R.id.filterPassengerDoorBackToggle;
      ToggleButton filterPassengerDoorBackToggle = ViewBindings.findChildViewById(rootView, id);
      if (filterPassengerDoorBackToggle == null) {
        break missingId;
      }

      id = R.id.filterPassengerDoorFrontToggle;
      ToggleButton filterPassengerDoorFrontToggle = ViewBindings.findChildViewById(rootView, id);
      if (filterPassengerDoorFrontToggle == null) {
        break missingId;
      }

      id = R.id.filterPassengerFenderBackToggle;
      ToggleButton filterPassengerFenderBackToggle = ViewBindings.findChildViewById(rootView, id);
      if (filterPassengerFenderBackToggle == null) {
        break missingId;
      }

      id = R.id.filterPassengerFenderFrontToggle;
      ToggleButton filterPassengerFenderFrontToggle = ViewBindings.findChildViewById(rootView, id);
      if (filterPassengerFenderFrontToggle == null) {
        break missingId;
      }

      id = R.id.filterPassengerStepToggle;
      ToggleButton filterPassengerStepToggle = ViewBindings.findChildViewById(rootView, id);
      if (filterPassengerStepToggle == null) {
        break missingId;
      }

      // Roof and trunk are the last two; reaching the constructor call means all sixteen lookups
      // returned a view.
      id = R.id.filterRoofToggle;
      ToggleButton filterRoofToggle = ViewBindings.findChildViewById(rootView, id);
      if (filterRoofToggle == null) {
        break missingId;
      }

      id = R.id.filterTrunkToggle;
      ToggleButton filterTrunkToggle = ViewBindings.findChildViewById(rootView, id);
      if (filterTrunkToggle == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout, or it throws
      // ClassCastException. getRoot returns this same object.
      return new LayoutRepairDemagedAreaSelectBinding((ConstraintLayout) rootView, filterAllToggle, filterBonnetToggle, filterBumperBackToggle, filterBumperFrontToggle, filterDriverDoorBackToggle, filterDriverDoorFrontToggle, filterDriverFenderBackToggle, filterDriverFenderFrontToggle, filterDriverStepToggle, filterPassengerDoorBackToggle, filterPassengerDoorFrontToggle, filterPassengerFenderBackToggle, filterPassengerFenderFrontToggle, filterPassengerStepToggle, filterRoofToggle, filterTrunkToggle);
    }
    // Only reached through a break, so id always holds an assigned id here. getResourceName turns
    // it into the readable resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

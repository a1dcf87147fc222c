/*
 * Holds the radio group, four radio buttons and call-to-action text of a period-choice list whose
 * root is a LinearLayout. The constructor is private, so the static bind method is the only way to
 * build an instance. It looks up six views under a given root in a fixed order, then either
 * returns a binding holding all of them or throws. The binding keeps no state of its own: checked
 * state and text stay in the widgets, and getRoot hands back the same root view that was passed to
 * bind.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.valratec.R;

/**
 * View binding of item_tire_modal_exchaging_period_select: the views its screen looks up.
 */
public final class ItemTireModalExchagingPeriodSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup tireSelectExchangingPeriodRadioGroup;

  @NonNull
  public final RadioButton tireSelectExchangingPeriodLessThan1RadioBtn;

  @NonNull
  public final RadioButton tireSelectExchangingPeriodLessThan2RadioBtn;

  @NonNull
  public final RadioButton tireSelectExchangingPeriodLessThan3RadioBtn;

  @NonNull
  public final RadioButton tireSelectExchangingPeriodOver3RadioBtn;

  @NonNull
  public final TextView tireSelectExchangingPeriodCTABtn;

  /**
   * Private, so every instance comes from bind with all six views already found. The fields are
   * final and never change after this.
   */
  private ItemTireModalExchagingPeriodSelectBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup tireSelectExchangingPeriodRadioGroup, @NonNull RadioButton tireSelectExchangingPeriodLessThan1RadioBtn, @NonNull RadioButton tireSelectExchangingPeriodLessThan2RadioBtn, @NonNull RadioButton tireSelectExchangingPeriodLessThan3RadioBtn, @NonNull RadioButton tireSelectExchangingPeriodOver3RadioBtn, @NonNull TextView tireSelectExchangingPeriodCTABtn) {
    this.rootView = rootView;
    this.tireSelectExchangingPeriodRadioGroup = tireSelectExchangingPeriodRadioGroup;
    this.tireSelectExchangingPeriodLessThan1RadioBtn = tireSelectExchangingPeriodLessThan1RadioBtn;
    this.tireSelectExchangingPeriodLessThan2RadioBtn = tireSelectExchangingPeriodLessThan2RadioBtn;
    this.tireSelectExchangingPeriodLessThan3RadioBtn = tireSelectExchangingPeriodLessThan3RadioBtn;
    this.tireSelectExchangingPeriodOver3RadioBtn = tireSelectExchangingPeriodOver3RadioBtn;
    this.tireSelectExchangingPeriodCTABtn = tireSelectExchangingPeriodCTABtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTireModalExchagingPeriodSelectBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed, and the error below can name it.
    int id;
    missingId: {
      id = R.id.tireSelectExchangingPeriodRadioGroup;
      // Each lookup returns null when no view under rootView carries the id. The first null breaks
      // out, so later ids are never tried. For example, if only the LessThan2 button is missing,
      // id ends as R.id.tireSelectExchangingPeriodLessThan2RadioBtn and the exception names that
      // one.
      RadioGroup tireSelectExchangingPeriodRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (tireSelectExchangingPeriodRadioGroup == null) {
        break missingId;
      }

      id = R.id.tireSelectExchangingPeriodLessThan1RadioBtn;
      RadioButton tireSelectExchangingPeriodLessThan1RadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (tireSelectExchangingPeriodLessThan1RadioBtn == null) {
        break missingId;
      }

      id = R.id.tireSelectExchangingPeriodLessThan2RadioBtn;
      RadioButton tireSelectExchangingPeriodLessThan2RadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (tireSelectExchangingPeriodLessThan2RadioBtn == null) {
        break missingId;
      }

      id = R.id.tireSelectExchangingPeriodLessThan3RadioBtn;
      RadioButton tireSelectExchangingPeriodLessThan3RadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (tireSelectExchangingPeriodLessThan3RadioBtn == null) {
        break missingId;
      }

      id = R.id.tireSelectExchangingPeriodOver3RadioBtn;
      RadioButton tireSelectExchangingPeriodOver3RadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (tireSelectExchangingPeriodOver3RadioBtn == null) {
        break missingId;
      }

      id = R.id.tireSelectExchangingPeriodCTABtn;
      TextView tireSelectExchangingPeriodCTABtn = ViewBindings.findChildViewById(rootView, id);
      if (tireSelectExchangingPeriodCTABtn == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast throws ClassCastException if the
      // root passed in is not a LinearLayout.
      return new ItemTireModalExchagingPeriodSelectBinding((LinearLayout) rootView, tireSelectExchangingPeriodRadioGroup, tireSelectExchangingPeriodLessThan1RadioBtn, tireSelectExchangingPeriodLessThan2RadioBtn, tireSelectExchangingPeriodLessThan3RadioBtn, tireSelectExchangingPeriodOver3RadioBtn, tireSelectExchangingPeriodCTABtn);
    }
    // getResourceName gives the full package:type/entry name of the id, so the message names the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

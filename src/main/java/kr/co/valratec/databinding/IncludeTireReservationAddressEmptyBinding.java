/*
 * Base binding for the empty-address include layout, holding its call-to-action TextView; the 0
 * passed to super means no observable fields are tracked.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeTireReservationAddressEmptyBinding extends ViewDataBinding {
  public final TextView ctaButton;

  public IncludeTireReservationAddressEmptyBinding(DataBindingComponent component, View view, TextView ctaButton) {
    super(component, view, 0);
    this.ctaButton = ctaButton;
  }
}

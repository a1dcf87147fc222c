package kr.co.valratec.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.valratec.valratec_utils.constant.TireConstant;

/**
 * Variables for the shop bottom CTA include. Values arrive through the abstract setters, which a
 * concrete subclass implements.
 */
public abstract class IncludeTireReservationShopBottomCtaBinding extends ViewDataBinding {
  public TireConstant.TireExchangeFilterType exchangeFilterType;
  /**
   * These are boxed Booleans, so null is a possible value distinct from false.
   */
  public Boolean isPrimaryEnabled;
  public Boolean isSecondaryEnabled;
  public String primaryText;
  public String secondaryText;
  /**
   * The three button views are fixed at construction; only the variables above can change
   * afterwards.
   */
  public final TextView primaryButton;
  public final TextView secondaryButton;
  public final TextView tertiaryButton;

  public IncludeTireReservationShopBottomCtaBinding(DataBindingComponent component, View view,
      TextView primaryButton, TextView secondaryButton, TextView tertiaryButton) {
    super(component, view, 0);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
  }

  public abstract void setExchangeFilterType(TireConstant.TireExchangeFilterType exchangeFilterType);

  public abstract void setPrimaryEnabled(Boolean isPrimaryEnabled);

  public abstract void setPrimaryText(String primaryText);

  public abstract void setSecondaryText(String secondaryText);
}

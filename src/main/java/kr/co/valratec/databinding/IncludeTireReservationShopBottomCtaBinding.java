/*
 * Declares the base binding for a shop-reservation bottom CTA include. It holds three TextViews
 * handed in by the subclass, plus @Bindable protected fields for a filter type, main and sub CTA
 * texts and enabled flags. Getters return those fields, and the abstract setters are left for the
 * subclass to implement.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.valratec.valratec_utils.constant.TireConstant;

import androidx.annotation.Nullable;

public abstract class IncludeTireReservationShopBottomCtaBinding extends ViewDataBinding {
  public TireConstant.TireExchangeFilterType exchangeFilterType;
  public Boolean isPrimaryEnabled;
  public Boolean isSecondaryEnabled;
  public String primaryText;
  public String secondaryText;
  public final TextView mainCTA;
  public final TextView selectReservationTextView;
  public final TextView title;

    @Bindable
    protected Boolean mIsMainCtaEnabled;

  public IncludeTireReservationShopBottomCtaBinding(DataBindingComponent component, View view,
      TextView mainCTA, TextView selectReservationTextView, TextView title) {
    // A count of 0 local fields means this base registers no observables itself.
    super(component, view, 0);
    this.mainCTA = mainCTA;
    this.selectReservationTextView = selectReservationTextView;
    this.title = title;
  }

  public abstract void setExchangeFilterType(TireConstant.TireExchangeFilterType exchangeFilterType);

  public abstract void setPrimaryEnabled(Boolean isPrimaryEnabled);

  public abstract void setPrimaryText(String primaryText);

  public abstract void setSecondaryText(String secondaryText);

  @Bindable
  protected TireConstant.TireExchangeFilterType mFilterType;

  @Nullable
  public TireConstant.TireExchangeFilterType getFilterType() {
    return mFilterType;
  }

  public abstract void setFilterType(@Nullable TireConstant.TireExchangeFilterType filterType);

  @Bindable
  protected Boolean mIsSubCtaEnabled;

  @Nullable
  public Boolean getIsSubCtaEnabled() {
    return mIsSubCtaEnabled;
  }

  public abstract void setIsSubCtaEnabled(@Nullable Boolean isSubCtaEnabled);

  @Bindable
  protected String mMainCta;

  @Nullable
  public String getMainCta() {
    return mMainCta;
  }

  public abstract void setMainCta(@Nullable String mainCta);

  @Bindable
  protected String mSubCta;

  @Nullable
  public String getSubCta() {
    return mSubCta;
  }

  public abstract void setSubCta(@Nullable String subCta);

  // used by TireReservationChangeActivity: outside visit reservations the main CTA flag shows the CTA
  @Nullable
  public Boolean getIsCtaVisible() {
    // Returns mIsMainCtaEnabled, which is null until a subclass assigns it, since the field has no
    // initializer.
    return mIsMainCtaEnabled;
  }

  public abstract void setIsCtaVisible(@Nullable Boolean isCtaVisible);
}

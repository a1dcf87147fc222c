/*
 * Declares the data-binding base for activity_tire_address_input: the constructor receives views
 * already resolved by the implementation, two of them WidgetAddressInputBinding children, and both
 * inflate overloads go through inflateInternal with the default component. Callers supply the view
 * model only through the abstract setViewModel, which the implementation stores in mViewModel
 * before requesting a rebind.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import kr.co.valratec.activity.tire.vm.TireAddressInputViewModel;
import kr.co.valratec.widget.titlebar.ValratecTitleBar;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import kr.co.valratec.R;

/**
 * The count 6 passed to the parent matches the six local field ids, 0 to 5, that the
 * implementation's k() dispatches on. Changing one requires changing the other. mViewModel is read
 * at each rebind; tireAddressInputDelivery and tireAddressInputPickUpOrVisitSite are two instances of the same included widget.
 */
public abstract class ActivityTireAddressInputBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  /**
   * Public and written by setViewModel; it stays null until a view model is set.
   */
  public TireAddressInputViewModel mViewModel;

  public final MaterialButton tireAddressInputButton;

  public final WidgetAddressInputBinding tireAddressInputDelivery;

  public final WidgetAddressInputBinding tireAddressInputPickUpOrVisitSite;

  public final CheckBox tireAddressInputCheckBox;

  public final ValratecTitleBar tireAddressInputToolbar;

  public final LinearLayout tireAddressInputNotice;

  /**
   * Takes its views from the caller rather than looking them up; the implementation's constructor
   * pulls them from the mapped bindings array.
   */
  public ActivityTireAddressInputBinding(DataBindingComponent _bindingComponent, View _root,
      MaterialButton tireAddressInputButton, WidgetAddressInputBinding tireAddressInputDelivery,
      WidgetAddressInputBinding tireAddressInputPickUpOrVisitSite, CheckBox tireAddressInputCheckBox, ValratecTitleBar tireAddressInputToolbar,
      LinearLayout tireAddressInputNotice) {
    super(_bindingComponent, _root, 6);
    this.tireAddressInputButton = tireAddressInputButton;
    this.tireAddressInputDelivery = tireAddressInputDelivery;
    this.tireAddressInputPickUpOrVisitSite = tireAddressInputPickUpOrVisitSite;
    this.tireAddressInputCheckBox = tireAddressInputCheckBox;
    this.tireAddressInputToolbar = tireAddressInputToolbar;
    this.tireAddressInputNotice = tireAddressInputNotice;
  }

  @NonNull
  public static ActivityTireAddressInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, using the default component.
    return ViewDataBinding.<ActivityTireAddressInputBinding>inflateInternal(inflater, R.layout.activity_tire_address_input, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTireAddressInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is attached to only when attachToRoot is true.
    return ViewDataBinding.<ActivityTireAddressInputBinding>inflateInternal(inflater, R.layout.activity_tire_address_input, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  // used by TireAddressInputActivity
  public abstract void setViewModel(@Nullable TireAddressInputViewModel viewModel);
}

/*
 * Declares the views of the address input widget, three AddressInputBox fields and a label
 * TextView. It also holds the address type and TireAddressInputViewModel variables, which the
 * abstract setters receive and the getters read back.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.valratec.activity.tire.vm.TireAddressInputViewModel;
import kr.co.valratec.valratec_utils.constant.TireConstant;
import kr.co.valratec.widget.text.AddressInputBox;

import androidx.annotation.Nullable;

public abstract class WidgetAddressInputBinding extends ViewDataBinding {
    public TireConstant.AddressType mAddressType;
    public TireAddressInputViewModel mViewModel;
    public final AddressInputBox widgetAddressInputAddress;
    public final AddressInputBox widgetAddressInputAddressDetail;
    public final TextView labelText;
    public final AddressInputBox widgetAddressInputPostNumber;

    public WidgetAddressInputBinding(DataBindingComponent bindingComponent, View root,
            AddressInputBox widgetAddressInputAddress, AddressInputBox widgetAddressInputAddressDetail, TextView labelText,
            AddressInputBox widgetAddressInputPostNumber) {
        // A count of 0 means this base class reserves no observable slots of its own.
        super(bindingComponent, root, 0);
        this.widgetAddressInputAddress = widgetAddressInputAddress;
        this.widgetAddressInputAddressDetail = widgetAddressInputAddressDetail;
        this.labelText = labelText;
        this.widgetAddressInputPostNumber = widgetAddressInputPostNumber;
    }

    public abstract void setAddressType(TireConstant.AddressType addressType);

    public abstract void setViewModel(TireAddressInputViewModel viewModel);

  /**
   * Both getters return the public fields as they stand, so each gives null until something
   * assigns it.
   */
  @Nullable
  public TireConstant.AddressType getAddressType() {
    return mAddressType;
  }

  @Nullable
  public TireAddressInputViewModel getViewModel() {
    return mViewModel;
  }
}

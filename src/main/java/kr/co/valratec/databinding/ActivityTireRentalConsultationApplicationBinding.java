/*
 * Declares the data binding for the tire rental consultation form: final fields for the slider
 * banner, the car, product and tire size texts, three EditText inputs, the scroll view, header and
 * input box title, plus a bindable view model slot. The class is abstract, so a concrete subclass
 * supplies setViewModel, while getViewModel only reads the stored field.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.valratec.activity.tire.vm.TireRentalConsultationApplicationViewModel;
import kr.co.valratec.widget.autosliderview.AutoSliderView;
import kr.co.valratec.widget.scrollview.VerticalScrollView;
import kr.co.valratec.widget.titlebar.ValratecTitleBar;

/**
 * The tire rental consultation form: banner, the car and product summary, the name, phone and
 * memo inputs and the submit button.
 */
public abstract class ActivityTireRentalConsultationApplicationBinding extends ViewDataBinding {
  @NonNull
  public final AutoSliderView banner;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView carDetailText;

  @NonNull
  public final TextView carNameText;

  @NonNull
  public final TextView productInfoText;

  @NonNull
  public final TextView rearTireSizeLabel;

  @NonNull
  public final TextView rearTireSizeText;

  @NonNull
  public final TextView tireSizeLabel;

  @NonNull
  public final TextView tireSizeText;

  @NonNull
  public final EditText tireRentalConsultationApplicationInputBoxMemoEdit;

  @NonNull
  public final EditText tireRentalConsultationApplicationInputBoxNameEdit;

  @NonNull
  public final EditText tireRentalConsultationApplicationInputBoxPhoneNumberEdit;

  @NonNull
  public final VerticalScrollView tireRentalConsultationApplicationScrollview;

  @NonNull
  public final ValratecTitleBar header;

  @NonNull
  public final TextView tireRentalConsultationApplicationUserInfoInputBoxTitle;

  @Bindable
  protected TireRentalConsultationApplicationViewModel mViewModel;

  /**
   * Parameters use shorter names than the fields they fill. The assignments below map memoEdit,
   * nameEdit and phoneNumberEdit to their long field names, so the order of the three EditText
   * arguments decides which field holds which input.
   */
  protected ActivityTireRentalConsultationApplicationBinding(Object _bindingComponent, View _root,
      AutoSliderView banner, TextView submitButton, TextView carDetailText, TextView carNameText,
      TextView productInfoText, TextView rearTireSizeLabel, TextView rearTireSizeText,
      TextView tireSizeLabel, TextView tireSizeText, EditText memoEdit, EditText nameEdit,
      EditText phoneNumberEdit, VerticalScrollView scrollview, ValratecTitleBar header,
      TextView userInfoInputBoxTitle) {
    // Four local fields: the view model's isInfoVisible, productInfo, tireSize and myCarInfo flows.
    super(_bindingComponent, _root, 4);
    this.banner = banner;
    this.submitButton = submitButton;
    this.carDetailText = carDetailText;
    this.carNameText = carNameText;
    this.productInfoText = productInfoText;
    this.rearTireSizeLabel = rearTireSizeLabel;
    this.rearTireSizeText = rearTireSizeText;
    this.tireSizeLabel = tireSizeLabel;
    this.tireSizeText = tireSizeText;
    this.tireRentalConsultationApplicationInputBoxMemoEdit = memoEdit;
    this.tireRentalConsultationApplicationInputBoxNameEdit = nameEdit;
    this.tireRentalConsultationApplicationInputBoxPhoneNumberEdit = phoneNumberEdit;
    this.tireRentalConsultationApplicationScrollview = scrollview;
    this.header = header;
    this.tireRentalConsultationApplicationUserInfoInputBoxTitle = userInfoInputBoxTitle;
  }

  /**
   * Abstract here, so the body lives in a concrete subclass. The annotation allows a null view
   * model.
   */
  public abstract void setViewModel(@Nullable TireRentalConsultationApplicationViewModel viewModel);

  /**
   * Returns the field as it stands, so the result is null before any view model has been stored.
   */
  @Nullable
  public TireRentalConsultationApplicationViewModel getViewModel() {
    return mViewModel;
  }
}

package app.listeners

import android.view.KeyEvent
import android.widget.CompoundButton
import com.google.android.material.chip.Chip
import kr.co.valratec.activity.tire.TireAddressInputActivity
import kr.co.valratec.valratec_utils.constant.TireConstant
import kr.co.valratec.widget.text.AddressInputBox

/**
 * Index 0 needs view to be a TireAddressInputActivity, and any other index needs a Chip. Any other
 * type throws ClassCastException.
 */
class CheckedChangeHandler(val view: KeyEvent.Callback, val caseIndex: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        when (caseIndex) {
            // Copy the pick-up address to the delivery address
            0 -> {
                val inputBox = (view as TireAddressInputActivity).binding.tireAddressInputDelivery
                inputBox.labelText.isEnabled = !isChecked
                val inputState = if (isChecked) AddressInputBox.InputBoxState.DISABLE else AddressInputBox.InputBoxState.FILLED
                inputBox.widgetAddressInputPostNumber.state = inputState
                inputBox.widgetAddressInputAddress.state = inputState
                inputBox.widgetAddressInputAddressDetail.apply {
                    editableMode = !isChecked
                    state = inputState
                }
                // The reset runs on both check and uncheck, before delivery is filled from pick-up
                // or cleared.
                view.resetAddressInputs()
                if (isChecked) {
                    // A null pick-up info leaves delivery info unset. The delivery entry is given
                    // addressType DELIVERY.
                    view.viewModel.pickUpAddressInfo.value?.let { info ->
                        view.viewModel.deliveryAddressInfo.j(info.copy().apply {
                            this.addressType = TireConstant.AddressType.DELIVERY
                        })
                    }
                    val detailAddress = view.viewModel.pickUpAddressText.value
                    // The detail text is copied to both the field and the view model, but only
                    // when pick-up has one.
                    if (detailAddress != null) {
                        inputBox.widgetAddressInputAddressDetail.text = detailAddress
                        view.viewModel.deliveryAddressText.j(detailAddress)
                    }
                } else {
                    view.clearDeliveryAddress()
                }
            }
            // Chip's own checked listeners
            else -> {
                (view as Chip).apply {
                    k?.onCheckedChanged(this, isChecked)
                    j?.onCheckedChanged(compoundButton, isChecked)
                }
            }
        }
    }
}

/*
 * Handles clicks from the address-input widget: onClick copies the binding's addressType into the
 * view model's selectedAddressType and then sets showAddressInput to true. The binding and the
 * action id are fixed at construction. Ids 1, 2 and 3 run the same branch, and any other id does
 * nothing.
 */
package kr.co.valratec.generated.callback

import android.view.View
import kr.co.valratec.activity.tire.vm.TireAddressInputViewModel
import kr.co.valratec.valratec_utils.constant.TireConstant
import kr.co.valratec.databinding.WidgetAddressInputBinding
import kr.co.valratec.databinding.WidgetAddressInputBindingImpl

class OnClickListener : View.OnClickListener {
				val binding: WidgetAddressInputBindingImpl;
				val actionType: Int;
				
				constructor(binding: WidgetAddressInputBindingImpl, actionType: Int) {
								this.binding = binding;
								this.actionType = actionType; 
				}
				
				override fun onClick(view: View) {	
								val binding: WidgetAddressInputBinding = binding;
								val actionType = actionType;
								// The view model is read at click time; if the binding has none
								// yet, the ?.run blocks are skipped and the click has no effect.
								val viewModel: TireAddressInputViewModel? = binding.viewModel;
															
								// Every click id stores the bound address type in the view model and signals it
								when(actionType) {
												1 -> {
														val addressType: TireConstant.AddressType? = binding.addressType
														
														viewModel?.run {
																// The type is stored before showAddressInput
																// changes, so anything reacting to that change
																// already sees the new selection.
																selectedAddressType = addressType
																showAddressInput.value = true
														}
												}
												
												2 -> {
														val addressType: TireConstant.AddressType? = binding.addressType
														
														viewModel?.run {
																selectedAddressType = addressType
																showAddressInput.value = true
														}
												}												
												
												3 -> {
														val addressType: TireConstant.AddressType? = binding.addressType
														
														viewModel?.run {
																selectedAddressType = addressType
																showAddressInput.value = true
														}
												}	
								 }
				}
}

/*
 * Callback raised when the tire exchange address filter type changes.
 */
package kr.co.valratec.activity.tire.interface_

import kr.co.valratec.valratec_utils.constant.TireConstant

interface OnClickChangeAddress {
    fun onAddressFilterChanged(tireExchangeFilterType: TireConstant.TireExchangeFilterType)
}

/*
 * Builds the request data for the advertising-id call, placing the given id under "adid".
 */
package kr.co.valratec.activity.home

import kr.co.valratec.data.networkUtil.ValratecAPIRequestData

class AppAdvertisingIdRequestData(advertisingId: String?) : ValratecAPIRequestData() {
    init {
        put("adid", advertisingId)
    }
}

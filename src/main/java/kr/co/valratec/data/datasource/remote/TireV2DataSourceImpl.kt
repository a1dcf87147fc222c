package kr.co.valratec.data.datasource.remote

import kr.co.valratec.data.api.TireV2Service
import kr.co.valratec.data.model.TireDto
import org.json.JSONObject

//타이어(Tire) V2 Data Source Impl
class TireV2DataSourceImpl(
    private val tireV2Service: TireV2Service
) : TireV2DataSource {
    /**
     * Arguments are passed by position. Swapping two fields of the same type would still compile
     * but send the wrong query values.
     */
    suspend fun getShopList(params: TireDto.ShopListReqParams) =
        tireV2Service.getShops(
            params.date,
            params.productGroupKey,
            params.supplierType,
            params.supplierCompany,
            params.tireSize,
            params.purchaseQuantity,
            params.limitDistance,
            params.latitude,
            params.longitude,
            params.reserveZipCode,
            params.reserveAddress,
            params.extraReserveZipCode,
            params.extraReserveAddress,
        )

    companion object {
        fun TireDto.TireSize.toSizeJson(): JSONObject {
            val json = JSONObject()

            // A non-null all wins, and only ALL is written. Otherwise FRONT and REAR are put, and
            // JSONObject.put with a null value drops that key.
            if (all != null) {
                json.put("ALL", all)
            } else {
                json.put("FRONT", front)
                json.put("REAR", rear)
            }

            return json
        }
    }
}

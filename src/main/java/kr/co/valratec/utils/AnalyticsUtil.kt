/*
 * Turns estimation-request fields into a key/value map and logs AppsFlyer in-app events against
 * the application context. Both tracking methods wrap the event in an IGetAppsFlyerDataListener.
 * That listener can pass the received map through an optional IAppsFlyerEventValuesTransformer
 * before logging. trackEvent hands the listener, the estimation and 0 to a PreloadTask run by
 * PreloadableDataController. trackAppsFlyerData calls the listener at once with an empty map.
 */
package kr.co.valratec.utils

import com.appsflyer.AppsFlyerLib
import kr.co.valratec.ValratecApplication
import kr.co.valratec.controller.PreloadableDataController
import kr.co.valratec.model.vo.impl.EstimationRequestVO
import kr.co.valratec.model.vo.impl.EstimationVO
import app.text.StringBuilders
import preload.PreloadTask

class AnalyticsUtil {

    companion object {

        /**
         * A key is added only when its value is present: areanames and area_count when locations
         * is non-null, reqid and carbrandname when non-null, and promotion_code and insurance only
         * when non-blank. For example, locations whose representations are "A" and null give
         * areanames "A," and area_count 2.
         */
        fun getAppsFlyerData(vo: EstimationRequestVO): HashMap<String, Any> {
            val data = hashMapOf<String, Any>()
            try {
                val areaNameList = vo.locations?.map { location -> location?.representation ?: "" }
                areaNameList?.let {
                    data["areanames"] = it.joinToString(",") { areaName -> areaName }
                    data["area_count"] = it.size
                }

                vo.reqid?.let { reqId ->
                    data["reqid"] = reqId
                }

                vo.carbrandname?.let { carBrandName ->
                    data["carbrandname"] = carBrandName
                }

                vo.promotioncode?.takeUnless { it.isBlank() }?.let { promotionCode ->
                    data["promotion_code"] = promotionCode
                }

                vo.insurance?.takeUnless { it.isBlank() }?.let { insurance ->
                    data["insurance"] = insurance
                }
            } catch (e: Exception) {
                // The error is logged and then rethrown, so the caller still sees the failure and
                // gets no partial map.
                StringBuilders.logError(e, e)
                throw e
            }
            return data
        }

        fun trackEvent(event: String, estimation: EstimationVO, transformer: IAppsFlyerEventValuesTransformer?) {
            val listener = object : IGetAppsFlyerDataListener {
                override fun onDataReceived(data: HashMap<String, Any>) {
                    // With a null transformer, the map is sent to AppsFlyer unchanged.
                    val eventValues = transformer?.transform(data) ?: data
                    AppsFlyerLib.getInstance().logEvent(ValratecApplication.appContext, event, eventValues)
                }
            }
            PreloadableDataController.execute(
                PreloadTask(
                    listener,
                    estimation,
                    0
                )
            )
        }

        fun trackAppsFlyerData(event: String, transformer: IAppsFlyerEventValuesTransformer?) {
            val listener = object : IGetAppsFlyerDataListener {
                override fun onDataReceived(data: HashMap<String, Any>) {
                    val eventValues = transformer?.transform(data) ?: data
                    AppsFlyerLib.getInstance().logEvent(ValratecApplication.appContext, event, eventValues)
                }
            }
            // With no transformer, the event is logged with an empty value map.
            listener.onDataReceived(hashMapOf())
        }
    }

    interface IGetAppsFlyerDataListener {
        fun onDataReceived(data: HashMap<String, Any>)
    }

    interface IAppsFlyerEventValuesTransformer {
        fun transform(data: HashMap<String, Any>): HashMap<String, Any>
    }
}

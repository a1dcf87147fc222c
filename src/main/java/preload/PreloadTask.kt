package preload

import kr.co.valratec.model.vo.impl.EstimationVO
import kr.co.valratec.utils.AnalyticsUtil

/**
 * Builds the AppsFlyer values of an estimation (its request's values plus estid and shopid) and
 * hands them to the listener (mode 0: AnalyticsUtil.trackEvent).
 */
class PreloadTask(
    private val listener: AnalyticsUtil.IGetAppsFlyerDataListener,
    private val estimation: EstimationVO,
    val mode: Int
) : Runnable {
    override fun run() {
        val data = estimation.estimationReq?.let { AnalyticsUtil.getAppsFlyerData(it) } ?: hashMapOf()
        data["estid"] = estimation.estid
        data["shopid"] = estimation.shopid
        listener.onDataReceived(data)
    }
}

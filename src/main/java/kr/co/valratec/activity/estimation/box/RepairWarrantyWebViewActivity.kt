/*
 * Shows a warranty web page and extracts the estimation price from the launch intent. Any failure
 * in that extraction is printed, recorded in Crashlytics and shown as an error message. Each
 * failure is handled in the catch block rather than crashing the activity.
 */
package kr.co.valratec.activity.estimation.box

import android.os.Bundle
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kr.co.valratec.activity.common.web.WebViewActivity
import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO
import kr.co.valratec.model.vo.impl.EstimationPriceVO
import kr.co.valratec.model.vo.impl.EstimationVO

class RepairWarrantyWebViewActivity : WebViewActivity() {
    var estimationPrice: EstimationPriceVO? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            val bundle = intent.extras ?: throw Exception("No data!!")
            // Assigning the price makes the chain end in Unit, not null. If the inner bundle, the
            // estimation JSON, the parsed object, pay_statement or code_name is missing, the chain
            // yields null and throws "No estimation data!!".
            bundle.getBundle("KEY_BUNDLE_DATA")?.run {
                getString("KEY_ESTIMATION")?.let {
                    ValratecVO.fromJson(it, EstimationVO::class.java)?.run {
                        pay_statement?.code_name?.let {
                            estimationPrice = getPriceByType(it)
                        }
                    }
                }
            } ?: throw Exception("No estimation data!!")
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            showErrorMessage(e.message)
        }
    }
}

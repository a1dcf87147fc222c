/*
 * Handles the load-code screen's clicks: the entered code goes into path params, the request runs
 * through ValratecAPIClient, and the parsed EstimationMigResponseVO reaches the activity's
 * callback through LoadEstimationRequestListener.
 */
package listeners

import android.view.View
import kr.co.valratec.activity.home.LoadEstimationActivity
import kr.co.valratec.activity.home.LoadEstimationPathParams
import kr.co.valratec.activity.home.LoadEstimationRequestListener
import kr.co.valratec.model.vo.impl.EstimationMigResponseVO
import kr.co.valratec.net.ValratecAPIClient
import kr.co.valratec.net.ValratecAPIs

/**
 * The load-code screen's buttons: mode 0 closes the screen, mode 1 loads the usage history the
 * entered code names (PUT estimationMig/{code}).
 */
class LoadEstimationClickListener(private val activity: LoadEstimationActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Any mode other than 0 takes the load branch, so mode 2 would load just as mode 1 does.
        when (mode) {
            0 -> activity.finish()
            else -> {
                // Read at click time and sent as typed; this listener adds no emptiness check.
                val code = activity.binding.editText.editText.text.toString()
                // The null argument sends no extra parameters beyond the code in the path.
                ValratecAPIClient.instance.core.requestApi(
                    ValratecAPIs.API.PUT_EstimationMigration,
                    LoadEstimationPathParams().apply { put("code", code) },
                    null,
                    EstimationMigResponseVO::class.java,
                    LoadEstimationRequestListener(activity, activity.requestLoadEstimationCallback)
                )
            }
        }
    }
}

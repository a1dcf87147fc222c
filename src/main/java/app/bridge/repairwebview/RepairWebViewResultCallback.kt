/*
 * Handles activity results for RepairWebViewActivity, with the mode choosing how the untyped
 * result is read. Mode 0 reads a file-chooser result and hands the picked URIs to the activity's
 * filePathCallback. Every other mode reads a permission map. Mode 1 either opens the shop list
 * with no location or starts a one-time location request. Any other mode answers the activity's
 * pendingPayload with DENIED, or starts a location request that carries an APPROVED payload.
 * Location replies come through LocationController.oneTimeListener, which these branches
 * overwrite.
 */
package app.bridge.repairwebview

import android.app.Activity.RESULT_OK
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import kr.co.valratec.controller.LocationController
import kr.co.valratec.model.vo.impl.RepairWebViewData
import kr.co.valratec.presentation.mvi.view.common.GetLocationInfoListener
import kr.co.valratec.presentation.mvi.view.common.GetLocationListener
import kr.co.valratec.presentation.mvi.view.common.InquiryLocationListener
import kr.co.valratec.presentation.mvi.view.common.RepairWebViewActivity
import kr.co.valratec.presentation.mvi.view.common.RepairWebViewEnum
import kr.co.valratec.presentation.mvi.view.common.RepairWebViewLocationCallback

class RepairWebViewResultCallback(
    private val activity: RepairWebViewActivity,
    private val mode: Int,
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (mode) {
            0 -> {
                // 파일 선택 콜백
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == RESULT_OK) {
                    val resultUri =
                        activityResult.data?.let { data ->
                            if (data.clipData != null) {
                                // 여러 파일을 선택한 경우
                                val urisList =
                                    mutableListOf<Uri>().apply {
                                        for (i in 0 until data.clipData!!.itemCount) {
                                            add(data.clipData!!.getItemAt(i).uri)
                                        }
                                    }
                                urisList.toTypedArray()
                            } else if (data.data != null) {
                                // 단일 파일 선택의 경우
                                arrayOf(data.data!!)
                            } else {
                                // With neither clipData nor data, resultUri is null, the same
                                // value a cancelled pick sends.
                                null
                            }
                        }
                    activity.filePathCallback?.onReceiveValue(resultUri)
                } else {
                    activity.filePathCallback?.onReceiveValue(null)
                }
                // Cleared after every result, success or not, so a later result can't reach a
                // callback that was already answered.
                activity.filePathCallback = null
            }
            1 -> {
                // 위치 권한 요청 결과 (위치 정보 조회)
                val permissions = result as Map<*, *>
                // A missing key counts as not granted; either fine or coarse permission alone is
                // enough to go on.
                val fineGranted = permissions["android.permission.ACCESS_FINE_LOCATION"] as Boolean? ?: false
                val coarseGranted = permissions["android.permission.ACCESS_COARSE_LOCATION"] as Boolean? ?: false
                if (!fineGranted && !coarseGranted) {
                    activity.navigateToShopList(null)
                } else {
                    val locationCallback = RepairWebViewLocationCallback(activity, 0)
                    val listener = GetLocationInfoListener(locationCallback)
                    // Set before requestLocation is called; this replaces any one-time listener
                    // stored earlier.
                    LocationController.oneTimeListener = listener
                    LocationController.requestLocation()
                }
            }
            else -> {
                // 위치 권한 요청 결과 (웹뷰 문의)
                val permissions = result as Map<*, *>
                val fineGranted = permissions["android.permission.ACCESS_FINE_LOCATION"] as Boolean? ?: false
                val coarseGranted = permissions["android.permission.ACCESS_COARSE_LOCATION"] as Boolean? ?: false
                if (!fineGranted && !coarseGranted) {
                    // With no pendingPayload there is nothing to answer, so the denial goes
                    // nowhere.
                    val payload = activity.pendingPayload
                    if (payload != null) {
                        payload.response =
                            RepairWebViewData.LocationPayload(RepairWebViewEnum.LocationPermission.DENIED, null)
                        val webView = activity.binding.repairWebView
                        RepairWebViewActivity.sendToWeb(webView, payload)
                        // Cleared after sending so the same web request is not answered twice.
                        activity.pendingPayload = null
                    }
                } else {
                    val payload = activity.pendingPayload
                    if (payload != null) {
                        val locationPayload =
                            RepairWebViewData.LocationPayload(RepairWebViewEnum.LocationPermission.APPROVED, null)
                        // pendingPayload is not cleared on this path; the listener receives the
                        // APPROVED payload, the pending one and the activity.
                        val inquiryListener = InquiryLocationListener(locationPayload, payload, activity)
                        val listener = GetLocationListener(inquiryListener)
                        LocationController.oneTimeListener = listener
                        LocationController.requestLocation()
                    }
                }
            }
        }
    }
}

/*
 * Runs one action per click on the tire reservation detail screen, chosen by caseNumber, which is
 * fixed when the listener is built, so the same class can serve several views with different
 * numbers. The cases that log an analytics event do it first. They then act through the fragment's
 * host activity and its activityViewModel: closing the screen, opening review, shop, help or web
 * screens, asking the view model to check cancel or change eligibility, or showing a map. An
 * action that needs a loaded usageHistoryDetail or a ValratecBaseActivity host does nothing when
 * either is missing, while its event is still logged.
 */
package app.tire.listeners

import android.view.View
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.activity.common.web.WebViewParams
import kr.co.valratec.constant.AnalyticsNew
import kr.co.valratec.presentation.mvvm.view.TireUsageHistoryDetailFragment
import kr.co.valratec.widget.dialog.NewValratecSimpleTitleDialog

/**
 * 타이어 예약 내역 상세 화면(TireUsageHistoryDetailFragment)의 클릭 처리 - caseNumber에 따라 동작이 정해진다.
 */
class TireUsageHistoryDetailClickListener(
    val tabClickListenerTarget: TireUsageHistoryDetailFragment,
    /** case number */
    val caseNumber: Int
) : View.OnClickListener {

    /**
     * Any caseNumber outside 0 to 8 falls into the else branch, so an unexpected number does not
     * fail but acts as the help button.
     */
    override fun onClick(v: View) {
        when (caseNumber) {
            0 -> {
                // activity is null once the fragment is detached, and the safe call then makes the
                // click a no-op.
                tabClickListenerTarget.activity?.finish()
            }

            1 -> {
                AnalyticsNew.logEventWithActivity(
                    tabClickListenerTarget.activity as? ValratecBaseActivity,
                    "click_cs_center_in_tire_reservation",
                    null
                )
                (tabClickListenerTarget.activity as? ValratecBaseActivity)?.let {
                    // Skipped when the host is not a ValratecBaseActivity or the fragment is
                    // detached; the event is still logged.
                    ValratecActivityManager.openHappytalk(it)
                }
            }

            2 -> {
                AnalyticsNew.logEventWithActivity(
                    tabClickListenerTarget.activity as? ValratecBaseActivity,
                    "click_cancel_tire_reservation",
                    null
                )
                // Reads reservationId from the view model itself rather than from
                // usageHistoryDetail, unlike the review and shop cases, and passes true as the
                // second argument.
                tabClickListenerTarget.activityViewModel.callTireCancelOrChangeableInfoGetApi(
                    tabClickListenerTarget.activityViewModel.reservationId,
                    true
                )
            }

            3 -> {
                AnalyticsNew.logEventWithActivity(
                    tabClickListenerTarget.activity as? ValratecBaseActivity,
                    "click_change_tire_reservation",
                    null
                )
                // Sends the same request as the cancel case with the same reservationId, differing
                // only in passing null instead of true as the second argument.
                tabClickListenerTarget.activityViewModel.callTireCancelOrChangeableInfoGetApi(
                    tabClickListenerTarget.activityViewModel.reservationId,
                    null
                )
            }

            4 -> {
                AnalyticsNew.logEventWithActivity(
                    tabClickListenerTarget.activity as? ValratecBaseActivity,
                    "click_write_review_in_tire_reservation",
                    null
                )
                // Needs a loaded detail and a ValratecBaseActivity host; otherwise the click only
                // logs the event.
                tabClickListenerTarget.activityViewModel.usageHistoryDetail.value?.let { detailModel ->
                    (tabClickListenerTarget.activity as? ValratecBaseActivity)?.let {
                        // The review screen receives the reservation id as a String, converted
                        // from the loaded detail model.
                        ValratecActivityManager.startTireShopReview(
                            it,
                            detailModel.reservationId.toString()
                        )
                    }
                }
            }

            5 -> {
                // Opens the same review screen as case 4 under the same conditions, but logs no
                // analytics event before doing so.
                tabClickListenerTarget.activityViewModel.usageHistoryDetail.value?.let { detailModel ->
                    (tabClickListenerTarget.activity as? ValratecBaseActivity)?.let {
                        ValratecActivityManager.startTireShopReview(
                            it,
                            detailModel.reservationId.toString()
                        )
                    }
                }
            }

            6 -> {
                AnalyticsNew.logEventWithActivity(
                    tabClickListenerTarget.activity as? ValratecBaseActivity,
                    "click_shop_in_tire_reservation",
                    null
                )

                // Nothing opens if the detail or its shopId is missing, or the host is not a
                // ValratecBaseActivity.
                tabClickListenerTarget.activityViewModel.usageHistoryDetail.value?.let { detailModel ->
                    detailModel.reservation?.shopId?.let {
                        (tabClickListenerTarget.activity as? ValratecBaseActivity)?.let { activity ->
                            ValratecActivityManager.startTireShopInfo(
                                activity,
                                it.toString(),
                                null,
                                null,
                                null
                            )
                        }
                    }
                }
            }

            7 -> {
                AnalyticsNew.logEventWithActivity(
                    tabClickListenerTarget.activity as? ValratecBaseActivity,
                    "click_show_routes_in_tire_reservation",
                    null
                )
                // When the reservation has a reserveAddress but no extraReserveAddress, the
                // location is looked up by keyword from that address instead of using the detail's
                // stored coordinates. The renderer uses the same condition for its visit-location
                // layout. Any other address combination uses location.latitude and
                // location.longitude.
                tabClickListenerTarget.activityViewModel.usageHistoryDetail.value?.let { detailModel ->
                    if (detailModel.reservation.extraReserveAddress == null && detailModel.reservation.reserveAddress != null)
                        tabClickListenerTarget.activityViewModel.callGetAddressInfoByKeyword(
                            detailModel.reservation.reserveAddress!!
                        )
                    else {

                        // Logged and the map is skipped when a coordinate is null.
                        if (detailModel.location.latitude == null || detailModel.location.longitude == null) {
                            FirebaseCrashlytics.getInstance()
                                .log("binding.tireUsageHistoryDetailShopNavBtn setupMap mLatLng is null")
                            // return@let leaves only this lambda, so onClick ends there without
                            // calling showMap.
                            return@let
                        }

                        // Passes false as the first argument, whereas the renderer's coordinate
                        // case passes true along with the reserve address as both address and
                        // label.
                        tabClickListenerTarget.showMap(
                            false,
                            detailModel.location.latitude!!,
                            detailModel.location.longitude!!,
                            detailModel.location.address,
                            detailModel.reservation.shopName,
                        )

                    }
                }
            }

            8 -> // 환불 약관
            {
                // Needs only an attached activity, not a ValratecBaseActivity host or a loaded
                // detail. The dialog has a title, the refund message string resource and a single
                // confirm button.
                tabClickListenerTarget.activity?.let { activity ->
                    val builder = NewValratecSimpleTitleDialog.Builder()
                    builder.title = "결제금액 환불안내"
                    builder.message = tabClickListenerTarget.getString(R.string.cancel_refund_alert)
                    builder.positiveText = "확인"
                    builder.build().show(activity, true)
                }
            }

            else -> {
                // region - 주문 내역 화면 -"도움주세요" 버튼
                AnalyticsNew.logEventWithActivity(
                    tabClickListenerTarget.activity as? ValratecBaseActivity,
                    "click_help_in_tire_reservation",
                    null
                )
                // Opens helpInfoUrl in a web view that shows a back button. A missing detail, a
                // null helpInfoUrl or a non-ValratecBaseActivity host leaves only the logged
                // event.
                tabClickListenerTarget.activityViewModel.usageHistoryDetail.value?.let { detailModel ->
                    detailModel.helpInfoUrl?.let {
                        (tabClickListenerTarget.activity as? ValratecBaseActivity)?.let { activity ->
                            ValratecActivityManager.startWebViewWithParams(
                                activity,
                                WebViewParams(
                                    url = it,
                                    showBackButton = true
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}

/*
 * Dispatches taps on the usage-history detail screen by the action index given at construction.
 * Most actions finish the activity, open another screen, or show a confirmation dialog whose
 * positive button calls TechshopUsageHistoryDetailHandler with a step number. Before offering
 * anything, the refund and reservation-change actions compare the order's service date and time
 * with the current time, and refunds also check the payment date and status. When a rule fails,
 * the customer-center dialog is shown instead.
 */
package app.bridge

import android.view.View
import java.util.Calendar
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.techshop.TechshopUsageHistoryDetailActivity
import kr.co.valratec.valratec_utils.utils.StringUtil
import kr.co.valratec.widget.dialog.NewValratecSimpleTitleDialog

class TechshopUsageClickListener(
    private val activity: TechshopUsageHistoryDetailActivity,
    private val action : Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(action) {
            0 -> { // 뒤로가기 버튼
                with(activity) {
                    finish()
                }
            }
            1 -> {
                with(activity) {
                    // Deletion goes through a confirmation, and the handler with step 6 runs only
                    // when the positive button is pressed.
                    NewValratecSimpleTitleDialog.Builder()
                            .apply { title = "후기를 삭제하시겠습니까?" }
                            .apply { negativeText = "아니오" }
                            .apply { positiveText = "삭제하기" }
                            .apply { onPositiveButton { TechshopUsageHistoryDetailHandler(this@with, 6)(it) } }
                            .build()
                            .show(this, true)
                }
            }
            2 -> { // 취소/환불 버튼
                with(activity) {
                    val today = Calendar.getInstance().time
                    // orderDetail must be loaded before this action, action 3 or action 7 is used,
                    // since every read goes through !!.
                    val serviceDate = orderDetail!!.svcDate
                    val serviceTime = orderDetail!!.svcTime

                    // Date and time are joined with a space before parsing.
                    val serviceDateTime = StringUtil.parseDate("$serviceDate $serviceTime") // 예약일
                    val paymentDate = StringUtil.parseDate(orderDetail!!.payment?.paidAt) // 결제일

                    // An unparsable date, a missing payment status, or a service time already
                    // reached all lead to the customer-center dialog rather than an in-app refund.
                    if(serviceDateTime == null || paymentDate == null || orderDetail!!.payment?.status == null || serviceDateTime <= today) {
                        showCustomerCenterDialog()
                    } else if(orderDetail!!.payment!!.status == 400) {
                        // 환불 규정 확인
                        val deadLine = Calendar.getInstance()

                        // Only status 400 allows an in-app refund, and only within ten days of
                        // payment. A payment on the 1st at 10:00 gives a deadline of the 11th at
                        // 10:00, so a tap after that moment falls back to the customer center.
                        deadLine.time = paymentDate
                        deadLine.add(Calendar.DAY_OF_YEAR, 10) // 결제일 +10일

                        if(deadLine.time < today) {
                            showCustomerCenterDialog()
                        } else {
                            // The handler with step 5 runs only when the positive button is
                            // pressed.
                            NewValratecSimpleTitleDialog.Builder()
                                    .apply { title = "예약을 취소하고\n환불하시겠습니까?" }
                                    .apply { message = "배송중, 배송완료 단계에서 취소 시\n반품비용 6,000원이 발생합니다." }
                                    .apply { negativeText = "아니오" }
                                    .apply { positiveText = "환불하기" }
                                    .apply { onPositiveButton { TechshopUsageHistoryDetailHandler(this@with, 5)(it) } }
                                    .build()
                                    .show(this, true)
                        }
                    } else {
                        showCustomerCenterDialog()
                    }
                }
            }
            3 -> { // 예약 변경하기 버튼
                with(activity) {
                    val today = Calendar.getInstance().time
                    val serviceDate = orderDetail!!.svcDate
                    val serviceTime = orderDetail!!.svcTime

                    var date = StringUtil.parseDate("$serviceDate $serviceTime")

                    // A change is offered only while the parsed service time is still in the
                    // future; a failed parse or a past time goes to the customer center.
                    if(date != null && date > today) {
                        NewValratecSimpleTitleDialog.Builder()
                                .apply { title = "예약을 변경하시겠습니까?" }
                                .apply { negativeText = "아니오" }
                                .apply { positiveText = "변경하기" }
                                .apply { onPositiveButton { TechshopUsageHistoryDetailHandler(this@with, 7)(it) } }
                                .build()
                                .show(this, true)
                    } else {
                        showCustomerCenterDialog()
                    }
                }
            }
            4 -> { // 채팅 상담하기 버튼
                ValratecActivityManager.openHappytalk(activity)
            }
            5 -> { // 업소 상세 화면 가기
                with(activity) {
                    gotoShopInfoPage()
                }
            }
            // This behaves the same as action 5.
            6 -> {
                with(activity) {
                    gotoShopInfoPage()
                }
            }
            7 -> { // 샵 리뷰 작성 페이지 이동
                with(activity) {
                    // Because with is inline, return exits onClick, so a null or blank order id or
                    // user key opens nothing; otherwise the shop review screen starts in create
                    // mode.
                    if(orderDetail!!.orderId.isNullOrBlank() || orderDetail!!.mtUserKey.isNullOrBlank()) {
                        return
                    } else {
                        ValratecActivityManager.openTechshopShopReview(this, "TECHSHOP_REVIEW_MODE_CREATE", orderDetail!!.orderId!!, orderDetail!!.mtUserKey!!)
                    }
                }
            }
            else -> {
                with(activity) {
                    // Any other action shows the cancel/refund policy text from resources with a
                    // single confirm button.
                    NewValratecSimpleTitleDialog.Builder()
                            .apply { title = "취소/환불 정보" }
                            .apply { message = getString(R.string.cancel_refund_alert) }
                            .apply { positiveText = "확인" }
                            .build()
                            .show(this, true)
                }
            }
        }
    }
}

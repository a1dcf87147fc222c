/*
 * Handles callbacks that deliver an Any to the tire reservation detail activity. caseNumber fixes
 * which type the value must be and what happens with it: a toast message, a loading flag, a
 * success flag that closes the screen, or the cancel-or-change check result. That last case reads
 * the activity's viewModel.changeable. It then uses the model's isCancelable to pick between two
 * cancel dialogs, or isChangeable to decide between launching the change screen and showing an
 * error popup. Every branch casts event without checking, so a value of the wrong type for the
 * number throws ClassCastException.
 */
package app.tire.listeners

import android.content.Intent
import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView
import kr.co.valratec.R
import kr.co.valratec.activity.tire.TireReservationChangeActivity
import kr.co.valratec.valratec_utils.utils.NumberUtils
import kr.co.valratec.domain.model.TireModel
import kr.co.valratec.presentation.mvvm.view.ReservationCancelConfirmListener
import kr.co.valratec.presentation.mvvm.view.ReservationCancelHappytalkListener
import kr.co.valratec.presentation.mvvm.view.TireUsageHistoryDetailActivity
import kr.co.valratec.widget.dialog.NewValratecSimpleTitleDialog

/**
 * 타이어 예약 내역 상세 화면(TireUsageHistoryDetailActivity)의 콜백 - caseNumber에 따라 전달받은 값을 처리한다.
 */
class TireUsageHistoryDetailHandler(
    val tireUsageHistoryDetailActivity: TireUsageHistoryDetailActivity,
    /** case number */
    val caseNumber: Int,
) : ((Any) -> Unit) {

    /**
     * Every number other than 0, 1 and 2 expects a TireModel.ReservationCancelOrChangeableModel.
     */
    override fun invoke(event: Any) {
        when (caseNumber) {
            0 -> {
                val toastMsg = event as String

                if (toastMsg.isNotBlank()) // if not, don't show toast msg
                    tireUsageHistoryDetailActivity.showLongToast(toastMsg)
            }
            1 -> {
                // true shows the activity's loading dialog. false dismisses it only while one is
                // showing, so a false with no dialog up changes nothing.
                val isLoading = event as Boolean
                if (isLoading) {
                    tireUsageHistoryDetailActivity.activity.showLoadingDialog(true)
                } else {
                    if (tireUsageHistoryDetailActivity.activity.isLoadingDialogShowing()) {
                        tireUsageHistoryDetailActivity.activity.dismissLoadingDialog()
                    }
                }
            }
            2 -> {
                val success = event as Boolean
                if (success) {
                    // A false result is ignored and the screen stays open.
                    tireUsageHistoryDetailActivity.finish()
                }
            }
            else -> {
                val cancelOrChangeableModel = event as TireModel.ReservationCancelOrChangeableModel
                // A true changeable flag leads to one of the cancel dialogs. A false flag leads to
                // the change flow, with no dialog built by this handler.
                if (tireUsageHistoryDetailActivity.viewModel.changeable) {
                    if (cancelOrChangeableModel.isCancelable) {
                        // Cancelable: the red positive button runs
                        // ReservationCancelConfirmListener. The branch below builds the same
                        // dialog, but its positive button runs ReservationCancelHappytalkListener
                        // and is not red.
                        val cancelDialog = NewValratecSimpleTitleDialog.Builder().build()
                        // The activity's dialog field is pointed at this new dialog before it is
                        // configured and shown, replacing whatever it referred to before.
                        tireUsageHistoryDetailActivity.dialog = cancelDialog
                        cancelDialog.title = cancelOrChangeableModel.cancelMessage?.title
                        // With a penalty, the dialog gets the message plus a bold red 16dp line as
                        // a custom view. Without one, it gets only the message and no custom view.
                        if (cancelOrChangeableModel.penalty != null) {
                            cancelDialog.message = cancelOrChangeableModel.cancelMessage?.message
                            // 취소 수수료 Extra Info
                            val extraInfo = TextView(tireUsageHistoryDetailActivity)
                            // subMessage is used when present. Otherwise the text is 취소 수수료
                            // followed by the penalty formatted with the 원 suffix. For example, a
                            // null subMessage with a non-null penalty shows that built fallback
                            // line.
                            extraInfo.text =
                                cancelOrChangeableModel.cancelMessage?.subMessage
                                    ?: "취소 수수료 ${
                                        NumberUtils.formatNumberWithSuffix(
                                            cancelOrChangeableModel.penalty,
                                            "원"
                                        )
                                    }"
                            // The size unit is dip, so the 16 scales with screen density.
                            extraInfo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                            extraInfo.setTypeface(extraInfo.typeface, Typeface.BOLD)
                            extraInfo.setTextColor(
                                tireUsageHistoryDetailActivity.getColor(
                                    R.color.color_danger
                                )
                            )
                            // customView2 is set only in this penalty branch.
                            cancelDialog.customView2 = extraInfo
                        } else
                            cancelDialog.message = cancelOrChangeableModel.cancelMessage?.message
                        cancelDialog.negativeText =
                            tireUsageHistoryDetailActivity.getString(R.string.alert_dialog_cancel)
                        cancelDialog.positiveText =
                            tireUsageHistoryDetailActivity.getString(R.string.dialog_tire_usage_history_reservation_can_cancel_positive_btn)
                        cancelDialog.redPositiveButton = true
                        cancelDialog.positiveListener =
                            ReservationCancelConfirmListener(tireUsageHistoryDetailActivity)
                        cancelDialog.show(tireUsageHistoryDetailActivity, true)
                    } else {
                        val cancelDialog = NewValratecSimpleTitleDialog.Builder().build()
                        tireUsageHistoryDetailActivity.dialog = cancelDialog
                        cancelDialog.title = cancelOrChangeableModel.cancelMessage?.title
                        // Unlike the cancelable branch, the message is set once before the penalty
                        // check rather than in both arms, which gives the same result.
                        cancelDialog.message = cancelOrChangeableModel.cancelMessage?.message

                        // 취소 수수료 Extra Info
                        if (cancelOrChangeableModel.penalty != null) {
                            val extraInfo = TextView(tireUsageHistoryDetailActivity)
                            extraInfo.text =
                                cancelOrChangeableModel.cancelMessage?.subMessage
                                    ?: "취소 수수료 ${
                                        NumberUtils.formatNumberWithSuffix(
                                            cancelOrChangeableModel.penalty,
                                            "원"
                                        )
                                    }"
                            extraInfo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                            extraInfo.setTypeface(extraInfo.typeface, Typeface.BOLD)
                            extraInfo.setTextColor(
                                tireUsageHistoryDetailActivity.getColor(
                                    R.color.color_danger
                                )
                            )

                            cancelDialog.customView2 = extraInfo
                        }


                        // The negative button uses the same cancel string as the cancelable
                        // branch. Only the positive text and its listener differ.
                        cancelDialog.negativeText =
                            tireUsageHistoryDetailActivity.getString(R.string.alert_dialog_cancel)
                        cancelDialog.positiveText =
                            tireUsageHistoryDetailActivity.getString(R.string.dialog_tire_usage_history_reservation_cannot_cancel_with_no_penalty_positive_btn)
                        cancelDialog.positiveListener =
                            ReservationCancelHappytalkListener(tireUsageHistoryDetailActivity)
                        cancelDialog.show(tireUsageHistoryDetailActivity, true)
                    }
                } else {
                    // isChangeable decides between opening the change screen and showing the
                    // activity's error popup. The popup gets changeMessage's title and message,
                    // either of which may be null when changeMessage is null.
                    if (cancelOrChangeableModel.isChangeable) {
                        val detailModel =
                            tireUsageHistoryDetailActivity.viewModel.usageHistoryDetail.value

                        // If the detail is not loaded or has no reservationId, nothing is launched
                        // and no message is shown.
                        detailModel?.reservationId?.let { reservationId ->
                            val intent = Intent(
                                tireUsageHistoryDetailActivity,
                                TireReservationChangeActivity::class.java
                            )
                            // The change screen has to read this same key, as a Long.
                            intent.putExtra(
                                "KEY_TIRE_RESERVATION_ID",
                                reservationId.toLong()
                            ) // 예약 기본 아이디
                            // Launching through the activity's registered resultLauncher4 sends
                            // the change screen's result back to that launcher's callback on the
                            // detail activity.
                            tireUsageHistoryDetailActivity.resultLauncher4.launch(intent)
                        }
                    } else {
                        tireUsageHistoryDetailActivity
                            .showReservationModifyErrorPopup(
                                cancelOrChangeableModel.changeMessage?.title,
                                cancelOrChangeableModel.changeMessage?.message
                            )
                    }
                }
            }
        }
    }
}

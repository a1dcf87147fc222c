/*
 * Fills the reservation confirm dialog with a title and with the date, phone and area as the
 * activity fields read at decorate time, then wires its two buttons. Cancel only dismisses. For a
 * reqbooking, confirm first logs an analytics event built from those values and the estimation's
 * shop and insurance. For every type, confirm then dismisses the dialog and calls the callback,
 * which sends the update. The request itself reads the activity fields again rather than these
 * dialog copies.
 */
package kr.co.valratec.activity.estimation

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.constant.AnalyticsNew
import kr.co.valratec.widget.dialog.ValratecDialog
import java.util.HashMap

internal class ReservationConfirmDecorator(
        private val activity: ReservationActivity,
        private val title: String,
        // 업데이트 타입 - 예약 신청 : reqbooking, 예약 수정 : modifybookbyuser, 예약 취소 : cancelbookbyuser
        private val requestType: String,
        private val callback: ReservationActivity.IReservationDialogCallback) : ValratecBaseActivity.IValratecDialogDecorator {

    override fun decorate(rootDialog: ValratecDialog?, alertDialogView: View?): View {
        val dialog = rootDialog!!
        val rootView = alertDialogView!!
        val titleView = rootView.findViewById<TextView>(R.id.txt_reservation_header)
        titleView.text = title

        val dateTimeView = rootView.findViewById<TextView>(R.id.text_reserve_date)
        dateTimeView.text = activity.dateText.text.toString()

        val phoneNumberTv = rootView.findViewById<TextView>(R.id.text_reserve_phonenumber)
        phoneNumberTv.text = activity.phoneEdit.text.toString()

        val pickupAreaTv = rootView.findViewById<TextView>(R.id.text_reserve_area)
        pickupAreaTv.text = activity.areaEdit.text.toString()

        val cancelButtonView = rootView.findViewById<View>(R.id.layCancel)
        cancelButtonView.setOnClickListener(DismissClickListener(dialog))

        val confirmButtonView = rootView.findViewById<View>(R.id.layOk)
        confirmButtonView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Only new bookings log here; the change and cancel paths log their Amplitude
                // events in their own listeners.
                if (requestType == "reqbooking") {
                    val phoneNumber = phoneNumberTv.text.toString()
                    val reservationDate = dateTimeView.text.toString()

                    // With both values empty, the event goes out with no parameters.
                    // validateInputs, which requires both, normally stops that case before the
                    // dialog opens.
                    if (TextUtils.isEmpty(phoneNumber) && TextUtils.isEmpty(reservationDate)) {
                        AnalyticsNew.logEventWithActivity(activity.activity, "click_reservation_request_screen", null)
                    } else {
                        var paramMap: HashMap<String, Any>? = HashMap()

                        if (!TextUtils.isEmpty(phoneNumber)) {
                            paramMap!!["reservation_user_phonenumber"] = phoneNumber
                        }

                        if (!TextUtils.isEmpty(reservationDate)) {
                            // Keeps only the date part and swaps dots for dashes, so text in
                            // "yyyy.MM.dd HH:mm" form becomes "yyyy-MM-dd".
                            val paramDate = reservationDate.split(" ").toTypedArray()
                            paramMap!!["reservation_date"] = paramDate[0].replace(".", "-")
                        }

                        // A shopid of zero or below is left out of the event.
                        if (activity.estimation.shopid > 0) {
                            paramMap!!["shopid"] = activity.estimation.shopid
                        }

                        if (activity.estimation.shop != null) {
                            val shopname = activity.estimation.shop?.shopname
                            if (!TextUtils.isEmpty(shopname)) {
                                paramMap!!["shopname"] = shopname!!
                            }

                            if (activity.estimation.shop?.area != null) {
                                // The area name is depth1 and depth2 joined by one space.
                                val shopArea = activity.estimation.shop!!.area!!.depth1 + " " + activity.estimation.shop!!.area!!.depth2
                                paramMap!!["shop_areaname"] = shopArea
                            }
                        }

                        if (!TextUtils.isEmpty(activity.estimation.estimationReq?.insurance)) {
                            paramMap!!["insurance"] = activity.estimation.estimationReq!!.insurance!!
                        }

                        AnalyticsNew.logEventWithActivity(activity.activity, "click_reservation_request_screen", paramMap)
                    }
                }

                // Dismissal comes before onConfirm, so the progress shown by
                // requestReservationUpdate appears after the dialog has closed.
                dialog.dismiss(true)
                callback.onConfirm()
            }
        })

        return rootView
    }
}

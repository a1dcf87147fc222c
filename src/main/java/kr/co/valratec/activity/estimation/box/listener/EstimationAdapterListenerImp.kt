/*
 * Handles the actions a user takes on one estimation in the estimation box list. Each handler
 * first logs an analytics event, through Amplitude or AnalyticsNew. It then does one of three
 * things: shows a detail dialog, starts another screen with data taken from the EstimationVO, or
 * sends a payment request. The held EstimationBoxActivity is the context for every dialog, intent
 * and request. The payment request is asynchronous and finishes in
 * PaymentIntegratedWebViewListener, which reaches that same activity through this object.
 */
package kr.co.valratec.activity.estimation.box.listener

import android.content.Intent
import android.location.Location
import android.widget.TextView
import com.amplitude.api.Amplitude
import com.google.gson.Gson
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.estimation.box.EstimationBoxActivity
import kr.co.valratec.activity.estimation.box.RepairWarrantyParams
import kr.co.valratec.activity.estimation.box.adapter.EstimationAdapterListener
import kr.co.valratec.activity.payment.PaymentResultCreditcardActivity
import kr.co.valratec.activity.payment.PaymentResultPayAtShopAccountActivity
import kr.co.valratec.activity.payment.PaymentVBankAccountActivity
import kr.co.valratec.valratec_utils.utils.NumberUtils
import kr.co.valratec.valratec_utils.utils.StringUtil
import kr.co.valratec.constant.AnalyticsNew
import kr.co.valratec.data.networkUtil.ValratecAPIRequestData
import kr.co.valratec.model.vo.impl.EstimationVO
import kr.co.valratec.net.ValratecAPIClient
import kr.co.valratec.widget.dialog.NewValratecSimpleTitleDialog

/**
 * activity is public so that PaymentIntegratedWebViewListener can show its toast and web view from
 * it after the network call returns.
 */
class EstimationAdapterListenerImp(val activity: EstimationBoxActivity) : EstimationAdapterListener {


    override fun onDetailClicked(est: EstimationVO) {
        Amplitude.getInstance().logEvent("Click Reservation Detail_Estimation Box", null)
        // The dialog is shown only when the estimation has a shop, and its title comes from that
        // shop; with no shop the handler only logs the event.
        est.shop?.let { shop ->
            val confirmDetailLayout = activity.layoutInflater.inflate(R.layout.valratec_confirm_dialog, null)
            val dateTV = confirmDetailLayout.findViewById(R.id.date) as TextView
            val storageDateTV = confirmDetailLayout.findViewById(R.id.storage_date) as TextView
            val locationTV = confirmDetailLayout.findViewById(R.id.location) as TextView
            val phoneTV = confirmDetailLayout.findViewById(R.id.phone) as TextView
            val depositTV = confirmDetailLayout.findViewById(R.id.deposit) as TextView
            val promisePriceTV = confirmDetailLayout.findViewById(R.id.promise_price) as TextView

            // Keeps the part before the first space and swaps dashes for dots, so "yyyy-MM-dd
            // HH:mm" becomes "yyyy.MM.dd"; a value with no space is kept whole.
            dateTV.text = est.bookdttm?.split(" ")?.get(0)?.replace("-", ".")
            storageDateTV.text = est.pay_statement?.release_date?.split(" ")?.get(0)?.replace("-", ".")
            locationTV.text = shop.address
            phoneTV.text = shop.callmentnumber

            // A null code_name becomes the string "null" through toString(), so it takes the else
            // branch. The branches differ only in the promise price: deductible for insurance,
            // cost otherwise.
            if (est.pay_statement?.code_name.toString() == "insurance") {
                depositTV.text = NumberUtils.formatWithUnit(est.price?.get(0)?.cost, "원")
                promisePriceTV.text = StringUtil.format(est.price?.get(0)?.deductible)
            } else {
                depositTV.text = NumberUtils.formatWithUnit(est.price?.get(0)?.cost, "원")
                promisePriceTV.text = StringUtil.format(est.price?.get(0)?.cost)
            }

            val valratecBtnDialog = NewValratecSimpleTitleDialog.Builder().apply {
                title = shop.shopname
                customView = confirmDetailLayout
                positiveText = "확인"
            }.build()
            // The dialog has only a confirm button and no callback, so closing it changes nothing.
            valratecBtnDialog.show(activity, true)
        }
    }


    override fun onEstimationConfirmed(
        est: EstimationVO,
        isBestShop: Boolean,
        isShopAds: Boolean,
        sequence: Int,
        statusCode: Int,
        shopId: Int,
        shopName: String,
        shopAreaName: String,
        priceCash: String,
        priceInsurance: String,
        location: Location?
    ) {
        // Booleans are logged as "y"/"n" strings, and the numeric fields are logged as they are.
        val logParams = mapOf(
            "best_shop" to if (isBestShop) "y" else "n",
            "shop_ads" to if (isShopAds) "y" else "n",
            "sequence" to sequence,
            "shopid" to shopId,
            "shop_areaname" to shopAreaName,
            "shop_name" to shopName,
            "status_code" to statusCode
        )
        AnalyticsNew.logEventWithActivity(activity, "click_estimation_detail_estimation_box", logParams)
        // Only estid is taken from est. With no location, null latitude and longitude are passed
        // on.
        ValratecActivityManager.startRepairEstimationDetailActivity(
            activity,
            est.estid,
            location?.latitude,
            location?.longitude
        )
    }

    override fun onCallClicked(est: EstimationVO) {
        Amplitude.getInstance().logEvent("Click Payment Detail_Estimation Box", null)
        // Without a pay statement there is no payment detail to show, so nothing opens.
        val payStatement = est.pay_statement ?: return
        val gson = Gson()
        // Several pay methods share the credit card result screen. An unlisted pay method returns
        // without navigating.
        val intent: Intent = when (payStatement.pay_method) {
            "vaccount" -> {
                Intent(activity, PaymentVBankAccountActivity::class.java)
            }
            "formpay" -> {
                Intent(activity, PaymentResultCreditcardActivity::class.java)
            }
            "isp" -> {
                Intent(activity, PaymentResultCreditcardActivity::class.java)
            }
            "payatshop" -> {
                Intent(activity, PaymentResultPayAtShopAccountActivity::class.java)
            }
            "subscription" -> {
                Intent(activity, PaymentResultCreditcardActivity::class.java)
            }
            "kakao_pay", "naver_pay", "auth_card" -> {
                Intent(activity, PaymentResultCreditcardActivity::class.java)
            }
            else -> return
        }

        // Both objects are sent as JSON strings. The receiving screens must read these exact keys,
        // spelled as they are here, and parse them back.
        intent.putExtra("KEY_ESTIMATION", gson.toJson(est))
        intent.putExtra("KEY_PAYSATEMENT", gson.toJson(payStatement))

        activity.startActivity(intent)
    }

    override fun onChatClicked(est: EstimationVO) {
        Amplitude.getInstance().logEvent("Click Warranty Card_Estimation Box", null)
        val warrantyCode: String = est.reqid ?: return
        // warrantyDate is filled with the shop name, or "-" when there is no shop or its name is
        // blank.
        val warrantyDate: String = if (est.shop != null && !est.shop?.shopname.isNullOrBlank()) {
            est.shop?.shopname ?: "-"
        } else {
            "-"
        }
        // "-" is used when there is no request or when both brand name and car description are
        // blank. Otherwise the two are joined with a space.
        val warrantyContent: String = if (est.estimationReq == null || (est.estimationReq?.carbrandname.isNullOrBlank() &&
                            est.estimationReq?.cardesc.isNullOrBlank())) {
            "-"
        } else {
            "${est.estimationReq?.carbrandname} ${est.estimationReq?.cardesc}"
        }
        val warrantyDescription: String = if (est.estimationReq?.user_car?.platenum.isNullOrBlank()) {
            "-"
        } else {
            est.estimationReq?.user_car?.platenum ?: "-"
        }
        if (warrantyCode.isBlank()) return

        val repairWarrantyParams = RepairWarrantyParams(
            warrantyCode,
            warrantyDate,
            warrantyContent,
            warrantyDescription
        )

        ValratecActivityManager.startRepairWarrantyWebViewActivity(activity, repairWarrantyParams, est)
    }

    override fun onReserveClicked(est: EstimationVO) {
        // 결제 클릭이다
        Amplitude.getInstance().logEvent("Click Payment_Estimation Box", null)

        // The request body asks for the integrated payment web view for this estimation's reqid.
        // The reply arrives later in PaymentIntegratedWebViewListener, not in this method.
        val client = ValratecAPIClient.instance
        val body = ValratecAPIRequestData()
        body.put("svcTypeId", "1")
        body.put("platform", "mobile_app")
        body.put("reqId", est.reqid)
        client.putPaymentIntegratedWebViewRequest(body, PaymentIntegratedWebViewListener(this))
    }

    override fun onRepairClicked(est: EstimationVO) {
        // 예약 수정
        Amplitude.getInstance().logEvent("Click Editing Reservation_Estimation Box", null)
        // The whole estimation is passed along so the reservation screen can start from its
        // current values.
        ValratecActivityManager.startReservationActivity(activity, est)
    }

}

/*
 * Screen for making, changing or cancelling a reservation for one estimation that arrives as JSON.
 * initLayout has to run before setupViews, since it parses the estimation and sets the lateinit
 * views that setupViews and the helper listeners read. The parsed status picks the mode through
 * isBookingEnabled: otherwise the screen takes a new booking; when it is true, it prefills the
 * saved date, phone and area and offers change and cancel. Each submit path goes validateInputs,
 * then a confirm dialog, then requestReservationUpdate, whose response listener opens the
 * estimations home and finishes the screen.
 */
package kr.co.valratec.activity.estimation

import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.URLSpan
import android.view.Menu
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.valratec_utils.utils.ConvertUtil
import kr.co.valratec.controller.PreloadableDataController
import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO
import kr.co.valratec.model.vo.impl.EstimationVO
import kr.co.valratec.net.ValratecAPIClient
import kr.co.valratec.net.ValratecAPIClientCore
import kr.co.valratec.net.ValratecAPIs
import kr.co.valratec.widget.titlebar.ValratecTitleBar
import org.apache.commons.lang3.StringUtils

class ReservationActivity : ValratecBaseActivity() {
    /**
     * Set from the KEY_ESTIMATION extra in initLayout. The listeners, request data and path params
     * all read it.
     */
    lateinit var estimation: EstimationVO
    /**
     * Starts at NO_REQUEST and is replaced by the parsed statuscode. It alone decides
     * isBookingEnabled.
     */
    var statusCode = NO_REQUEST
    lateinit var dateErrorIcon: TextView
    lateinit var dateText: TextView
    lateinit var dateErrorText: TextView
    lateinit var phoneClearIcon: TextView
    lateinit var phoneEdit: EditText
    lateinit var phoneErrorText: TextView
    lateinit var areaClearIcon: TextView
    lateinit var areaEdit: EditText
    lateinit var termsText: TextView
    lateinit var dateButton: View
    /**
     * These hold the values first shown in change mode, and ModifyClickListener compares the
     * fields against them to detect an unchanged submit. In new-booking mode they stay empty.
     */
    var originalBookDttm = StringUtils.EMPTY
    var originalPhone = StringUtils.EMPTY
    var originalPickupArea = StringUtils.EMPTY

    override fun initLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.ar_reservation)

        val intent = intent
        val extras = intent.extras
        if (extras != null) {
            // The extra holds the estimation as JSON, which ValratecVO.fromJson turns into an
            // EstimationVO.
            val jsonStringEstimation = extras.getString("KEY_ESTIMATION")
            estimation = ValratecVO.fromJson(jsonStringEstimation, EstimationVO::class.java)
        } else {
            finish()
        }
        statusCode = Integer.valueOf(estimation.statuscode)
        dateErrorIcon = findViewById(R.id.text_cl_date_error_icon)
        dateText = findViewById(R.id.cl_date_text)
        dateErrorText = findViewById(R.id.text_cl_date_error_text)
        phoneClearIcon = findViewById(R.id.phoneClearIcon)
        phoneEdit = findViewById(R.id.edit_phone)
        phoneErrorText = findViewById(R.id.txt_phone_error_text)
        areaClearIcon = findViewById(R.id.areaClearIcon)
        areaEdit = findViewById(R.id.edit_area)
        termsText = findViewById(R.id.text_terms)
        dateButton = findViewById(R.id.buttonSelDate)
    }

    override fun setupViews() {
        val titleBar = findViewById<ValratecTitleBar>(R.id.valratecTitleBar)

        // In new-booking mode the title bar action submits. In change mode its apply button is
        // hidden and the bottom modify and cancel buttons take over.
        if (!isBookingEnabled) {
            titleBar.setTitle("예약하기")
            titleBar.setOnActionClickListener(BookingButtonClickListener(this))
        } else {
            titleBar.setTitle("예약변경 / 취소")
            titleBar.binding.applyButton.visibility = View.GONE
        }
        titleBar.setOnBackClickListener(BackClickListener(this))

        //날짜
        //선호 날짜 텍스트뷰에 TextWatcher 달기
        dateText.addTextChangedListener(DateTextWatcher(this))
        // Only change mode prefills the date. In new-booking mode originalBookDttm stays empty.
        if (isBookingEnabled) {
            // A change-mode estimation without bookdttm is reported to Crashlytics as a non-fatal,
            // and the date field is cleared, so validateInputs will flag it on submit.
            if (TextUtils.isEmpty(estimation.bookdttm)) {
                dateText.text = StringUtils.EMPTY

                val shop = estimation.shop
                if (shop != null) {
                    FirebaseCrashlytics.getInstance().log("EstimationActivity : shop id : " + shop.shopid + " - shopLatLng == null ")
                }

                val e = Exception("ReservationActivity" + " mEstimationVO.getBookdttm() is null")
                FirebaseCrashlytics.getInstance().recordException(e)
            } else {
                dateText.text = ConvertUtil.formatDateTime(estimation.bookdttm!!, "yyyy.MM.dd HH:mm")
                // Stored in the same "yyyy.MM.dd HH:mm" form as dateText, so ModifyClickListener
                // can compare the two strings directly.
                originalBookDttm = ConvertUtil.formatDateTime(estimation.bookdttm!!, "yyyy.MM.dd HH:mm")
            }
        }
        dateText.setOnClickListener(DateButtonClickListener(this@ReservationActivity))

        //전화번호
        val phoneHintString = getString(R.string.reservation_phone_hint)
        // 괄호부터 끝까지 작은 글씨로 표시
        val phoneHint = SpannableStringBuilder(phoneHintString)
        // The span runs from the first "(" to the end at 12 dp, where true means
        // device-independent units. The hint resource must contain "(", because an indexOf result
        // of -1 is not a valid span start.
        phoneHint.setSpan(AbsoluteSizeSpan(12, true), phoneHintString.indexOf("("), phoneHintString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        phoneEdit.hint = phoneHint
        // Outside change mode, or when StringUtils.isNotEmpty rejects bookmobile, the phone number comes
        // from the original request and originalPhone stays empty.
        if (isBookingEnabled && StringUtils.isNotEmpty(estimation.bookmobile)) {
            phoneEdit.setText(estimation.bookmobile)
            originalPhone = estimation.bookmobile!!
        } else {
            phoneEdit.setText(estimation.estimationReq?.phonenumber)
        }
        // The phone clear icon is shown even when the field starts empty; PhoneTextWatcher only
        // updates it on later edits.
        phoneClearIcon.visibility = View.VISIBLE
        phoneEdit.addTextChangedListener(PhoneTextWatcher(this))

        //픽업 지역
        val pickupAreaHintString = getString(R.string.reservation_pickup_area_hint)
        val pickupAreaHint = SpannableStringBuilder(pickupAreaHintString)
        pickupAreaHint.setSpan(AbsoluteSizeSpan(12, true), pickupAreaHintString.indexOf("("), pickupAreaHintString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        areaEdit.hint = pickupAreaHint
        // The area is optional: validateInputs never checks it, and only a change-mode value is
        // prefilled with its clear icon shown at start.
        if (isBookingEnabled && StringUtils.isNotEmpty(estimation.pickuparea)) {
            areaEdit.setText(estimation.pickuparea)
            originalPickupArea = estimation.pickuparea!!
            areaClearIcon.visibility = View.VISIBLE
        }
        areaEdit.addTextChangedListener(AreaTextWatcher(this))

        //버튼
        dateButton.setOnClickListener(WarrantyClickListener(this))

        //버튼 컨테이너
        val buttonContainer1 = findViewById<TextView>(R.id.layBtnCon)
        val buttonContainer2 = findViewById<View>(R.id.layBtnConForUpdate)

        // Exactly one button container is visible: the single request button for a new booking, or
        // the modify and cancel pair in change mode.
        if (!isBookingEnabled) {//예약 정보가 없는 경우
            buttonContainer1.visibility = View.VISIBLE
            buttonContainer1.setOnClickListener(PhoneRequestClickListener(this))
            buttonContainer2.visibility = View.GONE
        } else {
            buttonContainer2.visibility = View.VISIBLE
            findViewById<View>(R.id.btn_modify_reservation).setOnClickListener(ModifyClickListener(this))
            findViewById<View>(R.id.btn_cancel_reservation).setOnClickListener(CancelReservationClickListener(this))
            buttonContainer1.visibility = View.GONE
        }

        // If the shop or its name is null, string concatenation writes the text null into the
        // recipient line.
        val formattedSource = "예약 및 커뮤니케이션을 위한 " +
                "<a href=\"https://app.example/mobile_webview/third_party_v2\">개인정보 제3자 제공</a>" +
                "에 동의합니다." +
                "<br>" +
                "제공받는 대상 : <b>" + estimation.shop?.shopname + "</b>"
        // FROM_HTML_MODE_LEGACY turns the anchor into a URLSpan, which TextViewLinkHandler looks
        // up on touch, and the b tag into bold.
        val result: Spanned = Html.fromHtml(formattedSource, Html.FROM_HTML_MODE_LEGACY)
        termsText.text = result
        termsText.linksClickable = true
        termsText.movementMethod = LinkMovementMethod.getInstance()
        // The anonymous TextViewLinkHandler replaces the LinkMovementMethod set just above, so its
        // onTouchEvent decides what a tap on the link does.
        termsText.movementMethod = object : TextViewLinkHandler() {}
    }

    /**
     * Declares no abstract members. Being inner gives it the enclosing activity, exposed as
     * activity for ThirdPartyTermsAppInitListener.
     */
    abstract inner class TextViewLinkHandler : LinkMovementMethod() {
        val activity: ReservationActivity
            get() = this@ReservationActivity

        /**
         * Maps a finger-up point to a character offset. If a URLSpan sits at that offset, it
         * requests app-init data, and the listener for that data opens the terms page.
         */
        override fun onTouchEvent(textView: TextView, spannable: Spannable, event: MotionEvent): Boolean {
            val action = event.action
            if (action == MotionEvent.ACTION_UP) {
                var x = event.x.toInt()
                var y = event.y.toInt()
                // Converts view coordinates to layout coordinates by removing padding and adding
                // scroll. For example, a touch at x 100 with 16 left padding and no scroll gives
                // layout x 84.
                x -= textView.totalPaddingLeft
                y -= textView.totalPaddingTop
                x += textView.scrollX
                y += textView.scrollY
                val layout = textView.layout
                val line = layout.getLineForVertical(y)
                val off = layout.getOffsetForHorizontal(line, x.toFloat())
                val link = spannable.getSpans(off, off, URLSpan::class.java)
                if (link.isNotEmpty()) {
                    val linkURL = link[0].url
                    val callback = ThirdPartyTermsAppInitListener(this)
                    // The page to open is chosen by ThirdPartyTermsAppInitListener from the
                    // app-init data, not taken from the tapped span.
                    PreloadableDataController.instance.requestAppInitData(callback)
                }
                // Every finger-up is consumed, on a link or not, so LinkMovementMethod's own link
                // click never runs. Other actions go to super.
                return true
            }
            return super.onTouchEvent(textView, spannable, event)
        }
    }

    /**
     * Checks the date first, then the phone, and stops at the first empty field, so each call
     * shows at most one error. The area is not checked. DateTextWatcher and PhoneTextWatcher clear
     * these errors once text returns.
     */
    fun validateInputs(): Boolean {
        if (StringUtils.isEmpty(dateText.text.toString())) {
            dateErrorText.visibility = View.VISIBLE
            dateText.setBackgroundResource(R.drawable.input_bg_error)
            return false
        } else if (StringUtils.isEmpty(phoneEdit.text.toString())) {
            phoneErrorText.visibility = View.VISIBLE
            phoneEdit.setBackgroundResource(R.drawable.input_bg_error)
            phoneEdit.requestFocus()
            this@ReservationActivity.showSoftKeyboard(currentFocus)
            return false
        }
        return true
    }

    /**
     * True when statusCode is at least 450. The default NO_REQUEST of 0 gives false, which is the
     * new-booking mode set up in setupViews.
     */
    val isBookingEnabled: Boolean
        get() = statusCode >= 450

    /**
     * Returning false tells the framework not to show the options panel for any feature.
     */
    override fun onCreatePanelMenu(featureId: Int, menu: Menu): Boolean {
        return false
    }

    /**
     * Called by ReservationConfirmDecorator after its dialog is dismissed on confirm.
     */
    interface IReservationDialogCallback {
        fun onConfirm()
    }

    /**
     * The two picker callbacks are marker interfaces. Their implementations carry the chain state
     * between the date and time dialogs: the activity link and the chosen date.
     */
    interface IDatePickerDialogCallback

    interface ITimePickerDialogCallback

    companion object {
        /**
         * statusCode value before initLayout parses the estimation's status.
         */
        const val NO_REQUEST = 0

        //type 은 reqbooking "예약 요청", modifybookbyuser "예약 변경", cancelbookbyuser "예약 취소"
        @JvmStatic
        fun requestReservationUpdate(activity: ReservationActivity, type: String?) {
            // Any type other than the three known ones, including null, sends nothing and leaves
            // the progress indicator untouched.
            if (!StringUtils.equals(type, "reqbooking") && !StringUtils.equals(type, "modifybookbyuser") && !StringUtils.equals(type, "cancelbookbyuser")) {
                // 알 수 없는 type 이면 요청하지 않는다
            } else {
                val pathParams = EstimationIdPathParams(activity)
                val requestData = ReservationUpdateData(activity, type)
                // Progress is shown before the call; ReservationUpdateListener hides it on both
                // success and error.
                activity.showProgress(true)
                val client = ValratecAPIClient.instance
                val listener: ValratecAPIClientCore.APIClientListener<Any> = ReservationUpdateListener(activity, type)
                // Sends a PUT to the estimation endpoint with estid in the path. The response is
                // parsed as EstimationVO before it reaches the listener.
                client.core.requestApi(ValratecAPIs.API.PUT_Estimation, pathParams, requestData, EstimationVO::class.java, listener)
            }
        }
    }
}

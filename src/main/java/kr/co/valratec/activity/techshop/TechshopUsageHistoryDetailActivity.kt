/*
 * Shows one techshop order from the user's usage history, together with the product and shop
 * reviews written for it. initView reads the order ID and two flags from the intent extras.
 * loadInitialData then fetches the user's usage history, picks the entry whose history key matches
 * that ID, and requests the full order, which TechshopUsageHistoryDetailHandler renders. Every
 * request subscribes on the io scheduler, observes on the main thread, hides the loading dialog on
 * each event and is held in one CompositeDisposable. Review buttons open web views with request
 * code 1021, and a successful return reruns the whole chain.
 */
package kr.co.valratec.activity.techshop

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import app.bridge.TechshopUsageHistoryDetailHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.activity.common.web.WebViewParams
import kr.co.valratec.controller.LoginController
import kr.co.valratec.controller.UserController
import kr.co.valratec.databinding.ActivityTechshopUsageHistoryDetailBinding
import kr.co.valratec.model.vo.impl.TechshopOrderDetailVO
import kr.co.valratec.model.vo.impl.TechshopProductReviewVO
import kr.co.valratec.model.vo.impl.TechshopShopReviewVO
import kr.co.valratec.net.ValratecRetrofit
import kr.co.valratec.widget.dialog.ValratecDialog
import kr.co.valratec.widget.dialog.NewValratecSimpleTitleDialog

/**
 * Screen state lives in the fields below, which the network callbacks and click listeners share.
 * The binding must be set in initView before any show method touches a view.
 */
class TechshopUsageHistoryDetailActivity : ValratecBaseActivity() {

    lateinit var binding: ActivityTechshopUsageHistoryDetailBinding
    /**
     * Stays null until the handler stores a loaded order. gotoShopInfoPage, loadShopReview and the
     * review click listeners dereference it with !!, so they may only run after loadOrderInfo has
     * succeeded.
     */
    var orderDetail: TechshopOrderDetailVO? = null
    /**
     * clear() in onActivityResult cancels pending requests but keeps the container usable.
     * dispose() in onDestroy makes it dispose any request added later at once.
     */
    val disposables = CompositeDisposable()
    /**
     * Matched case-insensitively against each history entry's mtSvcReserveHistKey, and passed as
     * the order ID to both review requests and every review URL.
     */
    lateinit var techshopOrderID: String
    var shouldMoveToBottom = false
    /**
     * Decides what the empty product-review state shows: an active blue write button, or a grey
     * button with the one-week notice and no click listener.
     */
    var isActiveProductReview = false

    override fun initView(savedInstanceState: Bundle?) {
        binding = ActivityTechshopUsageHistoryDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        try {
            // run returns Unit whenever an ID is found, so the elvis branch fires only when the
            // extras or the key are absent. It opens the error dialog, whose listeners finish the
            // screen, and the ID stays unassigned.
            intent?.extras?.getString("KEY_TECHSHOP_ORDER_ID")?.run { techshopOrderID = this }
                ?: showErrorMessage(getString(R.string.failed_to_get_data))
            // getBoolean already yields false for a missing key; the elvis operator covers a null
            // extras bundle.
            isActiveProductReview =
                    intent.extras?.getBoolean("KEY_TECHSHOP_IS_ACTIVE_PRODUCT_REVIEW") ?: false
            shouldMoveToBottom = intent.extras?.getBoolean("KEY_TECHSHOP_MOVE_TO_BOTTOM") ?: false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1021 is the request code every review web view in this class is started with, so any
        // review write, edit or delete that ends with RESULT_OK lands here.
        when {
            // 후기 웹뷰에서 돌아온 경우
            requestCode == 1021 && resultCode == Activity.RESULT_OK -> {
                // Cancels responses still in flight from the previous chain so they cannot render
                // over the reloaded data.
                disposables.clear()
                loadOrderDetailByUserKey()
            }
        }
    }

    override fun onDestroy() {
        // Disposing before super stops every pending request, so no callback reaches views after
        // the screen is torn down.
        disposables.dispose()
        super.onDestroy()
    }

    override fun loadInitialData() {
        // Wires the back button, then starts the history, order and review request chain.
        binding.titlebar.showLeftButton { finish() }
        loadOrderDetailByUserKey()
    }

    fun gotoShopInfoPage() {
        // The shop detail URL is passed to the web view as its title. When the URL is null,
        // nothing opens.
        orderDetail!!.moveShopDetailUrl?.run {
            object : WebViewParams() {}
                    .apply {
                        title = this@run
                        showBackButton = true
                    }.also {
                        ValratecActivityManager.startWebView(this@TechshopUsageHistoryDetailActivity, it)
                    }
        }
    }

    /**
     * Runs only with a non-blank order ID. A success whose result is null still reaches
     * showProductReview, which then shows the write prompt instead of a review.
     */
    fun loadProductReview() {
        if (techshopOrderID.isNotBlank()) {
            ValratecRetrofit.api.getProductReview(techshopOrderID)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnEach {
                        getActivitySafe {
                            showLoadingDialog(false)
                        }
                    }
                    .subscribe(
                            {
                                getActivitySafe {
                                    showProductReview(it.result)
                                }
                            },
                            {
                                getActivitySafe {
                                    showShortToast(it.message)
                                }
                            }
                    )
                    .run(disposables::add)
        }
    }

    fun loadShopReview() {
        // Needs both the loaded order's user key and a non-blank order ID; when either is missing,
        // no request is made and the shop review views stay as they were.
        orderDetail!!.mtUserKey?.run {
            if (techshopOrderID.isNotBlank()) {
                ValratecRetrofit.api.getShopReview(this, techshopOrderID)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnEach {
                            getActivitySafe {
                                showLoadingDialog(false)
                            }
                        }
                        .subscribe(
                                {
                                    getActivitySafe {
                                        showShopReview(it.result)
                                    }
                                },
                                {
                                    getActivitySafe {
                                        showShortToast(it.message)
                                    }
                                }
                        )
                        .run(disposables::add)
            }
        }
    }

    fun loadOrderInfo(userId: String, orderId: String) {
        // getTechshopOrder takes the order key first and the user key second, which is the reverse
        // of this method's parameters.
        ValratecRetrofit.api.getTechshopOrder(orderId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnEach {
                    getActivitySafe {
                        showLoadingDialog(false)
                    }
                }
                .subscribe(
                        {
                            getActivitySafe {
                                // The handler stores orderDetail, fills the order, shipping, shop
                                // and payment rows and loads the reviews its status allows.
                                TechshopUsageHistoryDetailHandler(this, -1)(it)
                            }
                        },
                        {
                            getActivitySafe {
                                showShortToast(it.message)
                            }
                        }
                )
                .run(disposables::add)
    }

    /**
     * The user key is the logged-in user's legacyUserkey, or the key from UserController when
     * nobody is logged in. Example: history entries with hist keys 5001 and 5002 and an order ID
     * of "5002" select the second entry. Its mtUserKey and mtSvcReserveKey then go to
     * loadOrderInfo. When no entry matches, the chain stops with the loading dialog hidden.
     */
    fun loadOrderDetailByUserKey() {
        val userLegacy = if (LoginController.getLoginUserInfo() != null) {
            LoginController.getLoginUserInfo()!!.userInfo.legacyUserkey
        } else {
            UserController.getUserKey()
        }

        if (userLegacy != null) {
            // The loading dialog is shown only here. Each later request in the chain hides it
            // again through doOnEach.
            showLoadingDialog(true)

            ValratecRetrofit.api.getUsageHistory(userLegacy)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnEach {
                        getActivitySafe {
                            showLoadingDialog(false)
                        }
                    }
                    .subscribe(
                            {
                                it.data.firstOrNull { data ->
                                    data.mtSvcReserveHistKey.toString().equals(techshopOrderID, true)
                                }?.also { data ->
                                    loadOrderInfo(data.mtUserKey.toString(), data.mtSvcReserveKey.toString())
                                }
                            },
                            {
                                getActivitySafe {
                                    showShortToast(it.message)
                                }
                            }
                    )
                    .run(disposables::add)
        } else {
            // Without any user key the screen cannot load, so the error dialog closes it.
            showErrorMessage(getString(R.string.failed_to_get_data))
        }
    }

    /**
     * A non-null review shows its body, its edit and delete buttons, its rating, product name,
     * text and date. A null review shows the write prompt, whose text and colour depend on
     * isActiveProductReview.
     */
    fun showProductReview(reviewVO: TechshopProductReviewVO?) {
        if (reviewVO != null) {
            binding.productReviewBody.visibility = View.VISIBLE
            binding.gotoWriteProductReviewBtn.visibility = View.GONE
            binding.noHaveProductReviewText.visibility = View.GONE
            binding.productReviewDelModBody.visibility = View.VISIBLE
            // The delete button opens the product review page built from the shop key, the order
            // ID, the order's user key and the first cart item's service type key. It therefore
            // needs a loaded order with a shop, a user key and at least one cart item.
            binding.productReviewDeleteBtn.setOnClickListener {
                TechshopNewPayWebViewParams(
                        title = "정비상품 주문",
                        url = TechshopNewPayManager.getProductReviewUrl(
                                orderDetail!!.shop!!.shopKey,
                                techshopOrderID,
                                orderDetail!!.mtUserKey!!,
                                orderDetail!!.cartList[0].mtSvcTypeKey.toString()
                        ),
                        showCloseButton = true,
                        showCloseButtonConfirm = true,
                        showAgreeRightBottomButton = false,
                        backGoToListButton = false
                ).let {
                    ValratecActivityManager.startWebViewForResult(
                            this@TechshopUsageHistoryDetailActivity,
                            it,
                            1021
                    )
                }
            }
            binding.productReviewModifyBtn.setOnClickListener {
                // The edit page receives the review image as a one-element list, or null when the
                // review has none.
                val image = reviewVO.image?.let {
                    ArrayList<String>().apply {
                        add(it)
                    }
                }
                // Replaces each run of exactly three spaces with one. For example, "a   b" becomes
                // "a b", while six spaces become two. A null or empty review is sent as "".
                val descriptions: String = if (reviewVO.review?.isNotEmpty() == true) {
                    reviewVO.review.replace("   ", " ")
                } else {
                    ""
                }

                // Unlike the delete URL, this one is built from the review's own keys and
                // UserController's user key rather than the order's. ratings must be non-null
                // here. The last argument is true only on API 24 (N) and lower.
                TechshopNewPayWebViewParams(
                    title = "정비상품 주문",
                    url = TechshopNewPayManager.getProductReviewModificationUrl(
                        reviewVO.shopKey.toString(),
                        techshopOrderID,
                        UserController.getUserKey()!!,
                        reviewVO.mtSvcTypeKey.toString(),
                        reviewVO.mtSvcReserveKey.toString(),
                        reviewVO.ratings!!,
                        descriptions,
                        image,
                        Build.VERSION.SDK_INT <= Build.VERSION_CODES.N
                    ),
                    showCloseButton = true,
                    showCloseButtonConfirm = true,
                    showAgreeRightBottomButton = false,
                    backGoToListButton = false
                ).let {
                    ValratecActivityManager.startWebViewForResult(
                            this@TechshopUsageHistoryDetailActivity,
                            it,
                            1021
                    )
                }
            }

            // A review without a rating hides the star bar rather than showing zero stars.
            if (reviewVO.ratings != null) {
                binding.starGrade.rating = reviewVO.ratings.toFloat()
            } else {
                binding.starGrade.visibility = View.GONE
            }
            binding.reviewedProductName.text = reviewVO.mtSvcTypeName

            // A product review counts as blocked only when its flag is exactly "Y". Blocked
            // reviews show the blocked label and hide the edit buttons.
            if (reviewVO.isBlocked == "Y") {
                binding.productReviewBlocked.visibility = View.VISIBLE
                binding.productReviewModifyBtnBody.visibility = View.GONE
            } else {
                binding.productReviewBlocked.visibility = View.GONE
                binding.productReviewModifyBtnBody.visibility = View.VISIBLE
            }

            binding.productReview.text = reviewVO.review
            // The update time wins over the creation time when it is present and non-blank. Either
            // one is cut to its date part with dots.
            binding.productReviewedDate.text = if (reviewVO.updatedAt.isNullOrBlank()) {
                reviewVO.createdAt?.toDotDate()
            } else {
                reviewVO.updatedAt?.toDotDate()
            }

        } else {
            binding.productReviewBody.visibility = View.GONE
            binding.gotoWriteProductReviewBtn.visibility = View.VISIBLE
            binding.noHaveProductReviewText.visibility = View.VISIBLE
            binding.productReviewDelModBody.visibility = View.GONE
            if (isActiveProductReview) {
                binding.noHaveProductReviewText.text = "작성하신 후기가 없습니다. 후기에 부적절한 내용이 있을 경우 상품 페이지에서 노출이 제한됩니다."
                binding.gotoWriteProductReviewBtn.setTextColor(baseContext.getColor(R.color.v5_blue100))
                // The write button builds the same URL as the delete button, so it has the same
                // requirements on orderDetail and its cart list.
                binding.gotoWriteProductReviewBtn.setOnClickListener {
                    TechshopNewPayWebViewParams(
                            title = "정비상품 주문",
                            url = TechshopNewPayManager.getProductReviewUrl(
                                    orderDetail!!.shop!!.shopKey,
                                    techshopOrderID,
                                    orderDetail!!.mtUserKey!!,
                                    orderDetail!!.cartList[0].mtSvcTypeKey.toString()
                            ),
                            showCloseButton = true,
                            showCloseButtonConfirm = true,
                            showAgreeRightBottomButton = false,
                            backGoToListButton = false
                    ).let {
                            ValratecActivityManager.startWebViewForResult(
                                    this@TechshopUsageHistoryDetailActivity,
                                    it,
                                    1021
                            )
                    }
                }
            } else {
                binding.noHaveProductReviewText.text = "일주일 주행 후에 작성이 가능합니다. 후기에 부적절한 내용이 있을 경우 상품 페이지에서 노출이 제한됩니다."
                binding.gotoWriteProductReviewBtn.setTextColor(baseContext.getColor(R.color.v5_gray600))
            }
        }
    }

    /**
     * A non-null shop review shows its body, with a like or dislike icon, the shop name, the
     * blocked label, the text and a date. A null review shows the write button instead.
     */
    fun showShopReview(shopReviewVO: TechshopShopReviewVO?) {
        if (shopReviewVO != null) {
            binding.shopReviewBody.visibility = View.VISIBLE
            binding.gotoWriteShopReviewBtn.visibility = View.GONE
            binding.noHaveShopReviewText.visibility = View.GONE
            binding.likeHateImg.setImageResource(
                    if (shopReviewVO.score == "0") {
                        R.drawable.ic_ico_dislike_16
                    } else {
                        R.drawable.ic_ico_like_16
                    }
            )

            // Stays null when no order is loaded or the order has no shop.
            binding.reviewedShopName.text = orderDetail?.let { order ->
                order.shop?.let {
                    it.shopName
                }
            }

            // Shop reviews use "1" as their blocked flag, whereas product reviews use "Y".
            if (shopReviewVO.isBlocked == "1") {
                binding.shopReviewBlocked.visibility = View.VISIBLE
            } else {
                binding.shopReviewBlocked.visibility = View.GONE
            }

            binding.shopReview.text = shopReviewVO.desc
            // The modification time is preferred over the registration time, in the same way as
            // for product reviews.
            binding.shopReviewedDate.text = if (shopReviewVO.modifyDttm.isNullOrBlank()) {
                shopReviewVO.registrationDttm?.toDotDate()
            } else {
                shopReviewVO.modifyDttm?.toDotDate()
            }
        } else {
            binding.shopReviewBody.visibility = View.GONE
            binding.gotoWriteShopReviewBtn.visibility = View.VISIBLE
            binding.noHaveShopReviewText.visibility = View.VISIBLE
            binding.gotoWriteShopReviewBtn.setOnClickListener {
                // The click does nothing when the order has no shop, but it still needs a loaded
                // order and a non-null user key.
                orderDetail!!.shop?.run {
                        val param = TechshopNewPayWebViewParams(
                                title = "정비상품 주문",
                                url = TechshopNewPayManager.getShopReviewUrl(
                                        orderDetail!!.shop!!.shopKey,
                                        techshopOrderID,
                                        orderDetail!!.mtUserKey!!
                                ),
                                showCloseButton = true,
                                showCloseButtonConfirm = true,
                                showAgreeRightBottomButton = false,
                                backGoToListButton = false
                        )
                        ValratecActivityManager.startWebViewForResult(
                                this@TechshopUsageHistoryDetailActivity,
                                param,
                                1021
                        )
                }
            }
        }
    }

    fun showChangeReservationConfirmDialog() {
        // The negative button opens a web view with back navigation; the positive button only
        // closes the dialog.
        NewValratecSimpleTitleDialog.Builder().apply {
            this.title = "예시 고객센터를 통해서\n예약 변경 / 취소가 가능합니다."
            this.negativeText = "고객센터 문의"
            this.onNegativeButton {
                object : WebViewParams() {}
                        .apply {
                            title = "http://pf.kakao.com/_example"
                            showBackButton = true
                        }.also {
                            ValratecActivityManager.startWebView(this@TechshopUsageHistoryDetailActivity, it)
                        }
            }
            this.positiveText = "닫기"
        }.build().show(this@TechshopUsageHistoryDetailActivity, true)
    }

    override fun showErrorMessage(message: String?) {
        // Both listeners passed in call finish(), so closing this dialog through either handled
        // button also closes the screen.
        showThreeButtonDialog(
                getString(R.string.valratec_app_name),
                message, null, getString(R.string.confirm), null,
                object : ValratecDialog.OnClickListener {
                    override fun onClick(dialog: ValratecDialog) {
                        finish()
                    }
                },
                object : ValratecDialog.OnClickListener {
                    override fun onClick(dialog: ValratecDialog) {
                        finish()
                    }
                }
        )
    }

    // used by TechshopUsageClickListener: refund or change past its time goes to the customer centre
    fun showCustomerCenterDialog() = showChangeReservationConfirmDialog()

    // responses may arrive after the screen closed: the block runs only while it is alive
    private inline fun getActivitySafe(block: TechshopUsageHistoryDetailActivity.() -> Unit) {
        if (!isFinishing && !isDestroyed) block()
    }

    /** The shipping tracking page of an order (TechshopOrderClickListener). */
    class ShippingInfoWebViewParams : WebViewParams()

    companion object {
        /**
         * yyyy-MM-dd -> yyyy.MM.dd
         */
        fun String.toDotDate() =
            // yyyy-MM-dd 형식으로 단순 파싱
            this.split(" ")[0].replace("-", ".")


        /**
         * yyyy-MM-dd HH:mm:ss -> yyyy.MM.dd (E요일) HH시 (mm분)
         * @param dateStr 변경할 날짜
         * @param isDate 날짜 뒤에 요일 포함 유무
         * @param isMinutes 시간 대에서만 사용, 분 까지 포함해서 변경 유무
         */
        fun formatDateTime(
                dateStr: String,
                isDate: Boolean = false,
                isMinutes: Boolean = false
        ): String {
            // timeText starts empty so that the early return on a parse failure yields a single
            // space.
            var timeText = ""
            val dateText: String
            val calendar: Calendar
            try {
                // The pattern uses the default locale. Text that does not match throws, and the
                // throw lands in the catch below. Trailing text after a matching prefix is
                // ignored.
                val inputDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateStr)

                calendar = Calendar.getInstance()
                calendar.time = inputDate

                // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes
                // the list, which starts with Sunday.
                val dayOfWeekOrig = calendar.get(Calendar.DAY_OF_WEEK)
                val dayOfWeek = listOf("일", "월", "화", "수", "목", "금", "토")[dayOfWeekOrig - 1] + "요일"

                // Calendar.MONTH is zero-based, hence the +1. With isDate, the weekday name
                // follows the date after a space.
                dateText = if (isDate) {
                    String.format(
                            "%d.%02d.%02d",
                            calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH) + 1,
                            calendar.get(Calendar.DAY_OF_MONTH)
                    ) + " " + dayOfWeek
                } else {
                    String.format(
                            "%d.%02d.%02d",
                            calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH) + 1,
                            calendar.get(Calendar.DAY_OF_MONTH)
                    )
                }
            } catch (e: Throwable) {
                // Since timeText is still empty here, any unparseable input returns " ".
                return "" + " " + timeText
            }
            try {
                // For an input at hour 14, minute 5, isMinutes gives "14시 05분" and otherwise
                // "14시". Hours come from HOUR_OF_DAY, on a 24-hour clock.
                timeText = if (isMinutes) {
                    String.format(
                            "%02d시 %02d분",
                            calendar.get(Calendar.HOUR_OF_DAY),
                            calendar.get(Calendar.MINUTE)
                    )
                } else {
                    String.format(
                            "%02d시",
                            calendar.get(Calendar.HOUR_OF_DAY)
                    )
                }
            } catch (e: Throwable) {
            }
            // Date and time are always joined by one space. With isDate and isMinutes both true, a
            // valid input gives the dotted date, then the weekday, then the hour and minute.
            return dateText + " " + timeText
        }

        // used by CallbackAdapter
        const val DEFAULT_ZERO = 0
    }
}

/*
 * Shows a review screen for one repair estimate, passed in as JSON. It is either an editable form
 * or, when the estimate's status code is above 700, a read-only view of the saved review.
 * initLayout parses the estimate and picks the mode; setupViews then fills in the shop details and
 * wires the recommend buttons, three five-star RateScoreView rows and the review text box. Both
 * the title bar action and the submit button run validateReview, which stops at the first missing
 * field or else confirms, logs analytics, posts the review and returns to the main screen. A
 * failed check turns a field's error label red, and that field's own listener resets the colour
 * once the user fills it in.
 */
package kr.co.valratec.activity.estimation

import android.graphics.Color
import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView

import com.amplitude.api.Amplitude
import com.appsflyer.AppsFlyerLib
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.firebase.analytics.FirebaseAnalytics

import kotlin.math.abs

import kr.co.valratec.R
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.activity.common.dto.ImageItem
import kr.co.valratec.activity.estimation.fragment.FullScreenImagePagerFragment
import kr.co.valratec.activity.home.ValratecMainActivity
import kr.co.valratec.valratec_utils.utils.ValratecLog
import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO
import kr.co.valratec.data.networkUtil.ValratecAPIRequestData
import kr.co.valratec.databinding.ActivityReviewShopBinding
import kr.co.valratec.model.vo.impl.EstimationVO
import kr.co.valratec.model.vo.impl.ShopReviewVO
import kr.co.valratec.net.ValratecAPIClient
import kr.co.valratec.net.ValratecAPIClientCore
import kr.co.valratec.net.ValratecAPIError
import kr.co.valratec.net.ValratecAPIs
import kr.co.valratec.utils.AnalyticsUtil
import kr.co.valratec.utils.ViewUtil
import kr.co.valratec.widget.dialog.NegativeButtonClickListener
import kr.co.valratec.widget.dialog.ValratecDialog
import kr.co.valratec.widget.titlebar.ValratecTitleBar


import org.apache.commons.lang3.StringUtils

class ReviewShopActivity : ValratecBaseActivity() {
    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Runs on each submit attempt and reads only the views and rating rows built in
         * setupViews, so it must not be called before setupViews has finished. The `when` stops at
         * the first failing check, so only one field is turned red and scrolled into view per
         * attempt; the rest stay unmarked until the user submits again.
         */
        fun validateReview(activity: ReviewShopActivity) {
            val message = when {
                // The overall rating is missing only when neither button is selected;
                // setRecommendation always selects exactly one, so after any tap this check
                // passes.
                activity.binding.goodButton.isSelected.not() && activity.binding.badButton.isSelected.not() -> {
                    activity.binding.overallError.setTextColor(activity.getColor(R.color.red))
                    activity.binding.scrollView.smoothScrollTo(
                        0, ViewUtil.computeTopOffset(
                            activity.binding.overallError, activity.binding.scrollView
                        )
                    )
                    "종합 평가를 작성해 주세요."
                }
                // selectedScore returns 0 when no star in the row is selected, so `<= 0` means the
                // row was never rated.
                activity.qualityRating.selectedScore() <= 0 -> {
                    activity.binding.qualityError.setTextColor(activity.getColor(R.color.red))
                    activity.binding.scrollView.smoothScrollTo(
                        0, ViewUtil.computeTopOffset(
                            activity.binding.qualityError, activity.binding.scrollView
                        )
                    )
                    "수리 퀄리티를 평가해 주세요."
                }
                activity.serviceRating.selectedScore() <= 0 -> {
                    activity.binding.serviceError.setTextColor(activity.getColor(R.color.red))
                    activity.binding.scrollView.smoothScrollTo(
                        0, ViewUtil.computeTopOffset(
                            activity.binding.serviceError, activity.binding.scrollView
                        )
                    )
                    "서비스 / 친절도를 평가해 주세요."
                }
                activity.accuracyRating.selectedScore() <= 0 -> {
                    activity.binding.accuracyError.setTextColor(activity.getColor(R.color.red))
                    activity.binding.scrollView.smoothScrollTo(
                        0, ViewUtil.computeTopOffset(
                            activity.binding.accuracyError, activity.binding.scrollView
                        )
                    )
                    "견적 정확도를 평가해 주세요."
                }
                // StringUtils.isEmpty treats null and "" as empty but not whitespace, so a review
                // of only spaces passes this check.
                StringUtils.isEmpty(activity.binding.reviewEdit.text.toString()) -> {
                    activity.binding.reviewError.setTextColor(activity.getColor(R.color.red))
                    activity.binding.reviewEdit.setBackgroundResource(R.drawable.rect_strocke_rectangle_red)
                    activity.binding.scrollView.smoothScrollTo(
                        0, ViewUtil.computeTopOffset(
                            activity.binding.reviewError, activity.binding.scrollView
                        )
                    )
                    // Focus is moved to the text box before the keyboard is shown, because
                    // showSoftKeyboard is given whatever view holds focus at that moment.
                    activity.binding.reviewEdit.requestFocus()
                    activity.showSoftKeyboard(activity.currentFocus)
                    "상세 의견을 작성해 주세요."
                }
                else -> null
            }

            // A non-null message means a check failed: the user only sees a toast, and nothing is
            // sent.
            if (message != null) {
                activity.showToast(message)
            } else {
                // The negative button only dismisses the dialog; the trailing lambda runs when the
                // user confirms registration.
                activity.showConfirmDialog(
                    "평가 등록하기",
                    "평가 내용을 등록하시겠습니까?",
                    "취소",
                    "등록",
                    NegativeButtonClickListener { dialog -> dialog.dismiss(true) }) {
                    // Each of the three analytics calls sends the same event name with Rating
                    // "Good" or "Bad". An exception from any of them is swallowed, so the review
                    // request below is still sent.
                    try {
                        val rating = if (activity.binding.goodButton.isSelected) "Good" else "Bad"

                        val afParams = HashMap<String, Any>().apply {
                            put("Rating", rating)
                        }
                        AppsFlyerLib.getInstance().logEvent(activity.applicationContext, "Click_Submitting_a_Review_Repair_Box", afParams)

                        FirebaseAnalytics.getInstance(activity.applicationContext).logEvent("Click_Submitting_a_Review_Repair_Box", Bundle().apply {
                            putString("Rating", rating)
                        })

                        Braze.getInstance(activity.applicationContext).logCustomEvent(
                            "Click_Submitting_a_Review_Repair_Box",
                            BrazeProperties().apply {
                                addProperty("Rating", rating)
                            })
                    } catch (e: Exception) {
                    }

                    // Request body for POST_ShopReview. estid is sent as a string, and the three
                    // ratings as the Int values from selectedScore.
                    val requestData = object : ValratecAPIRequestData() {
                        init {
                            put("estid", activity.estimation.estid.toString())
                            // Good is sent as "1" and Bad as "0"; the same mapping is used again
                            // for repair_score on success.
                            put("score", if (activity.binding.goodButton.isSelected) "1" else "0")
                            // Each rating is 20, 40, 60, 80 or 100. The checks above guarantee it
                            // is not 0 here.
                            put("pt_quality", activity.qualityRating.selectedScore())
                            put("pt_kindness", activity.serviceRating.selectedScore())
                            put("pt_est_accuracy", activity.accuracyRating.selectedScore())
                            put("desc", activity.binding.reviewEdit.text.toString())
                        }
                    }

                    ValratecAPIClient.instance.core
                        .requestApi(ValratecAPIs.API.POST_ShopReview, null, requestData, ShopReviewVO::class.java, object : ValratecAPIClientCore.APIClientListener<Any?> {
                            // The response is cast to ShopReviewVO, matching the class passed to
                            // requestApi. The screen always leaves for the main screen's
                            // MY_REQUESTS tab on success.
                            override fun onSuccess(response: Any?) {
                                val vo = (response as ShopReviewVO)
                                activity.showToast("리뷰가 등록되었습니다.")
                                // The transformer adds repair_score to the map built by
                                // AnalyticsUtil for this estimation before the event is sent.
                                AnalyticsUtil.trackEvent(
                                    "app_Repair_Write_Reivew",
                                    activity.estimation,
                                    object : AnalyticsUtil.IAppsFlyerEventValuesTransformer {
                                        override fun transform(map: HashMap<String, Any>): HashMap<String, Any> {
                                            map["repair_score"] = if (activity.binding.goodButton.isSelected) "1" else "0"
                                            return map
                                        }
                                    },
                                )

                                // Only a Good review shows the store prompt. With Bad, or after
                                // either button of the prompt, the user goes straight to the main
                                // screen.
                                if (activity.binding.goodButton.isSelected) {
                                    activity.showOpenPlayStoreDialog(
                                        "수리가 만족스러우셨군요!\n더 많은 사람들이 루미카를 알 수 있게 도와주세요!",
                                        object : ValratecBaseActivity.IOpenPlayStoreDialogCallback {
                                            override fun onCancel() {
                                                ValratecActivityManager.goToMain(
                                                    activity,
                                                    ValratecMainActivity.NavIndex.MY_REQUESTS
                                                )
                                            }

                                            override fun onConfirm() {
                                                ValratecActivityManager.goToMain(
                                                    activity,
                                                    ValratecMainActivity.NavIndex.MY_REQUESTS
                                                )
                                                // The store is opened 300 ms after navigation has
                                                // been requested, so it is launched after the main
                                                // screen has been started.
                                                Handler(Looper.getMainLooper()).postDelayed({
                                                    ValratecActivityManager.openPlayStore(activity)
                                                }, 300)
                                            }
                                        })
                                } else {
                                    ValratecActivityManager.goToMain(
                                        activity,
                                        ValratecMainActivity.NavIndex.MY_REQUESTS
                                    )
                                }
                            }

                            // On failure the screen stays open with all inputs intact, so the user
                            // can submit again.
                            override fun onError(error: ValratecAPIError) {
                                ValratecLog.logError("ERROR: postShopReview: $error")
                                activity.showToast("리뷰 등록에 실패하였습니다.")
                            }
                        }
                        )
                }
            }
        }
    }

    /**
     * Parsed in initLayout from the KEY_ESTIMATION extra. Being lateinit, reading it before that
     * assignment throws.
     */
    lateinit var estimation: EstimationVO
    /**
     * True when the estimate's status code is above 700. It switches every part of setupViews
     * between read-only and editable.
     */
    var isReviewDone: Boolean = false
    lateinit var binding: ActivityReviewShopBinding

    // Rating
    lateinit var qualityRating: RateScoreView
    /**
     * The three rating rows are created in setupViews, and validateReview and the submit request
     * read them.
     */
    lateinit var serviceRating: RateScoreView
    lateinit var accuracyRating: RateScoreView

    /**
     * Inflates the binding before setContentView so that binding.root is the content view. It then
     * loads the estimate from the intent extras.
     */
    override fun initLayout(savedInstanceState: Bundle?) {
        binding = ActivityReviewShopBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)

        val extras = intent.extras
        if (extras != null) {
            // The `!!` makes a missing extra or a JSON parse that returns null throw here instead
            // of leaving estimation unset.
            estimation = ValratecVO.fromJson(extras.getString("KEY_ESTIMATION"), EstimationVO::class.java)!!
        } else {
            finish()
        }

        // statuscode must be non-null and convertible by toInt, or this line throws. For example,
        // "710" gives a read-only screen and "700" gives the editable form.
        isReviewDone = estimation.statuscode!!.toInt() > 700
    }

    /**
     * Builds the screen from estimation and isReviewDone, so it depends on initLayout having set
     * both.
     */
    override fun setupViews() {
        findViewById<ValratecTitleBar>(R.id.titleBar).run {
            if (isReviewDone) {
                setTitle("평가 결과보기")
            }
            else {
                setTitle("업체 평가하기")
                // Only the editable mode gets a title bar action, and it runs the same validation
                // as the submit button, but without the Amplitude event.
                setOnActionClickListener {
                    validateReview(this@ReviewShopActivity)
                }
            }
            setOnBackClickListener {
                finish()
            }
        }

        // A null ownerimgurl is loaded as "", so the error drawable is shown instead of leaving
        // the circle empty.
        estimation.shop?.run {
            Glide.with(this@ReviewShopActivity)
                .load(ownerimgurl ?: "")
                .circleCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .error(R.drawable.test_profile_image)
                .into(binding.shopImage)
        }

        binding.shopName.text = estimation.shop?.shopname ?: ""
        // The manager label keeps its fixed prefix even when picname is null.
        binding.managerName.text = "담당자 ${estimation.shop?.picname ?: ""}"

        // The finish description and finish image are each hidden when their value is null or
        // empty.
        if (StringUtils.isEmpty(estimation.finishdesc)) {
            binding.finishDesc.visibility = View.GONE
        }
        else {
            binding.finishDesc.visibility = View.VISIBLE
            binding.finishDesc.text = estimation.finishdesc
        }
        if (StringUtils.isEmpty(estimation.finishimgurl)) {
            binding.finishImage.visibility = View.GONE
        }
        else {
            binding.finishImage.visibility = View.VISIBLE

            Glide.with(this@ReviewShopActivity)
                .load(estimation.finishimgurl)
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.finishImage)
            // Opens the full-screen pager at index 0 with a one-item list holding just the finish
            // image.
            binding.finishImage.setOnClickListener {
                showFragment(
                    FullScreenImagePagerFragment.newInstance(
                        0,
                        arrayListOf(ImageItem(estimation.finishimgurl, null))
                    ), "FullScreenImagePager"
                )
            }
        }

        binding.reviewTitle.text = if (isReviewDone) "평가 결과" else "수리에 대한 솔직한 평가를 남겨주세요."

        try {
            if (isReviewDone) {
                // In read-only mode a saved score above 0 shows as Good and anything else as Bad.
                // No click listeners are attached, so the choice cannot be changed.
                estimation.review?.let { review ->
                    setRecommendation(review.score > 0)
                }
            } else {
                // The buttons act as an exclusive pair through setRecommendation.
                binding.goodButton.setOnClickListener {
                    setRecommendation(true)
                }
                binding.badButton.setOnClickListener {
                    setRecommendation(false)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace(); FirebaseCrashlytics.getInstance().recordException(e)
        }

        // Rating Section
        qualityRating = RateScoreView(
            binding.quality1, binding.quality2, binding.quality3, binding.quality4, binding.quality5
        ).apply {
            // After any score change the row's error label goes back to gray200, undoing the red
            // set by validateReview. Service and accuracy are wired the same way below.
            listener = object : IRateScoreViewListener {
                override fun onScoreChanged() {
                    binding.qualityError.setTextColor(getColor(R.color.gray200))
                }
            }
        }
        serviceRating = RateScoreView(
            binding.service1, binding.service2, binding.service3, binding.service4, binding.service5
        ).apply {
            listener = object : IRateScoreViewListener {
                override fun onScoreChanged() {
                    binding.serviceError.setTextColor(getColor(R.color.gray200))
                }
            }
        }
        accuracyRating = RateScoreView(
            binding.accuracy1, binding.accuracy2, binding.accuracy3, binding.accuracy4, binding.accuracy5
        ).apply {
            listener = object : IRateScoreViewListener {
                override fun onScoreChanged() {
                    binding.accuracyError.setTextColor(getColor(R.color.gray200))
                }
            }
        }

        // enableTouch(false) returns at once, so in read-only mode the stars get no touch handling
        // and cannot be changed.
        qualityRating.enableTouch(!isReviewDone)
        serviceRating.enableTouch(!isReviewDone)
        accuracyRating.enableTouch(!isReviewDone)

        if (isReviewDone) {
            estimation.review?.let {
                // Saved ratings are shown only if all three are above 0; otherwise the whole
                // rating block is hidden. An example is a review saved with only the overall
                // score.
                if (it.pt_quality > 0 && it.pt_kindness > 0 && it.pt_est_accuracy > 0) {
                    // Unanimated, so the stars show their final state at once. For example, 60
                    // selects stars 1 to 3.
                    qualityRating.setScore(it.pt_quality, false)
                    serviceRating.setScore(it.pt_kindness, false)
                    accuracyRating.setScore(it.pt_est_accuracy, false)
                    binding.ratingLayout.visibility = View.VISIBLE
                } else {
                    binding.ratingLayout.visibility = View.GONE
                }
            }
        }

        try {
            if (isReviewDone) {
                // The read-only text box is disabled and its background is cleared.
                binding.reviewEdit.isEnabled = false
                binding.reviewEdit.setBackgroundColor(Color.TRANSPARENT)
            } else {
                estimation.shop?.let {
                    // The hint format is filled with the shop name, and only when shop is
                    // non-null.
                    binding.reviewEdit.hint = String.format(getString(R.string.hint_review_format), it.shopname)
                }
                binding.reviewEdit.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        charSequence: CharSequence?, i: Int, i1: Int, i2: Int
                    ) {
                    }

                    override fun onTextChanged(
                        charSequence: CharSequence?,
                        i: Int,
                        i1: Int,
                        i2: Int
                    ) {
                        // Once the text is non-empty, the label and border switch from the red
                        // error style back to the main style. Clearing the text does not turn them
                        // red again.
                        if (StringUtils.isNotEmpty(charSequence)) {
                            binding.reviewError.setTextColor(getColor(R.color.main))
                            binding.reviewEdit.setBackgroundResource(R.drawable.rect_main_rectangle)
                        }
                    }

                    override fun afterTextChanged(editable: Editable?) {}
                })
                // 300 ms after the box gains focus, the scroll view jumps to the submit button's
                // bottom edge, so the button is scrolled into view.
                binding.reviewEdit.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                    if (hasFocus) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            binding.scrollView.scrollTo(0, binding.submitButton.bottom)
                        }, 300)
                    }
                }
            }

            // Runs in both modes, so an estimate that already has a review pre-fills the text box
            // even in the editable form.
            estimation.review?.let {
                binding.reviewEdit.setText(it.desc ?: "")
            }
        } catch (e: Exception) {
            e.printStackTrace(); FirebaseCrashlytics.getInstance().recordException(e)
        }

        if (isReviewDone) {
            binding.submitButton.visibility = View.GONE
        } else {
            // This button logs an Amplitude click event before validating; the title bar action
            // runs validateReview without it.
            binding.submitButton.setOnClickListener {
                val afEventName = "Click Submitting a Review_Estimation Box"

                Amplitude.getInstance().logEvent(afEventName, null)
                validateReview(this@ReviewShopActivity)
            }
        }
    }

    /**
     * Returning false stops the activity from showing a panel menu for any feature.
     */
    override fun onCreatePanelMenu(featureId: Int, menu: Menu): Boolean {
        return false
    }

    /**
     * Selects one button and deselects the other. It also resets the overall error label to the
     * main colour, clearing the red set by validateReview.
     */
    fun setRecommendation(isRecommended: Boolean) {
        binding.goodButton.isSelected = isRecommended
        binding.badButton.isSelected = !isRecommended

        binding.overallError.setTextColor(getColor(R.color.main))
    }


    /**
     * Holds one row of five star views and turns their selected states into a score of 20 to 100
     * in steps of 20. The stars are tagged 20, 40, 60, 80 and 100, and setScore's animated loops
     * compare against those tags.
     */
    class RateScoreView(
        val star1: ImageView,
        val star2: ImageView,
        val star3: ImageView,
        val star4: ImageView,
        val star5: ImageView
    ) {
        /**
         * Called at the end of every setScore call, whether the call came from a touch or from
         * code.
         */
        var listener: IRateScoreViewListener? = null

        init {
            star1.tag = 20
            star2.tag = 40
            star3.tag = 60
            star4.tag = 80
            star5.tag = 100
        }

        /**
         * Returns the tag of the highest selected star, so it only holds if the selected stars
         * form a run from star1. Stars 1, 2 and 4 selected would give 80.
         */
        fun selectedScore(): Int {
            return when {
                star5.isSelected -> 100
                star4.isSelected -> 80
                star3.isSelected -> 60
                star2.isSelected -> 40
                star1.isSelected -> 20
                else -> 0
            }
        }

        /**
         * Gives every star in the row the same touch handler. Each star's handler hit-tests all
         * five stars, so a press starting on one star can set any score.
         */
        fun enableTouch(enable: Boolean) {
            if (!enable) return

            val starArr = arrayOf(star1, star2, star3, star4, star5)

            for (star in starArr) {
                star.setOnClickListener { /* Do nothing */ }
                // Each star gets its own listener object, and each keeps the last position seen in
                // the star's local coordinates to measure movement.
                star.setOnTouchListener(object : View.OnTouchListener {
                    private var touchedX = 0f
                    private var touchedY = 0f

                    override fun onTouch(view: View, event: MotionEvent): Boolean {
                        val rawX = event.rawX.toInt()
                        val rawY = event.rawY.toInt()

                        when (event.action) {
                            // Returning true on ACTION_DOWN takes ownership of the gesture, so
                            // this star keeps receiving the later MOVE and UP events.
                            MotionEvent.ACTION_DOWN -> {
                                touchedX = event.x
                                touchedY = event.y

                                return true
                            }
                            // A move counts as a horizontal slide only when the x change beats the
                            // y change by more than 3 pixels. For example, dx 10 and dy 6 counts,
                            // while dx 8 and dy 6 does not and returns false. Either way the
                            // stored position is updated to the new point.
                            MotionEvent.ACTION_MOVE -> {
                                val newTouchedX = event.x
                                val newTouchedY = event.y

                                // Check slide horizontally
                                return if (abs(newTouchedX - touchedX) > abs(newTouchedY - touchedY) + 3) {
                                    // The slide uses the screen x from rawX and checks only
                                    // horizontal overlap with each star, so a finger above or
                                    // below the row still picks the star in the column it is over.
                                    if (ViewUtil.isWithinViewHorizontally(star1, rawX)) {
                                        setScore(20, true)
                                    } else if (ViewUtil.isWithinViewHorizontally(star2, rawX)) {
                                        setScore(40, true)
                                    } else if (ViewUtil.isWithinViewHorizontally(star3, rawX)) {
                                        setScore(60, true)
                                    } else if (ViewUtil.isWithinViewHorizontally(star4, rawX)) {
                                        setScore(80, true)
                                    } else if (ViewUtil.isWithinViewHorizontally(star5, rawX)) {
                                        setScore(100, true)
                                    }

                                    touchedX = newTouchedX
                                    touchedY = newTouchedY

                                    true
                                } else {
                                    touchedX = newTouchedX
                                    touchedY = newTouchedY

                                    false
                                }
                            }
                            // On release the point must fall inside a star in both directions. If
                            // it lands outside all five stars, the score is left as it was.
                            MotionEvent.ACTION_UP -> {
                                if (ViewUtil.isPointInsideView(star1, rawX, rawY)) {
                                    setScore(20, true)
                                } else if (ViewUtil.isPointInsideView(star2, rawX, rawY)) {
                                    setScore(40, true)
                                } else if (ViewUtil.isPointInsideView(star3, rawX, rawY)) {
                                    setScore(60, true)
                                } else if (ViewUtil.isPointInsideView(star4, rawX, rawY)) {
                                    setScore(80, true)
                                } else if (ViewUtil.isPointInsideView(star5, rawX, rawY)) {
                                    setScore(100, true)
                                }

                                return true
                            }
                            else -> return false
                        }
                    }
                })
            }
        }

        /**
         * In animated mode the stars change one by one through posted tasks, 20 ms apart. Because
         * those tasks run later, selectedScore still returns the old score until they finish, and
         * the listener below fires before any star has changed.
         */
        fun setScore(score: Int, animate: Boolean) {
            if (animate) {
                val handler = Handler(Looper.getMainLooper())
                var delay: Long = 0

                // Raising, for example from 0 to 60: stars 1, 2 and 3 are selected at 0, 20 and 40
                // ms, and the loop stops at star4, whose tag 80 is above 60. An equal score posts
                // nothing.
                if (score > selectedScore()) {
                    val starArr = arrayOf(star1, star2, star3, star4, star5)
                    for (star in starArr) {
                        if (star.tag as Int > score) break

                        handler.postDelayed({ star.isSelected = true }, delay)
                        delay += 20
                    }
                } else if (score < selectedScore()) {
                    // Lowering walks from star5 down. For example, going from 100 to 40 deselects
                    // stars 5, 4 and 3 at 0, 20 and 40 ms, then stops at star2, whose tag 40 is
                    // not above 40.
                    val starArr = arrayOf(star5, star4, star3, star2, star1)
                    for (star in starArr) {
                        if (star.tag as Int <= score) break

                        handler.postDelayed({ star.isSelected = false }, delay)
                        delay += 20
                    }
                }
            } else {
                // Unanimated, each star is set from its own threshold. A value between steps
                // rounds down: for example, 50 selects stars 1 and 2.
                star1.isSelected = score >= 20
                star2.isSelected = score >= 40
                star3.isSelected = score >= 60
                star4.isSelected = score >= 80
                star5.isSelected = score >= 100
            }

            // Fires on every call, even when the score is unchanged and nothing was posted.
            listener?.onScoreChanged()
        }
    }

    /**
     * A single callback that RateScoreView uses to report score changes. setupViews uses it to
     * reset each row's error label colour.
     */
    interface IRateScoreViewListener {
        fun onScoreChanged()
    }
}

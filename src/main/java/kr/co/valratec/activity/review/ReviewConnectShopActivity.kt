/*
 * Lets a user rate a connected shop's work, or view an existing rating read-only. initView reads
 * the shop type and id from the intent extras, and loadInitialData fetches the review data for
 * that shop. setupUi then builds the screen from reviewConnectShop, which must be set before it
 * runs, and switches between edit mode and result mode depending on whether a review id is
 * present. Three RateScoreView instances each turn a row of five buttons into a score from 0 to
 * 100 in steps of 20. SubmitReviewDialogListener reads the thumbs choice, the three scores and the
 * text from the views and posts them. Both network subscriptions are kept in disposables, which
 * onDestroy clears.
 */
package kr.co.valratec.activity.review

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MotionEvent
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.apache.commons.lang3.StringUtils

import app.inappmessage.ViewClickListener
import app.review.ReviewShopCallback
import app.review.ReviewSubmitClickListener
import app.text.StringBuilders
import app.tire.listeners.ActionClickListener
import app.ui.actions.ViewActionRunnable

import kr.co.valratec.R
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.activity.common.dto.ImageItem
import kr.co.valratec.activity.home.ValratecMainActivity
import kr.co.valratec.controller.LoginController
import kr.co.valratec.databinding.ActivityReviewConnectshopBinding
import kr.co.valratec.model.vo.impl.ReviewConnectShopPostVO
import kr.co.valratec.model.vo.impl.ReviewConnectShopVO
import kr.co.valratec.net.ValratecRetrofit
import kr.co.valratec.utils.AnalyticsUtil.IAppsFlyerEventValuesTransformer
import kr.co.valratec.utils.ViewUtil
import kr.co.valratec.widget.dialog.ValratecDialog
import kr.co.valratec.widget.titlebar.ValratecTitleBar

/**
 * A concrete ArrayList subtype holding ImageItem entries, giving that list a named class of its
 * own.
 */
class FinishImageList : ArrayList<ImageItem>()

class ReviewConnectShopActivity : ValratecBaseActivity() {
    lateinit var binding: ActivityReviewConnectshopBinding

    /**
     * Created only inside setupUi; as lateinit fields they throw if the submit listener or
     * anything else reads them before setupUi has run.
     */
    lateinit var qualityScore: RateScoreView
    lateinit var kindnessScore: RateScoreView
    lateinit var accuracyScore: RateScoreView

    /**
     * Assigned in initView from the intent extras. Both loadInitialData and
     * SubmitReviewDialogListener read them, so they must be assigned before either runs.
     */
    lateinit var shopType: String
    lateinit var shopId: String
    /**
     * Only ever switched to true, inside setupUi. Every later branch in setupUi uses it to choose
     * between editable mode and result mode.
     */
    var hasReview: Boolean = false
    /**
     * Nullable, and every read in setupUi goes through safe calls, so a null value just leaves the
     * views in their default state.
     */
    var reviewConnectShop: ReviewConnectShopVO? = null
    /**
     * Collects the fetch and submit subscriptions so that onDestroy can dispose them together.
     */
    val disposables = CompositeDisposable()

    /**
     * ui 초기 설정
     */
    fun setupUi() {

        val titleBar = findViewById<View>(R.id.titlebar) as ValratecTitleBar

        //리뷰가 있으면 보여주는 뷰 ( 결과 보기 ) 로 처리합니다
        if (reviewConnectShop?.review?.reviewId != null) {
            hasReview = true
        }

        if (hasReview) {
            titleBar.setTitle("평가 결과보기")

        } else {
            titleBar.setTitle("업체 평가하기")
        }

        // The left title button gets a submit listener with action code 3; this activity does not
        // show what that code does.
        titleBar.showLeftButton(ReviewSubmitClickListener(this, 3))

        // The thumbnail loads only when a URL is present. The placeholder shows until the image
        // arrives, and CircleCrop makes it round.
        reviewConnectShop?.connectShop?.representImgUrl?.let { thumbnailUrl ->
            run {
                Glide.with(this).load(
                    thumbnailUrl
                )
                    .transform(CircleCrop())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .placeholder(R.drawable.img_profile).into(binding.reviewshopOwnerimage)
            }
        }

        reviewConnectShop?.connectShop?.name?.let { name ->
            run { binding.reviewshopShopname.text = name }
        }

        // The description is hidden first, so a null or blank finish description leaves it hidden.
        binding.reviewshopFinishdesc.visibility = View.GONE
        reviewConnectShop?.finish?.desc?.let { desc ->
            if (desc.isNotBlank()) {
                binding.reviewshopFinishdesc.visibility = View.VISIBLE
                binding.reviewshopFinishdesc.text = desc
            }
        }

        reviewConnectShop?.finish?.imgUrl?.let { imgUrl ->
            try {
                // Only the first image is loaded; the badge counts the rest. For example, four
                // URLs show "+3". An empty list makes imgUrl[0] throw, and the catch below then
                // hides both views.
                if (imgUrl.size > 1) {
                    binding.reviewshopFinishimageMore.visibility = View.VISIBLE
                    binding.reviewshopFinishimageMore.text = "+" + (imgUrl.size - 1)
                } else {
                    binding.reviewshopFinishimageMore.visibility = View.GONE
                }
                binding.reviewshopFinishimage.visibility = View.VISIBLE
                Glide.with(this).load(
                    imgUrl[0]
                )
                    .transform(CenterCrop())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.reviewshopFinishimage)
                // The click handler receives the whole URL list with action code 13, not just the
                // first image shown.
                binding.reviewshopFinishimage.setOnClickListener(ActionClickListener(13, this, imgUrl))

            } catch (e: Exception) {
                StringBuilders.logError(e, e)
                binding.reviewshopFinishimage.visibility = View.GONE
                binding.reviewshopFinishimageMore.visibility = View.GONE
            }
        }

        if (hasReview) {
            binding.reviewshopGuide.text = "평가 결과"
        } else {
            binding.reviewshopGuide.text = "서비스에 대한 솔직한 평가를 남겨주세요."
        }

        try {
            if (hasReview) {
                // Any stored score above zero selects the good button. For example, 100 selects
                // good, while 0 or a negative value selects bad. This matches the "100"/"0" values
                // that the submit listener posts.
                reviewConnectShop?.review?.score?.let { score ->
                    setRecommended(score.toInt() > 0)
                }
            } else {
                // These click handlers are attached only in edit mode, so in result mode the
                // buttons just show their selected state.
                binding.reviewshopBtnGood.setOnClickListener(ReviewSubmitClickListener(this, 1))
                binding.reviewshopBtnBad.setOnClickListener(ReviewSubmitClickListener(this, 2))
            }
        } catch (e: Exception) {
            StringBuilders.logError(e, e)
        }

        // reviewshop_layout_detail_score
        qualityScore = RateScoreView(
            binding.reviewshopQuality20,
            binding.reviewshopQuality40,
            binding.reviewshopQuality60,
            binding.reviewshopQuality80,
            binding.reviewshopQuality100
        )
        // Each row's listener turns its subtitle back to gray666 whenever that row's score
        // changes. setScore fires the listener on every call, even when the score stays the same.
        qualityScore.listener = object : IRateScoreViewListener {
            override fun onScoreChanged() {
                binding.reviewshopSubtitleQuality.setTextColor(getColor(R.color.gray666))
            }
        }

        kindnessScore = RateScoreView(
            binding.reviewshopKindness20,
            binding.reviewshopKindness40,
            binding.reviewshopKindness60,
            binding.reviewshopKindness80,
            binding.reviewshopKindness100
        )
        kindnessScore.listener = object : IRateScoreViewListener {
            override fun onScoreChanged() {
                binding.reviewshopSubtitleKindness.setTextColor(getColor(R.color.gray666))
            }
        }

        accuracyScore = RateScoreView(
            binding.reviewshopAccuracy20,
            binding.reviewshopAccuracy40,
            binding.reviewshopAccuracy60,
            binding.reviewshopAccuracy80,
            binding.reviewshopAccuracy100
        )
        accuracyScore.listener = object : IRateScoreViewListener {
            override fun onScoreChanged() {
                binding.reviewshopSubtitleAccuracy.setTextColor(getColor(R.color.gray666))
            }
        }

        // setEnabled(false) attaches nothing rather than removing listeners. In result mode the
        // score buttons therefore get no click or touch handling here.
        qualityScore.setEnabled(hasReview.not())
        kindnessScore.setEnabled(hasReview.not())
        accuracyScore.setEnabled(hasReview.not())

        if (hasReview) {
            // Stored values are applied without animation, so they take effect at once. For
            // example, a quality of 60 selects the 20, 40 and 60 buttons. A null field leaves its
            // row empty.
            reviewConnectShop?.review?.let { review ->

                review.quality?.let { quality ->
                    qualityScore.setScore(quality.toInt(), false)
                }

                review.kindness?.let { kindness ->
                    kindnessScore.setScore(kindness.toInt(), false)
                }

                review.reliability?.let { reliability ->
                    accuracyScore.setScore(reliability.toInt(), false)
                }
            }
        }

        try {
            if (hasReview) {
                // In result mode the text field is disabled and drawn without a background, so the
                // stored text reads as plain text.
                binding.reviewshopDesc.isEnabled = false
                binding.reviewshopDesc.setBackgroundColor(Color.TRANSPARENT)

            } else {
                reviewConnectShop?.connectShop?.name?.let {
                    run {
                        // The hint is built by inserting the shop name into a format string
                        // resource, and it is set only when the name is present.
                        binding.reviewshopDesc.hint = String.format(getString(R.string.reviewConnectshop_fmt_desc_hint), it)
                    }
                }
                binding.reviewshopDesc.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

                    }

                    // Once any text is present, the subtitle color and the edit background are
                    // reset. The other two callbacks are empty; the TextWatcher interface just
                    // requires them.
                    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

                        if (StringUtils.isNotEmpty(charSequence)) {
                            binding.reviewshopSubtitleDesc.setTextColor(getColor(R.color.gray999))
                            binding.reviewshopDesc.setBackgroundResource(R.drawable.select_edittext)
                        }
                    }

                    override fun afterTextChanged(editable: Editable) {

                    }
                })
                // The focus listener is set only in edit mode, so it never fires while the field
                // is disabled.
                binding.reviewshopDesc.onFocusChangeListener =
                    ReviewConnectShopFocusListener(this)
            }

            // Existing review text is filled in for both modes. In edit mode the watcher is
            // already attached, so this setText also runs onTextChanged.
            reviewConnectShop?.review?.review?.let {
                run {
                    binding.reviewshopDesc.setText(it)
                }
            }
        } catch (e: Exception) {
            StringBuilders.logError(e, e)
        }

        // The done button shows only in edit mode, where it gets a submit listener with action
        // code 0.
        if (hasReview) {
            binding.reviewshopBtnDone.visibility = View.GONE
        } else {
            binding.reviewshopBtnDone.visibility = View.VISIBLE
            binding.reviewshopBtnDone.setOnClickListener(ReviewSubmitClickListener(this, 0))
        }
    }

    /**
     * Makes the two buttons mutually exclusive: exactly one of good and bad ends up selected.
     */
    fun setRecommended(isRecommended: Boolean) {
        binding.reviewshopBtnGood.isSelected = isRecommended
        binding.reviewshopBtnBad.isSelected = isRecommended.not()
        binding.reviewshopSubtitleGoodbad.setTextColor(getColor(R.color.gray999))
    }

    /**
     * 에러에 따른 다이얼로그
     */
    fun showErrorDialog(message: String) {
        // Both listeners call finish(), so the confirm button and the other listened action both
        // close the screen. initView uses this dialog when an extra is missing.
        showThreeButtonDialog(
            getString(R.string.valratec_app_name),
            message,
            null,
            getString(R.string.confirm),
            null,
            object : ValratecDialog.OnClickListener {
                override fun onClick(dialog: ValratecDialog) {
                    finish()
                }
            },
            object : ValratecDialog.OnClickListener {
                override fun onClick(dialog: ValratecDialog) {
                    finish()
                }
            })
    }

    /**
     * Closes only the dialog it is attached to, passing true to dismiss; the activity is left as
     * it is.
     */
    class DismissDialogListener : ValratecDialog.OnClickListener {
        override fun onClick(dialog: ValratecDialog) {
            dialog.dismiss(true)
        }
    }

    /**
     * Adds repair_score to the analytics event values as "1" when good is selected and "0"
     * otherwise. The map passed in is modified and then returned.
     */
    class RepairScoreTransformer(private val activity: ReviewConnectShopActivity) : IAppsFlyerEventValuesTransformer {

        override fun transform(data: HashMap<String, Any>): HashMap<String, Any> {

            val repairScore: String =
                if (activity.binding.reviewshopBtnGood.isSelected) "1" else "0"

            data["repair_score"] = repairScore

            return data
        }
    }

    /**
     * Builds the post body from the current view state at the moment of the click. A row with no
     * selected button posts "0", and a missing login falls back to an empty userkey.
     */
    class SubmitReviewDialogListener(private val activity: ReviewConnectShopActivity) : ValratecDialog.OnClickListener {

        override fun onClick(dialog: ValratecDialog) {

            val userkey = LoginController.getLoginUserInfo()?.userInfo?.legacyUserkey ?: ""
            // The thumbs choice is sent as "100" or "0", while RepairScoreTransformer reports it
            // as "1" or "0".
            val repairScore =
                if (activity.binding.reviewshopBtnGood.isSelected) "100" else "0"
            val qualityScore = activity.qualityScore.getScore().toString()
            val kindnessScore = activity.kindnessScore.getScore().toString()
            val accuracyScore = activity.accuracyScore.getScore().toString()
            val desc = activity.binding.reviewshopDesc.text.toString()

            val postData = ReviewConnectShopPostVO(
                activity.shopType,
                activity.shopId,
                userkey,
                repairScore,
                qualityScore,
                kindnessScore,
                accuracyScore,
                desc
            )

            // The request runs on the io scheduler and delivers results on the main thread. Errors
            // go to the callback with code 1 through doOnError, and success goes to code 2. The
            // empty error consumer keeps RxJava from raising an unhandled-error exception after
            // doOnError has already run.
            activity.disposables.add(
                ValratecRetrofit.api.postConnectShopReview(postData)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(ReviewShopCallback(activity, 1))
                    .subscribe(ReviewShopCallback(activity, 2), { })
            )
        }
    }

    /**
     * Both choices open the main screen on the MY_REQUESTS tab; only confirm also opens the app
     * store browser right after it.
     */
    class OpenStoreCallback(private val activity: ReviewConnectShopActivity) : ValratecBaseActivity.IOpenPlayStoreDialogCallback {

        override fun onConfirm() {

            ValratecActivityManager.startMainActivityAtIndex(activity, ValratecMainActivity.NavIndex.MY_REQUESTS)
            ValratecActivityManager.startAppStoreBrowserActivity(activity)
        }

        override fun onCancel() {
            ValratecActivityManager.startMainActivityAtIndex(activity, ValratecMainActivity.NavIndex.MY_REQUESTS)
        }
    }

    /**
     * Same as OpenStoreCallback, except that the store opens 300 ms after the main screen. The
     * delay runs in lifecycleScope, so if this activity is destroyed within those 300 ms the
     * coroutine is cancelled and the store never opens.
     */
    class DelayedStoreCallback(private val activity: ReviewConnectShopActivity) : ValratecBaseActivity.IOpenPlayStoreDialogCallback {

        override fun onConfirm() {

            ValratecActivityManager.startMainActivityAtIndex(activity, ValratecMainActivity.NavIndex.MY_REQUESTS)
            activity.lifecycleScope.launch {
                delay(300)
                ValratecActivityManager.startAppStoreBrowserActivity(activity)
            }
        }

        override fun onCancel() {
            ValratecActivityManager.startMainActivityAtIndex(activity, ValratecMainActivity.NavIndex.MY_REQUESTS)
        }
    }

    /**
     * 화면 생성 및 전달받은 업체 정보 확인
     */
    override fun initView(savedInstanceState: Bundle?) {

        // The binding is inflated and set as the content view before anything else reads binding.
        binding = ActivityReviewConnectshopBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The let block returns Unit, which is non-null, so the elvis branch runs only when the
        // extras or the string are missing. If both extras are missing, the error dialog is shown
        // twice.
        intent?.extras?.getString("KEY_CONNECTSHOP_TYPE")?.let { shopType ->
            run { this.shopType = shopType }
        } ?: showErrorDialog(getString(R.string.failed_to_get_data))

        intent?.extras?.getString("KEY_CONNECTSHOP_ID")?.let { shopId ->
            run { this.shopId = shopId }
        } ?: showErrorDialog(getString(R.string.failed_to_get_data))
    }

    /**
     * 초기 데이터 레로드
     */
    override fun loadInitialData() {

        // Uses the shopType and shopId assigned in initView. Errors go to the callback with code 0
        // and success to code 3; the empty consumer swallows the error after doOnError.
        disposables.add(
            ValratecRetrofit.api.getConnectShopReview(shopType, shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(ReviewShopCallback(this, 0))
                .subscribe(ReviewShopCallback(this, 3), { })
        )
    }

    /**
     * Waits 300 ms, then scrolls so that the done button's bottom edge, measured in its parent's
     * coordinates, becomes the vertical scroll offset. Being a suspend function, it must be called
     * from a coroutine.
     */
    suspend fun scrollToDescriptionAfterDelay() {
        delay(300)
        val top = binding.reviewshopBtnDone.bottom
        binding.reviewshopScrollview.scrollTo(0, top)
    }

    /**
     * Returning false stops the options panel from being shown for this activity.
     */
    override fun onCreatePanelMenu(featureId: Int, menu: Menu): Boolean {
        return false
    }

    override fun onDestroy() {
        // Disposing pending subscriptions before super.onDestroy keeps the Rx callbacks from
        // reaching this activity after it is torn down.
        disposables.clear()
        super.onDestroy()
    }

    companion object {
        /**
         * Equal to the value getScore returns when no button in a row is selected.
         */
        const val NO_VALUE = 0
    }

    interface IRateScoreViewListener {
        fun onScoreChanged()
    }

    /**
     * A row's score is never stored; it is read back from the buttons' selected states. Each
     * button's tag holds its own value, from 20 to 100.
     */
    class RateScoreView(
        btnScore20: View,
        btnScore40: View,
        btnScore60: View,
        btnScore80: View,
        btnScore100: View
    ) {
        val btnScore20: View
        val btnScore40: View
        val btnScore60: View
        val btnScore80: View
        val btnScore100: View
        var listener: IRateScoreViewListener? = null

        /**
         * setScore's loops read these tags to decide which buttons come before or after the target
         * score.
         */
        init {
            btnScore20.setTag(20)
            btnScore40.setTag(40)
            btnScore60.setTag(60)
            btnScore80.setTag(80)
            btnScore100.setTag(100)
            this.btnScore20 = btnScore20
            this.btnScore40 = btnScore40
            this.btnScore60 = btnScore60
            this.btnScore80 = btnScore80
            this.btnScore100 = btnScore100
        }

        /**
         * Passing true attaches a click listener and a drag-aware touch listener to each of the
         * five buttons; passing false changes nothing.
         */
        fun setEnabled(enabled: Boolean) {
            if (enabled) {
                for (button in arrayOf(btnScore20, btnScore40, btnScore60, btnScore80, btnScore100)) {
                    button.setOnClickListener(ViewClickListener(1))
                    // Each button gets its own listener instance, so lastX and lastY hold that
                    // button's last local touch point.
                    button.setOnTouchListener(object : View.OnTouchListener {
                        private var lastX = 0f
                        private var lastY = 0f
                        override fun onTouch(v: View, event: MotionEvent): Boolean {
                            val x = event.getRawX()
                            val y = event.getRawY()
                            val rawX = x.toInt()
                            val rawY = y.toInt()
                            return when (event.action) {
                                // Returning true for ACTION_DOWN makes the view receive the
                                // following move and up events.
                                MotionEvent.ACTION_DOWN -> {
                                    lastX = event.x
                                    lastY = event.y
                                    true
                                }

                                MotionEvent.ACTION_MOVE -> {
                                    val x2 = event.x
                                    val y2 = event.y
                                    val deltaX = x2 - lastX
                                    val deltaY = y2 - lastY
                                    // A move counts as a horizontal drag only when it beats the
                                    // vertical movement by more than 3 px. For example, dx 10 with
                                    // dy 5 passes because 10 > 8. The button is then picked from
                                    // the raw screen x coordinate, while the deltas use local
                                    // coordinates.
                                    if (Math.abs(deltaX) > Math.abs(deltaY) + 3) {
                                        if (ViewUtil.isWithinViewHorizontally(btnScore20, rawX)) {
                                            setScore(20, true)
                                        } else if (ViewUtil.isWithinViewHorizontally(btnScore40, rawX)) {
                                            setScore(40, true)
                                        } else if (ViewUtil.isWithinViewHorizontally(btnScore60, rawX)) {
                                            setScore(60, true)
                                        } else if (ViewUtil.isWithinViewHorizontally(btnScore80, rawX)) {
                                            setScore(80, true)
                                        } else if (ViewUtil.isWithinViewHorizontally(btnScore100, rawX)) {
                                            setScore(100, true)
                                        }
                                        lastX = x2
                                        lastY = y2
                                        return true
                                    }
                                    lastX = x2
                                    lastY = y2
                                    false
                                }

                                // On release, the score is set by whichever button contains the
                                // raw screen point. Because this listener returns true, the view's
                                // own onTouchEvent does not run for this up event.
                                MotionEvent.ACTION_UP -> {
                                    if (ViewUtil.isPointInsideView(btnScore20, rawX, rawY)) {
                                        setScore(20, true)
                                    } else if (ViewUtil.isPointInsideView(btnScore40, rawX, rawY)) {
                                        setScore(40, true)
                                    } else if (ViewUtil.isPointInsideView(btnScore60, rawX, rawY)) {
                                        setScore(60, true)
                                    } else if (ViewUtil.isPointInsideView(btnScore80, rawX, rawY)) {
                                        setScore(80, true)
                                    } else if (ViewUtil.isPointInsideView(btnScore100, rawX, rawY)) {
                                        setScore(100, true)
                                    }
                                    true
                                }

                                else -> false
                            }
                        }
                    })
                }
            }
        }

        /**
         * The animated path posts one ViewActionRunnable per button, 20 ms apart, and sets no
         * selected state itself. For example, raising 40 to 100 posts action 3 for all five
         * buttons at 0 to 80 ms. Lowering 100 to 40 posts action 4 for 100, 80 and 60 at 0, 20 and
         * 40 ms. An equal score posts nothing.
         */
        fun setScore(score: Int, withAnimation: Boolean) {
            if (withAnimation) {
                val handler = Handler(Looper.getMainLooper())
                if (score > getScore()) {
                    var delay: Long = 0
                    for (button in arrayOf(btnScore20, btnScore40, btnScore60, btnScore80, btnScore100)) {
                        if ((button.tag as Int) > score) {
                            break
                        }
                        handler.postDelayed(ViewActionRunnable(button, 3), delay)
                        delay += 20
                    }
                } else if (score < getScore()) {
                    var delay: Long = 0
                    for (button in arrayOf(btnScore100, btnScore80, btnScore60, btnScore40, btnScore20)) {
                        if ((button.tag as Int) <= score) {
                            break
                        }
                        handler.postDelayed(ViewActionRunnable(button, 4), delay)
                        delay += 20
                    }
                }
            } else {
                // Every button at or below the score is selected directly. For example, 60 selects
                // three buttons, 50 selects two, and 0 clears all five.
                btnScore20.isSelected = score >= 20
                btnScore40.isSelected = score >= 40
                btnScore60.isSelected = score >= 60
                btnScore80.isSelected = score >= 80
                btnScore100.isSelected = score >= 100
            }
            // The listener runs right away, before any posted animation runnables, so a getScore
            // call inside it can still return the old value.
            listener?.onScoreChanged()
        }

        fun getScore(): Int {
            // Checks from 100 downward and returns the highest selected button, without checking
            // that the lower buttons are selected too. It returns 0 when none is selected.
            return if (btnScore100.isSelected) {
                100
            } else if (btnScore80.isSelected) {
                80
            } else if (btnScore60.isSelected) {
                60
            } else if (btnScore40.isSelected) {
                40
            } else if (btnScore20.isSelected) {
                20
            } else 0
        }
    }
}

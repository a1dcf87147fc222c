/*
 * Shows a form for writing or viewing a review of either a repair shop or an engine-oil product,
 * chosen by type, mode and order values in the launching intent. initView must run first: it
 * inflates the binding, then validates and stores the extras, calling showErrorDialog and
 * returning early on any missing value. loadInitialData then builds the form for that type and
 * mode, and for an existing shop review it fetches the review over the network. A text watcher
 * keeps the character count and submit button in step with the review text, and the request
 * subscription lives in disposables until onDestroy.
 */
package kr.co.valratec.activity.techshop

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.RatingBar

import app.bridge.TechshopReviewClickListener

import com.google.gson.Gson

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import kr.co.valratec.R
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.databinding.ActivityTechshopReviewBinding
import kr.co.valratec.model.vo.impl.TechshopShopReviewVO
import kr.co.valratec.net.ValratecRetrofit
import kr.co.valratec.widget.dialog.ValratecDialog

class TechshopReviewActivity : ValratecBaseActivity() {

    companion object {
        /**
         * Integer score that marks a fetched shop review as bad; any other score checks the good
         * radio button.
         */
        const val defaultValue : Int = 0
    }

    // Minimum review length that enables the submit button
    private val maxLength = 10
    /**
     * Holds the shop-review request subscription so onDestroy can dispose it.
     */
    internal val disposables = CompositeDisposable()

    /**
     * Filled from intent extras in initView; mtUserKey is set only for the shop type, and the
     * alreadyExist fields only for product reviews in modify mode, so reading them in other cases
     * throws.
     */
    internal lateinit var reviewType: String
    internal lateinit var reviewMode: String
    internal lateinit var orderId: String

    internal lateinit var mtUserKey: String

    internal lateinit var alreadyExistReview: String
    internal lateinit var alreadyExistScore: String

    internal lateinit var binding: ActivityTechshopReviewBinding


    /**
     * Clamps the stars to at least one and shows the whole-number part in the label; for example,
     * dragging to 0 gives 1 star and "1점", and 3.5 stars shows "3점" because toInt truncates.
     */
    private val ratingListener =
        RatingBar.OnRatingBarChangeListener { ratingBar, grade, fromUser ->
            var score: Float = grade
            if (score < 1.0f){
                score = 1.0f
            }

            binding.reviewGradeRatingbar.rating = score
            binding.reviewGradeRatingText.text = "${score.toInt()}점"
        }

    /**
     * The click listener is attached only when enabling; disabling keeps any earlier listener, but
     * a disabled button does not fire it.
     */
    private fun updateSubmitButton(activeStatus: Boolean) {

        if (activeStatus) {
            binding.gotoRegistrationReviewBtn.setBackgroundColor(baseContext.getColor(R.color.cardocblue))
            binding.gotoRegistrationReviewBtn.isEnabled = true
            binding.gotoRegistrationReviewBtn.setOnClickListener(TechshopReviewClickListener(this, 0))
        } else {
            binding.gotoRegistrationReviewBtn.setBackgroundColor(baseContext.getColor(R.color.gray500))
            binding.gotoRegistrationReviewBtn.isEnabled = false
        }
    }

    private val textListener = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Counts every character, whitespace included; at a length of 10 (maxLength) the
            // button enables, and at 9 it disables again.
            val textLength = s.toString().length
            if (textLength == 0) {
                binding.reviewContentTextCount.setTextColor(baseContext.getColor(R.color.gray500))
            } else {
                binding.reviewContentTextCount.setTextColor(baseContext.getColor(R.color.gray800))
            }
            binding.reviewContentTextCount.text = textLength.toString()
            if (textLength >= maxLength) {
                updateSubmitButton(true)
            } else {
                updateSubmitButton(false)
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }
    }

    private fun getOrderId(): String {
        return orderId
    }

    private fun getReviewType(): String {
        return reviewType
    }

    private fun getReviewMode(): String {
        return reviewMode
    }


    /**
     * Uses the good/bad radio buttons instead of the star rating. Create mode starts on good,
     * while other modes show the stored review read-only, with a stored score of "0" shown as bad.
     */
    internal fun setupReviewForm() {
        binding.reviewGradeBody.visibility = View.GONE
        binding.reviewTitle.text = "정비소 서비스 만족하셨나요?"

        if (getReviewMode() == "TECHSHOP_REVIEW_MODE_CREATE") {
            binding.reviewContentEdit.hint = "정비소 이용 후기를 남겨주세요.\n(최소 10자 이상)"
            binding.goodRadioBtn.isChecked = true
        }else {
            binding.reviewContentEdit.isEnabled = false
            binding.reviewContentEdit.setText(alreadyExistReview)

            if(alreadyExistScore == "0"){
                binding.badRadioBtn.isChecked = true
            } else{
                binding.goodRadioBtn.isChecked = true
            }
            binding.goodRadioBtn.isEnabled = false
            binding.badRadioBtn.isEnabled = false

            updateSubmitButton(false)
        }
    }

    /**
     * Both listeners finish the activity, so any validation or network failure ends the screen.
     */
    internal fun showErrorDialog() {
        showThreeButtonDialog(
            getString(R.string.valratec_app_name),
            getString(R.string.failed_to_get_data),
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
            }
        )
    }


    override fun initView(savedInstanceState: Bundle?) {
        binding = ActivityTechshopReviewBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }

        if(intent?.extras == null){
            showErrorDialog()
            return
        }
        // A missing key defaults to an empty string, which the blank check below rejects.
        orderId = intent?.extras!!.getString("KEY_TECHSHOP_ORDER_ID", "")
        reviewType = intent?.extras!!.getString("KEY_TECHSHOP_REVIEW_TYPE", "")
            reviewMode = intent?.extras!!.getString("KEY_TECHSHOP_REVIEW_MODE", "")

        if(getOrderId().isBlank() || getReviewType().isBlank() || getReviewMode().isBlank()){
            showErrorDialog()
            return
        }

        // Only the shop type needs a shop user key, and only a product review in modify mode needs
        // its existing score and text; any other type is rejected.
        if(reviewType == "TECHSHOP_REVIEW_TYPE_SHOP"){
            mtUserKey = intent?.extras!!.getString("KEY_TECHSHOP_MT_USER_KEY", "")
            if(mtUserKey.isBlank()){
                showErrorDialog()
                return
            }
        } else if(reviewType == "TECHSHOP_REVIEW_TYPE_PRODUCT"){
            if(getReviewMode() == "TECHSHOP_REVIEW_MODE_MODIFY"){
                alreadyExistScore = intent?.extras!!.getString("KEY_TECHSHOP_REVIEW_SCORE", "")
                alreadyExistReview = intent?.extras!!.getString("KEY_TECHSHOP_REVIEW_CONTENT", "")

                if(alreadyExistScore.isBlank() || alreadyExistReview.isBlank()){
                    showErrorDialog()
                    return
                }
            }
        } else {
            showErrorDialog()
            return
        }
    }

    override fun loadInitialData() {
        binding.titlebar.showLeftButton { finish() }
        if (getReviewType() == "TECHSHOP_REVIEW_TYPE_SHOP") {
            if (getReviewMode() == "TECHSHOP_REVIEW_MODE_CREATE"){
                setupReviewForm()
            }else {
                if (!mtUserKey.isBlank() && !getOrderId().isBlank()) {
                    showLoadingDialog(true)
                    // An existing shop review is fetched using the user key and order id rather
                    // than being passed in the intent.
                    val disposable = ValratecRetrofit.api.getShopReview(
                        mtUserKey,
                        getOrderId()
                    )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext {
                            hideLoadingDialog()
                            // The review is the response's result.
                            val shopReview: TechshopShopReviewVO = it.result!!
                            // The score's integer value decides the radio button; both buttons and
                            // the text are then disabled so the review stays read-only.
                            if (shopReview.score!!.toInt() == defaultValue) {
                                binding.badRadioBtn.isChecked = true
                            } else {
                                binding.goodRadioBtn.isChecked = true
                            }

                            binding.goodRadioBtn.isEnabled = false
                            binding.badRadioBtn.isEnabled = false
                            binding.reviewContentEdit.setText(shopReview.desc)
                            binding.reviewContentEdit.isEnabled = false
                        }
                        .subscribe({}, {
                            hideLoadingDialog()
                            showErrorDialog()
                        })
                    disposables.add(disposable)
                }
            }
        } else {
            // Product reviews replace the radio buttons with the star rating; in modify mode the
            // stored score must parse as a float.
            binding.goodBadRadioGroupBody.visibility = View.GONE
            binding.reviewGradeRatingbar.onRatingBarChangeListener = ratingListener
            binding.reviewTitle.text = "엔진오일 어떤 점이 좋았나요?"
            if (getReviewMode() == "TECHSHOP_REVIEW_MODE_CREATE") {
                binding.reviewContentEdit.hint = "일주일 간 주행하시면서 느낀 엔진오일 후기를 남겨주세요.\n(최소 10자 이상)"
                // A new product review starts at five stars.
                binding.reviewGradeRatingbar.rating = 5f
            }else{
                binding.reviewContentEdit.setText(alreadyExistReview)
                binding.reviewGradeRatingbar.rating = alreadyExistScore.toFloat()
            }
        }

        // The watcher is attached after the modify-mode setText above, so that text does not
        // trigger it; the count is therefore filled in by hand below.
        binding.reviewContentEdit.addTextChangedListener(textListener)
        if (getReviewMode() == "TECHSHOP_REVIEW_MODE_MODIFY") {
            binding.reviewContentTextCount.setTextColor(baseContext.getColor(R.color.gray800))
            binding.reviewContentTextCount.text = binding.reviewContentEdit.text.length.toString()
            updateSubmitButton(false)

        } else {
            binding.reviewContentTextCount.setTextColor(baseContext.getColor(R.color.gray500))
            binding.reviewContentTextCount.text = "0"
        }

        // The submit button starts disabled for every type and mode.
        updateSubmitButton(false)
    }

    override fun onDestroy() {
        // Clearing before super disposes the pending request, so its callbacks do not touch the
        // views of a destroyed activity.
        disposables.clear()
        super.onDestroy()
    }
}

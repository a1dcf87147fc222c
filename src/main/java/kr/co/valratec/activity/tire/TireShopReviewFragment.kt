/*
 * Builds a screen where the user rates a tire shop or views a rating already given. It offers
 * three five-step score rows, a good/bad choice, a free-text comment and a done button. The
 * fragment collects the reviews flow from the view model it shares with its host activity. Each
 * non-null item fixes the read-only state, fills the title, image, name and guide text, then
 * either wires the inputs or shows the stored values. Each score row is a TireRateScoreView, which
 * keeps its score only as the selected state of five tagged views and calls
 * ITireRateScoreViewListener after every setScore.
 */
package kr.co.valratec.activity.tire

import app.ui.actions.ViewActionRunnable
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.inappmessage.ViewClickListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.math.abs
import kr.co.valratec.R
import kr.co.valratec.activity.tire.vm.TireShopReviewViewModel
import kr.co.valratec.valratec_utils.utils.ValratecLog
import kr.co.valratec.valratec_utils.utils.OnSingleClickListener
import kr.co.valratec.databinding.FragmentTireShopReviewBinding
import kr.co.valratec.utils.ViewUtil
import app.listeners.TireShopReviewClickListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.apache.commons.lang3.StringUtils

@AndroidEntryPoint
class TireShopReviewFragment : Hilt_TireShopReviewFragment() {
	/**
	 * Assigned in createContentView; reading it before that throws, as with any lateinit property.
	 */
	lateinit var binding: FragmentTireShopReviewBinding
	val viewModel: TireShopReviewViewModel by activityViewModels()
	/**
	 * Set when an item has a non-zero reviewId, and nothing here sets it back to false, so every
	 * later item also gets the read-only layout.
	 */
	private var isEditMode: Boolean = false
	/**
	 * These three rows are rebuilt on every emitted item and stay null until the first non-null
	 * item arrives.
	 */
	var promiseScoreView: TireRateScoreView? = null
	var professionalScoreView: TireRateScoreView? = null
	var cleanScoreView: TireRateScoreView? = null

	override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?): View {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tire_shop_review, parent, false)
		binding.vm = viewModel
		// Lets binding expressions that observe vm data update while this fragment is active.
		binding.lifecycleOwner = this
		return binding.root
	}

	/**
	 * Selects exactly one of the two buttons: true selects good and clears bad, false does the
	 * reverse.
	 */
	fun updateThumbUp(likeOn: Boolean) {
		binding.reviewTireBtnGood.isSelected = likeOn
		binding.reviewTireBtnBad.isSelected = likeOn.not()
		binding.reviewTireSubtitleGoodBad.setTextColor(requireContext().getColor(R.color.gray999))
	}

	// 타이어샵 서비스 평가 요청
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		ValratecLog.logVerbose("tag is : $tag")
		// The integer tells the shared listener where the event came from: 0 is the title's left
		// button, 1 the done button, 2 good and 3 bad.
		binding.titlebar.showLeftButton(
			TireShopReviewClickListener(this, 0)
		)
		// Collection is tied to the fragment's own lifecycleScope, not to its view's lifecycle.
		lifecycleScope.launch {
			viewModel.reviews.collectLatest { item ->
				item ?: return@collectLatest
				if (item.reviewId != 0) {
					isEditMode = true
				}
				if (isEditMode) {
					binding.titlebar.setTitle("평가 결과보기")
				} else {
					binding.titlebar.setTitle("업체 평가하기")
				}
				// Without an image URL the default drawable is loaded directly with the same
				// circle crop, so both paths look alike.
				item.shopImage?.let {
					Glide.with(this@TireShopReviewFragment)
						.load(item.shopImage)
						.transform(CircleCrop())
						.transition(DrawableTransitionOptions.withCrossFade())
						.placeholder(R.drawable.img_profile)
						.into(binding.reviewTireOwnerImage)
				} ?: run {
					Glide.with(this@TireShopReviewFragment)
						.load(R.drawable.img_profile)
						.transform(CircleCrop())
						.transition(DrawableTransitionOptions.withCrossFade())
						.into(binding.reviewTireOwnerImage)
				}
				// A null name leaves whatever text the view already holds.
				item.shopName?.let {
					binding.reviewTireShopname.text = it
				}
				if (isEditMode) {
					binding.reviewTireGuide.text = "평가 결과"
				} else {
					item.shopName?.let {
						binding.reviewTireGuide.text =
							"${it}에 대한 솔직한 평가를 남겨주세요."
					} ?: run {
						binding.reviewTireGuide.text =
							"서비스에 대한 솔직한 평가를 남겨주세요."
					}
				}
				// In read-only mode the stored thumbUp is shown and the buttons get no listeners;
				// otherwise only listeners are attached.
				try {
					if (isEditMode) {
						updateThumbUp(item.thumbUp)
					} else {
						binding.reviewTireBtnGood.setOnClickListener(
							TireShopReviewClickListener(this@TireShopReviewFragment, 2))
						binding.reviewTireBtnBad.setOnClickListener(
							TireShopReviewClickListener(this@TireShopReviewFragment, 3))
					}
				} catch (e: Exception) {
					FirebaseCrashlytics.getInstance().recordException(e)
				}
				// Each row's listener turns its subtitle gray666 on any setScore call, including
				// the non-animated restore below.
				promiseScoreView = TireRateScoreView(
					binding.reviewTirePromise20, binding.reviewTirePromise40, binding.reviewTirePromise60,
					binding.reviewTirePromise80, binding.reviewTirePromise100).apply {
					listener = object : ITireRateScoreViewListener {
						override fun onScoreChanged() {
							binding.reviewTireSubtitlePromise.setTextColor(
								requireContext().getColor(R.color.gray666))
						}
					}
				}
				professionalScoreView = TireRateScoreView(
					binding.reviewTireProfessional20, binding.reviewTireProfessional40,
					binding.reviewTireProfessional60, binding.reviewTireProfessional80,
					binding.reviewTireProfessional100).apply {
					listener = object : ITireRateScoreViewListener {
						override fun onScoreChanged() {
							binding.reviewTireSubtitleProfessional.setTextColor(
								requireContext().getColor(R.color.gray666))
						}
					}
				}
				cleanScoreView = TireRateScoreView(
					binding.reviewTireClean20, binding.reviewTireClean40, binding.reviewTireClean60,
					binding.reviewTireClean80, binding.reviewTireClean100).apply {
					listener = object : ITireRateScoreViewListener {
						override fun onScoreChanged() {
							binding.reviewTireSubtitleClean.setTextColor(
								requireContext().getColor(R.color.gray666))
						}
					}
				}
				// Passing false attaches nothing, so in read-only mode the rows take no input from
				// this call.
				promiseScoreView!!.setInteractive(isEditMode.not())
				professionalScoreView!!.setInteractive(isEditMode.not())
				cleanScoreView!!.setInteractive(isEditMode.not())
				// The non-animated path sets the selection at once; for example, a promise value
				// of 3 selects the 20, 40 and 60 views and clears 80 and 100.
				if (isEditMode) {
					promiseScoreView!!.setScore(item.promise, false)
					professionalScoreView!!.setScore(item.professional, false)
					cleanScoreView!!.setScore(item.clean, false)
				}
				try {
					if (isEditMode) {
						binding.reviewTireDesc.apply {
							isEnabled = false
							setBackgroundColor(Color.TRANSPARENT)
						}
					} else {
						val shopName = item.shopName
						binding.reviewTireDesc.apply {
							hint = String.format(getString(R.string.reviewConnectshop_fmt_desc_hint),
								shopName)
							// Only onTextChanged acts: once the text is non-empty, the subtitle
							// and background change, and clearing the text does not undo them.
							addTextChangedListener(object : TextWatcher {
								override fun beforeTextChanged(charSequence: CharSequence, start: Int,
									count: Int, after: Int) {


								}

								override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int,
									count: Int) {
									if (StringUtils.isNotEmpty(charSequence)) {
										binding.reviewTireSubtitleDesc.setTextColor(
											requireContext().getColor(R.color.gray999))
										binding.reviewTireDesc.setBackgroundResource(
											R.drawable.select_edittext)
									}
								}

								override fun afterTextChanged(editable: Editable) {

								}
							})

							onFocusChangeListener =
									TireShopReviewDescFocusListener(this@TireShopReviewFragment)
						}
					}
					// In the editable path this runs after the watcher is attached, so a prefilled
					// comment also triggers the subtitle and background change.
					item.comment?.let {
						binding.reviewTireDesc.setText(it)
					}
				} catch (e: Exception) {
					FirebaseCrashlytics.getInstance().recordException(e)
				}
				// The done button exists only for a new review, and its click goes through
				// OnSingleClickListener wrapping code 1.
				if (isEditMode) {
					binding.reviewTireBtnDone.visibility = View.GONE
				} else {
					binding.reviewTireBtnDone.visibility = View.VISIBLE
					binding.reviewTireBtnDone.setOnClickListener(OnSingleClickListener(
						TireShopReviewClickListener(this@TireShopReviewFragment, 1)))
				}
			}
		}
	}

	/**
	 * Must be called from a coroutine. It waits 300 ms, then scrolls so the done button's bottom
	 * coordinate becomes the scroll Y, which the ScrollView limits to its maximum.
	 */
	suspend fun scrollToBottomOfDesc() {
		delay(300)
		val scrollTo = binding.reviewTireBtnDone.bottom
		binding.reviewTireScrollview.scrollTo(0, scrollTo)
	}

	/**
	 * Called at the end of every setScore, whether or not it animates.
	 */
	interface ITireRateScoreViewListener {
		fun onScoreChanged()
	}

	/**
	 * Holds no score field; each constructor view gets an Int tag 1 to 5, replacing any tag it
	 * had, and setScore compares against these tags.
	 */
	class TireRateScoreView(btnScore20: View, btnScore40: View, btnScore60: View,
		btnScore80: View, btnScore100: View) {
		var listener: ITireRateScoreViewListener? = null
		private val score20View: View = btnScore20.also { it.tag = 1 }
		private val score40View: View = btnScore40.also { it.tag = 2 }
		private val score60View: View = btnScore60.also { it.tag = 3 }
		private val score80View: View = btnScore80.also { it.tag = 4 }
		private val score100View: View = btnScore100.also { it.tag = 5 }
		/**
		 * The highest selected view decides the score: with 20, 40 and 60 selected it is 3, and
		 * with none selected it is 0.
		 */
		val score: Int
			get() {
				return when {
					score100View.isSelected -> 5
					score80View.isSelected -> 4
					score60View.isSelected -> 3
					score40View.isSelected -> 2
					score20View.isSelected -> 1
					else -> 0
				}
			}

		/**
		 * Only true adds listeners; false leaves the views as they are.
		 */
		fun setInteractive(interactive: Boolean) {
			if (interactive) {
				listOf(score20View, score40View, score60View, score80View, score100View).forEach {
					it.setOnClickListener(ViewClickListener(1))
					// A mostly horizontal drag selects the score under the finger; lifting selects the touched score
					it.setOnTouchListener(object : View.OnTouchListener {
						var lastX = 0f
						var lastY = 0f
						override fun onTouch(v: View, event: MotionEvent): Boolean {
							// Raw screen coordinates are used to test which score view is hit,
							// while event.x and event.y are used only for the direction of motion.
							val x = event.rawX.toInt()
							val y = event.rawY.toInt()
							when (event.action) {
								MotionEvent.ACTION_DOWN -> {
									lastX = event.x
									lastY = event.y
									return true
								}
								MotionEvent.ACTION_MOVE -> {
									val newX = event.x
									val newY = event.y
									// A move counts as horizontal only if dx is more than dy plus
									// 3: dx 10 with dy 5 passes, while dx 7 with dy 5 fails and
									// returns false. Both branches store the new position, so each
									// move is compared with the previous event.
									if (abs(newX - lastX) > abs(newY - lastY) + 3) {
										lastX = newX
										lastY = newY
										// Only the horizontal span is tested, and the first
										// matching view from the lowest score up wins; a
										// horizontal move outside all five views is still
										// consumed.
										return when {
											ViewUtil.isWithinViewHorizontally(
												score20View,
												x) -> {
												setScore(1, true)
												true
											}
											ViewUtil.isWithinViewHorizontally(
												score40View,
												x) -> {
												setScore(2, true)
												true
											}
											ViewUtil.isWithinViewHorizontally(
												score60View,
												x) -> {
												setScore(3, true)
												true
											}
											ViewUtil.isWithinViewHorizontally(
												score80View,
												x) -> {
												setScore(4, true)
												true
											}
											ViewUtil.isWithinViewHorizontally(
												score100View,
												x) -> {
												setScore(5, true)
												true
											}
											else -> true
										}
									} else {
										lastX = newX
										lastY = newY
										return false
									}
								}
								// Lifting needs the point inside a view on both axes; this selects
								// the score under the finger even without a drag.
								MotionEvent.ACTION_UP -> {
									when {
										ViewUtil.isPointInsideView(score20View, x, y) -> {
											setScore(1, true)
											return true
										}
										ViewUtil.isPointInsideView(score40View, x, y) -> {
											setScore(2, true)
											return true
										}
										ViewUtil.isPointInsideView(score60View, x, y) -> {
											setScore(3, true)
											return true
										}
										ViewUtil.isPointInsideView(score80View, x, y) -> {
											setScore(4, true)
											return true
										}
										ViewUtil.isPointInsideView(score100View, x, y) -> {
											setScore(5, true)
											return true
										}
										else -> {
											return true
										}
									}
								}
								else -> return false
							}
						}
					})
				}
			}
		}

		/**
		 * The animated path posts ViewActionRunnable tasks to the main looper, 20 ms apart
		 * starting at 0, and compares the target with the current score. Going from 2 to 4 posts
		 * code 5 to the 20, 40, 60 and 80 views at 0, 20, 40 and 60 ms. Going from 4 to 2 posts
		 * code 6 to the 100, 80 and 60 views. An equal target posts nothing.
		 */
		fun setScore(score: Int, animation: Boolean) {
			if (animation) {
				val handler = Handler(Looper.getMainLooper())
				var delay: Long = 0
				if (score > this.score) {
					listOf(score20View, score40View, score60View, score80View,
						score100View).forEach {
						if (it.tag as Int > score) return@forEach
						handler.postDelayed(ViewActionRunnable(it, 5),
							delay)
						delay += 20
					}
				} else if (score < this.score) {
					listOf(score100View, score80View, score60View, score40View,
						score20View).forEach {
						if (it.tag as Int <= score) return@forEach
						handler.postDelayed(
							ViewActionRunnable(
								it,
								6
							), delay)
						delay += 20
					}
				}
			} else {
				score20View.isSelected = score >= 1
				score40View.isSelected = score >= 2
				score60View.isSelected = score >= 3
				score80View.isSelected = score >= 4
				score100View.isSelected = score >= 5
			}
			// Runs straight away, before any posted task, so in the animated path score still
			// reads the old selection at this point.
			listener?.onScoreChanged()
		}
	}
}

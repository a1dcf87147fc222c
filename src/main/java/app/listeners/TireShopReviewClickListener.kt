/*
 * Handles clicks on the tire shop review screen, with the action fixed by the kind passed at
 * construction. Kind 0 closes the host activity, kind 2 selects thumb up, and any kind other than
 * 0, 1 or 2 selects thumb down. Kind 1 submits: it logs a Braze event, hides the keyboard, then
 * checks in order the overall rating, the promise, professional and clean scores, and the
 * description. The first failing item is colored invalid and scrolled into view, a toast appears
 * when the host is a ValratecBaseActivity, and the handler returns. Only when every check passes
 * are the values put in a map and handed to the fragment's view model.
 */
package app.listeners

import android.view.View
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.activity.tire.TireShopReviewFragment
import kr.co.valratec.utils.ViewUtil
import org.apache.commons.lang3.StringUtils

class TireShopReviewClickListener(private val fragment: TireShopReviewFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                fragment.activity?.finish()
            }
            1 -> {
                //completed tire shop review
                val brazeInstance = Braze.getInstance(fragment.requireContext())
                // The event is logged before validation, so every submit tap logs it even when a
                // check fails and nothing is sent. The rating is "bad" whenever the good button is
                // not selected, including when neither button is selected.
                val brazeProperties = BrazeProperties().addProperty("rating", if (fragment.binding.reviewTireBtnGood.isSelected) "good" else "bad")
                brazeInstance.logCustomEvent("complete_write_reivew_tire_shop", brazeProperties)

                (fragment.activity as? ValratecBaseActivity)?.hideSoftKeyboard(view)

                //check for overall rating (thumb up or thumb down)
                if (!fragment.binding.reviewTireBtnGood.isSelected && !fragment.binding.reviewTireBtnBad.isSelected) {
                    // Each check returns early, so when several items are missing only the first
                    // in this order is highlighted and scrolled to.
                    fragment.binding.reviewTireSubtitleGoodBad.setTextColor(fragment.requireContext().getColor(R.color.invalid))
                    val textView = fragment.binding.reviewTireSubtitleGoodBad
                    val scrollView = fragment.binding.reviewTireScrollview
                    // The vertical target comes from ViewUtil.computeTopOffset for the subtitle
                    // relative to the scroll view, and the horizontal position stays at 0.
                    scrollView.smoothScrollTo(0, ViewUtil.computeTopOffset(textView, scrollView))
                    // The toast is shown only when the host is a ValratecBaseActivity; otherwise the
                    // field is just highlighted.
                    if (fragment.activity is ValratecBaseActivity) {
                        (fragment.activity as ValratecBaseActivity).showLongToast("종합 평가를 작성해 주세요.")
                    }
                    return
                }

                //check for promise score
                if (fragment.promiseScoreView!!.score <= 0) {
                    // A score of zero or less counts as unrated. The score views are
                    // force-unwrapped, so they must exist before submit can be tapped.
                    fragment.binding.reviewTireSubtitlePromise.setTextColor(fragment.requireContext().getColor(R.color.invalid))
                    val textView = fragment.binding.reviewTireSubtitlePromise
                    val scrollView = fragment.binding.reviewTireScrollview
                    scrollView.smoothScrollTo(0, ViewUtil.computeTopOffset(textView, scrollView))
                    if (fragment.activity is ValratecBaseActivity) {
                        (fragment.activity as ValratecBaseActivity).showLongToast("시간 약속 평가해 주세요.")
                    }
                    return
                }

                //check for professional score
                if (fragment.professionalScoreView!!.score <= 0) {
                    // Same highlight, scroll and toast steps as the promise check, for the
                    // professional score.
                    fragment.binding.reviewTireSubtitleProfessional.setTextColor(fragment.requireContext().getColor(R.color.invalid))
                    val textView = fragment.binding.reviewTireSubtitleProfessional
                    val scrollView = fragment.binding.reviewTireScrollview
                    scrollView.smoothScrollTo(0, ViewUtil.computeTopOffset(textView, scrollView))
                    if (fragment.activity is ValratecBaseActivity) {
                        (fragment.activity as ValratecBaseActivity).showLongToast("전문성을 평가해 주세요.")
                    }
                    return
                }

                //check for clean score
                if (fragment.cleanScoreView!!.score <= 0) {
                    // Same steps again, for the clean score, the last score checked before the
                    // description.
                    fragment.binding.reviewTireSubtitleClean.setTextColor(fragment.requireContext().getColor(R.color.invalid))
                    val textView = fragment.binding.reviewTireSubtitleClean
                    val scrollView = fragment.binding.reviewTireScrollview
                    scrollView.smoothScrollTo(0, ViewUtil.computeTopOffset(textView, scrollView))
                    if (fragment.activity is ValratecBaseActivity) {
                        (fragment.activity as ValratecBaseActivity).showLongToast("청결도를 평가해 주세요.")
                    }
                    return
                }

                //check for detail opinion
                if (StringUtils.isEmpty(fragment.binding.reviewTireDesc.text.toString()) || fragment.binding.reviewTireDesc.text.toString().length < 5) {
                    //write final opinion
                    fragment.binding.reviewTireSubtitleDesc.setTextColor(fragment.requireContext().getColor(R.color.invalid))
                    // Only the description check changes the input's background and moves focus to
                    // the field. A 4-character text fails and a 5-character one passes, and spaces
                    // count toward the length.
                    fragment.binding.reviewTireDesc.setBackgroundResource(R.drawable.bg_inputbox_wrong)
                    val textView = fragment.binding.reviewTireSubtitleDesc
                    val scrollView = fragment.binding.reviewTireScrollview
                    scrollView.smoothScrollTo(0, ViewUtil.computeTopOffset(textView, scrollView))
                    // Focus is requested before the keyboard call, so currentFocus is the
                    // description field when the keyboard opens.
                    fragment.binding.reviewTireDesc.requestFocus()
                    val activity = fragment.activity
                    if (activity is ValratecBaseActivity) {
                        (activity as ValratecBaseActivity).showSoftKeyboard((activity as ValratecBaseActivity).currentFocus)
                    }
                    if (fragment.activity is ValratecBaseActivity) {
                        (fragment.activity as ValratecBaseActivity).showLongToast("상세 의견을 5자 이상 작성해 주세요.")
                    }
                    return
                }

                //build map params and request to shop handling
                val params = HashMap<String, Any>()
                // At this point one of the two thumb buttons is selected, so false here means
                // thumb down.
                params["thumbUp"] = fragment.binding.reviewTireBtnGood.isSelected
                params["promise"] = fragment.promiseScoreView!!.score
                params["professional"] = fragment.professionalScoreView!!.score
                params["clean"] = fragment.cleanScoreView!!.score
                params["comment"] = fragment.binding.reviewTireDesc.text.toString()
                // All five values were checked above, so every score sent is greater than zero and
                // the comment has at least five characters.
                fragment.viewModel.callTireShopWriteReviewApi(params)
            }
            // Kind 2 selects thumb up. Every other kind not matched above selects thumb down, not
            // only one particular value.
            2 -> fragment.updateThumbUp(true)
            else -> fragment.updateThumbUp(false)
        }
    }
}

/*
 * Handles clicks on the review screen, with the behaviour fixed by the action code given at
 * construction. REVIEW_CLICK checks the form in order: the overall good/bad choice, then the
 * quality, kindness and accuracy scores, then the description text. The first item that is missing
 * gets its subtitle coloured invalid, the scroll view moved to it and a toast. Only a complete
 * form opens the two-button confirmation dialog, from which submission proceeds. YES_CHECKED and
 * NO_CHECKED set the recommendation flag on the activity.
 */
package app.review

import android.view.View
import kr.co.valratec.R
import kr.co.valratec.activity.review.ReviewConnectShopActivity
import kr.co.valratec.utils.ViewUtil
import org.apache.commons.lang3.StringUtils

class ReviewSubmitClickListener(
    val activity: ReviewConnectShopActivity,
    val action: Int) : View.OnClickListener {

    /**
     * Any value other than these three falls to the else branch and closes the screen.
     */
    companion object {
        const val REVIEW_CLICK = 0
        const val YES_CHECKED = 1
        const val NO_CHECKED = 2
    }

    override fun onClick(view: View) {
        when (action) {
            REVIEW_CLICK -> {
                // With neither button selected there is no overall rating, so this returns early;
                // the later checks form one if/else chain, so each click reports at most one
                // problem.
                if (activity.binding.reviewshopBtnGood.isSelected.not() && activity.binding.reviewshopBtnBad.isSelected.not()) {
                    activity.binding.reviewshopSubtitleGoodbad.setTextColor(activity.getColor(R.color.invalid))
                    // The scroll target y comes from ViewUtil.computeTopOffset for the subtitle
                    // measured against the scroll view.
                    activity.binding.reviewshopScrollview.smoothScrollTo(0, ViewUtil.computeTopOffset(activity.binding.reviewshopSubtitleGoodbad, activity.binding.reviewshopScrollview))
                    activity.showLongToast("\uc885\ud569 \ud3c9\uac00\ub97c \uc791\uc131\ud574 \uc8fc\uc138\uc694.")
                    return
                }
                // qualityScore, kindnessScore and accuracyScore must be non-null by the time of a
                // click, because !! throws otherwise; a score of 0 or below counts as unrated.
                if (activity.qualityScore!!.getScore() <= 0) {
                    activity.binding.reviewshopSubtitleQuality.setTextColor(activity.getColor(R.color.invalid))
                    activity.binding.reviewshopScrollview.smoothScrollTo(0, ViewUtil.computeTopOffset(activity.binding.reviewshopSubtitleQuality, activity.binding.reviewshopScrollview))
                    activity.showLongToast("\uc804\ubb38\uc131\uc744 \ud3c9\uac00\ud574 \uc8fc\uc138\uc694.")
                } else if (activity.kindnessScore!!.getScore() <= 0) {
                    activity.binding.reviewshopSubtitleKindness.setTextColor(activity.getColor(R.color.invalid))
                    activity.binding.reviewshopScrollview.smoothScrollTo(0, ViewUtil.computeTopOffset(activity.binding.reviewshopSubtitleKindness, activity.binding.reviewshopScrollview))
                    activity.showLongToast("\uce5c\uc808\ub3c4\ub97c \ud3c9\uac00\ud574 \uc8fc\uc138\uc694.")
                } else if (activity.accuracyScore!!.getScore() <= 0) {
                    activity.binding.reviewshopSubtitleAccuracy.setTextColor(activity.getColor(R.color.invalid))
                    activity.binding.reviewshopScrollview.smoothScrollTo(0, ViewUtil.computeTopOffset(activity.binding.reviewshopSubtitleAccuracy, activity.binding.reviewshopScrollview))
                    activity.showLongToast("\uc0c1\ub2f4 \uc2e0\ub8b0\ub3c4\ub97c \ud3c9\uac00\ud574 \uc8fc\uc138\uc694.")
                } else if (StringUtils.isEmpty(activity.binding.reviewshopDesc.text.toString())) {
                    activity.binding.reviewshopSubtitleDesc.setTextColor(activity.getColor(R.color.invalid))
                    // Beyond the subtitle colour, the description box gets the wrong-input
                    // background, focus and the soft keyboard. currentFocus is the description
                    // field once requestFocus has succeeded.
                    activity.binding.reviewshopDesc.setBackgroundResource(R.drawable.bg_inputbox_wrong)
                    activity.binding.reviewshopScrollview.smoothScrollTo(0, ViewUtil.computeTopOffset(activity.binding.reviewshopSubtitleDesc, activity.binding.reviewshopScrollview))
                    activity.binding.reviewshopDesc.requestFocus()
                    activity.showSoftKeyboard(activity.currentFocus)
                    activity.showLongToast("\uc0c1\uc138 \uc758\uacac\uc744 \uc791\uc131\ud574 \uc8fc\uc138\uc694.")
                } else {
                    // The dialog receives DismissDialogListener and then
                    // SubmitReviewDialogListener; the review is sent only from that dialog, never
                    // directly from this click.
                    activity.showTwoButtonDialog(
                            "\ud3c9\uac00 \ub4f1\ub85d\ud558\uae30",
                            "\ud3c9\uac00 \ub0b4\uc6a9\uc744 \ub4f1\ub85d\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?",
                            "\ucde8\uc18c",
                            "\ub4f1\ub85d",
                            ReviewConnectShopActivity.DismissDialogListener(),
                            ReviewConnectShopActivity.SubmitReviewDialogListener(activity))
                }
            }
            YES_CHECKED -> {
                activity.setRecommended(true)
            }
            NO_CHECKED -> {
                activity.setRecommended(false)
            }
            else -> {
                // Unknown action codes end the activity instead of being ignored.
                activity.finish()
            }
        }
    }
}

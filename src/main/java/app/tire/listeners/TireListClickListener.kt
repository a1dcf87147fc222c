/*
 * Handles clicks on the tire-list screen, with the integer action fixed at construction choosing
 * what a click does. A click can close the host activity, open tire-size selection, show a help
 * dialog about tire size, hide an info panel, open the empty-reason screen, signal the view model,
 * or open the sort sheet. Branches that log analytics do so before they navigate or show anything.
 * Every branch works through the fragment's activity, binding, view model or fragment manager, so
 * the fragment must be attached when a click arrives.
 */
package app.tire.listeners

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.amplitude.api.Amplitude
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.activity.tire.TireEmptyReasonActivity
import kr.co.valratec.activity.tire.TireListSortModalFragment
import kr.co.valratec.valratec_utils.utils.ConvertUtil
import kr.co.valratec.constant.AnalyticsNew
import kr.co.valratec.presentation.mvvm.view.TireListFragment
import kr.co.valratec.widget.dialog.ValratecDialog
import kr.co.valratec.widget.dialog.NewValratecSimpleTitleDialog

class TireListClickListener(
    val fragment: TireListFragment,
    val clickAction: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (clickAction) {
            0 -> {
                // When the representation is not loaded, the activity finishes without a result
                // set here, which for Activity means RESULT_CANCELED.
                if (fragment.viewModel!!.isRepresentationLoaded) {
                    fragment.activity?.setResult(Activity.RESULT_OK)
                }
                fragment.activity?.finish()
            }
            // Nothing happens unless the host activity is a ValratecBaseActivity. Action 5 opens the
            // same screen but logs the event through the fragment.
            1 -> {
                (fragment.activity as? ValratecBaseActivity)?.let {
                    Amplitude.getInstance().logEvent("click_modify_tire_size_in_all_tire_list", null)
                    ValratecActivityManager.startTireSizeSelect(it)
                }
            }
            2 -> {
                // The cast yields null for other host activities, and that null is passed on to
                // the logger as it is.
                AnalyticsNew.logEventWithActivity(fragment.activity as? ValratecBaseActivity, "click_howtoknow_tire_size", mapOf("page" to "상품목록"))
                val img = ImageView(fragment.requireContext())
                img.setImageDrawable(fragment.requireContext().getDrawable(R.drawable.img_tiresizehelp))
                // The 140 dp cap is converted to pixels; adjustViewBounds keeps the aspect ratio,
                // so the image fills the width and shrinks in height to stay under the cap.
                img.maxHeight = ConvertUtil.dpToPx(140f).toInt()
                img.adjustViewBounds = true
                img.scaleType = ImageView.ScaleType.CENTER_CROP
                img.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )

                // Title and message resolve to null if the fragment has no context, while the
                // button text comes from getString on the fragment itself.
                val message = fragment.context?.getString(R.string.tire_size_select_dialog_message)
                val builder = NewValratecSimpleTitleDialog.Builder()
                builder.title = fragment.context?.getString(R.string.tire_size_select_dialog_title)
                builder.message = message
                builder.customView = img
                builder.positiveText = fragment.getString(R.string.confirm)
                val dialog: ValratecDialog = builder.build()
                dialog.show(fragment.requireActivity(), true)
            }
            // Nothing in this listener makes the panel visible again.
            3 -> fragment.binding.infoLayout.visibility = View.GONE
            4 -> {
                (fragment.activity as? ValratecBaseActivity)?.let {
                    // The event is logged before TireEmptyReasonActivity starts on the host
                    // activity.
                    AnalyticsNew.logEventWithActivity(it, "click_no_tire_in_no_tire_list", null)
                    it.startActivity(Intent(it, TireEmptyReasonActivity::class.java))
                }
            }
            5 -> {
                (fragment.activity as? ValratecBaseActivity)?.let {
                    fragment.sendEventAnalytics("click_modify_tire_size_in_all_tire_list")
                    ValratecActivityManager.startTireSizeSelect(it)
                }
            }
            // Whatever observes buttonClickEvent decides what happens; this branch only emits
            // true.
            6 -> fragment.viewModel!!.buttonClickEvent.setValue(true)
            else -> {
                // Every action code from 7 upward lands here and opens the sort sheet under the
                // tag "TireListOrderModalFragment".
                AnalyticsNew.logEventWithActivity(fragment.activity as? ValratecBaseActivity, "click_sort_option_btn", null)
                TireListSortModalFragment().show(
                    fragment.parentFragmentManager, "TireListOrderModalFragment")
            }
        }
    }
}

/*
 * Handles clicks on the tire size selection screen, with the constructor's type choosing the
 * action for each instance. The actions switch to manual size entry, toggle the extra rear-tire
 * input, complete the choice, close the screen, or show a help dialog. Completing posts the view
 * model's selected size and records the completion with Amplitude, AppsFlyer, Firebase Analytics
 * and Braze. The view may be null: branches 0 to 2 then do nothing, while closing and the help
 * dialog still run.
 */
package app.tire.listeners

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.amplitude.api.Amplitude
import com.appsflyer.AppsFlyerLib
import com.braze.Braze
import com.google.firebase.analytics.FirebaseAnalytics
import kr.co.valratec.R
import kr.co.valratec.valratec_utils.utils.ConvertUtil
import kr.co.valratec.presentation.mvvm.view.TireSizeSelectActivity
import kr.co.valratec.widget.dialog.NewValratecSimpleTitleDialog

/**
 * type 0 to 3 have their own branches; every other value opens the help dialog.
 */
class TireSizeClickListener(
    val activity: TireSizeSelectActivity,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                if (view != null) {
                    // The list selection and the view model's size are both cleared, so manual
                    // entry becomes the only active choice and the rear input starts hidden.
                    activity.updateTireListSelection(false, null)
                    activity.setSelectStateManuallyInputTire(true)
                    activity.setSelectStateManuallyInputTireAddRear(false)
                    activity.viewModel.selectTireSize(null)
                }
            }

            1 -> {
                if (view != null) {
                    // The rear-tire input is toggled from its container's current visibility.
                    if (activity.binding.tireSizeSelectUserManuallyInputAddRearTireContainer.visibility == View.VISIBLE) {
                        activity.setSelectStateManuallyInputTireAddRear(false)
                    } else {
                        activity.setSelectStateManuallyInputTireAddRear(true)
                    }
                }
            }

            2 -> {
                if (view != null) {
                    // postMyTire runs only when a size is selected, but the four completion events
                    // are logged either way.
                    activity.viewModel.selectedTireSize.value?.let { activity.viewModel.postMyTire(it) }
                    // Amplitude gets a "_native" suffix, while the other three libraries share the
                    // same event name.
                    Amplitude.getInstance().logEvent("complete_tire_size_native", null)
                    AppsFlyerLib.getInstance().logEvent(activity, "complete_tire_size", null)
                    FirebaseAnalytics.getInstance(activity).logEvent("complete_tire_size", null)
                    Braze.getInstance(activity).logCustomEvent("complete_tire_size", null)
                }
            }

            3 -> {
                activity.finish()
            }

            else -> {
                // The help image is built in code and capped at 140dp, converted to pixels, with
                // bounds adjusted to keep its aspect.
                val imageView = ImageView(activity)
                imageView.setImageDrawable(
                    activity.getDrawable(R.drawable.img_tiresizehelp)
                )
                imageView.setMaxHeight(ConvertUtil.dpToPx(140f).toInt())
                imageView.setAdjustViewBounds(true)
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP)
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height from content.
                imageView.setLayoutParams(
                    LinearLayout.LayoutParams(-1, -2)
                )
                // Title and message are read through baseContext, while the button text uses the
                // activity.
                val message = activity.baseContext.getString(R.string.tire_size_select_dialog_message)
                val builder = NewValratecSimpleTitleDialog.Builder()
                builder.title = activity.baseContext.getString(R.string.tire_size_select_dialog_title)
                builder.message = message
                builder.customView = imageView
                builder.positiveText = activity.getString(R.string.confirm)
                builder.build().show(activity, true)
            }
        }
    }
}

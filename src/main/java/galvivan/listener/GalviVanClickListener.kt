package galvivan.listener

import android.view.View

import kr.co.valratec.ValratecApplication
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.activity.galvivan.GalviVanFragment

// Click handlers of GalviVanFragment, selected by mode.
class GalviVanClickListener(
    val fragment: GalviVanFragment,
    val mode: Int,
) : View.OnClickListener {
    /**
     * Mode 0 closes the host activity, modes 1 and 2 move focus to the name and number fields, and
     * any other mode opens Happytalk.
     */
    override fun onClick(v: View) {
        val baseActivity: ValratecBaseActivity?
        when (this.mode) {
            0 -> {
                fragment.activity?.finish()
            }
            1 -> {
                fragment.binding.carNameEditText.requestFocus()
            }
            2 -> {
                fragment.binding.carNumberEditText.requestFocus()
            }
            else -> {
                // Hides the keyboard tied to carNameEditText first. If the host is not a
                // ValratecBaseActivity, ValratecApplication.currentActivity is used instead, and
                // nothing happens when that is null too.
                baseActivity = fragment.activity as? ValratecBaseActivity
                if (baseActivity != null) {
                    baseActivity.hideSoftKeyboard(fragment.binding.carNameEditText)
                    ValratecActivityManager.openHappytalk(baseActivity)
                } else {
                    val currentActivity = ValratecApplication.currentActivity
                    if (currentActivity != null) {
                        ValratecActivityManager.openHappytalk(currentActivity)
                    }
                }
            }
        }
    }
}

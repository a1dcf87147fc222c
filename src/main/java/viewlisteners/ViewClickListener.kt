package viewlisteners

import android.view.View
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.activity.authentication.AuthWithdrawalActivity

/**
 * Mode 3: the withdrawal agreement check. Each tap flips the check, and the withdrawal button
 * takes clicks only while it is checked.
 */
class ViewClickListener(
    private val mode: Int,
    private val target: View,
    private val activity: ValratecBaseActivity,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            3 -> {
                target.isSelected = !target.isSelected
                (activity as AuthWithdrawalActivity).binding.authwithdrawalBtnWithdrawal.activated = target.isSelected
            }
        }
    }
}

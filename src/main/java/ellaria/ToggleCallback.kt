/*
 * Callback holding a checked state and a target, chosen by kind. Kind 0 sets a SwitchCompat to the
 * opposite of checked; any other kind passes a section usage response and checked to the
 * my-requests fragment.
 */
package ellaria

import androidx.appcompat.widget.SwitchCompat
import kr.co.valratec.activity.home.fragment.MyRequestsNonRepairNavFragment
import kr.co.valratec.model.vo.impl.AppSectionUsageResponseV2VO
import kr.co.valratec.widget.dialog.ValratecDialog

public class ToggleCallback(
    private val checked: Boolean,
    private val kind: Int,
    private val target: Any,
) : Function1<Any?, Unit> {
    public override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                // Throws unless the argument is a ValratecDialog.
                val dialog = o as ValratecDialog
                (target as SwitchCompat).setChecked(!checked)
            }
            else -> {
                val vo = o as AppSectionUsageResponseV2VO.AppSectionUsageResponseVO
                // Throws unless the target is a MyRequestsNonRepairNavFragment.
                val refresh = target as MyRequestsNonRepairNavFragment
                refresh.refreshMyRequests(vo, this.checked)
            }
        }
    }
}

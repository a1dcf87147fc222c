package ellaria

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import kr.co.valratec.activity.home.AppInfoMarketingActivity
import kr.co.valratec.domain.model.TermModel
import kr.co.valratec.valratec_utils.utils.ValratecLog

/**
 * Sends the switch's new state as the notification setting of the given type ("EMAIL", "SMS",
 * "PUSH"); the activity shows the result when the server answers.
 */
public class TermSwitchClickListener(
    private val switch: SwitchCompat,
    private val activity: AppInfoMarketingActivity,
    private val type: String,
    private val title: String,
) : View.OnClickListener {
    public override fun onClick(v: View?) {
        ValratecLog.logDebug("$title : ${switch.isChecked}")
        activity.termViewModel.updateNotificationSetting(TermModel.NotificationSetting(type, switch.isChecked), null)
    }
}

package ellaria

import android.content.Intent
import android.net.Uri
import android.view.View
import kr.co.valratec.activity.home.AppInfoMarketingActivity

/**
 * kind 0 closes the screen; kind 1 opens this app's system settings page, where notifications
 * can be turned back on.
 */
public class NavigationClickListener(
    private val activity: AppInfoMarketingActivity,
    private val kind: Int,
) : View.OnClickListener {
    public override fun onClick(v: View?) {
        when (kind) {
            0 -> activity.finish()
            else -> {
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                intent.setData(Uri.fromParts("package", activity.packageName, null))
                activity.startActivity(intent)
            }
        }
    }
}

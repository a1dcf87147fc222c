/*
 * Handles the result of a multi-permission request for the main activity: it clears the popup
 * flag, then shows the first notification permission popup if any permission was denied.
 */
package ellaria

import androidx.activity.result.ActivityResultCallback
import kr.co.valratec.activity.home.ValratecMainActivity
import kr.co.valratec.valratec_utils.config.Preference
import kr.co.valratec.valratec_utils.utils.PreferenceUtil

public class PermissionResultListener(
    private val activity: ValratecMainActivity,
) : ActivityResultCallback<Map<String, Boolean>> {
    public override fun onActivityResult(o: Map<String, Boolean>) {
        val results = o
        // An empty result counts as granted
        val allGranted = results.values.all { (it as Boolean) == true }
        // The flag is cleared for every outcome, before any popup is shown.
        PreferenceUtil.putValue(Preference.needToShowNotificationPermissionPopup, false)
        if (!allGranted) {
            this.activity.showNotificationPermissionPopUp1()
        }
    }
}

/*
 * Lets an activity pick a navigation app for a destination, and warns when location services are
 * off. showNavigationDialog collects the names of the installed apps among
 * ValratecApplication.thirdPartyApps. It shows them in a ValratecSimpleSelectDialog whose clicks
 * go to a NavigationAppChooser, which gets the same list, this helper, the destination, the title
 * and the callback. If no such app is installed, it goes straight to
 * ValratecActivityManager.startKakaoNavi. showLocationServiceOffDialog shows its prompt on the
 * activity passed in, which need not be the one held here.
 */
package kr.co.valratec.activity

import android.content.Intent
import android.provider.Settings
import app.activityresult.NavigationAppChooser
import app.navigation.NavigationCallback
import com.google.android.gms.maps.model.LatLng
import kr.co.valratec.R
import kr.co.valratec.ValratecApplication
import kr.co.valratec.utils.SystemUtil
import kr.co.valratec.widget.dialog.ValratecSimpleSelectDialog
import kr.co.valratec.widget.dialog.SimpleSelectDialogListAdapter
import kr.co.valratec.widget.dialog.ValratecDialog

class DialogHelper(valratecBaseActivity: ValratecBaseActivity) {

    /**
     * Used for the install checks, for the fallback navigation start and as the host the selection
     * dialog is shown on.
     */
    val activity: ValratecBaseActivity = valratecBaseActivity

    fun showNavigationDialog(destinationPosition: LatLng, title: String, callback: NavigationCallback?) {

        val appList = ArrayList<SimpleSelectDialogListAdapter.Item>()

        // The filter keeps the order of thirdPartyApps, so entry i of appList is the name of
        // thList[i].
        val thList = ValratecApplication.thirdPartyApps
            .filter { SystemUtil.isAppInstalled(activity, it.packageName) }

        thList.forEach {
            val item = SimpleSelectDialogListAdapter.Item()
            item.title = it.appName
            appList.add(item)
        }


        // With no listed app installed, no dialog is shown and the fallback starts navigation
        // directly; the callback is not passed along on this path.
        if (appList.isEmpty()) {
            ValratecActivityManager.startKakaoNavi(activity, destinationPosition, title)
            return
        }

        val builder = ValratecSimpleSelectDialog.Builder<SimpleSelectDialogListAdapter.Item>()
        builder.title = "앱을 선택하세요"
        builder.items = appList

        builder.onItemClickListener(
            NavigationAppChooser(
                appList,
                this@DialogHelper,
                destinationPosition,
                title,
                callback
            )
        )

        // The dialog is set up by copying the builder's title, items and click listener onto it
        // field by field, so a new builder setting has no effect unless it is copied here too.
        val dialog = ValratecSimpleSelectDialog<SimpleSelectDialogListAdapter.Item>()
        dialog.title = builder.title
        dialog.items = builder.items
        dialog.multiSelect = true
        dialog.itemClickListener = builder.itemClickListener
        dialog.show(activity, true)


    }


    // used by SelectLocationMapActivity and ServiceOffListener
    /** Tells that location services are off; confirming opens the system location settings. */
    fun showLocationServiceOffDialog(host: ValratecBaseActivity, cancelListener: ValratecDialog.OnClickListener?) {
        // cancelListener is passed twice, once beside the close label and once as the last
        // argument; only the confirm action gets a listener defined here.
        host.showThreeButtonDialog(
            null, host.getString(R.string.location_service_off), host.getString(R.string.close), host.getString(R.string.confirm),
            cancelListener,
            object : ValratecDialog.OnClickListener {
                override fun onClick(dialog: ValratecDialog) {
                    host.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
            },
            cancelListener,
        )
    }
}

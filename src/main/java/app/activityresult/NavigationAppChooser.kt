/*
 * Starts route guidance when an entry is picked from a navigation-app selection dialog. The chosen
 * entry's title is looked up in apps by index. That title decides how to route to latLng, with
 * title as the destination name. A match on the first label opens a VIEW intent on a route URI
 * built from the coordinates, and a match on the second hands off to
 * ValratecActivityManager.startKakaoNavi. Any other label does nothing.
 */
package app.activityresult

import android.content.Intent
import android.net.Uri
import app.navigation.NavigationCallback
import com.google.android.gms.maps.model.LatLng
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.DialogHelper
import kr.co.valratec.widget.dialog.ValratecDialog
import kr.co.valratec.widget.dialog.SimpleSelectDialogListAdapter

public class NavigationAppChooser(
    private val apps: ArrayList<SimpleSelectDialogListAdapter.Item>,
    private val dialogHelper: DialogHelper,
    private val latLng: LatLng,
    private val title: String,
    callback: NavigationCallback?
) : Function3<ValratecDialog, Int, SimpleSelectDialogListAdapter.Item, Unit> {

    override fun invoke(
        dialog: ValratecDialog,
        index: Int,
        item: SimpleSelectDialogListAdapter.Item
    ) {
        // The label comes from apps, not from the item argument, so index must lie within apps'
        // bounds or get throws.
        val label = apps.get(index).title

        val dialogHelper = dialogHelper

        if (label == "티맵으로 길안내") {
            val activity = dialogHelper.activity
            val intent = Intent(
                "android.intent.action.VIEW",
                Uri.parse("tmap://route?goalx=" + latLng.longitude + "&goaly=" + latLng.latitude + "&goalname=" + Uri.encode(title))
            )
            activity.startActivity(intent)
        } else {
            if (label == "카카오내비로 길안내") {
                val activity = dialogHelper.activity
                ValratecActivityManager.startKakaoNavi(activity, latLng, title)
            }
        }
    }
}

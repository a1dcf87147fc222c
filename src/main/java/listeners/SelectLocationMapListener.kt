package listeners

import android.Manifest
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import kr.co.valratec.R
import kr.co.valratec.activity.estimationrequest.selectlocation.SelectLocationMapActivity

/**
 * The map picker's map and permission events: a camera move started by the user hides the tip and
 * the tooltip and disables the confirm button until the new point is resolved; a tap moves the
 * map to that point; the location permission answer fetches the current location, or explains
 * that the permission is needed.
 */
class SelectLocationMapListener(
    val activity: SelectLocationMapActivity,
) : GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnMapClickListener,
    ActivityResultCallback<Map<String, Boolean>> {

    override fun onCameraMoveStarted(reason: Int) {
        if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            activity.hideTip()
            activity.binding.tooltip.hide()
            activity.binding.blueButton.activated = false
        }
    }

    override fun onMapClick(latLng: LatLng) {
        activity.googleMap?.animateCamera(CameraUpdateFactory.newLatLng(latLng))
    }

    override fun onActivityResult(result: Map<String, Boolean>) {
        if (result[Manifest.permission.ACCESS_FINE_LOCATION] == true) {
            activity.requestCurrentLocation()
        } else {
            activity.showThreeButtonDialog(
                null, activity.getString(R.string.need_to_access_location_permission), null,
                activity.getString(R.string.confirm), null,
                SelectLocationMapActivity.PermissionDialogClickListener(), null,
            )
        }
    }
}

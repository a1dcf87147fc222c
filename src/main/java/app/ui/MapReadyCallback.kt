/*
 * Stores the ready GoogleMap on MapActivity. If the activity has a latLng, it then drops a pin
 * marker there and moves the camera to it. Without a latLng it only logs a message to Crashlytics
 * and leaves the map at its default view.
 */
package app.ui

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kr.co.valratec.R
import kr.co.valratec.activity.common.MapActivity

class MapReadyCallback(@JvmField val activity: MapActivity) : OnMapReadyCallback {

    override fun onMapReady(googleMap: GoogleMap) {
        MapActivity.INITIAL_STATE
        activity.googleMap = googleMap
        // The map is stored before this check, so the activity holds it even when no marker is
        // drawn.
        if (activity.latLng == null) {
            FirebaseCrashlytics.getInstance().log("MapActivity setupMap mLatLng is null")
            return
        }
        val options = MarkerOptions()
        options.position(activity.latLng!!)
        options.icon(BitmapDescriptorFactory.fromResource(R.drawable.ico_review_map_pin))
        googleMap.addMarker(options)
        val map = activity.googleMap
        if (map != null) {
            // The zoom is 8 below map.maxZoomLevel. For example, if it is 21, the camera opens at 13.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(activity.latLng!!, map.maxZoomLevel - 8.0f))
        }
    }
}

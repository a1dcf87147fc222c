/*
 * Shows one location on a Google MapView, with a title bar for going back and asking for
 * directions. initView reads the location, title and footer from the intent extras and keeps the
 * saved state. loadInitialData later creates the MapView with that state and requests the map
 * asynchronously. The lifecycle overrides forward pause, resume and destroy to the MapView. On
 * resume, the footer address is filled in after a short delay, and the navigation dialog can open
 * once.
 */
package kr.co.valratec.activity.common

import android.os.Bundle
import app.ui.MapActivityClickListener
import app.ui.MapReadyCallback
import android.view.Menu
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.databinding.ActivityMapBinding

class MapActivity : ValratecBaseActivity() {

    companion object {
        const val INITIAL_STATE = 0
    }

    var latLng: LatLng? = null
    var mapTitle: String? = null
    var footerText: String? = null
    lateinit var binding: ActivityMapBinding
    var googleMap: GoogleMap? = null
    var savedState: Bundle? = null
    var popupOnStart: Boolean = false

    override fun initView(savedInstanceState: Bundle?) {
        binding = ActivityMapBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.run {
            // If the intent has no extras, the activity finishes, and all location fields stay
            // null.
            intent.extras?.let {
                latLng = it.getParcelable("KEY_LATLNG")
                mapTitle = it.getString("KEY_TITLE")
                footerText = it.getString("KEY_FOOTERTEXT")
                popupOnStart = it.getBoolean("KEY_NAVI_POPUP_ON_START")
            } ?: finish()
        }

        // The saved state is kept because mapView.onCreate runs later, in loadInitialData.
        savedState = savedInstanceState
    }

    /**
     * This will destroy GoogleMap View
     */
    override fun onDestroy() {
        // The MapView is destroyed before the activity's own teardown.
        binding.mapView.onDestroy()
        super.onDestroy()
    }

    /**
     * This will pause GoogleMap View
     */
    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    /**
     * This will resume GoogleMap View and set address
     */
    override fun onResume() {
        super.onResume()

        // Resume GoogleMap
        binding.mapView.onResume()

        // Set delayed data
        lifecycleScope.launch(Dispatchers.Main) {
            // After 100 ms the scroll view jumps back to the top and the footer is set. A null
            // footer shows as empty text.
            delay(100L)
            binding.scrollView.scrollTo(0,0)
            binding.addressText.text = footerText ?: ""
        }

        // The flag is cleared after the dialog opens, so later resumes do not open it again. Both
        // latLng and mapTitle must have been passed when this flag is set.
        if(popupOnStart) {
            dialogHelper.showNavigationDialog(latLng!!, mapTitle!!, null)
            popupOnStart = false
        }
    }

    /**
     * This will load initial data. Such as GoogleMap
     *
     * This will set titlebar with button(left and right button)
     */
    override fun loadInitialData() {
        binding.apply {
            val title = getString(R.string.tire_usage_history_visit_reservation_location_check_btn)
            titleBar.setTitle(title)
            // MapActivityClickListener mode 0 handles the left button and mode 1 the "길찾기" label
            // button.
            titleBar.showLeftButton(MapActivityClickListener(this@MapActivity, 0))
            titleBar.showLabelButton("길찾기", R.color.select_color_btn_emphasized, MapActivityClickListener(this@MapActivity, 1))

            MapsInitializer.initialize(applicationContext)
            mapView.onCreate(savedState)
            // The map is requested only while googleMap is still null, and MapReadyCallback
            // receives this activity.
            if(googleMap == null) mapView.getMapAsync(MapReadyCallback(this@MapActivity))
        }
    }

    /**
     * Returning false keeps the options panel menu from being shown.
     */
    override fun onCreatePanelMenu(featureId: Int, menu: Menu): Boolean {
        return false
    }
}

/*
 * Ties a map, a shop list and a bottom sheet to a view model scoped to this activity. initView
 * builds the binding and the map, setupViews wires the clicks and the LiveData observers, and
 * loadInitialData either starts the location search or first asks for fine location. Both location
 * paths end in moveToLocation, which stores selectedLatLng in the view model before the address
 * and shop loads that read it. The helpers below redraw the markers, the shop card and the bottom
 * CTA, and the map view gets the activity's lifecycle calls forwarded to it.
 */
package kr.co.valratec.presentation.mvvm.view

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.tire.listeners.ReservationActionFunction
import app.tire.listeners.ReservationClickListener
import app.tire.listeners.ReservationStateObserver
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import kr.co.valratec.R
import kr.co.valratec.widget.dialog.NewValratecSimpleTitleDialog
import kr.co.valratec.activity.tire.adapter.TireSelectReservationShopListAdapter
import kr.co.valratec.activity.tire.tireUtils.TireUtils
import kr.co.valratec.databinding.ActivityTireReservationByVisitStoreBinding
import kr.co.valratec.domain.model.TireModel
import kr.co.valratec.presentation.mvvm.viewmodel.TireReservationByVisitStorePickUpDeliveryViewModel
import kr.co.valratec.valratec_utils.constant.TireConstant
import kr.co.valratec.valratec_utils.utils.PermissionUtil

/**
 * Visit-store (SALES) reservation: shops near the user's location on a map and in a list, the
 * shop's dates and time slots, then the reservation and its payment web page. Shares its view
 * model with the pick-up/delivery screen.
 */
@AndroidEntryPoint
class TireReservationByVisitStoreActivity : Hilt_TireReservationByVisitStoreActivity() {

    /**
     * Created lazily on first access through the default factory, which the Hilt base class
     * replaces with its view model factory; the pick-up/delivery screen uses the same class but
     * gets its own instance.
     */
    val viewModel: TireReservationByVisitStorePickUpDeliveryViewModel by viewModels()
    /**
     * Assigned in initView; reading it earlier throws UninitializedPropertyAccessException, so
     * setupViews and every helper below depend on initView having run.
     */
    lateinit var binding: ActivityTireReservationByVisitStoreBinding

    /**
     * Null until getMapAsync delivers the map, and it stays null if the layout has no map view, so
     * each map call here is a safe call that does nothing in the meantime.
     */
    var googleMap: GoogleMap? = null
    private var mapView: MapView? = null

    /** Markers of the shown shops in shop list order, so a list position is also a marker index. */
    val markers = arrayListOf<Marker>()
    /**
     * The marker drawn with the selected icon; it is one of markers, which is why clearMarkers
     * resets it when those markers are removed.
     */
    var selectedMarker: Marker? = null

    /** Until the user asks for the current location, shops are searched around defaultLatLng. */
    var useDefaultLocation = true

    /** Set when the user asked for the permission, so a refusal offers the settings screen. */
    var locationPermissionRequested = false

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the activity reaches STARTED; registering later throws.
     */
    val locationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // A refusal after the user's own request offers the settings screen; without a
            // request the search starts and the stores load.
            if (locationPermissionRequested) {
                // Checked again here because the callback runs for a grant and a refusal alike.
                if (!hasLocationPermission()) {
                    val builder = NewValratecSimpleTitleDialog.Builder()
                    builder.title = getString(R.string.need_to_access_location_permission)
                    builder.negativeText = getString(R.string.alert_dialog_no)
                    builder.positiveText = getString(R.string.alert_dialog_setting)
                    builder.onNegativeButton { it.dismiss(true) }
                    builder.onPositiveButton {
                        it.dismiss(true)
                        // Opens this app's details page in system settings, addressed by the
                        // package scheme and packageName, where location can be granted by hand.
                        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
                    }
                    builder.build().show(this, true)
                } else {
                    startLocationSearch()
                }
            } else {
                // On this path the dates load whichever way the answer went; after a refusal,
                // startLocationSearch falls back to defaultLatLng.
                startLocationSearch()
                loadStores()
            }
        }

    override fun initView(savedInstanceState: Bundle?) {
        // Inflated with no parent and not attached, then installed by setContentView, so the
        // binding's root becomes the whole content view.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_tire_reservation_by_visit_store,
            null,
            false
        )
        viewModel.exchangeFilterType = TireConstant.TireExchangeFilterType.SALES
        binding.viewModel = viewModel
        // Lets LiveData-backed binding expressions update while this activity is active.
        binding.lifecycleOwner = this
        setContentView(binding.root)

        viewModel.readIntentExtras(intent)

        mapView = findViewById<MapView>(R.id.tireSelectReservationShopMap)?.also {
            // MapView needs its onCreate with the saved state before getMapAsync; the map itself
            // then arrives asynchronously.
            it.onCreate(savedInstanceState)
            it.getMapAsync { map ->
                googleMap = map
                // Repeated here because a check that ran before the map was ready found googleMap
                // null and enabled nothing.
                enableMyLocation()
                // Returning true consumes the tap, so the map's default centering and info window
                // do not run; taps on markers without a ShopItem tag are consumed with no change.
                map.setOnMarkerClickListener { marker ->
                    (marker.tag as? TireModel.ShopItem)?.let { shop ->
                        selectedMarker?.let { old -> old.setIcon(createUnselectedMarkerIcon(old.tag as TireModel.ShopItem)) }
                        // Runs after the old selection got its unselected icon back, so at most
                        // one marker wears the selected icon.
                        marker.setIcon(createSelectedMarkerIcon(shop))
                        selectedMarker = marker
                        showShopInfo(shop)
                    }
                    true
                }
                // A location search can finish before the map is ready, when moveToLocation's
                // camera call found no map; this catches the camera up to the stored search
                // location.
                viewModel.selectedLatLng?.let { moveCamera(it) }
            }
        }
    }

    override fun setupViews() {
        binding.titleBar.setTitle(getString(R.string.tire_select_reservation_shop_titlebar))
        binding.titleBar.showLeftButton(ReservationClickListener(this, 0))
        binding.addressView.setFilter(TireConstant.TireExchangeFilterType.SALES, null)
        binding.shopBottomCtaBinding.setFilterType(TireConstant.TireExchangeFilterType.SALES)
        binding.recyclerView.adapter = TireSelectReservationShopListAdapter(viewModel)

        // One click listener class serves several views, told apart only by the integer code
        // passed with this activity.
        binding.imageView.setOnClickListener(ReservationClickListener(this, 1))
        binding.thirdTextView.setOnClickListener(ReservationClickListener(this, 2))
        binding.secondTextView.setOnClickListener(ReservationClickListener(this, 3))
        binding.firstTextView.setOnClickListener(ReservationClickListener(this, 4))
        // The floating button and the main CTA each call a ReservationActionFunction built once
        // here, passing the clicked view.
        val currentLocationClick = ReservationActionFunction(this, 3)
        binding.floatingActionButton.setOnClickListener { currentLocationClick(it) }
        val confirmClick = ReservationActionFunction(this, 4)
        binding.shopBottomCtaBinding.mainCTA.setOnClickListener { confirmClick(it) }

        BottomSheetBehavior.from(binding.scrollView).addBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Only the two resting states reach the view model; dragging, settling and any
                    // other state are dropped, so observers never see a sheet mid-move.
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_EXPANDED) {
                        viewModel.bottomSheetState.value = newState
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })

        // Every observer is bound to this activity's lifecycle, so it receives values only while
        // the activity is at least started and is removed on destroy.
        viewModel.errorVisible.observe(this, ReservationStateObserver(this, 0))
        viewModel.bottomSheetState.observe(this, ReservationStateObserver(this, 1))
        viewModel.shopList.observe(this, ReservationStateObserver(this, 2))
        viewModel.availableDateList.observe(this, ReservationStateObserver(this, 3))
        viewModel.selectedShopInfo.observe(this, ReservationStateObserver(this, 4))
        viewModel.selectedDate.observe(this, ReservationStateObserver(this, 5))
        viewModel.selectedTime.observe(this, ReservationStateObserver(this, 6))
        viewModel.errorMessage.observe(this, ReservationStateObserver(this, 7))
        val addressLoaded = ReservationActionFunction(this, 0)
        viewModel.addressLoadState.observe(this, Observer { addressLoaded(it) })
        val reserved = ReservationActionFunction(this, 1)
        viewModel.reservationSuccess.observe(this, Observer { reserved(it) })
    }

    override fun loadInitialData() {
        // Without the permission the request comes first; its result starts the search.
        if (hasLocationPermission()) {
            startLocationSearch()
            loadStores()
        } else {
            PermissionUtil.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), locationPermissionLauncher)
        }
    }

    /** The payment page closed: the screen can be used again. */
    override fun onPaymentPageResult(result: ActivityResult) {
        // Compared first because setValue on MutableLiveData notifies observers even when the
        // value is unchanged.
        if (viewModel.isLoading.value == true) {
            viewModel.isLoading.value = false
        }
    }

    override fun onStart() {
        super.onStart()
        // Start and resume are forwarded to the map after super, while pause, stop and destroy are
        // forwarded before super.
        mapView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onStop() {
        mapView?.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        mapView?.onDestroy()
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Lets the map release its caches when the system runs low on memory.
        mapView?.onLowMemory()
    }

    override fun onPause() {
        mapView?.onPause()
        super.onPause()
    }

    /**
     * Only ACCESS_FINE_LOCATION is checked, so a grant of coarse location alone counts as no
     * permission everywhere here.
     */
    fun hasLocationPermission(): Boolean =
        PermissionUtil.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)

    /** Searches around the user's location when allowed, otherwise around defaultLatLng. */
    fun startLocationSearch() {
        if (hasLocationPermission()) {
            // Both steps need the grant; the location result arrives asynchronously and ends in
            // moveToLocation.
            enableMyLocation()
            requestUserLocation()
        } else {
            // Jumps without animation, since no user location is involved.
            moveToLocation(false, defaultLatLng)
        }
    }

    /** Loads the date policy; the first active date then loads the shops near the search location. */
    fun loadStores() {
        viewModel.loadAvailableDates()
    }

    /**
     * isMyLocationEnabled throws SecurityException without a grant, hence the check; lint cannot
     * see through PermissionUtil, hence the suppression.
     */
    @SuppressLint("MissingPermission")
    fun enableMyLocation() {
        if (hasLocationPermission()) {
            googleMap?.isMyLocationEnabled = true
        }
    }

    /** The last known location, or defaultLatLng when there is none. */
    @SuppressLint("MissingPermission")
    fun requestUserLocation() {
        // lastLocation returns a cached fix and may be null when none is cached; that still counts
        // as success, so the camera animates to the default point. Only a failed task jumps there
        // without animation.
        LocationServices.getFusedLocationProviderClient(this).lastLocation
            .addOnSuccessListener { location ->
                val latLng = location?.let { LatLng(it.latitude, it.longitude) } ?: defaultLatLng
                moveToLocation(true, latLng)
            }
            .addOnFailureListener { moveToLocation(false, defaultLatLng) }
    }

    /** Makes latLng the search location: the map moves there and its address and shops load. */
    fun moveToLocation(animate: Boolean, latLng: LatLng) {
        // Stored first because loadShopsNearCamera reads selectedLatLng and returns early while it
        // is null.
        viewModel.selectedLatLng = latLng
        if (animate) {
            moveCamera(latLng)
        } else {
            // Instant jump at MAP_ZOOM; the animated branch uses the same zoom.
            googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, MAP_ZOOM))
        }
        // The address lookup and the shop search use the same point.
        viewModel.loadAddressByLatLng(latLng.latitude, latLng.longitude)
        loadShopsNearCamera(false)
    }

    /** Shops for the chosen date around the search location; needs both. */
    fun loadShopsNearCamera(isTodayVisible: Boolean) {
        val location = viewModel.selectedLatLng ?: return
        // With no date yet nothing loads, but the search location stays stored, so a later call
        // made once a date exists still uses it.
        if (viewModel.selectedDate.value == null) return
        viewModel.loadVisitStoreShops(location.latitude, location.longitude, null, isTodayVisible)
    }

    fun moveCamera(latLng: LatLng) {
        googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, MAP_ZOOM))
    }

    /** One marker per shop with coordinates; each shop keeps its list position. */
    fun showShopMarkers(shops: List<Any>?) {
        // Clearing first keeps repeated results from stacking markers and drops a selection that
        // would point at a removed marker.
        clearMarkers()
        // A null list only clears. Every item must be a ShopItem, or the cast throws
        // ClassCastException.
        shops?.forEachIndexed { index, item ->
            val shop = item as TireModel.ShopItem
            shop.shopListPosition = index
            // return@forEachIndexed skips only this shop; the loop goes on with the next index.
            val lat = shop.latitude ?: return@forEachIndexed
            val lng = shop.longitude ?: return@forEachIndexed
            // Before the map is ready the safe call yields null, so no marker is added and markers
            // stays empty.
            googleMap?.addMarker(
                MarkerOptions().position(LatLng(lat, lng)).icon(createUnselectedMarkerIcon(shop))
            )?.let { marker ->
                marker.tag = shop
                // Tagged with its shop before it is listed, so every marker in markers carries a
                // ShopItem, which the unchecked casts on old.tag and in clearSelectedMarker rely
                // on.
                markers.add(marker)
            }
        }
    }

    fun clearMarkers() {
        // Each marker is removed from the map before the list is emptied; unlike
        // clearSelectedMarker, this leaves the shop card as it is.
        markers.forEach { it.remove() }
        markers.clear()
        selectedMarker = null
    }

    fun clearSelectedMarker() {
        selectedMarker?.let { it.setIcon(createUnselectedMarkerIcon(it.tag as TireModel.ShopItem)) }
        selectedMarker = null
        // Also hides the shop card, so the map returns to having no selection.
        hideShopInfo()
    }

    /**
     * The shop argument does not change the icon; all unselected markers share one pin.
     */
    fun createUnselectedMarkerIcon(model: TireModel.ShopItem): BitmapDescriptor =
        BitmapDescriptorFactory.fromResource(R.drawable.ico_map_pin_shop)

    fun createSelectedMarkerIcon(model: TireModel.ShopItem): BitmapDescriptor =
        BitmapDescriptorFactory.fromResource(R.drawable.ico_map_pin_valid)

    /** The card over the map shows the tapped shop. */
    fun showShopInfo(model: TireModel.ShopItem) {
        with(binding.shopListBinding) {
            nameText.text = model.name
            addressText.text = model.address
            ratingText.text = model.rating
            reviewCountText.text = model.reviewCount?.toString()
            // Formats with one decimal in the default locale, so 1.234 becomes 1.2km; a null
            // distance or review count sets null text, which a TextView shows as empty.
            distanceText.text = model.distance?.let { "%.1fkm".format(it) }
            root.visibility = View.VISIBLE
        }
    }

    fun hideShopInfo() {
        binding.shopListBinding.root.visibility = View.GONE
    }

    fun setAddressInfoVisible(visible: Boolean) {
        // Switches the info icon between its focused and default drawable on the right of
        // firstTextView; secondTextView shows only while visible is true.
        val icon = getDrawable(if (visible) R.drawable.ico_info_20_foc else R.drawable.ico_info_20_d)
        binding.firstTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null)
        binding.secondTextView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun refreshShopListSelection() {
        // Rebinds every row rather than only the changed ones.
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    /** The shops arrived: loading ends and the re-search button waits for the next map move. */
    fun onDataLoaded() {
        viewModel.isLoading.value = false
        viewModel.isRequesting.value = false
    }

    /** The bottom CTA shows the chosen date and time and the shop; it is enabled once all are chosen. */
    fun updateReservationSummary() {
        // Read once so the CTA text and the enabled check use the same time.
        val selectedTime = viewModel.selectedTime.value?.time
        binding.shopBottomCtaBinding.setMainCta(TireUtils.formatDate(viewModel.selectedDate.value, selectedTime))
        binding.shopBottomCtaBinding.setSubCta(viewModel.selectedShop?.name)
        // With a date and a shop chosen but no time this is false; choosing a time makes it true
        // on the next call.
        binding.shopBottomCtaBinding.setIsSubCtaEnabled(
            viewModel.selectedDate.value != null && selectedTime != null && viewModel.selectedShop != null
        )
    }

    /** Seoul City Hall, searched when the user's location is unknown. */
    val defaultLatLng = LatLng(37.5666, 126.9784)

    companion object {
        // One zoom level shared by the animated and the instant camera moves.
        const val MAP_ZOOM = 14f
    }
}

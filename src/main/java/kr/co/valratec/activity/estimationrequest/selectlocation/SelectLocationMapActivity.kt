/*
 * This activity shows a Google map so the user can pick a location, then hands the chosen location
 * back to the caller as an activity result. initLayout inflates the binding and reads the launch
 * extras, setupViews asks for the map asynchronously, and onMapReady draws the selected points,
 * installs the camera and map listeners, centers the camera and fades in a tip. The nested
 * listener classes take API results. ReverseGeocodeListener updates the address text, the button
 * state, the tooltip and the shop markers, and SaveLocationListener builds the result Intent and
 * finishes. The activity's public fields carry the state these pieces share, and binding is
 * assigned in initLayout, so initLayout has to run before everything else that reads it.
 */
package kr.co.valratec.activity.estimationrequest.selectlocation

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import handlers.ButtonClickHandler
import listeners.SelectLocationCameraListener
import listeners.SelectLocationClickListener
import listeners.SelectLocationMapListener
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.activity.estimationrequest.dto.OriginalLocationData
import kr.co.valratec.activity.estimationrequest.dto.SelectedLocation
import kr.co.valratec.valratec_utils.utils.ValratecLog
import kr.co.valratec.valratec_utils.utils.PermissionUtil
import kr.co.valratec.controller.LocationController
import kr.co.valratec.databinding.ActivitySelectLocationMapBinding
import kr.co.valratec.model.vo.impl.CreateUserLocationResponseV2VO
import kr.co.valratec.model.vo.impl.ReverseGeocodeResponseV2VO
import kr.co.valratec.model.vo.impl.ShopVO
import kr.co.valratec.net.ValratecAPIClientCore
import kr.co.valratec.net.ValratecAPIError
import kr.co.valratec.widget.dialog.ValratecDialog

class SelectLocationMapActivity : ValratecBaseActivity(), OnMapReadyCallback {

    /**
     * Stays null unless the launch extras contain KEY_POSITION, and is echoed back under the same
     * key in the result.
     */
    var position: Int? = null
    /**
     * Latest reverse-geocode result. SaveLocationListener reads isServiceRegion from it and treats
     * a null result as serviceable.
     */
    var reverseGeocodeResult: ReverseGeocodeResponseV2VO.ReverseGeocodeResponseVO? = null
    /**
     * Copied into the result Intent only when non-null.
     */
    var originalLocationData: OriginalLocationData? = null
    /**
     * While true, ReverseGeocodeListener never activates blueButton.
     */
    var isLocationFixed = false

    lateinit var binding: ActivitySelectLocationMapBinding

    /**
     * Null until onMapReady runs; showShopMarkers and the location callbacks skip their map work
     * while it is null.
     */
    var googleMap: GoogleMap? = null

    /**
     * Set when requestCurrentLocation starts a permission prompt instead of a location lookup.
     */
    var isPermissionRequested = false

    /**
     * These points are drawn at zIndex 9999 in onMapReady and drawn again after every clear in
     * showShopMarkers.
     */
    var selectedLatLngList: ArrayList<LatLng>? = null

    var initialLatLng: LatLng? = null

    /**
     * Bundle.getBoolean returns false when the key is missing.
     */
    var isKorBrand = false

    var isCameraMovable = true

    /**
     * Holds only shop markers, which showShopMarkers removes and replaces on each call.
     */
    val markers = ArrayList<Marker>()

    /**
     * If there are no extras at all, every field keeps its declared default.
     */
    override fun initLayout(savedInstanceState: Bundle?) {
        binding = ActivitySelectLocationMapBinding.inflate(layoutInflater)


        setContentView(binding.root)

        intent.extras?.let {
            // Both getters return null for a missing key, so the map falls back to defaults in
            // onMapReady.
            selectedLatLngList = it.getParcelableArrayList("KEY_SELECTED_LATLNG_LIST")
            initialLatLng = it.getParcelable("KEY_LATLNG")
            isKorBrand = it.getBoolean("KEY_IS_KORBRAND")

            // getInt returns 0 for a missing key, so this check keeps position null rather than 0.
            if (it.containsKey("KEY_POSITION")) {
                position = it.getInt("KEY_POSITION")
            }
        }


    }

    /**
     * getMapAsync registers this activity as the callback, so onMapReady runs only after the map
     * fragment is ready.
     */
    override fun setupViews() {
        binding.titleBar.apply {
            setTitle("상세 위치")
            showLeftButton(SelectLocationClickListener(this@SelectLocationMapActivity, 0))
        }

        (supportFragmentManager.findFragmentById(R.id.flayMain) as SupportMapFragment).getMapAsync(this)


        // Shown again in onMapReady, so it appears only once the map exists.
        binding.zoomInImage.isVisible = false
        binding.iconImage.setOnClickListener(SelectLocationClickListener(this, 1))
        binding.blueButton.setOnClickListener(ButtonClickHandler(2, this, binding.blueButton))
        // The tooltip stays hidden until a reverse-geocode result or OutOfServiceRegionCallback
        // shows it.
        binding.tooltip.hide()
    }

    /**
     * Stores the map, draws the selected markers, wires the listeners, places the camera, then may
     * ask for the device location and run the tip animation.
     */
    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        binding.zoomInImage.isVisible = true
        googleMap?.let {

            // These markers are not kept in markers. showShopMarkers adds them again after
            // map.clear().
            selectedLatLngList?.forEach { item ->
                val markerOptions = MarkerOptions().position(item).zIndex(9999f)
                markerOptions.icon(BitmapDescriptorFactory.fromResource(2131231796))
                it.addMarker(markerOptions)
            }

            // The camera-move-start and map-click events go to two separate
            // SelectLocationMapListener instances, and the idle listener also receives the map.
            it.setOnCameraMoveStartedListener(SelectLocationMapListener(this))
            it.setOnMapClickListener(SelectLocationMapListener(this))
            it.setOnCameraIdleListener(SelectLocationCameraListener(this, it))

            // The zoom is the map's maxZoomLevel minus 8, so a maxZoomLevel of 21 gives zoom 13.
            // Without initialLatLng the camera uses the fixed fallback coordinate.
            it.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    initialLatLng ?: LatLng(37.5662952, 126.9779451),
                    it.maxZoomLevel - 8
                )
            )
        }

        // 초기 위치가 없으면 사용자의 현재 위치 가져오기
        if (initialLatLng == null) {
            // The device location is looked up only when permission is already granted; no prompt
            // is shown from this path.
            if(PermissionUtil.hasPermission(mThisActivity, android.Manifest.permission.ACCESS_FINE_LOCATION)){
                requestCurrentLocation()
            }
        }

        // The layout is made visible only when the fade-in ends, so hideTip sees it as visible
        // only after that point.
        if (binding.linearLayout.isVisible.not()) {
            val fadeIn = AnimationUtils.loadAnimation(
                applicationContext,
                2130772015
            )
            binding.linearLayout.apply {
                fadeIn.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {}
                    override fun onAnimationRepeat(animation: Animation?) {}
                    override fun onAnimationEnd(animation: Animation?) {
                        isVisible = true
                    }
                })
                startAnimation(fadeIn)
            }

            //3초 뒤 안내글 닫기
            binding.linearLayout.postDelayed({
                // Closes the tip 3000 ms after the map is ready.
                hideTip()

            }, 3000)
        }

    }

    /**
     * Does nothing when the tip is already hidden. The view is made invisible only after the
     * fade-out ends.
     */
    fun hideTip() {
        if (binding.linearLayout.isVisible) {
            val fadeOut = AnimationUtils.loadAnimation(
                applicationContext,
                2130772016
            )

            binding.linearLayout.apply {
                fadeOut.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {}
                    override fun onAnimationRepeat(animation: Animation?) {}
                    override fun onAnimationEnd(animation: Animation?) {

                        isVisible = false
                    }
                })
                startAnimation(fadeOut)
            }
        }
    }

    /**
     * The new Intent is not read, so the values loaded in initLayout stay unchanged.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    /**
     * Registered in a property initializer, so registration happens while the activity is
     * constructed, before it starts, as registerForActivityResult requires. The permission results
     * go to SelectLocationMapListener.
     */
    val locationPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            SelectLocationMapListener(this)
        )

    /**
     * Without permission it launches a prompt, sets isPermissionRequested and returns. With
     * permission it sets both listeners on the shared LocationController, replacing any earlier
     * ones, and calls requestLocation.
     */
    @SuppressLint("MissingPermission")
    fun requestCurrentLocation() {
        if (PermissionUtil.hasPermission(mThisActivity, android.Manifest.permission.ACCESS_FINE_LOCATION).not()) {
            PermissionUtil.requestPermissions(
                mThisActivity,
                arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION),
                locationPermissionLauncher
            )
            isPermissionRequested = true
            return
        }

        LocationController.let { controller ->
            controller.oneTimeListener = object : LocationController.OnGetLatLngOneTimeListener {
                override fun onLocationReceived(latLng: LatLng) {
                    // Updates stop on the first fix, so the camera moves only once per request.
                    controller.stopUpdates()
                    googleMap?.let {
                        // 지도 초기 위치 지정
                        it.isMyLocationEnabled = true
                        // The my-location dot is shown, but the map's own locate button stays off.
                        it.uiSettings.isMyLocationButtonEnabled = false
                        it.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                latLng,
                                it.maxZoomLevel - 8
                            )
                        )
                    }
                    // iconImage is hidden once the camera heads for the device position.
                    binding.iconImage.isVisible = false
                }

                override fun onLocationFailed() {
                    mThisActivity.showToast("사용자의 위치를 얻어오는데 실패했습니다.")
                    // Updates also stop on failure, so the controller does not keep running after
                    // the toast.
                    controller.stopUpdates()
                }
            }

            controller.serviceOffListener = object : LocationController.OnLocationServiceOffListener {
                override fun onServiceOff() {
                    dialogHelper.showLocationServiceOffDialog(this@SelectLocationMapActivity, null)
                }
            }

            // The result arrives later through oneTimeListener or serviceOffListener.
            controller.requestLocation()
        }
    }


    /**
     * 샵 목록의 위치에 마커 표시
     */
    fun showShopMarkers(shopList: List<ShopVO>?) {
        // Does nothing before the map is ready. map.clear() also removes markers not tracked in
        // markers, so the selected-location markers are added again.
        googleMap?.let { map ->
            markers.forEach { it.remove() }
            // Only the shop markers are tracked, so the list is emptied to match the removed
            // markers.
            markers.clear()
            // Clears every marker on the map, including the selected-location markers, which the
            // loop below draws again.
            map.clear()
            selectedLatLngList?.forEach { item ->
                val selectedOptions = MarkerOptions().position(item).zIndex(9999f)
                selectedOptions.icon(BitmapDescriptorFactory.fromResource(2131231796))
                map.addMarker(selectedOptions)
            }

            shopList?.filter { !it.point_wx.isNullOrBlank() && !it.point_wy.isNullOrBlank() }
                ?.map { shop ->
                    LatLng(shop.point_wy!!.toDouble(), shop.point_wx!!.toDouble())
                }?.forEach { position ->
                    val markerOptions = MarkerOptions()
                        .position(position)
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(2131231625))
                    // addMarker can return null, and only non-null markers are tracked.
                    map.addMarker(markerOptions)?.let {
                        markers.add(it)
                    }
                }
        }
    }

    /**
     * 역지오코딩 결과로 주소, 툴팁, 샵 마커를 갱신
     */
    class ReverseGeocodeListener(private val activity: SelectLocationMapActivity) :
        ValratecAPIClientCore.APIClientListener<Any?> {

        /**
         * On failure the button is disabled, the failure text is shown and the tooltip is hidden.
         */
        override fun onError(error: ValratecAPIError) {
            activity.binding.blueButton.activated = false
            activity.binding.textView.text = "위치 설정 실패"
            activity.binding.tooltip.hide()
        }

        /**
         * Example: if isLocationFixed is false, an address is present and isServiceRegion is
         * false, the button is activated here and then deactivated in the region branch. A null
         * address keeps it off, because the check in the else branch also needs the address.
         */
        override fun onSuccess(result: Any?) {
            val response = result as ReverseGeocodeResponseV2VO?
            activity.reverseGeocodeResult = response?.result
            var address = response?.result?.reverse_geocoded_address
            // The service-region branch below runs last and can still disable the button.
            if (!activity.isLocationFixed) {
                activity.binding.blueButton.activated = true
            }
            if (address == null) {
                activity.binding.blueButton.activated = false
                address = "위치 설정 실패"
            }
            activity.binding.textView.text = address

            val tooltip = activity.binding.tooltip
            // Only an explicit false counts as out of region; a null flag takes the in-region
            // branch.
            if (response?.result?.isServiceRegion == false) {
                activity.binding.zoomInImage.setImageResource(2131231628)
                tooltip.show(2)
                activity.binding.blueButton.activated = false
            } else {
                activity.binding.zoomInImage.setImageResource(2131231627)
                tooltip.show(0)
                if (!activity.isLocationFixed && response?.result?.reverse_geocoded_address != null) {
                    activity.binding.blueButton.activated = true
                }
            }

            // A null shop list still clears the old shop markers and redraws the selected ones.
            activity.showShopMarkers(response?.result?.nearest_shops)

            // Without a message, the tooltip keeps its previous title and content.
            response?.result?.message?.let {
                tooltip.title = it.title
                tooltip.content = it.detail
            }
        }
    }

    /**
     * 카메라 이동이 끝나거나 취소되면 핀 이미지와 툴팁을 변경
     */
    class OutOfServiceRegionCallback(private val activity: SelectLocationMapActivity) :
        GoogleMap.CancelableCallback {

        /**
         * Both outcomes set the same out-of-region pin and tooltip, so the UI matches whether the
         * camera animation completes or is interrupted.
         */
        override fun onFinish() {
            activity.binding.zoomInImage.setImageResource(2131231628)
            activity.binding.tooltip.show(2)
        }

        override fun onCancel() {
            activity.binding.zoomInImage.setImageResource(2131231628)
            activity.binding.tooltip.show(2)
        }
    }

    /**
     * 선택한 위치의 저장 결과를 받아 화면 결과로 돌려줌
     */
    class SaveLocationListener(
        private val activity: SelectLocationMapActivity,
        private val latLng: LatLng
    ) : ValratecAPIClientCore.APIClientListener<Any?> {

        /**
         * Hides the loading indicator, logs the error and shows the API's message.
         */
        override fun onError(error: ValratecAPIError) {
            activity.hideLoading()
            ValratecLog.logError("ERROR: postUserLocation failed: $error")
            activity.showToast(error.errorMessage)
        }

        /**
         * The location is returned only when both address_id and user_location_id are non-null;
         * otherwise a toast is shown and the activity stays open.
         */
        override fun onSuccess(result: Any?) {
            val response = result as CreateUserLocationResponseV2VO?
            activity.hideLoading()
            val addressId = response?.result?.address_id
            if (addressId != null && response!!.result!!.user_location_id != null) {
                val intent = Intent()
                // address_id is parsed as a decimal int, so "123" becomes 123. A non-numeric id
                // makes parseInt throw.
                val parsedAddressId = Integer.parseInt(response.result!!.address_id)
                // The address comes from the on-screen text, which is whatever the last
                // reverse-geocode result displayed.
                val address = activity.binding.textView.text.toString()
                val userLocationId = response.result!!.user_location_id
                // SelectedLocation receives the longitude string before the latitude string.
                intent.putExtra(
                    "KEY_SELECTED_LOCATION",
                    SelectedLocation(
                        parsedAddressId,
                        address,
                        latLng.longitude.toString(),
                        latLng.latitude.toString(),
                        userLocationId
                    )
                )
                // Defaults to true when no reverse-geocode result has been stored.
                intent.putExtra(
                    "KEY_IS_SERVICEABLE_REGION",
                    activity.reverseGeocodeResult?.isServiceRegion ?: true
                )
                activity.originalLocationData?.let {
                    intent.putExtra("KEY_ORIGINAL_LOCATION_DATA", it)
                }
                activity.position?.let {
                    intent.putExtra("KEY_POSITION", it)
                }
                // The caller receives RESULT_OK together with this Intent, and the activity
                // closes.
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            } else {
                activity.showToast(2131886139)
            }
        }
    }

    /**
     * 권한 요청 결과 다이얼로그의 버튼 리스너
     */
    class PermissionDialogClickListener : ValratecDialog.OnClickListener {
        /**
         * Only dismisses the dialog and takes no other action.
         */
        override fun onClick(dialog: ValratecDialog) {
            dialog.dismiss(true)
        }
    }
}

/*
 * Lets the user pick a location, either from their saved locations or from an address search, and
 * returns the choice to the caller. On start it fetches the saved locations into selectedLocations
 * and shows them in recent mode. Typing switches the adapter to search mode and runs loadLocations
 * after a 300 ms pause. Clearing the text restores the saved list. Tapping an entry opens the map
 * screen with its coordinates and the intent's brand and position extras. A result with request
 * code 1012 that carries a SelectedLocation is passed back unchanged as this activity's result.
 */
package kr.co.valratec.activity.estimationrequest.selectlocation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import com.google.android.gms.maps.model.LatLng
import kr.co.valratec.ValratecApplication
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.activity.estimationrequest.dto.SelectedLocation
import kr.co.valratec.valratec_utils.utils.ValratecLog
import kr.co.valratec.data.networkUtil.ValratecAPIRequestData
import kr.co.valratec.databinding.ActivitySelectLocationBinding
import kr.co.valratec.model.vo.impl.AddressVO
import kr.co.valratec.model.vo.impl.DeleteUserLocationResponseV2VO
import kr.co.valratec.model.vo.impl.UserLocationV2VO
import kr.co.valratec.model.vo.impl.UserLocationVO
import kr.co.valratec.net.ValratecAPIClient
import kr.co.valratec.net.ValratecAPIClientCore
import kr.co.valratec.net.ValratecAPIError
import kr.co.valratec.net.ValratecAPIPathParams
import kr.co.valratec.net.ValratecAPIs

class SelectLocationActivity : ValratecBaseActivity() {
    companion object {
        // Keeps only user locations that carry every field needed for a SelectedLocation
        private val VALID_LOCATION_FILTER: (UserLocationVO) -> Boolean = { vo ->
            vo.address_id != null && vo.representation != null && vo.point_x != null && vo.point_y != null && vo.user_location_id != null
        }

        /**
         * Meant to run only on items that passed VALID_LOCATION_FILTER, because the non-null
         * assertions throw on any missing field. point_x becomes longitude and point_y becomes
         * latitude.
         */
        private val TO_SELECTED_LOCATION: (UserLocationVO) -> SelectedLocation = { vo ->
            SelectedLocation(
                addressId = vo.address_id!!.toInt(),
                address = vo.representation!!,
                longitude = vo.point_x!!,
                latitude = vo.point_y!!,
                userLocationId = vo.user_location_id
            )
        }
    }

    /**
     * Assigned in initLayout. Every other member reads it, so initLayout has to run before
     * setupViews and the data loads.
     */
    private lateinit var binding: ActivitySelectLocationBinding
    /**
     * The cast is valid only after setupViews assigns the adapter. Every caller runs from a
     * listener or callback that is registered later.
     */
    private val adapter by lazy { binding.recyclerView.adapter as SelectLocationRecyclerViewAdapter }
    /**
     * Used only to post and cancel searchRunnable, which is how the search is debounced.
     */
    private val handler = Handler()
    /**
     * A single shared instance, so removeCallbacks can cancel a search that is still pending.
     */
    private val searchRunnable = Runnable {
        loadLocations()
    }

    /**
     * The saved user locations from loadInitialData. It stays null until the response arrives, or
     * when that response has no result. It is the source for recent mode whenever the search text
     * is cleared.
     */
    private var selectedLocations: List<SelectedLocation>? = null

    private var isKorBrand = false
    private var position: Int? = null
    private var selectedLatLngList: ArrayList<LatLng>? = null

    override fun initLayout(savedInstanceState: Bundle?) {
        binding = ActivitySelectLocationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // position and selectedLatLngList are read only when KEY_POSITION is present. Otherwise
        // both stay null and are passed to the map screen as null.
        intent.extras?.let {
            isKorBrand = it.getBoolean("KEY_IS_KORBRAND")
            if (it.containsKey("KEY_POSITION")) {
                position = it.getInt("KEY_POSITION")
                selectedLatLngList =
                    it.getParcelableArrayList("KEY_SELECTED_LATLNG_LIST")
            }
        }
    }

    override fun setupViews() {
        binding.titleBar.apply {
            setTitle("위치 설정")
            showLeftButton { finish() }
        }

        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Runs on every edit. It resets the list for the new mode straight away and restarts
            // the debounce, so old results never stay visible under new text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                showRecyclerView()

                val editText = binding.editText
                val searchResult: MutableList<SelectedLocation>
                if (s?.isEmpty() == true) {
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    binding.iconImage.visibility = View.GONE
                    binding.contentLayout.visibility = View.VISIBLE

                    adapter.apply {
                        mode = SelectLocationListMode.RecentSearch
                        // Gives the adapter a copy, so the adapter and selectedLocations never
                        // hold the same list instance.
                        searchResult = selectedLocations?.toMutableList() ?: mutableListOf()
                    }
                } else {
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19f)
                    binding.iconImage.visibility = View.VISIBLE
                    binding.contentLayout.visibility = View.GONE

                    adapter.apply {
                        mode = SelectLocationListMode.SearchResult
                        // Search mode starts with an empty list until loadLocations fills it.
                        searchResult = mutableListOf()
                    }
                }
                adapter.locations = searchResult

                // Debounce the address search while the user is typing
                handler.removeCallbacks(searchRunnable)
                // Example: typing "a" and then "ab" within 300 ms cancels the first post, so only
                // "ab" is searched, 300 ms after the last keystroke. Empty text cancels any
                // pending search and posts nothing.
                if (s?.isNotEmpty() == true) handler.postDelayed(searchRunnable, 300)
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Searches at once, without waiting for the debounce delay.
        binding.iconImage.setOnClickListener {
            loadLocations()
        }
        // Hidden at first and shown by onTextChanged only while there is text.
        binding.iconImage.visibility = View.GONE

        // Clearing the text fires onTextChanged with empty input, which switches the list back to
        // recent mode.
        binding.contentLayout.setOnClickListener {
            clearFocusWithInputDevice()
            binding.editText.text.clear()
        }

        binding.recyclerView.adapter = SelectLocationRecyclerViewAdapter().also {
            // Both coordinates are parsed as Double. If either one is not numeric, an error
            // message is shown on ValratecApplication.currentActivity and the map screen is not
            // opened.
            it.onItemClickListener = OnItemClickListener { _, position, selectedLocation ->
                ValratecLog.logDebug("Clicked position!!: $position, $selectedLocation")
                selectedLocation.latitude.toDoubleOrNull()?.let { lat ->
                    selectedLocation.longitude.toDoubleOrNull()?.let { lng ->
                        ValratecActivityManager.startSelectLocationMapActivity(
                            this,
                            LatLng(lat, lng),
                            isKorBrand,
                            this@SelectLocationActivity.position,
                            selectedLatLngList
                        )
                    } ?: (ValratecApplication.currentActivity as ValratecBaseActivity).showErrorMessage(R.string.ERROR_MESSAGE_ESTIMATION_REQUEST_RECEIVE_INVALID_LOC_ERROR)
                } ?: (ValratecApplication.currentActivity as ValratecBaseActivity).showErrorMessage(R.string.ERROR_MESSAGE_ESTIMATION_REQUEST_RECEIVE_INVALID_LOC_ERROR)
            }
            // Acts only on entries that have a userLocationId. Search results are built with a
            // null id, so removing them does nothing. The entry is removed from selectedLocations
            // and from the adapter before the delete request is sent.
            it.onClickRemoveListener = OnClickRemoveListener { position, selectedLocation ->
                ValratecLog.logDebug("Clicked remove!!: $position, $selectedLocation")
                selectedLocation.userLocationId?.let { userLocationId ->
                    selectedLocations = selectedLocations?.filterNot { item -> item.userLocationId == userLocationId }
                    adapter.locations = (
                        adapter.locations.asSequence()
                            .filterNot { item -> item.userLocationId == userLocationId }
                            .toMutableList()
                    )
                    ValratecAPIClient.instance.core.requestApi(
                        ValratecAPIs.API.PUT_UserLocation,
                        ValratecAPIPathParams().apply { put("userLocationId", userLocationId) },
                        ValratecAPIRequestData().apply { put("action", "delete") },
                        DeleteUserLocationResponseV2VO::class.java,
                        object :
                            ValratecAPIClientCore.APIClientListener<DeleteUserLocationResponseV2VO?> {
                            // Nothing to do here, because the entry was already removed from the
                            // list locally.
                            override fun onSuccess(vo: DeleteUserLocationResponseV2VO?) {
                            }

                            // Only writes a log entry. The entry stays removed from both lists.
                            override fun onError(error: ValratecAPIError) {
                                ValratecLog.logError("ERROR: putDeleteUserLocation failed: ${error.message}")
                            }
                        })
                }
            }
        }
    }

    /**
     * Shows the loading dialog and fetches the user's saved locations. Both callbacks dismiss the
     * dialog, and on error or a null response the list is left empty.
     */
    override fun loadInitialData() {
        showLoadingDialog(true)
        ValratecAPIClient.instance.core
            .requestApi(
                ValratecAPIs.API.GET_UserLocation,
                null,
                null,
                UserLocationV2VO::class.java,
                object : ValratecAPIClientCore.APIClientListener<UserLocationV2VO?> {
                    override fun onSuccess(vo: UserLocationV2VO?) {
                        dismissLoadingDialog()

                        if (vo == null) {
                            adapter.locations = mutableListOf()
                        } else {
                            // Entries with any missing field are dropped. If vo.result is null,
                            // selectedLocations becomes null and the adapter gets an empty list.
                            selectedLocations = vo.result?.asSequence()
                                ?.filter(VALID_LOCATION_FILTER)
                                ?.map(TO_SELECTED_LOCATION)
                                ?.toMutableList()
                            adapter.locations = selectedLocations?.toMutableList() ?: mutableListOf()
                        }
                    }

                    override fun onError(error: ValratecAPIError) {
                        dismissLoadingDialog()
                        adapter.locations = mutableListOf()
                    }
                }
            )
        // Set right after the request is issued, whatever its outcome, so the list starts in
        // recent mode.
        adapter.mode = SelectLocationListMode.RecentSearch
        showRecyclerView()
    }

    /**
     * Captures the keyword at call time. Both callbacks compare it with the current text, so a
     * response for an old keyword is dropped.
     */
    private fun loadLocations() {
        val keyword = binding.editText.text.toString()

        ValratecAPIClient.instance
            .getGetAddress(
                false,
                keyword,
                object : ValratecAPIClientCore.APIClientListener<Array<AddressVO>?> {
                    override fun onSuccess(vo: Array<AddressVO>?) {
                        // Example: if the response for "ab" arrives after the user has typed
                        // "abc", it is ignored and the list keeps waiting for the "abc" search.
                        if (keyword != binding.editText.text.toString()) return
                        // A null or empty response hides the list and shows the no-result messages
                        // in searchLayout.
                        if (vo.isNullOrEmpty()) {
                            binding.recyclerView.visibility = View.GONE
                            binding.searchLayout.visibility = View.VISIBLE
                            binding.subtitleText.text =
                                getString(R.string.estimationrequest_select_location_no_search_result_description_format)
                            binding.titleText.text =
                                getString(R.string.estimationrequest_select_location_no_search_result_title_format)
                        } else {
                            adapter.mode = SelectLocationListMode.SearchResult
                            adapter.query = keyword
                            adapter.locations = (
                                vo.filter { it.address_id != null && it.text != null && it.location != null }
                                    .map {
                                        SelectedLocation(
                                            addressId = it.address_id!!,
                                            address = it.text!!,
                                            longitude = it.location!!.lon,
                                            latitude = it.location!!.lat,
                                            userLocationId = null
                                        )
                                    }.toMutableList())
                            showRecyclerView()
                        }
                    }

                    // The error is logged before the staleness check, so failures for old keywords
                    // are still logged but do not change the screen.
                    override fun onError(error: ValratecAPIError) {
                        ValratecLog.logError("ERROR: delayedSearchLocation failed: $error")
                        if (keyword != binding.editText.text.toString()) return
                        binding.recyclerView.visibility = View.GONE
                        binding.searchLayout.visibility = View.VISIBLE
                        binding.subtitleText.text =
                            getString(R.string.estimationrequest_select_location_search_error_description)
                        binding.titleText.text =
                            getString(R.string.estimationrequest_select_location_search_error_title)
                    }
                }
            )
    }

    override fun onDestroy() {
        // Cancels a pending search, so loadLocations does not run against this activity after it
        // is destroyed.
        handler.removeCallbacks(searchRunnable)
        super.onDestroy()
    }

    /**
     * Undoes the searchLayout shown by the no-result and error paths of loadLocations.
     */
    private fun showRecyclerView() {
        binding.recyclerView.visibility = View.VISIBLE
        binding.searchLayout.visibility = View.GONE
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes, and cancelled results, are left to the base class.
        if (requestCode == 1012 && resultCode == Activity.RESULT_OK) {
            val selectedLocation = data?.getSerializableExtra("KEY_SELECTED_LOCATION")
            if (selectedLocation is SelectedLocation) {
                // Passes back the whole received intent, so the caller reads KEY_SELECTED_LOCATION
                // from it.
                setResult(Activity.RESULT_OK, data)
                finish()
            } else {
                showErrorMessage("유저 위치가 지정되지 않았습니다.")
            }
        }
    }
}

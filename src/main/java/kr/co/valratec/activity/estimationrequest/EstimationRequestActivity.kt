/*
 * Builds and sends a repair estimate request from the user's representative car, picked photos, a
 * free-text description, up to two places, damaged-part toggles and an optional promotion code.
 * The request button becomes active only when the description is non-blank, at least one photo is
 * held and at least one place slot is filled. Tapping it leads to the phone-number sheet, or
 * straight to the option sheet when the logged-in user already has a number. Option choices come
 * back through handleRepairOption, and insurance choices post MSG_REQUEST_ESTIMATION to
 * dialogControlHandler, which runs the suggest_area call and hands off to
 * RequestEstimationListener. When the screen is destroyed, a partly filled form is saved to
 * preferences under the TEMP_ESTREQ keys, and clearTempData removes those keys.
 */
package kr.co.valratec.activity.estimationrequest

import android.Manifest
import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.VibrationEffect
import android.os.Vibrator
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.Menu
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import android.widget.ToggleButton
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.amplitude.api.Amplitude
import com.appsflyer.AppsFlyerLib
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.reflect.TypeToken
import io.ralvotro.core.dump.ActivityRenderData
import io.ralvotro.mpm.IMQAMpmAgent
import kr.co.valratec.ValratecApplication
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.activity.estimationrequest.dto.OriginalLocationData
import kr.co.valratec.activity.estimationrequest.dto.SelectedLocation
import kr.co.valratec.activity.estimationrequest.fragment.FullScreenPickPhotoFragment
import kr.co.valratec.activity.estimationrequest.fragment.RepairEstimationReqOptionFragment
import kr.co.valratec.activity.estimationrequest.selectlocation.SelectLocationActivity
import kr.co.valratec.activity.home.mycarlist.HomeNavMyCarListFragment
import kr.co.valratec.valratec_utils.config.Preference
import kr.co.valratec.valratec_utils.utils.ConvertUtil
import kr.co.valratec.valratec_utils.utils.PermissionUtil
import kr.co.valratec.valratec_utils.utils.PreferenceUtil
import kr.co.valratec.valratec_utils.utils.StringUtil
import kr.co.valratec.controller.LocationController
import kr.co.valratec.controller.LoginController
import kr.co.valratec.controller.MyCarController
import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO
import kr.co.valratec.data.networkUtil.ValratecAPIRequestData
import kr.co.valratec.databinding.ActivityEstimationRequestBinding
import kr.co.valratec.model.vo.impl.AdShopListItemForEstreqVO
import kr.co.valratec.model.vo.impl.AuthUserV2VO
import kr.co.valratec.model.vo.impl.EstimationRequestSuggestAreaResponseV2VO
import kr.co.valratec.model.vo.impl.NewMyCarVO
import kr.co.valratec.net.ValratecAPIClient
import kr.co.valratec.net.ValratecAPIClientCore
import kr.co.valratec.net.ValratecAPIError
import kr.co.valratec.net.ValratecAPIPathParams
import kr.co.valratec.net.ValratecAPIs
import kr.co.valratec.widget.dialog.ValratecRepairEstRequestLottieLoadingDialog
import kr.co.valratec.widget.dialog.EstMyCarCheckDialog
import org.apache.commons.lang3.StringUtils
import org.json.JSONObject
import java.util.ArrayList

/**
 * Acts as delegate for the car-list fragment and as delegate and data source for the full-screen
 * photo fragment. It serves photoPaths as the image list, reports images as not deletable, and
 * shows every index.
 */
class EstimationRequestActivity : ValratecBaseActivity(),
    HomeNavMyCarListFragment.HomeNavMyCarListDelegate,
    FullScreenPickPhotoFragment.FullScreenPickPhotoFragmentDelegate,
    FullScreenPickPhotoFragment.FullScreenPickPhotoFragementDataSource {

    /**
     * Carries the three outcomes of validatePromotionCode: onError for a failed API call,
     * onInvalid when the response status is not "valid", and onValid otherwise.
     */
    interface ICheckPrcodeCallback {

        fun onInvalid()

        fun onValid()

        fun onError()

    }

    /**
     * Called once the suggest_area step ends or is skipped. requestEstimation returns the
     * RequestEstimationListener that implements it.
     */
    interface RequestSuggestAreaListener {

        fun onFinish()

    }

    /**
     * Created lazily on first access, so nothing is built until a request starts or
     * dismissRequestLoadingDialog looks at it. Both of those paths read this same instance.
     */
    private val mRepairEstRequestLottieLoadingDialog: ValratecRepairEstRequestLottieLoadingDialog by lazy {
        ValratecRepairEstRequestLottieLoadingDialog.create(this)
    }

    /**
     * Entry points that can open this screen. initLayout stores the caller's choice as a raw Int
     * in sourceCode rather than as an enum value.
     */
    enum class Source {
        FeaturedGalleryList, Gallery, ShopInfo, ShopReviewList, GalleryList, SideMenu, MyEstimation,
        CustomURL, ReturnCard, ServiceStart, ShopDetail_ShopList, GalleryList_ShopList, ReviewList_ShopList,
        IntroCard, IntroCardMiddle, MyRequestBanner, Home_NewStartCard, Home_AfterRegisterMyCar,
        History_ServiceList, RepairCaseFilter, MyCarRegister, NotDefine;

        companion object {

            /**
             * Maps an index to the constant declared at that position, so it matches ordinal. For
             * example, 9 gives ServiceStart and 21 gives NotDefine. Any other value, including the
             * -1 default of sourceCode, gives null.
             */
            fun fromIndex(index: Int): Source? {
                return when (index) {
                    0 -> FeaturedGalleryList
                    1 -> Gallery
                    2 -> ShopInfo
                    3 -> ShopReviewList
                    4 -> GalleryList
                    5 -> SideMenu
                    6 -> MyEstimation
                    7 -> CustomURL
                    8 -> ReturnCard
                    9 -> ServiceStart
                    10 -> ShopDetail_ShopList
                    11 -> GalleryList_ShopList
                    12 -> ReviewList_ShopList
                    13 -> IntroCard
                    14 -> IntroCardMiddle
                    15 -> MyRequestBanner
                    16 -> Home_NewStartCard
                    17 -> Home_AfterRegisterMyCar
                    18 -> History_ServiceList
                    19 -> RepairCaseFilter
                    20 -> MyCarRegister
                    21 -> NotDefine
                    else -> null
                }
            }
        }
    }

    /**
     * Chooses which message setPromotionInvalidUI shows: Error after a failed validation call,
     * Invalid after a non-"valid" status.
     */
    enum class PromotionValidation {
        Error, Invalid
    }

    companion object {

        /**
         * These are the what-codes handled by dialogControlHandler. The two public ones are sent
         * through sendDialogMessage. MSG_REQUEST_ESTIMATION is sent only from handleRepairOption.
         */
        const val MSG_DISMISS_PROMOTION_DIALOG = 100
        const val MSG_SHOW_OPTION_SHEET = 102
        private const val MSG_REQUEST_ESTIMATION = 103

        /**
         * The page the photo pager opens on in setupViews.
         */
        private const val INITIAL_INDEX = 0

        /**
         * Removes every key that onDestroy writes, including TEMP_ESTREQ_SAVED, so no saved-draft
         * flag is left behind.
         */
        fun clearTempData() {
            PreferenceUtil.remove(Preference.TEMP_ESTREQ_CAR_ID)
            PreferenceUtil.remove(Preference.TEMP_ESTREQ_PROMOTION_CODE)
            PreferenceUtil.remove(Preference.TEMP_ESTREQ_PHOTOS)
            PreferenceUtil.remove(Preference.TEMP_ESTREQ_DESCRIPTION)
            PreferenceUtil.remove(Preference.TEMP_ESTREQ_LOCATIONS)
            PreferenceUtil.remove(Preference.TEMP_ESTREQ_SAVED)
        }

        /**
         * Sends the code as the promotioncode path parameter of a GET request. The status value
         * goes through toString before the comparison, so a missing status becomes "null" and
         * leads to onInvalid. An exception thrown inside the success branch, including one from
         * the callback, is caught and not reported further.
         */
        fun validatePromotionCode(promotionCode: String, callback: ICheckPrcodeCallback) {
            val params = object : ValratecAPIPathParams() {
                init {
                    put("promotioncode", promotionCode)
                }
            }
            val clientListener = object : ValratecAPIClientCore.APIClientListener<Map<*, *>> {
                override fun onError(error: ValratecAPIError) {
                    callback.onError()
                }

                override fun onSuccess(response: Map<*, *>) {
                    try {
                        if (!StringUtils.equals(response["status"].toString(), "valid")) {
                            callback.onInvalid()
                        } else {
                            callback.onValid()
                        }
                    } catch (ignored: Exception) {
                    }
                }
            }
            ValratecAPIClient.instance.core.requestApi(
                ValratecAPIs.API.GET_ValidatePromotioncode,
                params,
                null,
                Map::class.java,
                clientListener
            )
        }
    }

    /**
     * Assigned in initLayout. setupViews, the button updaters and onDestroy all read it, so none
     * of them may run before initLayout.
     */
    lateinit var binding: ActivityEstimationRequestBinding

    /**
     * Holds the KEY_SOURCE extra, which can be turned into a Source through Source.fromIndex. It
     * stays -1 when the intent has no extras or no such key.
     */
    var sourceCode = -1
    var shopId = 0
    var promotionCode: String? = null
    /**
     * A comma-separated list of toggle indexes. For example, "0, 4" checks the first and fifth
     * toggles in the list built in setupViews. A blank value keeps the damaged-area panel
     * collapsed.
     */
    var damagedAreaListJson: String = ""
    /**
     * Replaced only when a place-picker result carries a non-null KEY_ORIGINAL_LOCATION_DATA.
     * Otherwise the last value is kept.
     */
    var originalLocationData: OriginalLocationData? = null
    var selectedAreas: List<String>? = null

    var currentLatLng: LatLng? = null
    /**
     * Slot 0 backs the first place label and slot 1 the second. A null entry means the slot is
     * empty, and updateRequestButton needs at least one non-null entry.
     */
    val selectedLocations = arrayOfNulls<SelectedLocation>(2)

    var myCar: NewMyCarVO? = null
    var phoneNumber: String? = null

    /**
     * Makes ensureLocationPermission launch the permission prompt at most once. Only the
     * launcher's granted branch sets it back to false.
     */
    private var permissionRequested = false
    var phoneNumberRegistered = false
    var isRefreshing = false

    /**
     * Passed to the photo picker as its request code.
     */
    private val requestCode = 16

    /**
     * This one list is shared by the pager, the photo picker and getImagePaths. onActivityResult
     * clears it and refills it in place, so every holder sees the new selection.
     */
    val photoPaths = ArrayList<String>()
    /**
     * No shown code reads or writes this list.
     */
    val photoUris = arrayListOf<Any>()
    /**
     * A linked set, so ids keep the order in which toggleCheckedListener adds them, which is
     * ascending toggle index.
     */
    val pendingLocationIds = linkedSetOf<String>()

    private var promotionCodeDialog: BottomSheetDialog? = null
    private var phoneNumberDialog: BottomSheetDialog? = null
    private var optionFragment: RepairEstimationReqOptionFragment? = null

    /**
     * The four option fields use "Y"/"N" flags, with null meaning no insurance target. The option
     * sheet is reset to all "N" and null each time before it opens.
     */
    var insuranceTarget: String? = null
    var pickupSelected: String = "N"
    var rentSelected: String = "N"
    var insuranceExempt: String = "N"
    /**
     * Set only by insurance options 6 and 7 and read only by trackEvent, where it decides whether
     * the exempt case is logged as "None".
     */
    private var insuranceNone: String = "N"

    var myCarListFragment: HomeNavMyCarListFragment? = null

    /**
     * Registered while the activity is being constructed, which the Activity Result API requires
     * before the STARTED state. After a grant it clears permissionRequested and fetches the
     * location. After a denial the flag stays set, so ensureLocationPermission does not prompt
     * again.
     */
    private val locationPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            if (PermissionUtil.hasPermission(applicationContext, Manifest.permission.ACCESS_FINE_LOCATION)) {
                permissionRequested = false
                setUserCurrentLocation()
            }
        }

    /**
     * Bound to the main looper. Each message runs on a later turn of the main thread, after the
     * click, dialog or network callback that sent it has returned.
     */
    private val dialogControlHandler: Handler = object : Handler(Looper.getMainLooper()) {

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                MSG_DISMISS_PROMOTION_DIALOG -> promotionCodeDialog?.dismiss()
                // Clears the previous option answers before opening a fresh option sheet. This is
                // the same reset the registered-number branch of showPhoneNumberModal performs.
                MSG_SHOW_OPTION_SHEET -> {
                    trackEvent("Insert Phone Number for Repair EstReq")
                    phoneNumberDialog?.dismiss()
                    pickupSelected = "N"
                    rentSelected = "N"
                    insuranceTarget = null
                    insuranceExempt = "N"
                    optionFragment = RepairEstimationReqOptionFragment()
                    optionFragment!!.show(supportFragmentManager, "OPTIONBOTTOMSHEET")
                }
                // Every path here ends in the request listener, whether the suggest_area call
                // succeeds, fails, throws, or is skipped because no car is loaded.
                MSG_REQUEST_ESTIMATION -> {
                    // Closes the option sheet before the loading dialog appears, so only one of
                    // the two is on screen.
                    optionFragment?.dismiss()
                    val loadingDialog = mRepairEstRequestLottieLoadingDialog
                    // Shows the dialog only when it is not already visible, so repeated messages
                    // do not show it twice.
                    if (!loadingDialog.isShowing) {
                        loadingDialog.show()
                    }
                    // The listener's onFinish is the single exit of this branch. It uploads the
                    // photos, posts the request and then opens the result screen.
                    val requestListener = requestEstimation()
                    try {
                        if (myCar != null) {
                            // Only userkey, phonenumber and user_location_ids are copied from the
                            // full request map into the suggest_area body. The car brand comes
                            // from myCar.
                            val requestParams = getRequestEstimationParam()
                            val params = ValratecAPIRequestData().apply {
                                put("action", "suggest_area")
                                put("userkey", requestParams["userkey"])
                                put("phonenumber", requestParams["phonenumber"])
                                put("carbrandname", myCar!!.brandName)
                                put("user_location_ids", requestParams["user_location_ids"])
                            }
                            // The PUT request has no path parameters and sends params as its body.
                            // The response is parsed as EstimationRequestSuggestAreaResponseV2VO
                            // and handed to the wrapper around requestListener.
                            ValratecAPIClient.instance.core.requestApi(
                                ValratecAPIs.API.PUT_EstimationRequestWithoutReqid,
                                null,
                                params,
                                EstimationRequestSuggestAreaResponseV2VO::class.java,
                                suggestAreaListener(requestListener)
                            )
                        } else {
                            requestListener.onFinish()
                        }
                    } catch (e: Exception) {
                        requestListener.onFinish()
                    }
                }
            }
        }
    }

    /**
     * Each option tap gives a 5 ms vibration. On API 26 and above it is played as a one-shot at
     * amplitude 255, the top of the 1–255 range that VibrationEffect accepts.
     */
    private val vibrateDuration = 5L
    private val vibrateAmplitude = 255

    // The checked toggles' indexes, in the order of the toggles list, are the request's parts.
    private val toggleCheckedListener =
        CompoundButton.OnCheckedChangeListener { _, _ ->
            pendingLocationIds.clear()
            damagedAreaToggles?.forEachIndexed { index, toggle -> if (toggle.isChecked) pendingLocationIds.add(index.toString()) }
            updateRequestButton()
        }
    /**
     * Stays null until setupViews fills it. Its order defines the index of each part, both for
     * damagedAreaListJson and for pendingLocationIds.
     */
    private var damagedAreaToggles: ArrayList<ToggleButton>? = null
    /**
     * A no-op listener used to make a button inert while it keeps its disabled look.
     */
    val disabledClickListener = View.OnClickListener { }

    /**
     * Each lifecycle override brackets the super call with startRender and endRender, so the agent
     * times only the framework's own work for that stage.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED)
        super.onCreate(savedInstanceState)
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED)
    }

    override fun onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED)
        super.onResume()
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED)
    }

    override fun onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED)
        super.onStart()
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED)
    }

    /**
     * Runs after super.onDestroy, and binding is still readable here. The draft is saved when any
     * of the three fields holds data. For example, a blank description, no photos and code "ABC"
     * still saves. If myCar is null, the car id is stored as the text "null".
     */
    override fun onDestroy() {
        super.onDestroy()
        val shouldCache = binding.estimationReqDescriptionEdit.text.toString().isNotBlank() ||
            photoPaths.size > 0 ||
            (promotionCode?.isNotBlank() ?: false)
        if (shouldCache) {
            try {
                PreferenceUtil.putValue(Preference.TEMP_ESTREQ_CAR_ID, myCar?.carIdLegacy.toString())
                PreferenceUtil.putValue(Preference.TEMP_ESTREQ_PROMOTION_CODE, promotionCode)
                PreferenceUtil.putObject(
                    Preference.TEMP_ESTREQ_PHOTOS,
                    photoPaths,
                    object : TypeToken<List<String>>() {}.type
                )
                PreferenceUtil.putValue(Preference.TEMP_ESTREQ_DESCRIPTION, binding.estimationReqDescriptionEdit.text.toString())
                PreferenceUtil.putObject(
                    Preference.TEMP_ESTREQ_LOCATIONS,
                    selectedLocations,
                    object : TypeToken<Array<SelectedLocation?>>() {}.type
                )
                // The toast appears only when every put above succeeded. Any Throwable skips it,
                // and the saved flag below is still written.
                showToast("견적요청이 임시 저장되었습니다.")
            } catch (ignored: Throwable) {
            }
        }
        // Written on every destroy: true when a draft was saved, false otherwise.
        PreferenceUtil.putValue(Preference.TEMP_ESTREQ_SAVED, shouldCache)
    }

    /**
     * Pops a fragment from the back stack first. Only when the stack is empty does back close the
     * screen.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            super.onBackPressed()
            return
        }
        finish()
    }

    /**
     * Returning false stops the options panel from being shown.
     */
    override fun onCreatePanelMenu(featureId: Int, menu: Menu): Boolean {
        return false
    }

    override fun onActivityResult(requestCodeVal: Int, resultCodeVal: Int, data: Intent?) {
        super.onActivityResult(requestCodeVal, resultCodeVal, data)
        // The picker's selection replaces photoPaths entirely, so photos deselected in the picker
        // are dropped here.
        if (requestCodeVal == 1002 && resultCodeVal == RESULT_OK && data != null) {
            val selectedUrls = data.getStringArrayExtra("KEY_IMAGE_PATH_MULTIPLE")
            if (selectedUrls != null) {
                try {
                    AppsFlyerLib.getInstance()
                        .logEvent(applicationContext, "Confirm_Attaching_Repair_Picture", null)
                    Braze.getInstance(mThisActivity)
                        .logCustomEvent("Confirm_Attaching_Repair_Picture", null)
                } catch (ignored: Exception) {
                }
                photoPaths.clear()
                photoPaths.addAll(listOf(*selectedUrls))
                binding.estimationReqImageViewPager.setImages(photoPaths)
                val pager = binding.estimationReqImageViewPager
                pager.setCurrentItem(pager.currentItem)
                updateRequestButton()
            }
        } else if ((requestCodeVal == 1011 || requestCodeVal == 1012) && resultCodeVal == RESULT_OK && data != null) {
            // A missing KEY_POSITION extra targets slot 0. If no SelectedLocation is returned, the
            // slot and the button state are left unchanged.
            val index = data.getIntExtra("KEY_POSITION", 0)
            (data.getSerializableExtra("KEY_SELECTED_LOCATION") as? SelectedLocation)?.let {
                setLocation(index, it)
                updateRequestButton()
            }
            val originalData = data.getSerializableExtra("KEY_ORIGINAL_LOCATION_DATA") as? OriginalLocationData
            if (originalData != null) {
                originalLocationData = originalData
            }
        } else if (requestCodeVal == 1022 && resultCodeVal == RESULT_OK) {
            // Reloads the representative car after request 1022 returns OK.
            setMyCarInfo()
        }
    }

    /**
     * On a press outside the focused EditText's on-screen bounds, clears its focus and hides the
     * keyboard. The event is still dispatched, so the tapped view gets it as usual.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            currentFocus?.let { focused ->
                if (focused is EditText) {
                    val outRect = Rect()
                    focused.getGlobalVisibleRect(outRect)
                    if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                        focused.clearFocus()
                        hideSoftKeyboard(focused)
                    }
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * With no extras the method returns right after setting the content view, leaving sourceCode
     * at -1, shopId at 0 and no preset damaged areas.
     */
    override fun initLayout(savedInstanceState: Bundle?) {
        initBrazeScreenMetaData = true
        viewStackKey = "valratec://estreq"
        binding = ActivityEstimationRequestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val extras = intent.extras ?: return
        sourceCode = extras.getInt("KEY_SOURCE", -1)
        shopId = extras.getInt("KEY_SHOPID")
        promotionCode = extras.getString("KEY_PROMOTIONCODE")
        (extras.getString("KEY_ADSHOPLIST_ITEM"))?.let { json ->
            ValratecVO.fromJson(json, AdShopListItemForEstreqVO::class.java)
        }
        if (extras.containsKey("KEY_REPAIR_DAMAGED_AREA_LIST")) {
            // The default makes a present key with a null value read as "", which setupViews
            // treats as blank.
            damagedAreaListJson = extras.getString("KEY_REPAIR_DAMAGED_AREA_LIST", "")
        }
    }

    /**
     * setMyCarInfo runs asynchronously, so myCar can still be null while the rest of setupViews
     * runs and the first taps come in.
     */
    override fun setupViews() {
        setMyCarInfo()

        binding.estimationReqTitlebar.setTitle("견적요청서")
        binding.estimationReqTitlebar.showLeftButton { onBackPressed() }

        updatePromotionButton()
        binding.repairTypeBtnBody.setOnClickListener { showPhoneNumberModal() }

        val pager = binding.estimationReqImageViewPager
        pager.setImages(photoPaths)
        // Shown while photoPaths is empty, because useEmptyView is enabled.
        pager.emptyView = View.inflate(pager.context, R.layout.view_estreq_photos_empty, null)
        pager.useEmptyView = true
        // Taps on a photo, on the empty view, on add and on delete all lead to
        // showCheckMyCarModal.
        pager.onClickPhotoListener = { showCheckMyCarModal() }
        pager.onClickEmptyListener = { showCheckMyCarModal() }
        pager.onClickAddListener = { showCheckMyCarModal() }
        pager.onClickDeleteListener = { showCheckMyCarModal() }
        pager.setupAdapter()
        binding.estimationReqImageViewPager.setCurrentItem(INITIAL_INDEX)

        binding.estimationReqImageAddBtn.setOnClickListener { showCheckMyCarModal() }
        // Recomputes the button state on focus changes as well as on text changes.
        binding.estimationReqDescriptionEdit.setOnFocusChangeListener { _, _ -> updateRequestButton() }
        binding.estimationReqDescriptionEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                updateRequestButton()
            }
        })

        // This order is the index contract: position 0 is the front-bumper toggle and position 14
        // the passenger step, for both damagedAreaListJson and pendingLocationIds.
        val toggles = arrayListOf(
            binding.damagedArea.filterBumperFrontToggle,
            binding.damagedArea.filterBumperBackToggle,
            binding.damagedArea.filterBonnetToggle,
            binding.damagedArea.filterTrunkToggle,
            binding.damagedArea.filterRoofToggle,
            binding.damagedArea.filterDriverDoorFrontToggle,
            binding.damagedArea.filterPassengerDoorFrontToggle,
            binding.damagedArea.filterDriverDoorBackToggle,
            binding.damagedArea.filterPassengerDoorBackToggle,
            binding.damagedArea.filterDriverFenderFrontToggle,
            binding.damagedArea.filterPassengerFenderFrontToggle,
            binding.damagedArea.filterDriverFenderBackToggle,
            binding.damagedArea.filterPassengerFenderBackToggle,
            binding.damagedArea.filterDriverStepToggle,
            binding.damagedArea.filterPassengerStepToggle
        )
        damagedAreaToggles = toggles
        // Listeners are attached before the preset indexes are checked below, so each isChecked
        // assignment fires toggleCheckedListener and fills pendingLocationIds.
        toggles.forEach { toggle ->
            toggle.setOnCheckedChangeListener(toggleCheckedListener)
        }
        if (damagedAreaListJson.isBlank()) {
            binding.damagedArea.root.visibility = View.GONE
            binding.estimationReqDamagedAreaDropdownImg.rotation = 0f
        } else {
            binding.damagedArea.root.visibility = View.VISIBLE
            binding.estimationReqDamagedAreaDropdownImg.rotation = 180f
            // For example, " 3,7 " gives {3, 7}. A non-numeric entry makes toInt throw, and an
            // index of 15 or more makes get throw, because the list has 15 toggles.
            val indexes = damagedAreaListJson.trim().split(",").map { it.trim().toInt() }.toSet()
            indexes.forEach { idx ->
                damagedAreaToggles?.get(idx)?.isChecked = true
            }
        }

        // Each place slot opens the place picker for its own position.
        listOf(binding.estimationReqFirstLocationText, binding.estimationReqSecondLocationText).forEachIndexed { index, slot ->
            slot.setOnClickListener {
                // Both slots use request code 1011 and differ only in KEY_POSITION, which
                // onActivityResult reads back to choose the slot.
                startActivityForResult(Intent(this, SelectLocationActivity::class.java).putExtra("KEY_POSITION", index), 1011)
            }
        }

        // Opens or closes the damaged-area panel. The arrow is rotated 180° while the panel is
        // open and 0° while it is closed.
        binding.estimationReqDamagedClickAreaBody.setOnClickListener {
            val isOpened = binding.damagedArea.root.visibility == View.VISIBLE
            binding.damagedArea.root.visibility = if (isOpened) View.GONE else View.VISIBLE
            binding.estimationReqDamagedAreaDropdownImg.rotation = if (isOpened) 0f else 180f
        }

        // Sets the starting button state from an empty form, which shows it as disabled.
        updateRequestButton()
    }

    /**
     * When the car-list fragment is dismissed, opens car registration.
     */
    override fun onDismissed() {
        ValratecActivityManager.startMyCarRegister(this, null, true, null)
    }

    fun onCloseMyCarList() {}

    override fun onCloseFullScreen(fragment: FullScreenPickPhotoFragment) {
    }

    /**
     * Returns the live photoPaths list, so the fragment sees later changes to it.
     */
    override fun getImagePaths(): List<String>? {
        return photoPaths
    }

    override fun isDeletable(): Boolean {
        return false
    }

    /**
     * Ignores the car that was passed in and reloads the representative car from MyCarController.
     */
    override fun onCarSelected(fragment: HomeNavMyCarListFragment, myCar: NewMyCarVO) {
        setMyCarInfo()
    }

    override fun onDeleteImage(count: Int) {}

    override fun shouldShowImage(index: Int): Boolean {
        return true
    }

    override fun sendScreenEvent() {
        try {
            Amplitude.getInstance().logEvent("Click Estimation Request", null)
            AppsFlyerLib.getInstance()
                .logEvent(applicationContext, "app_Repair_EstimationRequest_In", null)
            Braze.getInstance(mThisActivity).logCustomEvent("수리 견적 요청서 진입", null)
            FirebaseAnalytics.getInstance(applicationContext)
                .logEvent("View_Repair_EstReq_Form_Screen", null)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Fills the format with the 1-based index and the photo count, then colors as many leading
     * characters as the index has digits. For example, index 9 gives "10", so the first two
     * characters get R.color.emphasized.
     */
    override fun getIndexText(index: Int): SpannableStringBuilder {
        val format = String.format(getString(R.string.fmt_showing_index), index + 1, photoPaths.size)
        val rawText = (index + 1).toString()
        return ConvertUtil.applyForegroundColor(
            0,
            rawText.length,
            getColor(R.color.emphasized),
            format
        )
    }

    /**
     * Shows a loading state until the call returns. A null result or an error keeps the previous
     * myCar.
     */
    private fun setMyCarInfo() {
        showLoading(true)
        MyCarController.getRepresentNewMyCar(object : MyCarController.IGetRepresentNewMyCarListener {
            override fun onSuccess(vo: NewMyCarVO?) {
                showLoading(false)
                if (vo != null) {
                    myCar = vo
                }
            }

            override fun onError(e: ValratecAPIError?) {
                showLoading(false)
            }
        }, true)
    }

    /**
     * Each call creates a new listener bound to this activity. One is made per
     * MSG_REQUEST_ESTIMATION.
     */
    private fun requestEstimation(): RequestSuggestAreaListener {
        return RequestEstimationListener(this)
    }

    /**
     * Wraps the request listener so the suggest_area result leads on to it.
     */
    private fun suggestAreaListener(listener: RequestSuggestAreaListener): ValratecAPIClientCore.APIClientListener<Any?> {
        return SuggestAreaListener(listener, this)
    }

    /**
     * Builds the full request map. The handler copies only some of its keys into the suggest_area
     * body.
     */
    private fun getRequestEstimationParam(): Map<String, Any?> {
        return RequestEstimationParam(this)
    }

    /**
     * With no photos yet, first shows a dialog with the car's image and title. The positive button
     * opens the picker, and the negative button loads the car list behind a loading indicator.
     * Once photos exist, the picker opens directly with the current paths.
     */
    private fun showCheckMyCarModal() {
        if (photoPaths.isEmpty()) {
            val myCarTitle = "${myCar?.yearType} ${myCar?.brandName} ${myCar?.submodelName}"
            val builder = EstMyCarCheckDialog.Builder().apply {
                this.title = this@EstimationRequestActivity.applicationContext?.getString(R.string.est_car_check_title)
                this.message = myCar?.imageUrl
                this.subtitle = myCarTitle
                this.positiveText = this@EstimationRequestActivity.getString(R.string.est_car_picture_select_btn)
                this.negativeText = this@EstimationRequestActivity.getString(R.string.est_car_change_btn)

                onPositiveButton {
                    ValratecActivityManager.startPhotoPicker(
                        this@EstimationRequestActivity,
                        requestCode,
                        photoPaths,
                        getString(R.string.text_access_permission_on_estreq)
                    )
                }

                onNegativeButton {
                    showLoading(true)
                    MyCarController.getNewMyCarList(object : MyCarController.IGetNewMyCarListListener {
                        override fun onSuccess(list: List<NewMyCarVO>?) {
                            showLoading(false)
                        }

                        override fun onError(e: ValratecAPIError?) {
                            showLoading(false)
                        }
                    }, true)
                }

            }

            EstMyCarCheckDialog(builder).show(supportFragmentManager, "EstMyCarCheckDialog")
        } else {
            ValratecActivityManager.startPhotoPicker(this, requestCode, photoPaths, getString(R.string.text_access_permission_on_estreq))
        }
    }

    /**
     * Inflates a new sheet on every call and overwrites promotionCodeDialog. After a failed check
     * it is called again with validationFailed true, which shows the error state instead of
     * prefilling the stored code.
     */
    fun showPromotionCodeInputModal(validationFailed: Boolean, promotionValidation: PromotionValidation?) {
        val viewLayoutInflater = layoutInflater

        binding.estimationReqImageViewPager.setEnabled(true)

        val promotionBSDialogView = viewLayoutInflater.inflate(R.layout.fragment_promotioncode_input_bottomsheet, null)
        promotionCodeDialog = BottomSheetDialog(this, R.style.TransparentBottomSheetDialogTheme)
        promotionCodeDialog?.setContentView(promotionBSDialogView)

        val promotionCodeErrorToast = promotionBSDialogView.findViewById<TextView>(R.id.promotion_code_error_toast)

        val promotionCodeEmojiText = promotionBSDialogView.findViewById<TextView>(R.id.wrapped_gift_emoji)
        promotionCodeEmojiText.text = StringUtil.toEmoji(0x1F381)

        val checkBtnText = promotionBSDialogView.findViewById<TextView>(R.id.promotion_code_check_btn)
        val numberInputEdit = promotionBSDialogView.findViewById<EditText>(R.id.promotion_code_edit)

        numberInputEdit.requestFocus()
        numberInputEdit.setSelection(numberInputEdit.text.length)
        numberInputEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Three or more characters enable the check button, and a tap validates the text
                // as it reads at that moment. Shorter text brings back the gray look and the no-op
                // listener.
                if (s != null && s.length >= 3) {
                    checkBtnText.setBackgroundResource(R.drawable.bg_black100_8)
                    checkBtnText.setTextColor(ContextCompat.getColor(baseContext, R.color.v5_white100))
                    checkBtnText.setOnClickListener {
                        val enteredCode = s.toString()
                        validatePromotionCode(enteredCode, object : ICheckPrcodeCallback {
                            override fun onInvalid() {
                                binding.estimationReqImageViewPager.setEnabled(true)
                                showPromotionCodeInputModal(true, PromotionValidation.Invalid)
                            }

                            override fun onValid() {
                                // The code is stored only after the server accepts it. The sheet
                                // is dismissed through the handler rather than directly.
                                promotionCode = enteredCode
                                sendDialogMessage(MSG_DISMISS_PROMOTION_DIALOG)
                                binding.estimationReqImageViewPager.setEnabled(true)
                                updatePromotionButton()
                            }

                            override fun onError() {
                                binding.estimationReqImageViewPager.setEnabled(true)
                                showPromotionCodeInputModal(true, PromotionValidation.Error)
                            }
                        })
                    }
                    return
                }
                checkBtnText.setBackgroundResource(R.drawable.bg_gray100_8)
                checkBtnText.setTextColor(ContextCompat.getColor(baseContext, R.color.v5_gray600))
                checkBtnText.setOnClickListener(disabledClickListener)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Cancelling keeps whatever code was already stored, drops the dialog reference and
        // restyles the promotion button.
        promotionCodeDialog!!.setOnCancelListener {
            hideSoftKeyboard(numberInputEdit)
            binding.estimationReqImageViewPager.setEnabled(true)
            promotionCodeDialog = null
            updatePromotionButton()
        }

        if (validationFailed && promotionValidation != null) {
            setPromotionInvalidUI(promotionCodeErrorToast, promotionValidation, numberInputEdit, checkBtnText)
        } else {
            if (promotionCode?.isNotBlank() ?: false) {
                numberInputEdit.setText(promotionCode)
                numberInputEdit.setSelection(numberInputEdit.text.toString().length)
            }
        }

        promotionCodeDialog?.show()
    }

    /**
     * All three conditions must hold. For example, a description of "dent", one photo and only
     * slot 1 filled enables the button, because any() accepts either slot. When enabled, the
     * button opens showPhoneNumberModal.
     */
    fun updateRequestButton() {
        val canRequest = binding.estimationReqDescriptionEdit.text.toString().isNotBlank() &&
            photoPaths.size > 0 && selectedLocations.any { it != null }
        if (canRequest) {
            binding.estimationReqBottomRequestBtn.setBackgroundResource(R.drawable.bg_black100_8)
            binding.estimationReqBottomRequestBtn.setTextColor(ContextCompat.getColor(baseContext, R.color.v5_white100))
            binding.estimationReqBottomRequestBtn.setOnClickListener { showPhoneNumberModal() }
        } else {
            binding.estimationReqBottomRequestBtn.setBackgroundResource(R.drawable.bg_gray100_8)
            binding.estimationReqBottomRequestBtn.setTextColor(ContextCompat.getColor(baseContext, R.color.v5_gray500))
            binding.estimationReqBottomRequestBtn.setOnClickListener(disabledClickListener)
        }
    }

    /**
     * Index 0 updates the first label and any other index the second. A null location empties the
     * slot but leaves the label's text as it was.
     */
    fun setLocation(index: Int, location: SelectedLocation?) {
        selectedLocations[index] = location
        if (index == 0) {
            if (location != null) {
                binding.estimationReqFirstLocationText.text = location.address
            }
        } else if (location != null) {
            binding.estimationReqSecondLocationText.text = location.address
        }
    }

    /**
     * Converts the filled slots in slot order and skips empty ones. If any conversion throws, it
     * returns null instead of a partial list.
     */
    fun getSelectedLatLngs(): ArrayList<LatLng>? {
        return try {
            val latLng = ArrayList<LatLng>()
            selectedLocations.forEach { location ->
                if (location != null) {
                    latLng.add(LatLng(location.latitude.toDouble(), location.longitude.toDouble()))
                }
            }
            latLng
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * A failed lookup also resets currentLatLng to null.
     */
    fun setUserCurrentLocation() {
        // Assigning oneTimeListener replaces any listener set earlier on LocationController, so
        // only the latest caller gets the result.
        val locationController = LocationController
        locationController.oneTimeListener = object : LocationController.OnGetLatLngOneTimeListener {
            override fun onLocationReceived(latLng: LatLng) {
                currentLatLng = latLng
            }

            override fun onLocationFailed() {
                currentLatLng = null
            }
        }
        locationController.requestLocation()
    }

    fun setPromotionInvalidUI(toastView: TextView, validation: PromotionValidation, editText: EditText, button: TextView) {
        // Clears the stored code whenever a check fails, so the promotion button goes back to its
        // unset style.
        promotionCode = null
        updatePromotionButton()

        toastView.text = when (validation) {
            PromotionValidation.Error -> "오류가 발생하였습니다."
            PromotionValidation.Invalid -> "유효하지 않은 프로모션 코드입니다."
        }
        // The message stays for 1 s, fades out over 2 s, and is then set to View.GONE.
        toastView.visibility = View.VISIBLE
        toastView.animate().alpha(0.0f).setDuration(2000L).setListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                toastView.visibility = View.GONE
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        }).startDelay = 1000L

        // The red text and the inert button stay until the next text change, when onTextChanged
        // restyles the button.
        editText.setTextColor(ContextCompat.getColor(baseContext, R.color.color_danger))
        button.setBackgroundResource(R.drawable.bg_white100_gray300_8)
        button.setTextColor(ContextCompat.getColor(baseContext, R.color.v5_gray300))
        button.setOnClickListener(disabledClickListener)
    }

    /**
     * The style shows whether a non-blank code is stored. The click always reopens the input sheet
     * with no error state.
     */
    fun updatePromotionButton() {
        val hasPromotion = promotionCode?.isNotBlank() ?: false

        val promotionButton = binding.estimationReqPromotionCodeBtn
        if (hasPromotion) {
            promotionButton.setBackgroundResource(R.drawable.bg_black100_14)
            promotionButton.setTextColor(
                ContextCompat.getColor(
                    baseContext,
                    R.color.v5_white100
                )
            )
        } else {
            promotionButton.setBackgroundResource(R.drawable.bg_gray100_14)
            promotionButton.setTextColor(
                ContextCompat.getColor(
                    baseContext,
                    R.color.v5_gray600
                )
            )
        }

        promotionButton.setOnClickListener { showPromotionCodeInputModal(false, null) }
    }

    fun showPhoneNumberModal() {
        // Spaces are removed before the emptiness check. For example, "12 34-56" becomes "1234-56"
        // here, and "123456" after the dashes are removed below.
        val phoneNum = LoginController.instance.authUser?.mobilenum?.replace(" ", "")
        // With no number on record, the user is asked for one. Otherwise the option sheet opens at
        // once.
        if (!StringUtils.isNotEmpty(phoneNum)) {
            val viewLayoutInflater = layoutInflater
            val numberInputBSDialogView = viewLayoutInflater.inflate(R.layout.fragment_phonenum_input_bottomsheet, null)
            phoneNumberDialog = BottomSheetDialog(this, R.style.TransparentBottomSheetDialogTheme)
            phoneNumberDialog?.setContentView(numberInputBSDialogView)

            val telEmoji = numberInputBSDialogView.findViewById<TextView>(R.id.telephone_receiver_emoji)
            telEmoji.text = StringUtil.toEmoji(0x1F4DE)

            val checkBtnText = numberInputBSDialogView.findViewById<TextView>(R.id.validation_and_reqest_btn)
            val numberInputEdit = numberInputBSDialogView.findViewById<EditText>(R.id.number_input_edit)

            numberInputEdit.requestFocus()
            // The formatting watcher inserts separators as the user types, and the click handler
            // removes dashes before storing the number.
            numberInputEdit.addTextChangedListener(PhoneNumberFormattingTextWatcher())
            numberInputEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val barButtonItem: Int
                    val typeText: View.OnClickListener
                    val barBtnTextColor: Int

                    // Fewer than three characters leaves the button gray and makes the tap do
                    // nothing.
                    if (s.toString().length < 3) {
                        barButtonItem = R.drawable.bg_gray100_8
                        barBtnTextColor = ContextCompat.getColor(baseContext, R.color.v5_gray500)
                        typeText = View.OnClickListener { }
                    } else {
                        barButtonItem = R.drawable.bg_black100_8
                        barBtnTextColor = ContextCompat.getColor(baseContext, R.color.v5_white100)
                        typeText = View.OnClickListener {
                            phoneNumber = s.toString().replace("-", "")
                            phoneNumberRegistered = true
                            // The option sheet is opened through the handler, which also dismisses
                            // this sheet and logs the entry event.
                            sendDialogMessage(MSG_SHOW_OPTION_SHEET)
                        }
                    }

                    checkBtnText.setBackgroundResource(barButtonItem)
                    checkBtnText.setTextColor(barBtnTextColor)
                    checkBtnText.setOnClickListener(typeText)
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
            // For action id 5 it hides the keyboard and consumes the action. Any other action
            // returns false, so the default handling applies.
            numberInputEdit.setOnEditorActionListener { _, actionId, _ ->
                if (actionId != 5) {
                    return@setOnEditorActionListener false
                }
                hideSoftKeyboard(numberInputEdit)
                true
            }

            // Prefills the number typed earlier in this screen's lifetime, if there is one.
            if (phoneNumber?.isNotBlank() ?: false) {
                numberInputEdit.setText(phoneNumber)
                numberInputEdit.setSelection(numberInputEdit.text.toString().length)
            }

            phoneNumberDialog?.show()
        } else {
            phoneNumber = phoneNum?.replace("-", "")
            phoneNumberRegistered = true
            pickupSelected = "N"
            rentSelected = "N"
            insuranceTarget = null
            insuranceExempt = "N"
            optionFragment = RepairEstimationReqOptionFragment()
            optionFragment!!.show(supportFragmentManager, "OPTIONBOTTOMSHEET")
        }

        binding.estimationReqImageViewPager.setEnabled(true)
    }

    /**
     * Branches on the option enum's declaration order. Ordinals 0–3 set pickup and rent: 0 is
     * pickup only, 1 rent only, 2 both, 3 neither. Ordinals 4–7 set the insurance answer and then
     * start the request. Reordering that enum changes which flags each option sets.
     */
    fun handleRepairOption(type: RepairEstimationReqOptionFragment.RepairOptionType) {
        vibrateDevice()
        when (type.ordinal) {
            0, 1, 2, 3 -> {
                when (type.ordinal) {
                    0 -> {
                        pickupSelected = "Y"
                        rentSelected = "N"
                    }
                    1 -> {
                        pickupSelected = "N"
                        rentSelected = "Y"
                    }
                    2 -> {
                        pickupSelected = "Y"
                        rentSelected = "Y"
                    }
                    3 -> {
                        pickupSelected = "N"
                        rentSelected = "N"
                    }
                }
                trackEvent("Select Pickup & Rent Extra Service")
            }
            4, 5, 6, 7 -> {
                val message = Message()
                message.what = MSG_REQUEST_ESTIMATION
                when (type.ordinal) {
                    4 -> {
                        insuranceTarget = "self"
                        insuranceExempt = "N"
                    }
                    5 -> {
                        insuranceTarget = "victim"
                        insuranceExempt = "N"
                    }
                    6 -> {
                        insuranceTarget = null
                        insuranceExempt = "Y"
                        insuranceNone = "Y"
                    }
                    7 -> {
                        insuranceTarget = null
                        insuranceExempt = "N"
                        insuranceNone = "N"
                    }
                }
                // The request is posted instead of run inline, so it starts after this click
                // handler has returned. The event just below is logged first.
                this.dialogControlHandler.sendMessage(message)
                trackEvent("Select Necessity of Insurance Repair")
            }
        }
    }

    /**
     * Uses obtainMessage for a pooled message whose target is dialogControlHandler.
     */
    fun sendDialogMessage(msgType: Int) {
        val message = dialogControlHandler.obtainMessage(msgType)
        dialogControlHandler.sendMessage(message)
    }

    /**
     * The attribute starts as "Skip" and keeps that value unless a case sets it. For example,
     * exempt "Y" with insuranceNone "Y" logs "None", and pickup "N" with rent "N" logs "Skip".
     * Unknown event names log nothing, and SDK exceptions are swallowed.
     */
    fun trackEvent(str: String) {
        var attr = "Skip"
        try {
            when (str) {
                "Click ETC Repair" -> {
                    Amplitude.getInstance().logEvent("Click ETC Repair", null)
                }
                "Select Necessity of Insurance Repair" -> {
                    if (insuranceExempt == "Y") {
                        if (insuranceNone == "Y") {
                            attr = "None"
                        }
                    } else if (insuranceTarget == "self") {
                        attr = "Self"
                    } else if (insuranceTarget == "victim") {
                        attr = "Victim"
                    }
                    Amplitude.getInstance().logEvent("Select Necessity of Insurance Repair", JSONObject().apply {
                        put("Insurance", attr)
                    })
                    AppsFlyerLib.getInstance()
                        .logEvent(ValratecApplication.appContext, "Select Necessity of Insurance Repair", null)
                    BrazeProperties().apply { addProperty("Insurance", attr) }.let { props ->
                        Braze.getInstance(mThisActivity)
                            .logCustomEvent("Select_Necessity_of_Insurance_Repair", props)
                    }
                }
                "Select Pickup & Rent Extra Service" -> {
                    attr = when {
                        pickupSelected == "Y" && rentSelected == "N" -> "Pick up"
                        pickupSelected == "N" && rentSelected == "Y" -> "Rent"
                        pickupSelected == "Y" && rentSelected == "Y" -> "Both"
                        else -> attr
                    }
                    Amplitude.getInstance().logEvent("Select Pickup & Rent Extra Service", JSONObject().apply {
                        put("Extra Service", attr)
                    })
                    AppsFlyerLib.getInstance()
                        .logEvent(ValratecApplication.appContext, "Select Pickup & Rent Extra Service", null)
                    BrazeProperties().apply { addProperty("Extra Service", attr) }.let { props ->
                        Braze.getInstance(mThisActivity)
                            .logCustomEvent("Select_Pickup_&_Rent_Extra_Service", props)
                    }
                }
                "Agree on Repair Estimation Service" -> {
                    Amplitude.getInstance().logEvent("Agree on Repair Estimation Service", null)
                    AppsFlyerLib.getInstance()
                        .logEvent(ValratecApplication.appContext, "Agree on Repair Estimation Service", null)
                }
                "Fill out the Repair EstReq Form" -> {
                    // Records only whether the second place slot was filled.
                    val data = JSONObject().apply { put("Second Location Selected by User", selectedLocations[1] != null) }
                    Amplitude.getInstance().logEvent("Fill out the Repair EstReq Form", data)
                    AppsFlyerLib.getInstance()
                        .logEvent(ValratecApplication.appContext, "Fill out the Repair EstReq Form", null)
                    Braze.getInstance(mThisActivity)
                        .logCustomEvent("Fill_out_the_Repair_EstReq_Form", null)
                }
                "Insert Phone Number for Repair EstReq" -> {
                    Amplitude.getInstance().logEvent("Insert Phone Number for Repair EstReq", null)
                    AppsFlyerLib.getInstance()
                        .logEvent(ValratecApplication.appContext, "Insert Phone Number for Repair EstReq", null)
                    Braze.getInstance(mThisActivity)
                        .logCustomEvent("Insert_Phone_Number_for_Repair_EstReq", null)
                }
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Below API 26 the vibrator only takes a duration. From 26 on, a one-shot effect carries the
     * amplitude as well.
     */
    private fun vibrateDevice() {
        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT < 26) {
            vibrator.vibrate(vibrateDuration)
        } else {
            vibrator.vibrate(VibrationEffect.createOneShot(vibrateDuration, vibrateAmplitude))
        }
    }

    /**
     * Starts the result screen with the request id, then finishes with RESULT_OK so the caller can
     * tell that a request was sent.
     */
    fun openEstimationResult(reqId: String) {
        dismissRequestLoadingDialog()
        val intent = Intent(this, EstimationRequestResultActivity::class.java)
        intent.putExtra("KEY_REQID", reqId)
        startActivity(intent)
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Skipped once the activity is finishing. A failing dismiss is caught so the result screen
     * still opens.
     */
    private fun dismissRequestLoadingDialog() {
        if (!mThisActivity.isFinishing) {
            val loadingDialog = mRepairEstRequestLottieLoadingDialog
            if (loadingDialog.isShowing) {
                try {
                    loadingDialog.dismiss()
                } catch (ignored: Exception) {
                }
            }
        }
    }

    /**
     * Returns false only on the call that launches the prompt. After that, later calls return true
     * without checking again until a grant resets the flag. The result comes back through
     * locationPermissionLauncher.
     */
    fun ensureLocationPermission(): Boolean {
        var granted = true
        if (!permissionRequested) {
            if (!PermissionUtil.hasPermission(applicationContext, Manifest.permission.ACCESS_FINE_LOCATION)) {
                PermissionUtil.requestPermissions(
                    mThisActivity,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    locationPermissionLauncher
                )
                permissionRequested = true
                granted = false
            }
        }
        return granted
    }

    /**
     * If the cached user has no mobile number, user info is fetched first, and either outcome then
     * opens the result screen. Otherwise the result screen opens at once.
     */
    fun checkNeedUpdateUserInfoAndFinish(reqId: String) {
        val currentUser = LoginController.instance.authUser
        val needUpdateUserInfo =
            !StringUtils.isNotEmpty(currentUser?.mobilenum?.replace(" ", ""))

        if (needUpdateUserInfo) {
            ValratecAPIClient.instance.core.requestApi(
                ValratecAPIs.API.GET_AuthUserinfoMe,
                null,
                null,
                AuthUserV2VO::class.java,
                object : ValratecAPIClientCore.APIClientListener<AuthUserV2VO> {
                    override fun onSuccess(response: AuthUserV2VO) {
                        openEstimationResult(reqId)
                    }

                    override fun onError(error: ValratecAPIError) {
                        openEstimationResult(reqId)
                    }
                })
        } else {
            openEstimationResult(reqId)
        }
    }
}

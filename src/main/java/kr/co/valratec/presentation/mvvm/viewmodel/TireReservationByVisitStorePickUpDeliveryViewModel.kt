/*
 * Backs the tire reservation screens for store visits and for pick-up/delivery, holding the user's
 * choices and exposing request results as LiveData. readIntentExtras must run first, because it
 * sets tireProductInfoForSelectShop, which loadAvailableDates and selectDate read.
 * loadAvailableDates picks the first active date and hands it to selectDate, which puts that
 * date's supplier type into shopProductInfo. The shop-list fetches need shopProductInfo and
 * selectedDate, and the pick-up/delivery fetch also needs both addresses; both fetches publish
 * into shopList. The submit methods join selectedDate and selectedTime into a
 * TireDateSelectedForReservation, post it, and store reservationId, while failures from the shop,
 * date and submit requests reach the screen through errorMessage and errorEvent.
 */
package kr.co.valratec.presentation.mvvm.viewmodel

import android.content.Context
import android.content.Intent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.google.android.gms.maps.model.LatLng

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.launch

import kr.co.valratec.ValratecApplication
import kr.co.valratec.R
import kr.co.valratec.activity.galvivan.InitMutableLiveData
import kr.co.valratec.valratec_utils.constant.TireConstant
import kr.co.valratec.valratec_utils.utils.ConvertUtil
import kr.co.valratec.valratec_utils.utils.DateUtils
import kr.co.valratec.data.model.beforeV8.platform.TireCompleteAddressVO
import kr.co.valratec.data.model.beforeV8.platform.TireDateSelectedForReservation
import kr.co.valratec.data.repository.beforeV8.ValratecPlatformRepository
import kr.co.valratec.domain.model.TireModel
import kr.co.valratec.domain.usecase.TireUseCase
import kr.co.valratec.domain.util.ValratecResultWrapper

import kr.co.valratec.valratec_utils.utils.ValratecLog

/**
 * Uses the repository only for the address lookup and the use case for dates, shop lists and
 * reservation posts.
 */
class TireReservationByVisitStorePickUpDeliveryViewModel(
    private val valratecPlatformRepository: ValratecPlatformRepository,
    private val tireUseCase: TireUseCase
) : ViewModel() {
    /**
     * This is lateinit and only the two submit methods assign it, so reading it before a submit
     * reaches that assignment throws UninitializedPropertyAccessException.
     */
    lateinit var selectedReservation: TireDateSelectedForReservation
    /**
     * Both addresses must be non-null, or fetchPickUpDeliveryShops and
     * submitPickUpDeliveryReservation return without sending anything.
     */
    var pickUpAddress: TireCompleteAddressVO? = null
    var deliveryAddress: TireCompleteAddressVO? = null

    /**
     * Assigned by readIntentExtras. loadAvailableDates reads it, and so does selectDate while
     * shopProductInfo is null, so either throws if the intent lacked the extra.
     */
    lateinit var tireProductInfoForSelectShop: TireModel.TireProductInfoForSelectShop
    lateinit var exchangeFilterType: TireConstant.TireExchangeFilterType
    var addressName: String? = null
    /**
     * Product info whose supplierType follows the chosen date. It is null until selectDate runs,
     * and every shop fetch and submit returns early while it is null.
     */
    var shopProductInfo: TireModel.TireProductInfoForSelectShop? = null
    /**
     * Read by buildReservationParams, the submit methods and reservationVerify. selectShop does
     * not set it and only updates selectedShopInfo.
     */
    var selectedShop: TireModel.ShopItem? = null
    var lastShopPosition: Int? = null
    var lastTimePosition: Int? = null
    /**
     * Id from a successful reservation post. It stays null if the response body or its id is null.
     */
    var reservationId: Long? = null
    var selectedLatLng: LatLng? = null
    /**
     * Starts empty so errorEvent skips the initial value; failing shop, date and submit requests
     * write the response's toast message here.
     */
    val errorMessage: InitMutableLiveData<String> = InitMutableLiveData("")
    val errorVisible: InitMutableLiveData<Boolean> = InitMutableLiveData(false)
    val addressLoadState: InitMutableLiveData<TireShopAddressLoadState> =
        InitMutableLiveData(TireShopAddressLoadState.LOADING)

    /**
     * Starts true, so the screen shows loading until the first shop list or an error arrives.
     */
    @JvmField val isLoading: MutableLiveData<Boolean> = MutableLiveData(true)
    val isRequesting: MutableLiveData<Boolean> = MutableLiveData(false)
    val availableDateList: MutableLiveData<TireModel.ReservationAvailableDateList?> =
        MutableLiveData()
    @JvmField val shopList: MutableLiveData<List<TireModel.ShopItem>?> = MutableLiveData()
    /**
     * Null until a date is chosen; both shop fetches and both submits return early while it is
     * null.
     */
    val selectedDate: MutableLiveData<Calendar?> = MutableLiveData(null)
    val selectedTime: MutableLiveData<TireModel.TimeItem?> = MutableLiveData()
    val reservationSuccess = InitMutableLiveData(false)
    val tabPosition = InitMutableLiveData(3)
    /**
     * Position and id of the tapped shop row, written by selectShop.
     */
    val selectedShopInfo: InitMutableLiveData<SelectedShopInfo?> = InitMutableLiveData(null)
    val isSubmitting: InitMutableLiveData<Boolean> = InitMutableLiveData(false)


    /**
     * Resolves a coordinate to an address name. LOADING is set before the coroutine starts so
     * observers see it at once. A success whose name is null, empty or blank, such as "  ", still
     * ends in LOAD_FAIL; only a non-blank name gives LOAD_SUCCESS.
     */
    fun loadAddressByLatLng(lat: Double, lng: Double) {
        addressLoadState.value = TireShopAddressLoadState.LOADING
        viewModelScope.launch {
            when (val response = valratecPlatformRepository.getAddressInfoByLatLong(lat, lng)) {
                is ValratecResultWrapper.ValratecSuccess -> {
                    ValratecLog.logDebug("callAddressInfoByLatLongGetApi API success " + response)
                    addressName = response.value.data.addressName
                    if (addressName.isNullOrBlank())
                        addressLoadState.value = TireShopAddressLoadState.LOAD_FAIL
                    else
                        addressLoadState.value = TireShopAddressLoadState.LOAD_SUCCESS

                }

                is ValratecResultWrapper.ValratecError -> {
                    // Both failure branches clear addressName so a name from an earlier lookup is
                    // not kept.
                    addressName = null
                    addressLoadState.value = TireShopAddressLoadState.LOAD_FAIL
                }

                is ValratecResultWrapper.NetworkError -> {
                    addressName = null
                    addressLoadState.value = TireShopAddressLoadState.LOAD_FAIL
                }
            }
        }
    }

    /**
     * Fetches pick-up/delivery shops for the selected date, sending each address's post number and
     * jibun address. It does nothing unless shopProductInfo, both addresses and selectedDate are
     * all set.
     */
    fun fetchPickUpDeliveryShops() {
        val tempShopProductInfo = shopProductInfo ?: return
        val tempAddressInfoDepart = pickUpAddress ?: return
        val tempAddressInfoDestination = deliveryAddress ?: return

        val stringDate = selectedDate.value?.let {
            DateUtils.formatIsoDate(it)
        } ?: return
        isRequesting.value = true
        // Writes isLoading only when it is not already true, so observers get no repeated true
        // emission.
        if (isLoading.value != true) {
            isLoading.value = true
        }
        viewModelScope.launch {
            val response = tireUseCase.getPickUpDeliveryShopList(
                stringDate,
                tempShopProductInfo,
                tempAddressInfoDepart.postNumber,
                tempAddressInfoDepart.jibunAddr,
                tempAddressInfoDestination.postNumber,
                tempAddressInfoDestination.jibunAddr
            )

            when (response) {
                is ValratecResultWrapper.ValratecSuccess -> {
                    ValratecLog.logDebug("callTireShopListPickUpDeliveryTypeGetApi API success " + response)
                    // The cast is to a nullable ShopList, so a null body yields a null list rather
                    // than a cast failure. Every branch clears isLoading.
                    shopList.value = (response.value as TireModel.ShopList?)?.tireShops
                    isLoading.value = false
                }

                is ValratecResultWrapper.ValratecError -> {
                    errorMessage.value = response.toastMessage
                    errorVisible.value = true
                    isLoading.value = false
                }

                is ValratecResultWrapper.NetworkError -> {
                    errorMessage.value = response.toastMessage
                    errorVisible.value = true
                    isLoading.value = false
                }
            }
        }
    }

    /**
     * Loads visit-store shops around the given coordinate, within the optional distance. With
     * isTodayVisible it only reloads available dates, which re-select the first active date.
     * Otherwise it needs selectedDate and shopProductInfo.
     */
    fun loadVisitStoreShops(
        latitude: Double, longitude: Double, distance: Float?, isTodayVisible: Boolean
    ) {
        isLoading.value = true
        if (isTodayVisible) {
            loadAvailableDates()
            return
        }
        isRequesting.value = true
        val target = selectedDate.value ?: return
        val tireProductInfo = shopProductInfo ?: return
        // Formats the chosen day as yyyy-MM-dd with Locale.KOREA for the request.
        val stringDate = target.time?.let {
            SimpleDateFormat("yyyy-MM-dd", Locale.KOREA).format(it)
        } ?: ""

        viewModelScope.launch {
            val response = tireUseCase.getVisitStoreShopList(
                stringDate, tireProductInfo, distance, latitude, longitude
            )
            when (response) {
                is ValratecResultWrapper.ValratecSuccess -> {
                    ValratecLog.logDebug("callTireShopListVisitStoreTypeGetApi API success " + response)
                    shopList.value = (response.value as TireModel.ShopList?)?.tireShops
                    isLoading.value = false
                }

                is ValratecResultWrapper.ValratecError -> {
                    errorMessage.value = response.toastMessage
                    errorVisible.value = true
                    isLoading.value = false
                }

                is ValratecResultWrapper.NetworkError -> {
                    errorMessage.value = response.toastMessage
                    errorVisible.value = true
                    isLoading.value = false
                }
            }
        }
    }


    /**
     * Fetches the reservation date policy for tireProductInfoForSelectShop, so readIntentExtras
     * must have set it. On success it takes the first item whose isActive is true and routes it
     * through selectDate. If no date is active, nothing is selected.
     */
    fun loadAvailableDates() {
        viewModelScope.launch {
            val response =
                tireUseCase.getShopReservationAvailableDatePolicy(tireProductInfoForSelectShop)
            when (response) {
                is ValratecResultWrapper.ValratecSuccess -> {
                    ValratecLog.logDebug("callTireShopReservationAvailableDatePolicyGetApi API success " + response)
                    availableDateList.value = response.value
                    availableDateList.value?.availableDates?.firstOrNull { it.isActive }
                        ?.let {
                            // selectedDate is written here and again inside selectDate with the
                            // same parsed value.
                            selectedDate.value = DateUtils.parseDashDate(it.date)
                            selectDate(DateUtils.parseDashDate(it.date), it)
                        }
                }

                is ValratecResultWrapper.ValratecError -> {
                    errorMessage.value = response.toastMessage
                    errorVisible.value = true
                    isLoading.value = false
                }

                is ValratecResultWrapper.NetworkError -> {
                    errorMessage.value = response.toastMessage
                    errorVisible.value = true
                    isLoading.value = false
                }
            }
        }
    }

    /**
     * Builds an insertion-ordered map of reservation fields. selectedDate and selectedTime's time
     * must both be set: the n_day_later guard checks them, but reservation_date and
     * reservation_time dereference them with !! and throw a NullPointerException if either is
     * missing.
     */
    fun buildReservationParams(type: TireConstant.TireExchangeFilterType): LinkedHashMap<String, Any?> {

        val tireReservationParams = linkedMapOf<String, Any?>()
        // n_day_later is the negated result of ConvertUtil.daysSince applied to the date and the
        // time joined by a space.
        if (selectedDate.value != null && selectedTime.value?.time != null) {
            tireReservationParams["n_day_later"] =
                -ConvertUtil.daysSince(
                    "${DateUtils.formatIsoDate(selectedDate.value!!)} ${selectedTime.value!!.time}"
                )
        }
        // reservation_date is formatted as yyyy.MM.dd with Locale.KOREA.
        val stringDate =
            SimpleDateFormat("yyyy.MM.dd", Locale.KOREA).format(
                selectedDate.value!!.time
            )

        tireReservationParams["reservation_date"] = stringDate
        tireReservationParams["reservation_time"] = selectedTime.value!!.time


        // today_service is added only when a shop is selected, and a null isToday counts as N.
        if (selectedShop != null) {
            tireReservationParams["today_service"] =
                if (selectedShop!!.isToday == true) "Y" else "N"
        }

        // Service type label chosen by the filter type's position in its enum
        tireReservationParams["service_type"] = when (type.ordinal) {
            // Reordering constants in TireExchangeFilterType, or inserting new ones before these
            // positions, changes which label is sent.
            4 -> "\ud53d\uc5c5"
            5 -> "\ucd9c\uc7a5"
            else -> "\ub9e4\uc7a5\ubc29\ubb38"
        }
        return tireReservationParams


    }

    /**
     * Stores the chosen date and copies the date item's supplierType into shopProductInfo. An
     * existing shopProductInfo is changed in place. Otherwise a new one is built from
     * tireProductInfoForSelectShop's group key, supplier company and purchase info, with the new
     * type. A null supplierType throws at the !!.
     */
    fun selectDate(
        calendar: Calendar?,
        availableDateItem: TireModel.ReservationAvailableDateItem
    ) {
        val type = availableDateItem.supplierType!!
        shopProductInfo = shopProductInfo?.apply {
            supplierType = type
        } ?: TireModel.TireProductInfoForSelectShop(
            tireProductInfoForSelectShop.productGroupKey,
            type,
            tireProductInfoForSelectShop.supplierCompany,
            tireProductInfoForSelectShop.purchaseInfo
        )
        selectedDate.value = calendar
    }

    /**
     * Reads the product-info parcelable. If it is absent, the method shows the generic
     * data-failure message and stops loading, and tireProductInfoForSelectShop stays
     * uninitialised.
     */
    fun readIntentExtras(intent: Intent) {
        intent.getParcelableExtra<TireModel.TireProductInfoForSelectShop>(
            "KEY_TIRE_PRODUCT_INFO_FOR_SELECT_SHOP"
        )
            ?.let { tireProductInfoForSelectShop = it } ?: run {
            // If appContext is null, errorMessage becomes null, and errorEvent ignores that value.
            val applicationContext: Context? = ValratecApplication.appContext
            errorMessage.value =
                applicationContext?.getString(R.string.toast_error_message_fail_to_get_data)
            isLoading.value = false
            errorVisible.value = true
        }
    }

    /**
     * Identifies the selected row by both its list position and its shop id.
     */
    data class SelectedShopInfo(val position: Int, val shopId: Long)

    /**
     * States of loadAddressByLatLng; every call restarts at LOADING.
     */
    enum class TireShopAddressLoadState {
        LOADING,
        LOAD_SUCCESS,
        LOAD_FAIL
    }

    /**
     * Posts a pick-up/delivery reservation. It joins the formatted date and the time with a space,
     * keeps the result in selectedReservation, then sends supplier, shop, date, purchase info and
     * both full addresses.
     */
    fun submitPickUpDeliveryReservation() {
        if (shopProductInfo == null || selectedShop == null || selectedDate.value == null || selectedTime.value?.time == null) return

        val stringDate =
            "${DateUtils.formatIsoDate(selectedDate.value!!)} ${selectedTime.value!!.time}"
        val reservation = TireDateSelectedForReservation(stringDate)
        selectedReservation = reservation
        val tempShopProductInfo = shopProductInfo!!
        val tempSelectedShop = selectedShop!!
        // selectedReservation is assigned before these early returns, so a missing address or shop
        // id still updates it.
        val tempAddressInfoDepart = pickUpAddress ?: return
        val tempAddressInfoDestination = deliveryAddress ?: return
        val tempShopId = tempSelectedShop.shopId ?: return

        // The failure branches clear isLoading; success leaves it set and raises
        // reservationSuccess instead.
        isLoading.value = true
        viewModelScope.launch {
            val response = tireUseCase.postPickUpDeliveryReservation(
                tempShopProductInfo.supplierCompany,
                tempShopProductInfo.supplierType,
                tempShopId,
                reservation.tireShopReservationDate,
                tempSelectedShop.purchaseInfo!!,
                tempAddressInfoDepart.postNumber,
                tempAddressInfoDepart.address,
                tempAddressInfoDepart.addressDetail,
                tempAddressInfoDepart.jibunAddr,
                tempAddressInfoDestination.postNumber,
                tempAddressInfoDestination.address,
                tempAddressInfoDestination.addressDetail,
                tempAddressInfoDestination.jibunAddr
            )

            when (response) {
                is ValratecResultWrapper.ValratecSuccess -> {
                    ValratecLog.logDebug("postTireReservation API success " + response)
                    reservationId = (response.value as TireModel.TireReservationResponse?)?.id
                    reservationSuccess.value = true
                }

                is ValratecResultWrapper.ValratecError -> {
                    errorMessage.value = response.toastMessage
                    isLoading.value = false
                }

                is ValratecResultWrapper.NetworkError -> {
                    errorMessage.value = response.toastMessage
                    isLoading.value = false
                }
            }
        }
    }

    /**
     * Follows the same flow as the pick-up variant but sends no addresses.
     */
    fun submitVisitStoreReservation() {
        if (shopProductInfo == null || selectedShop == null || selectedDate.value == null || selectedTime.value?.time == null) return

        val stringDate =
            "${DateUtils.formatIsoDate(selectedDate.value!!)} ${selectedTime.value!!.time}"
        val reservation = TireDateSelectedForReservation(stringDate)
        selectedReservation = reservation
        val tempShopProductInfo = shopProductInfo ?: return
        val tempSelectedShop = selectedShop ?: return
        isLoading.value = true

        // A shop without an id clears isLoading and returns before any request is sent.
        val shopId: Long = tempSelectedShop.shopId?.toLong() ?: run {
            errorMessage.value = ""
            isLoading.value = false
            return
        }

        viewModelScope.launch {
            val response = tireUseCase.postVisitStoreReservation(
                supplierCompany = tempShopProductInfo.supplierCompany,
                supplierType = tempShopProductInfo.supplierType,
                shopId = shopId,
                selectedDate = reservation.tireShopReservationDate,
                purchaseInfo = tempSelectedShop.purchaseInfo!!,
            )


            when (response) {
                is ValratecResultWrapper.ValratecSuccess -> {
                    ValratecLog.logDebug("postTireReservation API success " + response)
                    reservationId = (response.value as TireModel.TireReservationResponse?)?.id
                    reservationSuccess.value = true
                }

                is ValratecResultWrapper.ValratecError -> {
                    errorMessage.value = response.toastMessage
                    isLoading.value = false
                }

                is ValratecResultWrapper.NetworkError -> {
                    errorMessage.value = response.toastMessage
                    isLoading.value = false
                }
            }
        }
    }

    enum class TireAllianceType {
        T_STATION,
        TIRE_PRO,
        NEXT_LEVEL,
        VALRATEC,
    }

    // used by TireReservationByPickUpDeliveryActivity and its binding
    /** Both the pick-up and the delivery address are saved; the screen writes it. */
    @JvmField val hasAddress: InitMutableLiveData<Boolean> = InitMutableLiveData(false)
    @JvmField val isProgressVisible: MutableLiveData<Boolean> = MutableLiveData(false)

    /** Each error message after the initial empty one. */
    val errorEvent: LiveData<String> = MediatorLiveData<String>().apply {
        // Null or empty values are dropped. LiveData's setValue dispatches even for an equal
        // value, so the same message written twice still reaches observers twice.
        addSource(errorMessage) { if (!it.isNullOrEmpty()) value = it }
    }

    /** A new shop list starts at its first row. */
    val scrollEvent: LiveData<Int> = shopList.map { 0 }

    /** Runs actionOnSuccess only when everything the reservation sends is chosen. */
    fun reservationVerify(actionOnSuccess: () -> Unit) {
        if (hasAddress.value == true && shopProductInfo != null && selectedShop != null &&
            selectedDate.value != null && selectedTime.value?.time != null
        ) {
            actionOnSuccess()
        }
    }

    // used by the shop time list (ActionClickListener) and ReservationStateObserver
    var previousShopPosition: Int? = null
    /**
     * The last and current shop rows for the time list; this class only stores them and does not
     * read them.
     */
    var currentShopPosition: Int? = null

    // used by TireReservationByVisitStoreActivity and ReservationStateObserver
    /** The shop sheet's BottomSheetBehavior state: collapsed shows the map, expanded the list. */
    val bottomSheetState = MutableLiveData<Int>()

    /** The chosen date and time as the reservation sends them, or null until both are chosen. */
    fun selectedReservationDate(): TireDateSelectedForReservation? {
        // Returns null rather than throwing when the date or time is missing, unlike
        // buildReservationParams.
        val date = selectedDate.value ?: return null
        val time = selectedTime.value?.time ?: return null
        return TireDateSelectedForReservation("${DateUtils.formatIsoDate(date)} $time")
    }

    // used by TireSelectReservationShopListAdapter
    /** 매장 선택: shopId 없는 매장은 선택을 바꾸지 않는다 */
    fun selectShop(shop: TireModel.ShopItem, position: Int) {
        // Writes a new SelectedShopInfo on each call, so tapping the same row notifies observers
        // again.
        val shopId = shop.shopId ?: return
        selectedShopInfo.value = SelectedShopInfo(position, shopId)
    }
}

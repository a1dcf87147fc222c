/*
 * Drives a screen that moves an existing tire reservation to another date and time.
 * requestChangeableSchedules loads the changeable days once and stores them both as the schedule
 * list and as a parallel list of date items, then preselects a date. Once the screen sets
 * selectedIndex, requestTimeItems takes that day's times from the stored schedules without a
 * network call, and submitReservationChange sends the chosen date and time. The calls must run in
 * that order, because submitting needs the schedule that requestTimeItems keeps. Every outcome
 * reaches the screen through errorMessage and responseResult.
 */
package kr.co.valratec.activity.tire.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.Calendar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kr.co.valratec.ValratecApplication
import kr.co.valratec.R
import kr.co.valratec.activity.galvivan.InitMutableLiveData
import kr.co.valratec.valratec_utils.utils.DateUtils
import kr.co.valratec.data.repository.TireRepositoryImpl
import kr.co.valratec.domain.model.TireModel
import kr.co.valratec.domain.usecase.TireUseCase
import kr.co.valratec.domain.util.ValratecResultWrapper
import kr.co.valratec.valratec_utils.utils.ValratecLog

class TireReservationChangeViewModel(
    private val tireUseCase: TireUseCase
) : ViewModel() {

    /**
     * Carries both error text and the success notice, so observers show it as a message whatever
     * the outcome.
     */
    val errorMessage = InitMutableLiveData("")
    val isSubmitEnabled = InitMutableLiveData(false)

    @JvmField val isLoading = MutableLiveData(false)

    // used by the change screen's binding: whether the bottom button was pressed, which shows the
    // background behind the progress
    @JvmField val isClickButton = MutableLiveData(false)
    val isReloading = MutableLiveData(false)
    val isTimeLoading = MutableLiveData(false)

    var reservationId = -1L
    /**
     * Same order and positions as changeableSchedules, so one index addresses both lists.
     */
    val availableDates = MutableLiveData<List<TireModel.ReservationAvailableDateItem>?>(null)
    val timeItems = MutableLiveData<List<TireModel.TimeItem>?>()
    val selectedDate = MutableLiveData<Calendar?>(null)
    /**
     * Appended as is after the formatted date in submitReservationChange, so it must already be in
     * the form the server expects.
     */
    val selectedTime = InitMutableLiveData<String?>(null)

    /**
     * The reservation's current date as the server sends it, compared as a plain string with each
     * date item's date.
     */
    var reserveDate: String? = null
    private var changeableSchedules: List<TireModel.ChangeableSchedule>? = null
    private var selectedSchedule: TireModel.ChangeableSchedule? = null
    /**
     * Position in changeableSchedules; it must be within that list's bounds, or the get in
     * requestTimeItems throws.
     */
    var selectedIndex: Int? = null
    private var shopId: Long = -1L

    enum class TireReservationChangeResponse {
        NOTHING, SUCCESS, FAIL_AND_RELOAD, FAIL_AND_FINISH
    }

    /**
     * NOTHING until a request ends; FAIL_AND_RELOAD arises only from the already-booked code, and
     * other failures finish.
     */
    val responseResult = MutableLiveData(TireReservationChangeResponse.NOTHING)

    /**
     * On success isLoading stays true here; requestTimeItems turns it off once a day's times are
     * shown.
     */
    fun requestChangeableSchedules() {
        isLoading.value = true // load indicator
        viewModelScope.launch {
            // reservationId is narrowed to Int with toInt(), which keeps only the low 32 bits of
            // the Long.
            val apiResult = tireUseCase.tireRepository.getChangeableSchedule(reservationId.toInt())
            when (apiResult) {
                is ValratecResultWrapper.ValratecSuccess -> {
                    ValratecLog.logDebug("callChangeableShopScheduleGetApi API success " + apiResult)
                    val result = apiResult.value as TireModel.ChangeableScheduleData?
                    val schedules = result?.dates
                    val availableDates = mutableListOf<TireModel.ReservationAvailableDateItem>()
                    // Inserting at the running index appends in order, which keeps each date item
                    // at the same position as its schedule.
                    schedules?.forEachIndexed { index, item ->
                        availableDates.add(
                            index,
                            TireModel.ReservationAvailableDateItem(
                                item.date,
                                item.isActive,
                                item.supplierType
                            )
                        )
                    }

                    reserveDate = result?.reserveDate
                    changeableSchedules = schedules

                    this@TireReservationChangeViewModel.availableDates.value = availableDates
                    // Preselects the current reservation day when it is in the list; the run
                    // branch runs only when no date matches, because the let block always returns
                    // Unit.
                    this@TireReservationChangeViewModel.availableDates.value?.find {
                        it.date == reserveDate
                    }?.let {
                        selectedDate.value = DateUtils.parseDashDate(it.date)
                    } ?: kotlin.run {
                        this@TireReservationChangeViewModel.availableDates.value?.let { dates ->
                            // falls back to the first active date, or clears the selection
                            selectedDate.value = dates.find { it.isActive }?.let { active ->
                                DateUtils.parseDashDate(active.date)
                            }
                        }
                    }
                }
                is ValratecResultWrapper.ValratecError -> {
                    errorMessage.value = apiResult.toastMessage
                    isLoading.value = false
                    responseResult.value = TireReservationChangeResponse.FAIL_AND_FINISH
                }
                is ValratecResultWrapper.NetworkError -> {
                    errorMessage.value = apiResult.toastMessage
                    isLoading.value = false
                    responseResult.value = TireReservationChangeResponse.FAIL_AND_FINISH
                }
                else -> {}
            }
        }
    }

    fun requestTimeItems() {
        // Does nothing until both a date and an index are set; the progress indicator is turned on
        // only if it is not already showing.
        if (selectedDate.value != null && selectedIndex != null) {
            isTimeLoading.value = true
            if (isLoading.value != true) {
                isLoading.value = true // load indicator
            }
            viewModelScope.launch {
                // If changeableSchedules is still null, nothing here runs, and only isTimeLoading
                // is reset.
                changeableSchedules?.get(selectedIndex!!)?.let { schedule ->
                    schedule.times?.let {
                        selectedSchedule = schedule
                        timeItems.value = it
                    } ?: kotlin.run {
                        // With no times for the day, clearing the schedule also makes
                        // submitReservationChange do nothing until another day with times is
                        // chosen.
                        selectedSchedule = null
                        timeItems.value = null
                    }
                    // The indicator stays visible for at least 200 ms before it is hidden.
                    delay(200)
                    isLoading.value = false
                }
                isTimeLoading.value = false
            }
        }
    }

    fun submitReservationChange() {
        if (selectedDate.value != null && selectedTime.value != null) {
            // Date and time are joined by one space; the date part is whatever
            // DateUtils.formatIsoDate returns for the selected Calendar.
            val modifyDate = "${DateUtils.formatIsoDate(selectedDate.value!!)} ${selectedTime.value}"
            // Without a schedule from requestTimeItems no request is sent, and no state changes.
            selectedSchedule?.let { schedule ->
                viewModelScope.launch {
                    val supplierType = schedule.supplierType
                    // The cast throws ClassCastException if the use case holds any other
                    // repository implementation.
                    val apiResult = (tireUseCase.tireRepository as TireRepositoryImpl).patchChangeSchedule(reservationId.toInt(), supplierType, modifyDate)
                    when (apiResult) {
                        is ValratecResultWrapper.ValratecSuccess -> {
                            ValratecLog.logDebug("callReservationModifyPatchApi API success " + apiResult)
                            // Delays the success message and result by 200 ms; isLoading is not
                            // changed on any path of this method.
                            delay(200)
                            errorMessage.value = ValratecApplication.appContext?.getString(R.string.tire_reservation_change_success)
                            responseResult.value = TireReservationChangeResponse.SUCCESS
                        }
                        is ValratecResultWrapper.ValratecError -> {
                            when (apiResult.code) {
                                // the chosen time has already been booked
                                -5001 -> {
                                    errorMessage.value = ValratecApplication.appContext?.getString(R.string.tire_reservation_change_fail_already_booked_time)
                                    responseResult.value = TireReservationChangeResponse.FAIL_AND_RELOAD
                                }
                                else -> {
                                    errorMessage.value = apiResult.toastMessage
                                    responseResult.value = TireReservationChangeResponse.FAIL_AND_FINISH
                                }
                            }
                        }
                        is ValratecResultWrapper.NetworkError -> {
                            errorMessage.value = apiResult.toastMessage
                            responseResult.value = TireReservationChangeResponse.FAIL_AND_FINISH
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    // used by TireReservationChangeActivity and TireReservationChangeCallback
    /** Stable id of the chosen time slot in the time grid; -1 when none is chosen. */
    var selectedTimeId: Long = -1L

    /** True closes the change screen; no request of this screen sets it yet. */
    val finishEvent = MutableLiveData(false)
}

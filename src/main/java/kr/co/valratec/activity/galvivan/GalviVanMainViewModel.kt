/*
 * Looks a car up by plate number and owner info, then registers it, and exposes the form state and
 * results to the UI as LiveData. submit sets isLoading and launches makeMyCar. makeMyCar runs the
 * lookup, builds the registration request from the lookup and the form fields, and then posts
 * either registeredCar or an error message and clears isLoading. isCorporateFlag is derived from
 * migrationCarId, and it decides whether birth info and owner type are sent.
 */
package kr.co.valratec.activity.galvivan

import android.view.View
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amplitude.api.Amplitude
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import io.dranodor.android.Dranodor
import io.dranodor.android.app
import io.dranodor.sdk.common.Event
import kotlinx.coroutines.launch
import kr.co.valratec.domain.model.MyCarModel.CarInfo
import kr.co.valratec.domain.model.MyCarModel.MakeMyCar
import kr.co.valratec.domain.model.MyCarModel.MakeMyCarPostRequestBodyDTO
import kr.co.valratec.domain.model.MyCarModel.MigrationCarInfo
import kr.co.valratec.domain.model.MyCarModel.NiceMyCar
import kr.co.valratec.domain.usecase.MyCarUseCase
import kr.co.valratec.domain.util.ValratecResultWrapper.ValratecError
import kr.co.valratec.domain.util.ValratecResultWrapper.ValratecSuccess
import kr.co.valratec.domain.util.ValratecResultWrapper.NetworkError

class GalviVanMainViewModel(
    val useCase: MyCarUseCase
) : ViewModel() {
    val errorMessage = MutableLiveData<String?>()
    val isLoading = InitMutableLiveData(false)
    val errorDialogMessage = InitMutableLiveData("")
    val isRegistered = InitMutableLiveData(false)
    val plateNumber = InitMutableLiveData("")
    /**
     * Recomputed on each plateNumber change. Like any MediatorLiveData, it only tracks its source
     * while it has an active observer, so its value stays null until then.
     */
    val plateNumberValid: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(plateNumber) { value = it.isNotBlank() }
    }
    val birthInfo = InitMutableLiveData("")
    val birthInfoValid: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(birthInfo) { value = it.isNotBlank() }
    }

    val isIndividualOwner = InitMutableLiveData(true)
    val isCorporateOwner = InitMutableLiveData(false)
    // When set, the car is registered without owner birth info and ownership type
    val isCorporateFlag: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        // Reads the plain migrationCarId field, so the flag only refreshes when plateNumber next
        // emits; setting migrationCarId alone leaves the old value. Callers compare with == true,
        // so null counts as unset.
        addSource(plateNumber) { value = migrationCarId.isNotEmpty() }
    }
    val myCarInfo = MutableLiveData<NiceMyCar?>()
    val registeredCar = MutableLiveData<MakeMyCar?>()

    /**
     * These are plain fields, not LiveData, so changing them notifies no observer. On success,
     * makeMyCar fills carId, carIdLegacy, carTitle and carSubtitle.
     */
    var genderString = ""
    var carRegDate = ""
    var carId = ""
    var migrationCarId = ""
    var carTitle = ""
    var carSubtitle = ""
    var carIdLegacy = ""
    /**
     * Must run on the main thread, because its result branches set isLoading and isRegistered with
     * value rather than postValue. submit meets this through viewModelScope.
     */
    suspend fun makeMyCar(btnSupport: View?) {
        // Clears a previous lookup result so that it does not stand for the new plate.
        myCarInfo.value?.let { myCarInfo.postValue(null) }

        val birthInfoValue = if (isCorporateFlag.value == true) null else birthInfo.value.toString()

        var niceMyCar: NiceMyCar? = null
        // A failed lookup is ignored: niceMyCar stays null, carInfo becomes null and registration
        // still goes ahead with only the form fields. Spaces are stripped from the plate, e.g. "12
        // 3456" becomes "123456".
        when (val myCarInfoResult =
            useCase.myCarRepository.niceGetMyCar(
                plateNumber.value?.replace(" ", "").toString(),
                birthInfoValue.orEmpty()
            )) {
            is NetworkError,
            is ValratecError -> {
            }
            is ValratecSuccess -> {
                niceMyCar = myCarInfoResult.value
                myCarInfo.postValue(myCarInfoResult.value)
            }
        }

        // Null when the flag is set. Otherwise isCorporateOwner true gives corporate, and anything
        // else, including a null value, gives individual.
        val ownerType = if (isCorporateFlag.value == true) {
            null
        } else if (isCorporateOwner.value == true) {
            "corporate"
        } else {
            "individual"
        }

        // Null lookup fields become empty strings; category, categoryId and optionKeys are passed
        // through as they are.
        val carInfo = niceMyCar?.let {
            CarInfo(
                it.category,
                it.categoryId,
                it.optionKeys,
                it.vin ?: "",
                it.birthInfo ?: "",
                it.genderString ?: "",
                it.carRegDate ?: "",
                it.yearType ?: "",
            )
        }

        // Sent only when a migration id is set, which is the same condition that makes
        // isCorporateFlag true.
        val migrationCar = if (migrationCarId.isNotEmpty()) {
            MigrationCarInfo(migrationCarId, true)
        } else {
            null
        }

        val result = useCase.myCarRepository.makeMyCar(
            MakeMyCarPostRequestBodyDTO(
                plateNumber.value?.replace(" ", ""),
                birthInfoValue,
                ownerType,
                false,
                carInfo = carInfo,
                migrationCarInfo = migrationCar
            )
        )

        when (result) {
            is ValratecSuccess -> {
                val car = result.value as MakeMyCar
                registeredCar.postValue(car)

                carId = car.carId ?: ""
                carIdLegacy = car.carIdLegacy ?: ""
                // Title and subtitle come from the returned car, e.g. year 2020, brand A and
                // sub-model B give the subtitle "· 2020 A B".
                carTitle = "등록된 ${car.plateNum} 차량 정보를 확인 해주세요."
                val year = car.yearType
                val brand = car.brandName
                val subModel = car.subModelName
                carSubtitle = "· $year $brand $subModel"

                Amplitude.getInstance().logEvent("Register_MyCar_Auto", null)

                // The ownership property depends only on isCorporateOwner, so with isCorporateFlag
                // set it still reports the individual label unless isCorporateOwner is true.
                Dranodor.app.track(
                    Event.builder("complete_register_mycar")
                        .property("mycar_brand", car.brandName ?: "")
                        .property("mycar_model", car.modelName ?: "")
                        .property("mycar_year", car.yearType ?: "")
                        .property("mycar_ownership", if (isCorporateOwner.value == true) "법인/리스" else "개인")
                        .build()
                )

                // AppsFlyer and Firebase events are skipped when no view or context is available.
                // Amplitude and Dranodor events are still sent.
                btnSupport?.let {
                    it.context?.applicationContext?.let { ctx ->
                        AppsFlyerLib.getInstance().logEvent(ctx, "Register_MyCar_Auto", null)
                        FirebaseAnalytics.getInstance(ctx).logEvent("Register_MyCar_Auto", null)
                    }
                }
                // These are set synchronously after the posted values, so isRegistered observers
                // may run before the posted registeredCar value arrives.
                isLoading.value = false
                isRegistered.value = true
            }
            is ValratecError -> {
                isLoading.value = false
                // Code -4000 shows its extra text in a dialog; every other error code goes to the
                // toast message.
                if (result.code == -4000) {
                    errorDialogMessage.postValue(result.extra)
                } else {
                    errorMessage.postValue(result.toastMessage)
                }
            }
            is NetworkError -> {
                isLoading.value = false
                errorMessage.postValue(result.toastMessage)
            }
        }
    }

    // used by GalviVanFragment
    /** The plate type shown for the owner: GENERAL for an individual, COMPANY for a corporate owner. */
    val resultPlateType = MutableLiveData(PlateType.GENERAL)

    /** Set when the owner type changes, so the form scrolls to show the fields below. */
    var updatedScrollViewBottom = false

    /** Empties the owner-name field (the one below the plate number). */
    fun clearCarNumber() {
        birthInfo.value = ""
    }

    /** The submit button: looks the car up and registers it. */
    fun submit() {
        isLoading.value = true
        // isLoading goes true before the launch, and each result branch of makeMyCar sets it back
        // to false. Passing null means this path never sends the AppsFlyer or Firebase events.
        viewModelScope.launch {
            makeMyCar(null)
        }
    }
}

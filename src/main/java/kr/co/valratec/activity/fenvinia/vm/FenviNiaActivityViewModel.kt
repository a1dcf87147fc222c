/*
 * Drives a step-by-step car picker and then registers the picked car. Pick handlers store display
 * names and set Boolean flags that the screens observe to open the next list. Each load method
 * fetches one level of the brand, year, model, sub-model and grade hierarchy into its own LiveData
 * through the injected use case. Successes replace that list's value; failures post a fixed toast
 * text and leave a Crashlytics log line. registerMyCar reads the held ids, year and selected grade
 * into one request, and its outcome lands in makeMyCarResult or in errorMessage and
 * isRequestFailed.
 */
package kr.co.valratec.activity.fenvinia.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amplitude.api.Amplitude
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.launch
import kr.co.valratec.activity.galvivan.InitMutableLiveData
import kr.co.valratec.valratec_utils.utils.ValratecLog
import kr.co.valratec.domain.model.MyCarModel
import kr.co.valratec.domain.usecase.MyCarUseCase
import kr.co.valratec.domain.util.ValratecResultWrapper
import org.json.JSONObject

/**
 * Takes its only dependency through the constructor, so whatever creates this ViewModel must
 * supply a MyCarUseCase.
 */
class FenviNiaActivityViewModel (private val myCarUseCase: MyCarUseCase) : ViewModel(){

    /**
     * Ids read by registerMyCar; clearSelections does not reset any of them, so a new pick has to
     * overwrite them before registering.
     */
    var brandId: String = ""
    var modelId: String = ""
    /**
     * Nullable, unlike its siblings; registerMyCar passes it into the request as it is.
     */
    var subModelId: String? = null
    /**
     * An empty value means no migration: registerMyCar adds MigrationCarInfo only when this holds
     * text.
     */
    var migrationId: String = ""

    /**
     * Display names filled by the pick handlers and emptied by clearSelections; year goes into the
     * CarInfo, and brandName, year and modelName go with the analytics event.
     */
    var makerName: String = ""
    var brandName: String = ""
    var year: String = ""
    var subModelName: String = ""
    var modelName: String = ""
    var gradeName: String = ""

    /**
     * Null until a registration succeeds; clearSelections sets it back to null so a later observer
     * does not receive an earlier result.
     */
    val makeMyCarResult = MutableLiveData<MyCarModel.MakeMyCar?>()

    // MyCar
    val brandSelection = MutableLiveData<Boolean?>()
    val yearSelection = MutableLiveData<Boolean?>()
    val modelSelection = MutableLiveData<Boolean?>()
    val subModelSelection = MutableLiveData<Boolean?>()
    val gradeSelection = MutableLiveData<Boolean?>()
    val makerSelection = MutableLiveData<Boolean?>()
    /**
     * Set true by startMyCrewTalkActivity; setValue notifies observers on every call, so repeated
     * taps fire again even when the value is already true.
     */
    val checkedStatus = MutableLiveData<Boolean?>()
    /**
     * Sent as shouldReplace in the registration request.
     */
    var isDefault = false
    val selectedGrade = MutableLiveData<MyCarModel.GradeItem?>()

    /**
     * One holder per hierarchy level; clearSelections nulls every one except gradeList.
     */
    val brandList = MutableLiveData<MyCarModel.BrandList?>()
    val yearList = MutableLiveData<MyCarModel.BrandYearList?>()
    val modelList = MutableLiveData<MyCarModel.ModelList?>()
    val subModelList = MutableLiveData<MyCarModel.SubModelList?>()
    val gradeList = MutableLiveData<MyCarModel.GradeList?>()

    val textLiveData = InitMutableLiveData("")
    /**
     * Only registerMyCar toggles it, and every result branch there turns it off again.
     */
    val isLoading = MutableLiveData<Boolean>()
    /**
     * Starts false; this class only sets it to true, after a failed registration.
     */
    val isRequestFailed = MutableLiveData(false)
    val errorMessage = MutableLiveData<String>()

    val registrationStatus = MutableLiveData<Boolean?>()
    /**
     * Receives the fixed failure text from the load methods through postValue.
     */
    val toastMessage = MutableLiveData<String>()

    init {
        // These setValue calls need the main thread, so the ViewModel has to be constructed there.
        clearSelections()
    }

    /**
     * viewModelScope runs on the main dispatcher, so the success branch can use setValue directly.
     * Earlier requests are not cancelled, so when calls overlap, whichever finishes last sets
     * brandList.
     */
    fun loadBrandList() {
        viewModelScope.launch {
            when (val result = myCarUseCase.getBrandList()) {
                is ValratecResultWrapper.ValratecSuccess -> {
                    ValratecLog.logVerbose("ValratecSuccess : $result")
                    brandList.value = result.value
                }

                is ValratecResultWrapper.ValratecError -> {
                    ValratecLog.logVerbose("ValratecError : $result")
                    // postValue hands the toast to a later main-loop pass, unlike the setValue on
                    // success; a failure leaves brandList as it was.
                    toastMessage.postValue("오류가 발생하였으니 잠시 후에 다시 시도해 주세요.")
                    FirebaseCrashlytics.getInstance().log("getBrandLIst api ValratecError : $result")
                }
                is ValratecResultWrapper.NetworkError -> {
                    ValratecLog.logVerbose("NetworkError : $result")
                    toastMessage.postValue("오류가 발생하였으니 잠시 후에 다시 시도해 주세요.")
                    FirebaseCrashlytics.getInstance().log("getBrandLIst api NetworkError : $result")
                }
            }

        }
    }

    /**
     * Handles results the same way as loadBrandList; it uses the brandId argument, not the field
     * of the same name.
     */
    fun loadBrandYearList(brandId: String) {
        viewModelScope.launch {
            when (val result = myCarUseCase.getBrandYearList(brandId)) {
                is ValratecResultWrapper.ValratecSuccess -> {
                    ValratecLog.logVerbose("ValratecSuccess : $result")
                    yearList.value = result.value
                }

                is ValratecResultWrapper.ValratecError -> {
                    ValratecLog.logVerbose("ValratecError : $result")
                    toastMessage.postValue("오류가 발생하였으니 잠시 후에 다시 시도해 주세요.")
                    FirebaseCrashlytics.getInstance().log("getBrandYearLIst api ValratecError : $result")
                }
                is ValratecResultWrapper.NetworkError -> {
                    ValratecLog.logVerbose("NetworkError : $result")
                    toastMessage.postValue("오류가 발생하였으니 잠시 후에 다시 시도해 주세요.")
                    FirebaseCrashlytics.getInstance().log("getBrandYearLIst api NetworkError : $result")
                }
            }
        }
    }

    /**
     * Reads none of the ViewModel's fields, so callers pass both the brand and the year.
     */
    fun loadModelList(brandId: String, year: String) {
        viewModelScope.launch {
            when (val result = myCarUseCase.getModelList(brandId, year)) {
                is ValratecResultWrapper.ValratecSuccess -> {
                    ValratecLog.logVerbose("ValratecSuccess : $result")
                    modelList.value = result.value
                }

                is ValratecResultWrapper.ValratecError -> {
                    ValratecLog.logVerbose("ValratecError : $result")
                    toastMessage.postValue("오류가 발생하였으니 잠시 후에 다시 시도해 주세요.")
                    FirebaseCrashlytics.getInstance().log("getModelList api ValratecError : $result")
                }
                is ValratecResultWrapper.NetworkError -> {
                    ValratecLog.logVerbose("NetworkError : $result")
                    toastMessage.postValue("오류가 발생하였으니 잠시 후에 다시 시도해 주세요.")
                    FirebaseCrashlytics.getInstance().log("getModelList api NetworkError : $result")
                }
            }
        }
    }

    /**
     * The argument order is year first, then modelId, for the caller as well as for the use case.
     */
    fun loadSubModelList(year: String, modelId: String) {
        viewModelScope.launch {
            when (val result = myCarUseCase.getSubModelList(year, modelId)) {
                is ValratecResultWrapper.ValratecSuccess -> {
                    ValratecLog.logVerbose("ValratecSuccess : $result")
                    subModelList.value = result.value
                }
                is ValratecResultWrapper.ValratecError -> {
                    ValratecLog.logVerbose("ValratecError : $result")
                    toastMessage.postValue("오류가 발생하였으니 잠시 후에 다시 시도해 주세요.")
                    FirebaseCrashlytics.getInstance().log("getSubmodelList api ValratecError : $result")
                }
                is ValratecResultWrapper.NetworkError -> {
                    ValratecLog.logVerbose("NetworkError : $result")
                    toastMessage.postValue("오류가 발생하였으니 잠시 후에 다시 시도해 주세요.")
                    FirebaseCrashlytics.getInstance().log("getSubmodelList api NetworkError : $result")
                }
            }
        }
    }

    fun loadGradeList(subModelId: String) {
        viewModelScope.launch {
            when (val result = myCarUseCase.getGradeList(subModelId)) {
                is ValratecResultWrapper.ValratecSuccess -> {
                    ValratecLog.logVerbose("ValratecSuccess : $result")
                    gradeList.value = result.value
                }
                is ValratecResultWrapper.ValratecError -> {
                    ValratecLog.logVerbose("ValratecError : $result")
                    toastMessage.postValue("오류가 발생하였으니 잠시 후에 다시 시도해 주세요.")
                    FirebaseCrashlytics.getInstance().log("getGradeList api ValratecError : $result")
                }
                is ValratecResultWrapper.NetworkError -> {
                    ValratecLog.logVerbose("NetworkError : $result")
                    toastMessage.postValue("오류가 발생하였으니 잠시 후에 다시 시도해 주세요.")
                    FirebaseCrashlytics.getInstance().log("getGradeList api NetworkError : $result")
                }
            }
        }
    }

    /**
     * Resets the names, the picked grade, four of the five lists and the registration result. The
     * ids, migrationId, isDefault, gradeList, the selection flags and the loading and error state
     * keep their values, so a fresh picker has to reset those separately.
     */
    fun clearSelections() {
        makerName = ""
        brandName = ""
        year = ""
        subModelName = ""
        modelName = ""
        gradeName = ""

        selectedGrade.value = null

        brandList.value = null
        yearList.value = null
        modelList.value = null
        subModelList.value = null

        makeMyCarResult.value = null

    }

    /**
     * Builds the request synchronously from the current fields, so every pick must already be
     * stored when this is called. Loading goes on first, and each result branch switches it off.
     */
    fun registerMyCar() {
        setLoading(true)
        val gradeItem = selectedGrade.value
        // Only the grade id and year carry data. With no grade picked, the id argument becomes the
        // text "null", because toString on a null value gives that text.
        val carInfo = MyCarModel.CarInfo(
            "GRADE",
            gradeItem?.gradeId.toString(),
            null,
            "",
            "",
            "",
            "",
            year
        )
        // An empty migrationId gives null, so no migration block is sent; any other id gives
        // MigrationCarInfo(id, true).
        val migrationCarInfo = if (migrationId.isNotEmpty()) {
            MyCarModel.MigrationCarInfo(migrationId, true)
        } else {
            null
        }

        val makeMyCarPostRequestBodyDTO = MyCarModel.MakeMyCarPostRequestBodyDTO(
            plateNum = modelId,
            ownerName = brandId,
            ownershipType = subModelId,
            shouldReplace = isDefault,
            carInfo = carInfo,
            migrationCarInfo = migrationCarInfo
        )

        viewModelScope.launch {
            // Success stores the response in makeMyCarResult. Both failure kinds show the
            // response's own toast text through showErrorMessage and raise isRequestFailed.
            when (val result = myCarUseCase.makeMyCar(makeMyCarPostRequestBodyDTO)) {
                is ValratecResultWrapper.ValratecSuccess -> {
                    ValratecLog.logVerbose("ValratecSuccess : $result")
                    setLoading(false)
                    makeMyCarResult.value = result.value
                }
                is ValratecResultWrapper.ValratecError -> {
                    ValratecLog.logVerbose("ValratecError : $result")
                    showErrorMessage(result.toastMessage)
                    FirebaseCrashlytics.getInstance().log("getGradeList api ValratecError : $result")
                    setLoading(false)
                    isRequestFailed.value = true

                }
                is ValratecResultWrapper.NetworkError -> {
                    ValratecLog.logVerbose("NetworkError : $result")
                    showErrorMessage(result.toastMessage)
                    FirebaseCrashlytics.getInstance().log("getGradeList api NetworkError : $result")
                    setLoading(false)
                    isRequestFailed.value = true
                }
            }
        }

        // Runs right after the launch without waiting for the outcome, so the event is also logged
        // for registrations that fail.
        Amplitude.getInstance().logEvent("Register My Car Model", JSONObject().apply {
            put("Brandname", brandName)
            put("Year", year)
            put("Modelname", modelName)
        })
    }

    /**
     * Uses setValue, so callers must be on the main thread.
     */
    fun setLoading(isLoading: Boolean) {
        this.isLoading.value = isLoading
    }


    /**
     * A null message sets errorMessage to its current value again, which notifies observers with
     * the previous text; if no message was ever set, nothing happens. For example, after "A",
     * showErrorMessage(null) delivers "A" once more.
     */
    fun showErrorMessage(message: String?) {
        if (message != null) {
            errorMessage.value = message
        } else {
            errorMessage.value?.let {
                errorMessage.value = it
            }
        }
    }

    // used by app/fenvinia/observer/MyCarSubModelObserver.kt
    val isSubModelSelected = MutableLiveData<Boolean>()
    val isGradeSelected = MutableLiveData<Boolean>()

    // used by the fenvinia fragments and list adapters
    var makerCode: String = ""
    var modelCode: String = ""
    var subModelCode: String = ""
    var gradeCode: String = ""

    /** The year picked in the year list. */
    val selectedYear = MutableLiveData<String?>()

    /** The screen that opens the lists' customer-centre help page. */
    val fragmentEventListener = MutableLiveData<FragmentEventListener?>()

    /**
     * Implemented by the screen and held in fragmentEventListener; it receives the URL of the page
     * to open.
     */
    interface FragmentEventListener {
        fun onContactCustomerCenterClick(url: String)
    }

    /** A brand was picked: the year list opens. */
    fun onBrandLogoClicked(item: MyCarModel.BrandItem) {
        // Stores the name later sent with the analytics event.
        brandName = item.brandName
        brandSelection.value = true
    }

    /** A year was picked: it is kept and the model list opens. */
    fun setAvailableSubModelsApi(year: String) {
        this.year = year
        yearSelection.value = true
    }

    /** A model was picked: the sub-model list opens. */
    fun onModelClicked(item: MyCarModel.ModelItem) {
        modelSelection.value = true
    }

    /** Keeps the picked sub-model (null clears it) and loads its grades. */
    fun insertSubModel(item: MyCarModel.SubModelItem?) {
        // A null item gives an empty name, sets subModelSelection to false and starts no grade
        // request.
        subModelName = item?.subModelName ?: ""
        subModelSelection.value = item != null
        // The id is sent as text: sub-model id 42, for example, loads the grades for "42".
        item?.let { loadGradeList(it.subModelId.toString()) }
    }

    /** Keeps the picked grade (null clears it); the register button follows it. */
    fun insertGrade(item: MyCarModel.GradeItem?) {
        // A null item also empties gradeName, so the name and selectedGrade stay in step.
        gradeName = item?.gradeName ?: ""
        selectedGrade.value = item
    }

    /** The lists' chat button: the activity opens the customer chat. */
    fun startMyCrewTalkActivity() {
        checkedStatus.value = true
    }
}

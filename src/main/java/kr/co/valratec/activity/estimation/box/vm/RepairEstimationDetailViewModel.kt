package kr.co.valratec.activity.estimation.box.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.launch
import kr.co.valratec.activity.galvivan.InitMutableLiveData
import kr.co.valratec.data.model.beforeV8.platform.BrandGalleries
import kr.co.valratec.data.model.beforeV8.platform.RepairEstDetailAfterGalleryInfo
import kr.co.valratec.data.model.beforeV8.platform.RepairEstDetailShopInfo
import kr.co.valratec.data.model.beforeV8.platform.RepairEstDetailShopReviewItem
import kr.co.valratec.data.model.beforeV8.platform.RepairEstDetailShopReviewRating
import kr.co.valratec.data.model.beforeV8.platform.RepairEstimationDetailPlatformEntity
import kr.co.valratec.data.model.beforeV8.platform.TotalGalleries
import kr.co.valratec.data.repository.beforeV8.ValratecPlatformRepository
import kr.co.valratec.domain.util.ValratecResultWrapper
import kr.co.valratec.model.vo.impl.EstimationVO
import java.util.Date

/**
 * 정비 견적서 상세 화면의 ViewModel
 * repository를 포함하여 view와 model을 중재하는 역할
 */
class RepairEstimationDetailViewModel(
    private val repository: ValratecPlatformRepository
) : ViewModel(){
    /**
     * Must be assigned before callRepairEstimationDetailGetApi. That call checks it and shows an
     * error toast instead of failing.
     */
    lateinit var estimation: EstimationVO // 정비 견적서 정보
    var location: LatLng? = null
    var loadTime: Long? = null

    val message = InitMutableLiveData<String>("")
    val visibleToastMessage = InitMutableLiveData<Boolean>(false)
    val isAlive = MutableLiveData<Boolean>(false)
    var flagA: Boolean = true
    var flagB: Boolean = true
    val platformData = MutableLiveData<RepairEstimationDetailPlatformEntity>()
    val shopInfo = MutableLiveData<RepairEstDetailShopInfo>()
    val reviewRating = MutableLiveData<RepairEstDetailShopReviewRating>()
    val reviews = MutableLiveData<List<RepairEstDetailShopReviewItem>>()
    val afterGalleryInfo = MutableLiveData<RepairEstDetailAfterGalleryInfo>()
    val totalGalleries = MutableLiveData<TotalGalleries>()
    val brandGalleries = MutableLiveData<BrandGalleries>()
    val qualityScore = InitMutableLiveData<Int>(0)
    val accuracyScore = InitMutableLiveData<Int>(0)
    val kindnessScore = InitMutableLiveData<Int>(0)
    val hasReviews = InitMutableLiveData<Boolean>(false)
    val loadingFlag = MutableLiveData<Boolean>(false)
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var selectedReview: RepairEstDetailShopReviewItem


    var retryCount = 0
    var pendingCount = 0

    /**
     * 정비 견적서 상세 정보 조회
     */
    fun callRepairEstimationDetailGetApi() {
        // Without an estimation there is no id to request, so a generic error toast is shown and
        // isAlive stays unchanged.
        if (!::estimation.isInitialized) {
            message.value =
                "오류가 발생하였으니 잠시 후에 다시 시도해 주세요."
            visibleToastMessage.value = true
            return
        }

        // True while the request is in flight, and each of the three result branches sets it back
        // to false.
        isAlive.value = true

        viewModelScope.launch {
            // Location is optional. Both coordinates are sent as null when it is unset, and
            // narrowed to Float otherwise.
            when (val result = repository.getRepairEstimationDetail(
                estimation.estid,
                location?.latitude?.toFloat(),
                location?.longitude?.toFloat()
            )) {
                is ValratecResultWrapper.ValratecSuccess -> {
                    val response = result.value
                    val data = response.data

                    platformData.value = data
                    shopInfo.value = data.repairEstDetailShopInfo
                    reviewRating.value = data.repairEstDetailReviewRating
                    reviews.value = data.repairEstDetailReviews

                    // Ratings are converted to a 0-100 scale
                    data.repairEstDetailReviewRating?.let { reviewRating ->
                        qualityScore.value = (reviewRating.quality.toDouble() * 20).toInt()
                        // Each rating is scaled by 20 and truncated, so 4.33 becomes 86.6 and is
                        // stored as 86.
                        accuracyScore.value = (reviewRating.accuracy.toDouble() * 20).toInt()
                        kindnessScore.value = (reviewRating.kindness.toDouble() * 20).toInt()
                    }
                    // Only the first successful load records the time, and later reloads keep it.
                    if (loadTime == null) {
                        loadTime = Date().time
                    }
                    afterGalleryInfo.value = data.repairEstDetailAfterGalleryInfo
                    totalGalleries.value =
                        data.repairEstDetailAfterGalleryInfo.totalGalleries
                    brandGalleries.value =
                        data.repairEstDetailAfterGalleryInfo.brandGalleries

                    // Cleared last, after all the data has been posted.
                    isAlive.value = false
                }
                is ValratecResultWrapper.ValratecError -> {
                    // Server and network errors are handled the same way: loading ends and the
                    // message is shown as a toast.
                    isAlive.value = false
                    message.value = result.toastMessage
                    visibleToastMessage.value = true
                }
                is ValratecResultWrapper.NetworkError -> {
                    isAlive.value = false
                    message.value = result.toastMessage
                    visibleToastMessage.value = true
                }
            }
        }
    }

    enum class RepairEstimationCardType {
        ESTIMATION_TYPE_CASH,
        ESTIMATION_TYPE_INS
    }

    // used by RepairEstimationDetailActivity and its pager fragments
    /** Set when the user touches the tabs or pages, so the pages can collapse what they opened. */
    val touchState = MutableLiveData<Boolean>()
    /** Raised to expand the app bar again, e.g. after a reload. */
    val refreshEvent = MutableLiveData<Boolean>()
    /** Raised to bring the estimation tab to the front. */
    val moveToEstimationEvent = MutableLiveData<Boolean>()
    /** Raised to put the estimation cards back to their first layout. */
    val resetLayoutEvent = MutableLiveData<Boolean>()
    /** Raised to scroll the gallery tab to its top. */
    val scrollToTop = MutableLiveData<Boolean>()
    /** Raised with true when a review row is tapped; selectedReview holds the row. */
    val showReviewDetail = MutableLiveData<Boolean>()
    // expanded state and measured full heights of the cash and insurance cards
    var isCashExpanded = false
    var isInsuranceExpanded = false
    var headerLayoutHeight = 0
    var detailHeaderHeight = 0
}

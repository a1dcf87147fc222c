/*
 * Loads one tire product's detail for a product group key and tire size, and turns the response
 * into LiveData the detail screen observes. The caller must assign productGroupKey and tireSize
 * before calling either request method, because both read these lateinit properties.
 * callTireDetailApi raises isLoading, fetches the detail, and fills the representative size,
 * discount-display flags, tags, score, review percentages and sales type in place on the response.
 * It then starts two independent follow-ups: building a log property once the representative car
 * arrives, and loading the banner. Failures of the main requests set errorMessage and isError
 * together.
 */
package kr.co.valratec.presentation.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import kr.co.valratec.activity.galvivan.InitMutableLiveData
import kr.co.valratec.valratec_utils.constant.TireConstant
import kr.co.valratec.controller.MyCarController
import kr.co.valratec.data.repository.beforeV8.ValratecPlatformRepository
import kr.co.valratec.domain.model.TireModel
import kr.co.valratec.domain.usecase.TireUseCase
import kr.co.valratec.domain.util.ValratecResultWrapper
import kr.co.valratec.model.vo.impl.NewMyCarVO
import kr.co.valratec.net.ValratecAPIError

/**
 * Holds two dependencies: the detail and rental-parameter requests go through the use case's
 * repository, and banners come from the platform repository.
 */
class TireDetailViewModel(
    private val valratecPlatformRepository: ValratecPlatformRepository,
    private val tireUseCase: TireUseCase
) : ViewModel() {

    var flag = false

    /**
     * Property
     */
    val logProperty = MutableLiveData<TireDetailViewLogProperty?>(null)

    /**
     * errorMessage and isError are always written as a pair on a failed detail or rental-parameter
     * request.
     */
    val errorMessage = InitMutableLiveData("")
    val isError = InitMutableLiveData(false)
    /**
     * Only callTireDetailApi raises and clears this flag; getRentalRequestParams leaves it
     * untouched.
     */
    val isLoading = MutableLiveData(false)

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so set it
     * before any request.
     */
    lateinit var productGroupKey: String
    /**
     * Receives the response object after the apply block has changed it, so observers see the
     * added tags and rentalExtraInfo values.
     */
    val productDetail = MutableLiveData<TireModel.ProductDetailInfo?>()

    lateinit var tireSize: TireModel.TireSize

    /**
     * Filled only by a successful banner request; on an error it keeps its previous value.
     */
    val bannerData = MutableLiveData<Any?>() //  Banner



    /**
     * Stays NO_RENTAL until a successful detail response with a non-null body.
     */
    val salesType = InitMutableLiveData(TireConstant.TireSalesType.NO_RENTAL)
    val reviewScorePercent = MutableLiveData<ReviewScorePercent>() // 리뷰 점수 %

    /**
     * Holds the rating scaled by 20 and truncated; for example, 4.33 becomes 86.
     */
    val recommendScore = InitMutableLiveData(0) // 추천 점수 = 평점
    val recommendText = InitMutableLiveData("")

    /**
     * Remains null until getRentalRequestParams receives a non-null body.
     */
    val rentalParams = InitMutableLiveData<Any?>(null)

    // API 요청한 사이즈 값으로 대표사이즈 값 셋팅
    val representTireSize = MutableLiveData<TireModel.TireSize>()

    /** The banner slot the detail page shows. */
    val bannerLocationType = "tire_detail"

    /** Set by the activity from its intent: open on the purchase-method page. */
    var isFirstLoad = false

    /**
     * Sets isLoading synchronously and then runs the request in viewModelScope, so the work is
     * cancelled if the ViewModel is cleared.
     */
    fun callTireDetailApi() {
        isLoading.value = true

        viewModelScope.launch {
            when (val response = tireUseCase.tireRepository.getTireProductDetail(productGroupKey, tireSize)) {
                is ValratecResultWrapper.ValratecSuccess -> {
                    // A null body skips all derivation, but productDetail still receives null and
                    // loading is cleared.
                    response.value?.apply {
                        // 사이즈 정보와 대표사이즈 맞춰서 셋팅
                        if (repPurchaseInfo?.all != null) { // 전체 구매 가능한 경우
                            // When the whole set can be bought together, only the all size is
                            // kept, and front and rear are null.
                            representTireSize.value = TireModel.TireSize(all = repPurchaseInfo?.all?.tireSize, front = null, rear = null)
                        } else { // 앞뒤 구매인 경우, 대표 사이즈가 없으면 기존의 사이즈 정보를 사용
                            // If a side has no representative size, the requested tireSize must
                            // have that side set, or the !! throws NullPointerException.
                            representTireSize.value =
                                TireModel.TireSize(
                                    all = null,
                                    front = repPurchaseInfo?.front?.tireSize ?: tireSize.front!!,
                                    rear = repPurchaseInfo?.rear?.tireSize ?: tireSize.rear!!
                                )
                        }

                        // 대표 사이즈 정보 가격 셋팅
                        repPurchaseInfo?.all?.rentalExtraInfo = TireModel.RentalExtraInfo(
                            isShowDiscountString = repPurchaseInfo?.all?.rentalPrice != null && repPurchaseInfo?.all?.salesPrice == null,
                            discountString = repPurchaseInfo?.all?.discountString
                        )
                        // The discount string is shown only when a rental price exists and no
                        // sales price does; each of all, front and rear is judged separately.
                        repPurchaseInfo?.front?.rentalExtraInfo = TireModel.RentalExtraInfo(
                            isShowDiscountString = repPurchaseInfo?.front?.rentalPrice != null && repPurchaseInfo?.front?.salesPrice == null,
                            discountString = repPurchaseInfo?.front?.discountString
                        )
                        repPurchaseInfo?.rear?.rentalExtraInfo = TireModel.RentalExtraInfo(
                            isShowDiscountString = repPurchaseInfo?.rear?.rentalPrice != null && repPurchaseInfo?.rear?.salesPrice == null,
                            discountString = repPurchaseInfo?.rear?.discountString
                        )

                        val purchaseList = ArrayList<TireModel.PurchaseInfoTireInfo>()
                        purchaseInfo?.sales?.let { purchaseList.add(it) }
                        purchaseInfo?.pickupDelivery?.let { purchaseList.add(it) }
                        purchaseInfo?.visit?.let { purchaseList.add(it) }

                        // Tags keep the order car type, season, category, and any null name is
                        // skipped.
                        val tagList = ArrayList<String>()
                        carTypeName?.let { tagList.add(it) }
                        seasonName?.let { tagList.add(it) }
                        categoryName?.let { tagList.add(it) }
                        tags = tagList

                        // The qualified receiver is needed because inside apply, recommendScore
                        // refers to the response's own property.
                        this@TireDetailViewModel.recommendScore.value = (recommendScore * 20).toInt()

                        // The branches are checked from the top, so 3.7 falls in the second band.
                        // A negative score matches none of them, and recommendText keeps its old
                        // value.
                        when {
                            recommendScore >= 4.5 -> recommendText.value = "🥳 최고예요"
                            recommendScore >= 3.5 -> recommendText.value = "😊 좋아요"
                            recommendScore >= 2.5 -> recommendText.value = "🙂 괜찮아요"
                            recommendScore >= 1.5 -> recommendText.value = "🤔 아쉽네요"
                            recommendScore >= 0 -> recommendText.value = "🤔 별로예요"
                        }

                        // Each sub-score is multiplied by 20, so a score of 5 becomes 100 and 2.5
                        // becomes 50.
                        reviewScorePercent.value =
                            ReviewScorePercent(
                                this.rainDrivingScore * 20,
                                this.dryDrivingScore * 20,
                                this.drivingComfortScore * 20,
                                this.wearToleranceScore * 20
                            )

                        // isOnlyRental is tested first, so it wins even when isRental is also
                        // true.
                        salesType.value =
                            if (this.isOnlyRental) TireConstant.TireSalesType.ONLY_RENTAL            // 대여 전용
                            else if (this.isRental) TireConstant.TireSalesType.BOTH    // "대여 + 구매"
                            else TireConstant.TireSalesType.NO_RENTAL                           // 구매 전용

                        // Captures the size now, so the log records the size this request used
                        // even if tireSize is reassigned before the callback runs.
                        val currentTireSize = tireSize
                        // The log property is built only when a representative car is returned;
                        // that car's carId must be non-null because of the !!.
                        MyCarController.getRepresentNewMyCar(object : MyCarController.IGetRepresentNewMyCarListener {
                            override fun onSuccess(vo: NewMyCarVO?) {
                                vo?.let {
                                    // The two Y/N flags come from salesType, which is set just
                                    // above: ONLY_RENTAL gives N/Y, NO_RENTAL gives Y/N, and BOTH
                                    // gives Y/Y.
                                    logProperty.value =
                                        TireDetailViewLogProperty(
                                            productName = productName,
                                            brandName = brandName,
                                            instantPurchaseYN = if (salesType.value == TireConstant.TireSalesType.ONLY_RENTAL) "N" else "Y",
                                            rentalPurchaseYN = if (salesType.value == TireConstant.TireSalesType.NO_RENTAL) "N" else "Y",
                                            mycarId = it.carId!!,
                                            supplier = when (supplierCompany) {
                                                "TIRE_PRO" -> "타이어프로"
                                                "NEXT_LEVEL" -> "넥스트레벨"
                                                "T_STATION" -> "티스테이션"
                                                "GREEN_TIRE" -> "그린타이어"
                                                else -> "블랙서클"
                                            },
                                            productFlag = flags?.firstOrNull()?.text,
                                            visitingService = isVisit,
                                            pickDelService = isPickupDelivery,
                                            todayService = isToday,
                                            productGroupKey = productGroupKey,
                                            tireSizeAll = currentTireSize.all,
                                            tireSizeFront = currentTireSize.front,
                                            tireSizeRear = currentTireSize.rear
                                        )
                                }
                            }

                            // Failures are ignored, so logProperty keeps its previous value.
                            override fun onError(e: ValratecAPIError?) {

                            }
                        }, false)

                        // The banner request runs in its own coroutine, so the loading flag is
                        // cleared without waiting for it.
                        val bannerLocation = this@TireDetailViewModel.bannerLocationType
                        viewModelScope.launch {
                            when (val response = valratecPlatformRepository.getBanner(bannerLocation)
                            ) {
                                is ValratecResultWrapper.ValratecSuccess -> {
                                    bannerData.value = response.value?.data
                                }
                                is ValratecResultWrapper.ValratecError -> {
                                }
                                is ValratecResultWrapper.NetworkError -> {
                                }
                            }
                        }

                    }
                    // postValue delivers on a later main-thread pass, so observers may see
                    // isLoading false before productDetail updates.
                    productDetail.postValue(response.value)
                    isLoading.value = false
                }
                is ValratecResultWrapper.ValratecError -> {
                    errorMessage.value = response.toastMessage
                    isError.value = true
                    isLoading.value = false
                }
                is ValratecResultWrapper.NetworkError -> {
                    errorMessage.value = response.toastMessage
                    isError.value = true
                    isLoading.value = false
                }
            }
        }
    }

    /**
     * Requests rental parameters with the fixed type "RENTAL", using the current productGroupKey
     * and tireSize.
     */
    fun getRentalRequestParams() {
        viewModelScope.launch {
           when ( val response = tireUseCase.tireRepository.getRentalReqParamsResponse(productGroupKey, "RENTAL", tireSize)
            ) {
                is ValratecResultWrapper.ValratecSuccess -> {
                    // A null body ends the coroutine without posting, so rentalParams keeps its
                    // previous value.
                    val rentalRequestParams = response.value ?: return@launch
                    rentalParams.postValue(rentalRequestParams)

                }
                is ValratecResultWrapper.ValratecError -> {
                    errorMessage.value = response.toastMessage
                    isError.value = true
                }
                is ValratecResultWrapper.NetworkError -> {
                    errorMessage.value = response.toastMessage
                    isError.value = true
                }
            }

        }
    }

    /**
     * Data Class
     */
    data class ReviewScorePercent(
        val rain: Int,
        val dry: Int,
        val driving: Int,
        val wear: Int
    )

    /**
     * Carries the analytics values built after a successful detail load. The YN fields hold "Y" or
     * "N", and the three size fields copy the requested size, not the representative one.
     */
    data class TireDetailViewLogProperty(
        val productName: String, // 상품명
        val brandName: String, // 브랜드명
        val instantPurchaseYN: String, // 즉시 구매 존재여부
        val rentalPurchaseYN: String, // 대여 구매 존재여부
        val mycarId: Int, //나의차 ID
        val supplier: String?, // 공급처
        val productFlag: String?, // 상품 기능 태그
        val visitingService: Boolean, // 방문장착 존재여부
        val pickDelService: Boolean, // 픽&딜리버리 존재여부
        val todayService: Boolean, // 당일 서비스 존재여부
        val productGroupKey: String, // 상품 KEY
        val tireSizeAll: String?, // 전체장착 SIZE
        val tireSizeFront: String?, // 전륜(앞) SIZE
        val tireSizeRear: String?, // 후륜(뒤) SIZE
    )
}

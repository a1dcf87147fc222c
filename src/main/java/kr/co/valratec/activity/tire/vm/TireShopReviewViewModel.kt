/*
 * Fetches and posts reviews for one reservation and exposes the results through StateFlows. Both
 * calls read reservationId, so it has to be assigned before either call, and it must parse as an
 * Int. callTireShopReviewApi publishes the fetched review into reviews. On failure it puts the
 * message into reviewMessage and sets isError. callTireShopWriteReviewApi sends the body map and
 * reports the outcome through reviewMessage.
 */
package kr.co.valratec.activity.tire.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.HashMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kr.co.valratec.data.repository.TireRepositoryImpl
import kr.co.valratec.domain.model.TireModel
import kr.co.valratec.domain.usecase.TireUseCase
import kr.co.valratec.domain.util.ValratecResultWrapper

// 타이어 샵 후기쓰기, 후기보기 데이터 매칭 ViewModel
class TireShopReviewViewModel (private val useCase: TireUseCase) : ViewModel() {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var reservationId: String
    val reviewMessage = MutableStateFlow<String>("")
    val isError = MutableStateFlow<Boolean>(false)
    /**
     * Null until the first successful review fetch, then holds the fetched review.
     */
    val reviews = MutableStateFlow<TireModel.TireShopReviewModel?>(null)

    //전체 후기 보기
    fun callTireShopReviewApi() {
        viewModelScope.launch {
            // This local val shadows the reviews property, hence the qualified assignment below.
            // On failure, reviews keeps its previous value.
            when(val reviews = (useCase.tireRepository as TireRepositoryImpl).getTireShopReview(reservationId.toInt())) {
                is ValratecResultWrapper.ValratecSuccess -> {
                    "getTireShopReview API success " + reviews
                    this@TireShopReviewViewModel.reviews.value = reviews.value
                }
                is ValratecResultWrapper.ValratecError -> {
                    reviewMessage.value = reviews.toastMessage
                    isError.value = true
                }
                is ValratecResultWrapper.NetworkError -> {
                    reviewMessage.value = reviews.toastMessage
                    isError.value = true
                }
            }
        }
    }

    //후기 글쓰기
    fun callTireShopWriteReviewApi(body : HashMap<String, Any>) {
        viewModelScope.launch {
            // The body map is sent as is together with the reservation id. Both failure branches
            // here set only reviewMessage and leave isError unchanged.
            when(val res = (useCase.tireRepository as TireRepositoryImpl).postTireShopWriteReview(reservationId.toInt(), body)) {
                is ValratecResultWrapper.ValratecSuccess -> {
                    "postTireShopWriteReview API success " + res
                    reviewMessage.value = "후기가 등록되었습니다."
                    isError.value = true
                }
                is ValratecResultWrapper.ValratecError -> {
                    reviewMessage.value = res.toastMessage
                }
                is ValratecResultWrapper.NetworkError -> {
                    reviewMessage.value = res.toastMessage
                }
            }
        }
    }
}

/*
 * Loads a repair shop's reviews from the platform repository and exposes the results as LiveData
 * for a screen to observe. loadReviews runs the request in viewModelScope and copies the shop
 * rating into three scaled scores. It appends new reviews to the shared reviewItems list, and sets
 * message and isEmpty when a result is empty or fails. The page, cursorId, lastPage and loading
 * fields carry paging state from one call to the next.
 */
package kr.co.valratec.activity.estimation.box.vm

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.ArrayList
import java.util.Date
import kotlinx.coroutines.launch
import kr.co.valratec.activity.galvivan.InitMutableLiveData
import kr.co.valratec.data.model.beforeV8.platform.RepairShopRating
import kr.co.valratec.data.model.beforeV8.platform.RepairShopReviewItem
import kr.co.valratec.data.model.beforeV8.platform.RepairShopReviewPlatformEntity
import kr.co.valratec.data.repository.beforeV8.ValratecPlatformRepository
import kr.co.valratec.domain.util.ValratecResultWrapper

class RepairShopReviewViewModel(val repository: ValratecPlatformRepository) : ViewModel() {
    val pageSize = 10
    val message = InitMutableLiveData("")
    val isEmpty = InitMutableLiveData(false)
    val progressVisible = MutableLiveData(false)
    val reviewData = MutableLiveData<RepairShopReviewPlatformEntity>()
    val rating = MutableLiveData<RepairShopRating>()
    val reviewsLoaded = InitMutableLiveData(false)

    /**
     * Collects reviews across calls. It is a plain list rather than LiveData, so observers learn
     * of new items through reviewsLoaded.
     */
    val reviewItems = ArrayList<RepairShopReviewItem>()
    val qualityScore = InitMutableLiveData(0)
    val accuracyScore = InitMutableLiveData(0)
    val kindnessScore = InitMutableLiveData(0)
    var page = -1
    var cursorId: Int? = null
    var lastPage = false
    /**
     * Set to true at the start of each load. It is cleared on an empty result and on both error
     * types.
     */
    var loading = false
    /**
     * Holds the time of the first successful load in milliseconds. Later loads keep that first
     * value.
     */
    var loadedAt: Long? = null
    val refreshing = InitMutableLiveData(false)

    var selectedItem: RepairShopReviewItem? = null


    fun loadReviews(withProgress: Boolean) {
        // Progress is shown only when the caller asks for it, and each branch below hides it again
        // under the same condition.
        if (withProgress) progressVisible.value = true

        loading = true
        viewModelScope.launch {
            val result = repository.getRepairShopReviews(page, cursorId, pageSize)
            when (result) {
                is ValratecResultWrapper.ValratecSuccess -> {
                    val model = result.value
                    reviewData.value = model.data

                    model.data.repairShopRating?.let {
                        rating.value = it

                        // Each rating is multiplied by 20 and truncated, so 4.5 becomes 90 and
                        // 3.27 becomes 65.
                        qualityScore.value = (it.quality.toDouble() * 20).toInt()
                        accuracyScore.value = (it.accuracy.toDouble() * 20).toInt()
                        kindnessScore.value = (it.kindness.toDouble() * 20).toInt()
                    }

                    val reviews = model.data.repairReviews
                    // A null list and an empty list are both treated as no new data.
                    if (!reviews.isNullOrEmpty()) {
                        lastPage = model.data.isLastPage

                        reviewItems.addAll(reviews)
                        reviewsLoaded.value = true
                    } else {
                        // If earlier items are already loaded, an empty page marks the end of the
                        // list. If none are loaded, the screen shows the empty-state message
                        // instead.
                        if (reviewItems.size > 0) {
                            lastPage = true
                        } else {
                            message.value = "아직 리뷰가 없습니다."
                            isEmpty.value = true
                        }
                        loading = false
                    }

                    if (loadedAt == null) {
                        loadedAt = Date().time
                    }

                    if (withProgress) {
                        // Hiding the progress 200 ms later on the main looper keeps it visible for
                        // a moment after a fast response.
                        Handler(Looper.getMainLooper()).postDelayed({
                            progressVisible.value = false
                        }, 200)
                    }
                }
                is ValratecResultWrapper.ValratecError -> {
                    if (withProgress) progressVisible.value = false

                    message.value = result.toastMessage
                    isEmpty.value = true
                    loading = false
                }
                is ValratecResultWrapper.NetworkError -> {
                    if (withProgress) progressVisible.value = false

                    // A network failure keeps any reviews already shown and switches to the empty
                    // state only when nothing has loaded yet. ValratecError above sets isEmpty in
                    // every case.
                    if (reviewItems.size == 0) {
                        message.value = result.toastMessage
                        isEmpty.value = true
                    }
                    loading = false
                }
                else -> {}
            }
        }
    }
}

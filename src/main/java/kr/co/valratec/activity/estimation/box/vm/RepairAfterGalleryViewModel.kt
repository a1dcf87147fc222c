/*
 * Loads paged lists of repair-after gallery items from the platform repository for two separate
 * feeds, an all-brand feed and a my-brand feed, and exposes their state to the screen through
 * LiveData. Each load method launches a coroutine in viewModelScope, appends any returned items to
 * that feed's ArrayList and then sets its list-updated flag so the list can refresh. Loading
 * flags, last-page markers, cursors and error messages are kept per feed, while page and pageSize
 * are shared by both feeds. A separate call fetches a single my-brand item only to refresh
 * myBrandCount.
 */
package kr.co.valratec.activity.estimation.box.vm

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kr.co.valratec.ValratecApplication
import kr.co.valratec.R
import kr.co.valratec.activity.galvivan.InitMutableLiveData
import kr.co.valratec.data.model.beforeV8.platform.RepairAfterGalleryItem
import kr.co.valratec.data.model.beforeV8.platform.RepairAfterGalleryPlatformEntity
import kr.co.valratec.data.repository.beforeV8.ValratecPlatformRepository
import kr.co.valratec.domain.util.ValratecResultWrapper.ValratecError
import kr.co.valratec.domain.util.ValratecResultWrapper.ValratecSuccess
import kr.co.valratec.domain.util.ValratecResultWrapper.NetworkError

class RepairAfterGalleryViewModel(val repository: ValratecPlatformRepository) : ViewModel() {
    /**
     * Passed as the cursor for the all-brand request; nothing in this class assigns it, so it
     * stays null unless set from outside.
     */
    var totalNextId: Int? = null
    var totalLastPage = false
    /**
     * Set true when a load starts; the load methods clear it only when a response has no items or
     * the call fails.
     */
    var totalLoadingMore = false
    var myBrandNextId: Int? = null
    var myBrandLastPage = false
    var myBrandLoadingMore = false
    /**
     * Stays null until a my-brand request succeeds; both loadMyBrandList and loadMyBrandOnlyOne
     * overwrite it.
     */
    var myBrandCount: Int? = null
    /**
     * Used by both full-list loads; loadMyBrandOnlyOne asks for 1 item instead.
     */
    val pageSize = 10 // 페이지 사이즈

    val totalEmpty = InitMutableLiveData(false)
    /**
     * Sent unchanged as the first argument of every repository call.
     */
    var page = -1

    // 전체 갤러리 리스트
    val totalErrorMessage = InitMutableLiveData("") // 에러메세지
    val totalLoading = MutableLiveData(false) // 데이터 불러오는 중
    val totalData = MutableLiveData<RepairAfterGalleryPlatformEntity>()
    val totalGalleries = ArrayList<RepairAfterGalleryItem>() // 데이터 저장 리스트
    val totalListUpdated = InitMutableLiveData(false) // 리사이클러 업데이트

    // 내 브랜드 갤러리 리스트
    val myBrandErrorMessage = InitMutableLiveData("") // 에러메세지
    val myBrandLoading = MutableLiveData(false) // 데이터 불러오는 중
    val myBrandData = MutableLiveData<RepairAfterGalleryPlatformEntity>()
    val myBrandGalleries = ArrayList<RepairAfterGalleryItem>() // 데이터 저장 리스트
    val myBrandListUpdated = InitMutableLiveData(false) // 리사이클러 업데이트


    /**
     * 내 브랜드의 갤러리 리스트를 불러와야할 때 (초기 로딩, 더보기)
     */
    fun loadMyBrandList(isForceUpdate: Boolean) {

        // Only forced loads show the main loading indicator; later loads only raise
        // myBrandLoadingMore.
        if (isForceUpdate) {
            myBrandLoading.value = true
        }
        myBrandLoadingMore = true

        viewModelScope.launch {
            // The last argument true selects the my-brand feed; loadTotalList passes false for the
            // all-brand feed.
            when (val response = repository.getRepairAfterGalleryList(page, myBrandNextId, pageSize, true)) {
                is ValratecSuccess -> {
                    myBrandData.value = response.value.data
                    myBrandCount = response.value.data.count

                    // isLastPage is read only when items arrive; for example, a second page of 10
                    // items grows myBrandGalleries from 10 to 20.
                    if(!response.value.data.galleries.isNullOrEmpty()){
                        myBrandLastPage = response.value.data.isLastPage
                        // 리사이클러 업데이트
                        myBrandGalleries.addAll(response.value.data.galleries as ArrayList<RepairAfterGalleryItem>)
                        myBrandListUpdated.value = true
                    } else {
                        // An empty response after items were loaded marks the end of the list,
                        // while an empty first page leaves myBrandLastPage false and sets no
                        // message.
                        if (myBrandGalleries.size > 0) {
                            // 가장 첫 페이지가 아니면
                            myBrandLastPage = true
                        }
                        myBrandLoadingMore = false
                    }

                    // 데이터 처리 완료후 로딩중 끄기
                    if (isForceUpdate) {
                        // The indicator is hidden 200 ms later on the main looper, after the
                        // list-updated flag has already been set.
                        Handler(
                            Looper.getMainLooper()
                        )
                            .postDelayed({ myBrandLoading.value = false }, 200)
                    }
                }
                is ValratecError -> {
                    if (isForceUpdate) {
                        myBrandLoading.value = false
                    }
                    myBrandErrorMessage.value = response.toastMessage
                    myBrandLoadingMore = false
                }
                is NetworkError -> {
                    if (isForceUpdate) {
                        myBrandLoading.value = false
                    }
                    // A network failure shows a message only when nothing is displayed yet, so a
                    // failed load-more leaves the list as it is.
                    if (myBrandGalleries.size == 0) {
                        myBrandErrorMessage.value = response.toastMessage
                    }
                    myBrandLoadingMore = false
                }
            }
        }
    }

    /**
     * 내 브랜드의 갤러리 리스트를 딱 한개만 불러와서 내 브랜드 카운트를 갱신
     */
    fun loadMyBrandOnlyOne() {
        viewModelScope.launch {
            // Requests one item with no cursor just to read the count; on either kind of error
            // myBrandCount keeps its previous value.
            when (val response = repository.getRepairAfterGalleryList(page, null, 1, true)) {
                is ValratecSuccess -> {
                    myBrandCount = response.value.data.count
                }
                is ValratecError -> {
                }
                is NetworkError -> {
                }
            }
        }
    }

    /**
     * 전체 갤러리 리스트를 불러와야할 때 (초기 로딩, 더보기)
     */
    fun loadTotalList(isForceUpdate: Boolean) {
        if (isForceUpdate) {
            totalLoading.value = true
        }
        totalLoadingMore = true
        viewModelScope.launch {
            when (val response = repository.getRepairAfterGalleryList(page, totalNextId, pageSize, false)) {
                is ValratecSuccess -> {
                    totalData.value = response.value.data

                    if(!response.value.data.galleries.isNullOrEmpty()){
                        totalLastPage = response.value.data.isLastPage
                        // 리사이클러 업데이트
                        totalGalleries.addAll(response.value.data.galleries as ArrayList<RepairAfterGalleryItem>)
                        totalListUpdated.value = true
                    } else {
                        // Same end-of-list rule as the my-brand feed, but an empty first page also
                        // gets a message from a string resource.
                        if (totalGalleries.size > 0) {
                            // 가장 첫 페이지가 아니면
                            totalLastPage = true
                        } else {
                            // appContext is nullable, so this message can be null.
                            val errorMessage =
                                ValratecApplication.appContext
                                    ?.getString(R.string.msg_empty_text_gallery_list_full)
                            totalErrorMessage.value = errorMessage
                        }
                        totalLoadingMore = false
                    }

                    // 데이터 처리 완료후 로딩중 끄기
                    if (isForceUpdate) {
                        Handler(
                            Looper.getMainLooper()
                        )
                            .postDelayed({ totalLoading.value = false }, 200)
                    }
                }
                is ValratecError -> {
                    if (isForceUpdate) {
                        totalLoading.value = false
                    }

                    // A server-side error always sets the message, and totalEmpty is set only when
                    // nothing has been loaded.
                    totalErrorMessage.value = response.toastMessage
                    if (totalGalleries.size == 0) {
                        totalEmpty.value = true
                    }
                    totalLoadingMore = false
                }
                is NetworkError -> {
                    if (isForceUpdate) {
                        totalLoading.value = false
                    }
                    // As with the my-brand feed, network failures are reported only while the list
                    // is empty.
                    if (totalGalleries.size == 0) {
                        totalErrorMessage.value = response.toastMessage
                        totalEmpty.value = true
                    }
                    totalLoadingMore = false
                }
            }
        }
    }
}

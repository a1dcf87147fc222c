/*
 * Handles the reply to the estimation-request submission. On success it builds one Amplitude event
 * from the posted response and the activity's form state, updates Amplitude user properties, and
 * also reports to AppsFlyer, Firebase Analytics and Braze. It then resets the form (promotion
 * code, photos, description, location slots and the temp-saved draft) and chains a follow-up
 * request handled by PostEstimationSuccessListener. The analytics work sits inside a try block, so
 * a failure there never stops the reset. On error it dismisses the loading dialog and shows the
 * server's message, leaving the form as it was.
 */
package kr.co.valratec.activity.estimationrequest

import android.os.Bundle
import com.amplitude.api.Amplitude
import com.amplitude.api.Identify
import com.appsflyer.AppsFlyerLib
import com.braze.Braze
import com.google.firebase.analytics.FirebaseAnalytics
import hirondelle.date4j.DateTime
import java.util.TimeZone
import kr.co.valratec.ValratecApplication
import kr.co.valratec.activity.estimationrequest.EstimationRequestActivity.Source
import kr.co.valratec.valratec_utils.utils.ValratecLog
import kr.co.valratec.constant.RepairAreaFilterCode
import kr.co.valratec.model.vo.impl.EstimationRequestVO
import kr.co.valratec.net.ValratecAPIClient
import kr.co.valratec.net.ValratecAPIClientCore
import kr.co.valratec.net.ValratecAPIError
import org.apache.commons.lang3.StringUtils
import org.json.JSONObject

internal class PostEstimationListener(val activity: EstimationRequestActivity) :
    ValratecAPIClientCore.APIClientListener<EstimationRequestVO> {
    override fun onSuccess(response: EstimationRequestVO) {
        val posted = response
        // A null reqid throws here, before any analytics or reset runs, so the form keeps its
        // contents.
        val reqid = posted.reqid!!
        ValratecLog.logDebug("SUCC: 견적요청 성공. reqid: $reqid")

        // The value is not used; this line only asserts that regdttm is non-null and throws if it
        // is null.
        posted.regdttm!!
        val task = activity
        val selectedLocations = task.selectedLocations

        // Amplitude - Complete Estimation Request
        val eventProperties = JSONObject()
        // Any exception inside this block is swallowed by the empty catch. The analytics calls
        // after the failing line are skipped, but the reset after the block still runs.
        try {
            // Sources not listed here add no "Click Source" property. Home_NewStartCard and
            // IntroCard report the same label.
            when (Source.fromIndex(task.sourceCode)) {
                Source.FeaturedGalleryList -> eventProperties.put("Click Source", "Featured Gallery List")
                Source.Gallery -> eventProperties.put("Click Source", "Featured Gallery Detail")
                Source.ShopInfo -> eventProperties.put("Click Source", "Shop Detail_Featured Gallery")
                Source.ShopReviewList -> eventProperties.put("Click Source", "Review List_Featured Gallery")
                Source.GalleryList -> eventProperties.put("Click Source", "Gallery List_Featured Gallery")
                Source.SideMenu -> eventProperties.put("Click Source", "Sidemenu")
                Source.CustomURL -> eventProperties.put("Click Source", "Custom URL")
                Source.ServiceStart -> eventProperties.put("Click Source", "Service Start")
                Source.ShopDetail_ShopList -> eventProperties.put("Click Source", "Shop Detail_Shop List")
                Source.GalleryList_ShopList -> eventProperties.put("Click Source", "Gallery List_Shop List")
                Source.ReviewList_ShopList -> eventProperties.put("Click Source", "Review List_Shop List")
                Source.Home_NewStartCard -> eventProperties.put("Click Source", "Home_New Start Card")
                Source.IntroCardMiddle -> eventProperties.put("Click Source", "Home_Center Start Card")
                Source.MyRequestBanner -> eventProperties.put("Click Source", "History_Banner")
                Source.IntroCard -> eventProperties.put("Click Source", "Home_New Start Card")
                Source.Home_AfterRegisterMyCar -> eventProperties.put("Click Source", "Home_After Register My Car")
                Source.History_ServiceList -> eventProperties.put("Click Source", "History_Service List")
                else -> {}
            }

            val shopId = task.shopId
            // Zero or negative shop ids mean no shop was chosen, so the property is left out.
            if (shopId > 0) {
                eventProperties.put("Included Shopid", shopId)
            }

            eventProperties.put("Reqid", posted.reqid)
            eventProperties.put("# of Photos Uploaded", task.photoPaths.size)

            // '차량 정보' 입력 여부
            val myCar = task.myCar
            if (myCar != null) {
                eventProperties.put("Brandname", myCar.brandName)
                eventProperties.put("Submodelname", myCar.modelName)
            }

            val locations = posted.locations
            // A null or empty list still reports all three keys, as empty strings and a count of
            // 0, so the event always has the same shape.
            if (locations.isNullOrEmpty()) {
                eventProperties.put("EstReq Location IDs", "")
                eventProperties.put("EstReq Location Names", "")
                eventProperties.put("# of EstReq Locations", 0)
            } else {
                // The IDs are sent as the list's toString, for example "[12, 34]", and null ids
                // become empty strings.
                eventProperties.put(
                    "EstReq Location IDs",
                    posted.locations!!.map { it.user_location_id.orEmpty() }.toString().trim()
                )
                eventProperties.put(
                    "EstReq Location Names",
                    posted.locations.map { it.representation.orEmpty() }.toString().trim()
                )
                eventProperties.put("# of EstReq Locations", posted.locations.size)
            }

            // Auto Location
            val prevMyCurrentLocation = task.currentLatLng
            // The selected coordinates are only fetched when a current position is known.
            val selectedLocation = if (prevMyCurrentLocation != null) task.getSelectedLatLngs() else null
            // The value is true only when the first selected coordinate equals the current
            // position. The check compares the Double string forms, so 37.5 and 37.50 both print
            // "37.5" and match.
            val isAutoLocation = if (prevMyCurrentLocation != null && selectedLocation != null) {
                prevMyCurrentLocation.latitude.toString() == selectedLocation[0].latitude.toString() &&
                    prevMyCurrentLocation.longitude.toString() == selectedLocation[0].longitude.toString()
            } else false
            // The second location slot is read by index, so the slot list must have at least two
            // entries; otherwise the catch below swallows the error.
            eventProperties.put("Auto Location", isAutoLocation)

            // 두번째 지역 유무
            eventProperties.put("Second Location Selected by User", selectedLocations[1] != null)

            // This flow always reports the external repair type, matching repair_outside_yn "Y" in
            // RequestEstimationParam.
            eventProperties.put("Repair Type", "External")

            // 보험
            if (task.insuranceTarget.isNullOrBlank()) {
                // With no insurance target, exempt "Y" gives "None" and any other value gives
                // "Skip".
                eventProperties.put("Insurance", if (task.insuranceExempt == "Y") "None" else "Skip")
            } else {
                // The value "victim" gives "Victim", and any other non-blank target gives "Self".
                eventProperties.put("Insurance", if (task.insuranceTarget == "victim") "Victim" else "Self")
            }
            eventProperties.put("Rentacar", task.rentSelected == "Y")
            eventProperties.put("Pickup", task.pickupSelected == "Y")

            eventProperties.put("Promotioncode", task.promotionCode)

            eventProperties.put("Auto Mobilenum", task.phoneNumberRegistered)

            // 부위자동선택
            with(RepairAreaFilterCode) {
                val areas = task.pendingLocationIds
                val locationNames = toItemNames(areas)
                val categoryNames = toCategoryNames(areas)
                eventProperties.put("Last Applied Part Name", locationNames.toString().trim())
                eventProperties.put("Last Applied Part Category Name", categoryNames.toString().trim())
                eventProperties.put("# of Last Applied Part", locationNames.size)
                eventProperties.put("# of Last Applied Part Category", categoryNames.size)

                // Both flags start at "N". A pre-selection sets the first to "T", and a difference
                // from it sets the second to "Y".
                var isPreselectedPart = "N"
                var isModifiedPreselectedPart = "N"
                if (task.damagedAreaListJson.isNotBlank()) {
                    isPreselectedPart = "T"
                    // The comma list is split and trimmed, so " 3, 5 " gives {"3", "5"}.
                    val preselectedAreas = task.damagedAreaListJson.trim().split(",").map { it.trim() }.toSet()
                    val preNames = toItemNames(preselectedAreas)
                    val preCategories = toCategoryNames(preselectedAreas)
                    eventProperties.put("Pre-Selected Part Name", preNames.toString().trim())
                    eventProperties.put("Pre-Selected Part Category Name", preCategories.toString().trim())
                    // The check compares the lists' string forms, so the same parts in another
                    // order, such as "[3, 5]" and "[5, 3]", still count as modified.
                    if (areas.toList().toString() != preselectedAreas.toList().toString()) {
                        isModifiedPreselectedPart = "Y"
                    }
                }
                eventProperties.put("Is Pre-Selected Part", isPreselectedPart)
                eventProperties.put("Is Modified Pre-Selected Part", isModifiedPreselectedPart)

                // Adds 1 to the running request count and stamps the current UTC time as the last
                // request date.
                Amplitude.getInstance().identify(Identify().apply { add("# of Estimation Request", 1) })
                Amplitude.getInstance().identify(
                    Identify().set("Last Estimation Request Date", DateTime.now(TimeZone.getTimeZone("UTC")))
                )

                // The main event is logged only after every property above has been set.
                Amplitude.getInstance().logEvent("Complete Estimation Request", eventProperties)

                // While the suggest-area refresh is active, a second event is logged as well,
                // saying whether suggested areas were included.
                if (task.isRefreshing) {
                    val refreshEventProperties = JSONObject().apply {
                        put("Include Suggested Areas", task.selectedAreas != null)
                        put("Reqid", posted.reqid)
                    }
                    Amplitude.getInstance().logEvent("Complete Estimation Request_Area Suggested", refreshEventProperties)
                }
            }

            // AppsFlyer - EstimationRequest Completed
            AppsFlyerLib.getInstance().logEvent(ValratecApplication.instance, "Complete Estimation Request", null)

            // Firebase - 견적완료 구매 정보 전송
            val fbAnalBundle = Bundle()
            // StringUtils.equals is null-safe, so a null korbrandyn falls into the else branch and
            // reports "Y".
            if (StringUtils.equals(posted.korbrandyn, "Y")) {
                // 국산
                fbAnalBundle.putString("Importedyn", "N")
            } else {
                fbAnalBundle.putString("Importedyn", "Y")
            }

            // firebase
            FirebaseAnalytics.getInstance(task.applicationContext).logEvent("ecommerce_purchase", fbAnalBundle)

            // Braze
            val needSetPhoneNumber = task.phoneNumber.isNullOrBlank()
            // With no mThisActivity, all Braze reporting is skipped.
            task.mThisActivity?.run {
                // The phone number is set and flushed at once only when one was entered. The
                // custom event below is logged either way.
                if (!needSetPhoneNumber) {
                    Braze.getInstance(this).currentUser?.setPhoneNumber(task.phoneNumber)
                    Braze.getInstance(this).requestImmediateDataFlush()
                }

                Braze.getInstance(this).logCustomEvent("수리 견적 요청 완료", null)
            }
        } catch (e: Exception) {}

        // This runs outside the try block, so it clears the code even when analytics failed.
        task.promotionCode = null

        // 사진 리스트 삭제
        if (task.photoPaths.isNotEmpty()) {
            // The paths, the pager's own image list and the adapter are cleared together, so the
            // pager shows no stale pages.
            task.photoPaths.clear()
            val imageViewPager = activity.binding.estimationReqImageViewPager
            imageViewPager.images.clear()
            imageViewPager.adapter?.notifyDataSetChanged()
        }
        activity.binding.estimationReqDescriptionEdit.text = null

        // 초기화
        val size = selectedLocations.size
        // Every location slot is set to null through setLocation rather than by clearing the list,
        // so the list keeps its size.
        for (i in 0 until size) {
            activity.setLocation(i, null)
        }
        // The temp-saved draft is dropped so a finished request is not offered for restore.
        EstimationRequestActivity.clearTempData()

        // The posted response is handed to the follow-up listener.
        ValratecAPIClient.instance.requestAfterEstimation(PostEstimationSuccessListener(activity, posted))
    }

    /**
     * Nothing is reset here, so the user can correct the form and submit again.
     */
    override fun onError(e: ValratecAPIError) {
        activity.dismissLoadingDialog()
        ValratecLog.logError("ERROR: postEstimationReq failed: $e")
        activity.showToast(e.errorMessage)
    }
}

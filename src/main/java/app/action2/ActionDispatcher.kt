/*
 * Dispatches one of several callbacks, chosen by id, from a single Function3 whose tag must hold
 * the type that id expects. Id 0 hands the first argument to a Throwable handler, and id 1
 * releases the permit held by tag. Id 2 handles a coupon row tap: it sends the coupon to a
 * JavaScript function of the web host, then closes the fragment. Any other id handles a car row
 * tap: it shows a loading dialog and sends a PUT request that makes the car the representative
 * one.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.action2

import android.view.HapticFeedbackConstants
import android.view.View
import com.google.gson.internal.LinkedTreeMap
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.activity.common.web.WebViewActivity
import kr.co.valratec.activity.coupon.fragment.SelectCouponFragment
import kr.co.valratec.activity.home.mycarlist.HomeNavMyCarListFragment
import kr.co.valratec.activity.home.mycarlist.SelectCarAction
import kr.co.valratec.controller.RequestRepresentMyCarCallback
import kr.co.valratec.data.model.beforeV8.legacy.CouponListResponseV2VO
import kr.co.valratec.data.networkUtil.ValratecAPIRequestData
import kr.co.valratec.model.vo.impl.NewMyCarVO
import kr.co.valratec.net.ValratecAPIClient
import kr.co.valratec.net.ValratecAPIs

// One class for several callbacks; id selects which one this instance is
class ActionDispatcher(
    private val tag: Any,
    private val id: Int
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * No branch reads second. A tag or argument of the wrong type for the chosen id throws
     * ClassCastException.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?) {
        when (id) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (tag as (Throwable) -> Unit).invoke(first as Throwable)
            }
            // This branch ignores all three arguments.
            1 -> {
                (tag as SemaphoreAndMutexImpl).release()
            }
            2 -> {
                // For both row handlers, first is the tapped view and third is that row's data.
                val view = first as View
                val item = third as CouponListResponseV2VO.CouponListVO.DataVO
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                val fragment = tag as SelectCouponFragment
                val delegate = fragment.delegate
                // The JavaScript call happens only when the delegate implements this interface,
                // and the delegate is then used as a WebViewActivity.
                if (delegate is SelectCouponFragment.SelectCouponFragmentDelegate) {
                    val activity = delegate as WebViewActivity
                    val funcName = fragment.dialogParam?.funcName
                    // Without a funcName, nothing is sent, but the fragment still closes.
                    if (funcName != null) {
                        // Params start empty, so a blank or null coupon id still calls the
                        // function: an id of "" sends an empty map.
                        var params: Map<String, Any?> = emptyMap()
                        val couponId = item.id
                        if (!couponId.isNullOrBlank()) {
                            // couponIdentifier is null when the coupon has no issueInfo, and the
                            // map keeps that null value.
                            params = mapOf(("couponId" to item.id), ("couponIdentifier" to item.issueInfo?.identifier), ("couponName" to item.title))
                        }
                        activity.callJsFunction(funcName, params)
                    }
                }
                // This line runs on every path, whether or not the JavaScript call was made.
                fragment.closeWithAnimation()
            }
            else -> {
                val view = first as View
                val item = third as NewMyCarVO
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                val fragment = tag as HomeNavMyCarListFragment
                val context = fragment.activity
                // The loading dialog is shown only when the host is a ValratecBaseActivity; other
                // hosts send the request without it.
                val baseActivity: ValratecBaseActivity? = if (context is ValratecBaseActivity) context else null
                if (baseActivity != null) {
                    baseActivity.showLoadingDialog(true)
                }
                val carIdLegacy = item.carIdLegacy.toString()
                // The result of the request reaches SelectCarAction through this callback, and
                // nothing here hides the loading dialog again.
                val listener = SelectCarAction(fragment, item)
                val client: ValratecAPIClient = ValratecAPIClient.Companion.instance
                val requestListener = RequestRepresentMyCarCallback(listener)
                // Marks the car as the user's representative car
                val data = ValratecAPIRequestData()
                data.put("action", "represent")
                data.put("userCarId", carIdLegacy)
                // The second argument is null, and the response body is parsed as a LinkedTreeMap.
                client.core
                    .requestApi(
                        ValratecAPIs.API.PUT_MyCar,
                        null,
                        data,
                        LinkedTreeMap::class.java,
                        requestListener,
                    )
            }
        }
    }
}

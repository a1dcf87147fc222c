/*
 * Handles a tap on a notification row, but only when the fragment's delegate implements
 * NotificationCenterFragmentDelegate. It closes the fragment and sends a PUT that marks the tapped
 * notification read with update type "readbyuser". It then passes the notification and a list of
 * notification codes to the main activity's handleNotificationAction. A non-empty cached code list
 * is used at once. A null or empty one triggers requestNotificationCodeList, given a
 * CallbackDispatcher that carries the activity and the notification.
 */
package kr.co.valratec.activity.home.fragment

import kr.co.valratec.data.networkUtil.ValratecAPIRequestData
import app.dispatch.CallbackDispatcher
import android.view.View
import android.widget.AdapterView

import com.google.gson.internal.LinkedTreeMap

import kr.co.valratec.activity.home.ValratecMainActivity
import kr.co.valratec.controller.PreloadableDataController
import kr.co.valratec.net.ValratecAPIClient
import kr.co.valratec.net.ValratecAPIClientCore
import kr.co.valratec.net.ValratecAPIError
import kr.co.valratec.net.ValratecAPIPathParams
import kr.co.valratec.net.ValratecAPIs

class NotificationItemClickListener(private val fragment: NotificationCenterFragment) :
    AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val fragmentDelegate = fragment.delegate

        if (fragmentDelegate is NotificationCenterFragment.NotificationCenterFragmentDelegate) {
            // The row is found by its position in the adapter's items, because every item id is 0.
            val vo = fragment.adapter!!.items[position]

            // Throws if the delegate is not a `ValratecMainActivity`.
            val activity = fragmentDelegate as ValratecMainActivity
            // The fragment closes before any request is sent. Everything after this point uses
            // only the activity and the notification.
            fragment.finishFragment()

            val _vo = vo
            // A null notiid throws here, before the read-mark request or the action handling.
            val notiid = vo.notiid!!

            // Marks the notification as read on the server
            val pathParams = object : ValratecAPIPathParams() {
            }
            pathParams["notiid"] = notiid
            // Both callbacks are empty, so the result of the read-mark does not affect the screen.
            // The list only reloads on the fragment's next onResume.
            val listener = object : ValratecAPIClientCore.APIClientListener<LinkedTreeMap<*, *>> {
                override fun onSuccess(response: LinkedTreeMap<*, *>) {
                }

                override fun onError(apiError: ValratecAPIError) {
                }
            }
            val requestData = ValratecAPIRequestData()
            requestData["updatetype"] = "readbyuser"
            ValratecAPIClient.instance.core.requestApi(
                ValratecAPIs.API.PUT_CheckReadNotification,
                pathParams,
                requestData,
                LinkedTreeMap::class.java,
                listener
            )

            PreloadableDataController.instance.run {
                val callback: (ArrayList<*>) -> Unit = { codes ->
                    activity.handleNotificationAction(_vo, codes)
                }
                // Uses the cached notification codes if present, otherwise loads them first
                notificationCodes?.let {
                    if (it.size > 0) {
                        callback(it)
                    } else {
                        requestNotificationCodeList(CallbackDispatcher(0, activity, _vo))
                    }
                } ?: let {
                    requestNotificationCodeList(CallbackDispatcher(0, activity, _vo))
                }
            }
        }
    }
}

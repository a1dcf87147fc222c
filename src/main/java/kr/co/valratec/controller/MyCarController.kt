/*
 * Keeps the user's car list in memory and serves it to callbacks, asking the server for
 * GET_NewMyCarList only when the cache is empty or a caller forces it. getRepresentNewMyCar and
 * hasCompleteMyCar both route through getNewMyCarList, so each successful network reply updates
 * cachedMyCarList before the listener runs. The cache is process-wide state that other controllers
 * also write directly. setRepresentNewMycar can clear it so that the next read goes to the
 * network.
 */
package kr.co.valratec.controller

import kr.co.valratec.model.vo.impl.NewMyCarListResponseV2VO
import kr.co.valratec.model.vo.impl.NewMyCarVO
import kr.co.valratec.net.ValratecAPIClient
import kr.co.valratec.net.ValratecAPIClientCore
import kr.co.valratec.net.ValratecAPIError
import kr.co.valratec.net.ValratecAPIs

object MyCarController {
    interface IGetRepresentNewMyCarListener {
        fun onSuccess(vo: NewMyCarVO?)
        fun onError(e: ValratecAPIError?)
    }

    interface IGetNewMyCarListListener {
        fun onSuccess(list: List<NewMyCarVO>?)
        fun onError(e: ValratecAPIError?)
    }

    /**
     * Null and an empty list both count as no cache. A server reply with no cars stores null
     * rather than an empty list.
     */
    var cachedMyCarList: List<NewMyCarVO>? = null

    @JvmStatic
    fun getRepresentNewMyCar(listener: IGetRepresentNewMyCarListener, alwaysRequest: Boolean) {
        getNewMyCarList(object : IGetNewMyCarListListener {
            override fun onSuccess(list: List<NewMyCarVO>?) {
                // A null or empty list answers null, the same as a list in which no car is flagged
                // represent.
                if (list.isNullOrEmpty()) {
                    listener.onSuccess(null)
                    return
                }

                list.find { it.represent }?.let { listener.onSuccess(it) } ?: listener.onSuccess(null)
            }

            override fun onError(e: ValratecAPIError?) {
                listener.onError(e)
            }
        }, alwaysRequest)
    }

    @JvmStatic
    fun getNewMyCarList(listener: IGetNewMyCarListListener?, alwaysRequest: Boolean) {
        // With alwaysRequest false, a non-empty cache answers at once and no request is made. For
        // example, a cached two-car list is returned with no network call.
        if (!alwaysRequest) {
            cachedMyCarList?.takeIf { it.isNotEmpty() }?.let {
                listener?.onSuccess(it)
                return
            }
        }

        ValratecAPIClient.instance.core.requestApi(
            ValratecAPIs.API.GET_NewMyCarList, null, null,
            NewMyCarListResponseV2VO::class.java,
            object : ValratecAPIClientCore.APIClientListener<NewMyCarListResponseV2VO?> {
                override fun onSuccess(vo: NewMyCarListResponseV2VO?) {
                    // A null anywhere along result or mycarList, or an empty list, clears the
                    // cache and passes null. So listeners of getNewMyCarList never receive an
                    // empty list, from either path.
                    val mycarList = vo?.result?.mycarList
                    if (!mycarList.isNullOrEmpty()) {
                        cachedMyCarList = mycarList
                        listener?.onSuccess(mycarList)
                    } else {
                        cachedMyCarList = null
                        listener?.onSuccess(null)
                    }
                }

                // An error leaves the cache as it was.
                override fun onError(e: ValratecAPIError) {
                    listener?.onError(e)
                }
            }
        )
    }

    interface IHasCompleteMyCarListener {
        fun onCompleted(isCompleted: Boolean)
        fun onError()
    }

    /** Tells the listener whether the represent car's information is complete (HasCompleteMyCarCallback). */
    @JvmStatic
    @JvmOverloads
    fun hasCompleteMyCar(listener: IHasCompleteMyCarListener, alwaysRequest: Boolean = false) {
        getNewMyCarList(HasCompleteMyCarCallback(listener), alwaysRequest)
    }

    // used by ValratecMainActivity
    /** The represent car last set; dropped on a user switch. */
    var cachedRepresentMyCar: NewMyCarVO? = null

    /** Keeps the given represent car; clearList also drops the cached car list so the next call requests it again. */
    @JvmStatic
    fun setRepresentNewMycar(vo: NewMyCarVO?, clearList: Boolean) {
        cachedRepresentMyCar = vo
        if (clearList) {
            cachedMyCarList = null
        }
    }
}

package kr.co.valratec.activity.common.web

import android.os.Bundle

open class WebViewParams(
    var url: String? = null,
    var title: String? = null,
    var isNavigatable: Boolean = false,
    var isModal: Boolean = false,
    var isTitlebarHidden: Boolean = false,
    var showTitlebar: Boolean = false,
    var showCloseButton: Boolean = false,
    var showBackButton: Boolean = false,
    val hideTitlebarFlag: Boolean = false,
    val keepScreenOn: Boolean = false,
    var isMktWebview: Boolean = false,
    @set:JvmName("setIsShowTitlebar") var isShowTitlebar: Boolean = false
) {
    /**
     * These four fields are not constructor parameters and start as null.
     */
    var requestCode: Int? = null
    var resultCode: Int? = null
    var timestamp: Long? = null
    var extras: Bundle? = null

    // the options WebViewActivityStarter passes on as extras
    var isProgressHidden: Boolean = false
    var isReloadButtonHidden: Boolean = false
    var svcType: Int? = null
    var reservationId: Int? = null
    var bundleData: Bundle? = null

    // set by the virtual-account payment screen for the payment page it opens
    @JvmField var isPaymentPage: Boolean = false
    @JvmField var closeOnFinish: Boolean = false

    // used by TireAddressInputActivity: set when it opens the postcode search page
    var isDebugMode: Boolean = false
}

package kr.co.valratec.activity.common.web

import android.os.Bundle

open class WebViewParams(
    var title: String? = null,
    var url: String? = null,
    var showTitlebar: Boolean = false,
    var showCloseButton: Boolean = false,
    var showBackButton: Boolean = false,
    val hideTitlebarFlag: Boolean = false,
    val keepScreenOn: Boolean = false
) {
    /**
     * These four fields are not constructor parameters and start as null.
     */
    var requestCode: Int? = null
    var resultCode: Int? = null
    var timestamp: Long? = null
    var extras: Bundle? = null
}

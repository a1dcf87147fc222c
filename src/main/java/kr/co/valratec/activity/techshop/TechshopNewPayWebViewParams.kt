package kr.co.valratec.activity.techshop

import kr.co.valratec.activity.common.web.WebViewParams

/**
 * A techshop page (order, review) in the web view: the close button may ask before closing, and the
 * page may show an agree button at the bottom right or a back-to-list button.
 */
class TechshopNewPayWebViewParams(
    title: String?,
    url: String?,
    showCloseButton: Boolean,
    var showCloseButtonConfirm: Boolean,
    var showAgreeRightBottomButton: Boolean,
    var backGoToListButton: Boolean
) : WebViewParams(url = url, title = title, showCloseButton = showCloseButton)

package kr.co.valratec.activity.shop

import kotlinx.coroutines.delay

/**
 * Scrolls the list past the header once the first review page is in, so the reviews show first.
 * The header height is read after a short delay, once the list has laid out.
 */
suspend fun ConnectShopInfoActivityOnReceiveReviewList(activity: ConnectShopInfoActivity) {
    delay(50)
    activity.binding.shopinfoListview.smoothScrollBy(0, activity.headerViewBinding.root.height)
}

package app.shop

import kr.co.valratec.R
import kr.co.valratec.activity.shop.ConnectShopInfoActivity

// A review page request failed: page 1 shows the error in the score area, and loading more stops
class ShopInfoReviewCallback(val page: Int, val activity: ConnectShopInfoActivity) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        if (page == 1) {
            activity.updateScoreView(activity.getString(R.string.requestServiceFail))
        }
        activity.updateListMode(false)
    }
}

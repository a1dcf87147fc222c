package app.shop

import kr.co.valratec.activity.shop.ConnectShopInfoActivity
import kr.co.valratec.model.vo.ApiWrapperVO
import kr.co.valratec.model.vo.impl.ConnectShopVO

// Takes the loaded shop: a response with no shop leaves the screen untouched, otherwise the header is built
class ShopInfoLoadSubscriber(val activity: ConnectShopInfoActivity) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        val vo = o as ApiWrapperVO<*>
        activity.data = vo.result as ConnectShopVO? ?: return
        activity.setupTitleBar()
        activity.navigationErrorMessage = null
    }
}

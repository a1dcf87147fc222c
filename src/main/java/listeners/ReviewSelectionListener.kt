package listeners

import android.view.View
import kr.co.valratec.model.vo.impl.ConnectShopInfoReviewVO

/**
 * Told which row of the connected-shop review list was tapped; review is set only for a review row.
 */
fun interface ReviewSelectionListener {
    fun onReviewClick(view: View, position: Int, viewType: Int, review: ConnectShopInfoReviewVO?)
}

/*
 * Dispatches a click to one of two targets chosen by kind, casting resource to the type that
 * target needs; a mismatched resource throws ClassCastException on click.
 */
package app.shop.listener

import android.view.View
import kr.co.valratec.activity.shop.ConnectShopInfoAdapter
import kr.co.valratec.model.vo.impl.ConnectShopInfoReviewVO
import kr.co.valratec.widget.date.TireDateSelectView

// kind 0 selects a date in a TireDateSelectView, any other kind forwards a shop info item click
class DispatchingClickListener(
    val position: Int,
    val kind: Int,
    val resource: Any,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val datePicker = resource as TireDateSelectView
                datePicker.selectDate(this.position)
            }
            else -> {
                val adapter = resource as ConnectShopInfoAdapter
                val listener = adapter.listener
                // A null listener drops the click, and otherwise v must be non-null. For view type
                // 1, the review is read at position minus one, so position 3 reads reviews[2];
                // other view types pass null.
                if (listener != null) {
                    listener.onReviewClick(
                        v!!,
                        position,
                        adapter.getItemViewType(position),
                        if (adapter.getItemViewType(position) == 1) adapter.reviews[position - 1] as ConnectShopInfoReviewVO else null
                    )
                }
            }
        }
    }
}

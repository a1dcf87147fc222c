/*
 * Feeds a RecyclerView with one shared header view, the reviews, and one trailing slot that
 * becomes a more-button, a spinner or a hidden empty row. Row count and row types are worked out
 * on each call from reviews, collapsed, hasMore and isLoading, so callers change those fields and
 * then notify the adapter. While collapsed, only the first three reviews show. Each bound
 * non-header row gets a click listener that carries its position.
 */
package kr.co.valratec.activity.shop

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.makeramen.roundedimageview.RoundedImageView

import app.shop.listener.DispatchingClickListener

import kr.co.valratec.R
import kr.co.valratec.valratec_utils.utils.ConvertUtil
import kr.co.valratec.databinding.HeaderConnectshopinfoBinding
import kr.co.valratec.model.vo.impl.ConnectShopInfoReviewVO

import listeners.ReviewSelectionListener

class ConnectShopInfoAdapter(val headerBinding: HeaderConnectshopinfoBinding) : RecyclerView.Adapter<ReviewVH>() {
    var isLoading = false
    var listener: ReviewSelectionListener? = null
    var hasMore = true
    /**
     * While this is true and more than three reviews are held, only the first three are shown and
     * the trailing slot stays.
     */
    var collapsed = true
    val reviews: ArrayList<ConnectShopInfoReviewVO?> = ArrayList<ConnectShopInfoReviewVO?>()
    override fun getItemCount(): Int {
        // Header plus shown reviews plus a trailing slot; the slot is dropped only when reviews
        // exist, nothing more can load and every review is visible. Example: five reviews,
        // collapsed, no more pages gives 2 + 3 = 5 rows, while two reviews in the same state give
        // 1 + 2 = 3.
        return (if (reviews.size != 0 && !hasMore && (!collapsed || reviews.size <= 3)) 1 else 2) +
                if (collapsed && reviews.size > 3) 3 else reviews.size
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return VIEWTYPE_HEADER
        }
        // The slot right after the last shown review; with no reviews this is position 1, which
        // shows the spinner while loading and the empty row otherwise.
        if (position == 1 + if (collapsed && reviews.size > 3) 3 else reviews.size) {
            return if (isLoading) VIEWTYPE_PROGRESS else if (reviews.size == 0) VIEWTYPE_NOITEM else VIEWTYPE_FOOTER
        }
        return VIEWTYPE_REVIEW
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewVH {
        return if (viewType == VIEWTYPE_HEADER) {
            ReviewVH(headerBinding.root)
        } else if (viewType == VIEWTYPE_FOOTER) {
            ReviewVH(LayoutInflater.from(parent.context).inflate(R.layout.shopinfo_more_button, parent, false))
        } else if (viewType == VIEWTYPE_PROGRESS) {
            ReviewVH(LayoutInflater.from(parent.context).inflate(R.layout.shopinfo_progress, parent, false))
        } else if (viewType == VIEWTYPE_NOITEM) {
            // The empty row is inflated hidden and at zero height, so it takes no space in the
            // list.
            ReviewVH(LayoutInflater.from(parent.context).inflate(R.layout.shopinfo_no_review, parent, false).apply {
                visibility = View.GONE
                layoutParams.height = 0
            }, 0)
        } else {
            ReviewVH(LayoutInflater.from(parent.context).inflate(R.layout.item_connectshopreview, parent, false))
        }
    }

    override fun onBindViewHolder(holder: ReviewVH, position: Int) {
        val itemView = holder.itemView
        when (getItemViewType(position)) {
            // the header gets no click listener
            VIEWTYPE_HEADER -> return

            VIEWTYPE_REVIEW -> {
                // Offset by one because the header holds position 0.
                val vo = reviews[position - 1]
                if (vo != null) {
                    itemView.findViewById<RoundedImageView>(R.id.shopreview_image).setImageResource(if (vo.score > 0) R.drawable.review_thumb_up else R.drawable.review_thumb_down)
                    itemView.findViewById<TextView>(R.id.shopreview_label).setText(vo.userDesc)
                    itemView.findViewById<TextView>(R.id.shopreview_desc).setText(vo.review)
                    itemView.findViewById<TextView>(R.id.shopreview_service).setText(vo.svcDesc.toString())
                    with(itemView.findViewById<TextView>(R.id.shopreview_day_before)) {
                        // Ages of zero or less get the same-day label, 1 to 6 show days, 7 to 29
                        // show whole weeks (20 gives 2), and 30 or more show whole months (45
                        // gives 1).
                        text = when (val days = ConvertUtil.daysSince(vo.regdttm)) {
                            in Int.MIN_VALUE..0 -> "오늘"
                            !in 1..6 -> when (days) {
                                !in 7..29 -> "${days / 30}개월 전"
                                else -> "${days / 7}주 전"
                            }

                            else -> "${days}일 전"
                        }
                    }
                    itemView.findViewById<TextView>(R.id.shopreview_btn_show_fixingimages).visibility = View.GONE
                    // Both branches set visibility because rows are recycled and would otherwise
                    // keep an earlier review's reply.
                    if (vo.reply?.isNotEmpty() == true) {
                        itemView.findViewById<LinearLayout>(R.id.shopreview_layout_reply).visibility = View.VISIBLE
                        itemView.findViewById<TextView>(R.id.shopreview_reply).setText(vo.reply)
                    } else {
                        itemView.findViewById<LinearLayout>(R.id.shopreview_layout_reply).visibility = View.GONE
                    }
                }
            }

            VIEWTYPE_PROGRESS -> {
                itemView.findViewById<ImageView>(R.id.spinner).startAnimation(AnimationUtils.loadAnimation(itemView.context, R.anim.rotate_reverse_clockwise))
            }

        }
        // Reached by every row type except the header, with the position as it was at bind time.
        itemView.setOnClickListener(DispatchingClickListener(position, 1, this))
    }

    companion object {
        const val VIEWTYPE_HEADER: Int = 0
        const val VIEWTYPE_REVIEW: Int = 1
        const val VIEWTYPE_FOOTER: Int = 2
        const val VIEWTYPE_PROGRESS: Int = 3
        const val VIEWTYPE_NOITEM: Int = 4
    }
}

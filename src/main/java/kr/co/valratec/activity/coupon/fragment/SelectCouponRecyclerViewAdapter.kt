/*
 * Shows a selectable coupon list as one RecyclerView: a synthetic "no coupon" row, then usable
 * coupons, then unavailable ones. The caller assigns couponList and selectedCouponId and registers
 * a click callback through setOnItemClickListener. getItemCount, getItemViewType and getItem all
 * derive row positions from the usable list's size, so the three must stay consistent.
 * onBindViewHolder resolves each row via getItem, highlights it when its id matches
 * selectedCouponId, and builds a description line from the coupon's discount type.
 */
package kr.co.valratec.activity.coupon.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.valratec.ValratecApplication
import kr.co.valratec.R
import kr.co.valratec.valratec_utils.utils.ConvertUtil
import kr.co.valratec.data.model.beforeV8.legacy.CouponListResponseV2VO
import kr.co.valratec.databinding.ItemSelectcouponBinding

class SelectCouponRecyclerViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Plain property, so assigning it does not refresh the list; the caller must notify the
     * adapter afterwards.
     */
    var couponList: CouponListResponseV2VO.CouponListVO? = null

    /**
     * Null lists count as empty, so with no data there is still one row, the "no coupon" row.
     */
    override fun getItemCount() = (couponList?.usable?.data?.size ?: 0) + 1 + (couponList?.unavailable?.data?.size ?: 0)

    // 0: "not applied" row, 1: usable coupon, 2: unavailable coupon
    override fun getItemViewType(position: Int) = if (position == 0) {
        0
    } else if (position < (couponList?.usable?.data?.size ?: 0) + 1) {
        1
    } else {
        2
    }

    /**
     * Compared against each item's id during binding to mark the chosen row.
     */
    var selectedCouponId: String? = null
    var onItemClickListener: SelectCouponItemClickListener? = null

    /**
     * Maps a row position to its coupon by the same layout as getItemViewType.
     */
    fun getItem(position: Int): CouponListResponseV2VO.CouponListVO.DataVO? {
        val count = couponList?.usable?.data?.size ?: 0
        return if (position == 0) {
            // A fresh placeholder with only a title is built on every call, so this row carries no
            // coupon data.
            CouponListResponseV2VO.CouponListVO.DataVO(title = "적용 안함")
        } else if (position < count + 1) {
            couponList?.usable?.data?.get(position - 1)
        } else {
            // Example: 2 usable and 3 unavailable give positions 3 to 5, mapped to unavailable
            // indices 0 to 2 by subtracting count + 1; those entries wrap their coupon, which may
            // be null.
            couponList?.unavailable?.data?.get(position - count - 1)?.coupon
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSelectcouponBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SelectCouponItemViewHolder(binding).also { holder ->
            holder.itemView.setOnClickListener {
                // The position is read at click time, not captured at creation, because the holder
                // is reused for other rows.
                onItemClickListener?.listener?.invoke(getItem(holder.bindingAdapterPosition))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding stops here when no item resolves for the position.
        val item = this.getItem(position) ?: return
        val itemHolder = holder as SelectCouponItemViewHolder
        itemHolder.binding.apply {
            selectcouponSelectedIndicator.visibility = if (item.id == selectedCouponId) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
            selectcouponTitle.text = item.title
            if (item.id == selectedCouponId) {
                selectcouponTitle.setTextColor(ValratecApplication.appContext!!.getColor(R.color.v5_blue100))
            } else {
                selectcouponTitle.setTextColor(ValratecApplication.appContext!!.getColor(R.color.v5_black100))
            }
            // The "no coupon" row gets no description; both coupon types get one built from
            // discountType.
            when (getItemViewType(position)) {
                0 -> {
                    selectcouponDesc.visibility = View.GONE
                }

                1, 2 -> {
                    selectcouponDesc.visibility = View.VISIBLE
                    selectcouponDesc.text = when (item.discountType) {
                        "amount" -> {
                            buildString {
                                append(item.discountValue)
                                append("원 할인")
                                // The minimum-payment note appears only when the value parses to a
                                // positive integer; a non-numeric value counts as 0 and is
                                // dropped.
                                append(item.triggerMinPay?.takeIf { (it.toIntOrNull() ?: 0) > 0 }?.let { " (${it}원 이상)" } ?: "")
                                // The end date is appended only when the coupon has issue info
                                // with an end time.
                                append(item.issueInfo?.endUseDttm?.let { ConvertUtil.formatDateTime(it, " ~yy.MM.dd") } ?: "")
                            }
                        }

                        "percent", "exclude_opt" -> {
                            buildString {
                                append(item.discountValue)
                                append("% 할인")
                                // Three candidate notes are kept only where their value is
                                // positive, then joined; e.g. triggerMinPay "10000" and
                                // maxDiscount "5000" on a percent coupon give " (10000원 이상, 최대
                                // 5000원)", and with none kept nothing is appended.
                                append(listOf(
                                    mapOf(
                                        "value" to (item.triggerMinPay?.toIntOrNull() ?: 0),
                                        "desc" to (item.triggerMinPay?.toIntOrNull() ?: 0).takeIf { it > 0 }
                                            ?.let { "${it}원 이상" },
                                    ),
                                    mapOf(
                                        "value" to (item.maxDiscount?.toIntOrNull() ?: 0),
                                        "desc" to (item.maxDiscount?.toIntOrNull() ?: 0).takeIf { it > 0 }
                                            ?.let { "최대 ${it}원" },
                                    ),
                                    mapOf(
                                        "value" to if (item.discountType == "exclude_opt") 1 else 0,
                                        "desc" to "옵션 제외",
                                    ),
                                ).filter { (it["value"] as Int) > 0 }.map { it["desc"] }.joinToString(", ").takeIf { it.isNotEmpty() }
                                    ?.let { " ($it)" } ?: "")
                                append(item.issueInfo?.endUseDttm?.let { ConvertUtil.formatDateTime(it, " ~yy.MM.dd") } ?: "")
                            }
                        }

                        "fixed" -> { // 정액할인
                            buildString {
                                append(item.discountValue)
                                append("원")
                                append(item.triggerMinPay?.takeIf { (it.toIntOrNull() ?: 0) > 0 }?.let { " (${it}원 이상)" } ?: "")
                                append(item.issueInfo?.endUseDttm?.let { ConvertUtil.formatDateTime(it, " ~yy.MM.dd") } ?: "")
                            }
                        }

                        "freeshipping" -> { // 무료배송
                            buildString {
                                append("배송비 무료")
                                append(item.triggerMinPay?.takeIf { (it.toIntOrNull() ?: 0) > 0 }?.let { " (${it}원 이상)" } ?: "")
                                append(item.issueInfo?.endUseDttm?.let { ConvertUtil.formatDateTime(it, " ~yy.MM.dd") } ?: "")
                            }
                        }

                        else -> {
                            ""
                        }
                    }
                    // Disables the row view for unavailable coupons and enables it for usable
                    // ones, since holders are recycled between positions of the same type.
                    holder.itemView.isEnabled = getItemViewType(position) != 2
                }
            }
        }
    }

    // used by SelectCouponFragment
    fun setOnItemClickListener(listener: (CouponListResponseV2VO.CouponListVO.DataVO?) -> Unit) {
        // Replaces any earlier callback; the click handler set in onCreateViewHolder reads this
        // property on each click.
        onItemClickListener = SelectCouponItemClickListener(listener)
    }
}

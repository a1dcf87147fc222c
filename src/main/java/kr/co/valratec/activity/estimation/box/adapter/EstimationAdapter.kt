/*
 * Binds each shop estimation in the list to a card row. The row's numeric status code, together
 * with the request's highest status, decides which status banner, shop details, prices and action
 * buttons appear. onCreateViewHolder inflates the layout and hands the holder the current
 * listener; onBindViewHolder applies the listener again and then sets visibility and click
 * handlers for that row's estimation. Because rows are recycled, most branches switch views both
 * on and off instead of relying on layout defaults. Every user action goes to
 * EstimationAdapterListener with the row's estimation, and nothing is called while no listener is
 * set.
 */
package kr.co.valratec.activity.estimation.box.adapter

import android.annotation.SuppressLint
import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.braze.ui.support.convertDpToPixels

import kr.co.valratec.R
import kr.co.valratec.valratec_utils.utils.NumberUtils
import kr.co.valratec.databinding.ItemEstBoxEstimationBinding
import kr.co.valratec.model.vo.impl.EstimationRequestVO
import kr.co.valratec.model.vo.impl.EstimationVO

class EstimationAdapter(
    val data: List<EstimationVO>,
    val estReq: EstimationRequestVO,
    val location: Location?
) : RecyclerView.Adapter<EstimationViewHolder>() {

    /**
     * Read when a holder is created and again on every bind, so it can be assigned or replaced
     * after the adapter is attached.
     */
    var listener: EstimationAdapterListener? = null

    override fun getItemCount(): Int = data.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: EstimationViewHolder, position: Int) {
        val shopRe = data[position]
        // The request's highest status, with "100" as the default when it is missing. A
        // non-numeric value makes toInt throw, which fails the bind.
        val requestStatus = (estReq.maxstatuscode ?: "100").toInt(10)
        val statuscode = (shopRe.statuscode ?: "100").toInt(10)
        // Copies the adapter's listener again on each bind, so a listener set after this holder
        // was created still reaches it.
        holder.listener = listener

        // Only the listed codes get a banner message. Null or any other code, for example "300",
        // gives null, and the banner is hidden.
        val errorMsg = when (shopRe.statuscode) {
            "400" -> "업체와 상담중입니다."
            "450" -> "예약 진행중입니다."
            "500" -> "예약이 완료되었습니다."
            "550" -> "차량 수리중(예정) 입니다."
            "600", "800" -> "수리가 완료되었습니다."
            else -> null
        }

        holder.binding.run {
            if (errorMsg != null) {
                cvStatus.visibility = View.VISIBLE
                tvStatus.text = errorMsg
                // The description strip opens repair details only for completed repairs. For
                // example, "600" and "800" show it, while "550" hides it.
                if (statuscode >= 600) {
                    vStatusDescBg.visibility = View.VISIBLE
                    vStatusDescBg.setOnClickListener { listener?.onRepairClicked(shopRe) }
                } else {
                    vStatusDescBg.visibility = View.GONE
                }
            } else {
                cvStatus.visibility = View.GONE
            }

            if (shopRe.shop?.premiumyn == "Y") {
                ivGripShopEstPremium.visibility = View.VISIBLE
                // Premium shops get a 2dp inset plus the premium background. Other shops get zero
                // padding and no background, which undoes a premium style left on a recycled row.
                estBoxBorderArea.apply {
                    val padding = convertDpToPixels(holder.itemView.context, 2.0).toInt()
                    setPadding(padding, padding, padding, padding)
                    background = ContextCompat.getDrawable(
                        holder.itemView.context,
                        R.drawable.bg_est_box_shop_premium
                    )
                }
            } else {
                ivGripShopEstPremium.visibility = View.GONE
                estBoxBorderArea.apply {
                    val padding = convertDpToPixels(holder.itemView.context, 0.0).toInt()
                    setPadding(padding, padding, padding, padding)
                    background = null
                }
            }

            ivGripShopEstPremium.setOnClickListener {
                listener?.onRepairClicked(shopRe)
            }

            clGripShopEstShopName.setOnClickListener {
                listener?.onRepairClicked(shopRe)
            }

            tvGripShopEstShopName.text = shopRe.shop?.shopname

            // Below 300 the arrow is INVISIBLE, so it keeps its space, and the info area's click
            // handler is removed. From 300 upward, tapping the area opens repair details.
            if (statuscode < 300) {
                ivIgpShopEstLeftArrow.visibility = View.INVISIBLE
                rlGripShopEstInfo.setOnClickListener(null)
            } else {
                ivIgpShopEstLeftArrow.visibility = View.VISIBLE
                rlGripShopEstInfo.setOnClickListener {
                    listener?.onRepairClicked(shopRe)
                }
            }

            tvGripShopEstArea.text = shopRe.shop?.area2Depth ?: ""

            val distance = shopRe.shop?.distance
            // The distance and marker appear only for a non-blank value, shown with a "km" suffix,
            // for example "1.2" becomes "1.2km".
            if (distance != null && distance.isNotBlank()) {
                ivGripShopEstMarker.visibility = View.VISIBLE
                tvGripShopEstDistance.visibility = View.VISIBLE
                tvGripShopEstDistance.text = "${shopRe.shop?.distance}km"
            } else {
                ivGripShopEstMarker.visibility = View.GONE
                tvGripShopEstDistance.visibility = View.GONE
            }

            // A null or blank average rating shows as "-".
            tvGripShopEstRating.text = shopRe.shop?.avg_rating?.takeIf { it.isNotBlank() } ?: "-"
            shopRe.shop?.reviewcnt?.let {
                tvGripShopEstReiewcnt.text = "(${NumberUtils.formatNumber(it.toInt())})"
                // A count of 5 or more hides the divider and star and shows the rating and count.
                // For example, "3" shows the divider, star, rating and count. "0" shows the
                // divider and star but hides the rating and count.
                if (it.toInt() >= 5) {
                    vGripShopEstDivider.visibility = View.GONE
                    ivGripShopEstStar.visibility = View.GONE
                    tvGripShopEstRating.visibility = View.VISIBLE
                    tvGripShopEstReiewcnt.visibility = View.VISIBLE
                    ivGripShopEstReview.visibility = View.VISIBLE
                } else {
                    vGripShopEstDivider.visibility = View.VISIBLE
                    ivGripShopEstStar.visibility = View.VISIBLE
                    if (it.toInt() > 0) {
                        tvGripShopEstRating.visibility = View.VISIBLE
                        tvGripShopEstReiewcnt.visibility = View.VISIBLE
                        ivGripShopEstReview.visibility = View.VISIBLE
                    } else {
                        tvGripShopEstRating.visibility = View.GONE
                        tvGripShopEstReiewcnt.visibility = View.GONE
                        ivGripShopEstReview.visibility = View.GONE
                    }
                }
            }

            // The photo icon and count appear whenever aftergalcnt is non-null, even when it is
            // "0". A non-numeric value makes toInt throw.
            shopRe.shop?.aftergalcnt?.let {
                ivGripShopEstPhoto.visibility = View.VISIBLE
                tvGripShopEstPhotocnt.visibility = View.VISIBLE
                tvGripShopEstPhotocnt.text = NumberUtils.formatNumber(it.toInt())
            } ?: run {
                ivGripShopEstPhoto.visibility = View.GONE
                tvGripShopEstPhotocnt.visibility = View.GONE
            }

            val callClickListener = View.OnClickListener {
                listener?.onCallClicked(shopRe)
            }

            cvGripShopEstCall.setOnClickListener(callClickListener)

            // One-line tags appear only from status 300 upward, and only when the list has
            // entries.
            if (statuscode >= 300) {
                val adEstWords = shopRe.ad_est_words
                if (!adEstWords.isNullOrEmpty()) {
                    // Old tags are cleared first, so a recycled row does not build up tags from
                    // earlier binds.
                    estOneLineContainer.removeAllViews()
                    estOneLineContainer.visibility = View.VISIBLE

                    // Each entry inflates its own tag view, showing its approved text, in list
                    // order.
                    for (ad in adEstWords) {
                        val approved = ad.approved
                        val tagView = LayoutInflater.from(estOneLineContainer.context)
                            .inflate(R.layout.item_est_box_approved, estOneLineContainer, false)

                        tagView.findViewById<TextView>(R.id.tvApproved).text = approved
                        estOneLineContainer.addView(tagView)
                    }
                } else estOneLineContainer.visibility = View.GONE
            } else estOneLineContainer.visibility = View.GONE

            shopRe.shop?.business_type?.let { tvUserShopName.text = it }
            shopRe.shop?.business_type_summary?.let { tvUserShopDesc.text = it }

            // Prices are looked up only from status 300 upward. Below that, both are null and no
            // price is bound.
            val (cash, insurance) = if ((shopRe.statuscode ?: "100").toInt(10) >= 300) {
                shopRe.getPriceByType("cash") to shopRe.getPriceByType("insurance")
            } else {
                null to null
            }

            // Empties the price container, so a recycled row starts without earlier contents.
            priceContainer.removeAllViews()

            // When at least one price exists, both types are bound, and the missing one is passed
            // as null.
            if (cash != null || insurance != null) {
                holder.bindPrice("cash", cash)
                holder.bindPrice("insurance", insurance)
            }

            val statusCode = (shopRe.statuscode ?: "100").toInt()
            val hasPaymentInfo = shopRe.pay_statement?.payment != null

            val positiveButton = btnFirst
            val negativeButton = btnSecond
            val buttonContainer = llButtons

            // Both buttons and their container are hidden and their handlers cleared before the
            // status branch. This way a recycled row never keeps buttons from a previous status.
            positiveButton.visibility = View.GONE
            negativeButton.visibility = View.GONE
            buttonContainer.visibility = View.GONE
            positiveButton.setOnClickListener(null)
            negativeButton.setOnClickListener(null)

            when (statusCode) {
                300, 400 -> buttonContainer.visibility = View.GONE
                450 -> {
                    buttonContainer.visibility = View.VISIBLE
                    positiveButton.visibility = View.VISIBLE
                    positiveButton.setText(2131886556)
                    // Reserving at 450 stays enabled only while the request's highest status is
                    // below 500. For example, a request at "500" disables it.
                    positiveButton.isEnabled = requestStatus < 500
                    positiveButton.setOnClickListener { listener?.onReserveClicked(shopRe) }
                }
                500 -> {
                    buttonContainer.visibility = View.VISIBLE
                    positiveButton.visibility = View.VISIBLE
                    positiveButton.setText(2131886556)
                    positiveButton.isEnabled = true
                    positiveButton.setOnClickListener { listener?.onReserveClicked(shopRe) }
                }
                550 -> {
                    buttonContainer.visibility = View.VISIBLE
                    positiveButton.visibility = View.VISIBLE
                    positiveButton.setText(2131886563)
                    positiveButton.isEnabled = true
                    positiveButton.setOnClickListener { listener?.onCallClicked(shopRe) }
                }
                else -> {
                    // Codes not listed above and below 600, such as 100 or 200, leave every button
                    // hidden. From 600 upward, only the second button shows.
                    if (statusCode >= 600) {
                        buttonContainer.visibility = View.VISIBLE
                        negativeButton.visibility = View.VISIBLE
                        negativeButton.isEnabled = true

                        // With payment data, the second button opens repair details; without it,
                        // the button opens chat.
                        if (hasPaymentInfo) {
                            negativeButton.setText(2131886558)
                            negativeButton.setOnClickListener { listener?.onRepairClicked(shopRe) }
                        } else {
                            negativeButton.setText(2131886557)
                            negativeButton.setOnClickListener { listener?.onChatClicked(shopRe) }
                        }
                    }
                }
            }

            // The send-info block shows only before the shop has reached status 300.
            if (statuscode < 300) {
                llIngpShopEstSendInfo.visibility = View.VISIBLE
            } else {
                llIngpShopEstSendInfo.visibility = View.GONE
            }
        }
    }

    /**
     * The holder gets the listener as it is at creation time; onBindViewHolder refreshes it later.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EstimationViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_est_box_estimation, parent, false)
        val binding = ItemEstBoxEstimationBinding.bind(v)
        return EstimationViewHolder(binding, listener)
    }
}

/*
 * Holds the binding for an estimation row and adds price rows to its price container. Each
 * bindPrice call inflates one price row and appends it, leaving rows added earlier in place.
 */
package kr.co.valratec.activity.estimation.box.adapter

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kr.co.valratec.R
import kr.co.valratec.databinding.ItemEstBoxEstPriceBinding
import kr.co.valratec.databinding.ItemEstBoxEstimationBinding
import kr.co.valratec.model.vo.impl.EstimationPriceVO

class EstimationViewHolder(
    val binding: ItemEstBoxEstimationBinding,
    var listener: EstimationAdapterListener?
) : RecyclerView.ViewHolder(binding.root) {

    fun bindPrice(priceType: String?, defaultPrice: EstimationPriceVO?) {
        val context = binding.priceContainer.context
        val itemBinder = ItemEstBoxEstPriceBinding.inflate(LayoutInflater.from(context), binding.priceContainer, false)
        // A null price still appends a row, but a hidden one.
        if (defaultPrice == null) {
            itemBinder.root.visibility = View.GONE

        } else {
            //견적이 있음
            itemBinder.root.visibility = View.VISIBLE
            // Parses cost as a base-10 number: "12000" shows 12000, while null, or a value such as
            // "12,000" that fails to parse, shows 0.
            val price = try {
                defaultPrice.cost?.toLong(10) ?: DEFAULT_VALUE.toLong()
            } catch (e: Exception) {
                DEFAULT_VALUE.toLong()
            }
            //Price Calc
            val isInsurance = priceType == "insurance"
            // Only the exact string "insurance" picks the insurance label; null or any other type
            // uses the private label, and both format the same price.
            if (isInsurance) {
                itemBinder.apply {
                    priceUnitText.text = context.getString(R.string.insurance_est_amount)
                    priceText.text = context.getString(R.string.n_notice, price)
                }
            } else {
                itemBinder.apply {
                    priceUnitText.text = context.getString(R.string.private_est_amount)
                    priceText.text = context.getString(R.string.n_notice, price)
                }
            }
        }
        binding.priceContainer.addView(itemBinder.root)
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}

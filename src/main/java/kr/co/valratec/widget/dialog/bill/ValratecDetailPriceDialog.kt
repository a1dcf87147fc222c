/*
 * Shows a dialog that breaks an estimate's price into repair labor, parts and option rows, with a
 * subtotal for each section, an insurance deductible and the payment total. The caller sets
 * priceVO before the view is created, and onCreateView reads it once. It pulls the "repair",
 * "part" and "option" item lists and appends one row per item, built by
 * ViewUtil.createPriceItemView, to the matching group. All filling runs inside one try block, so a
 * failure at any step leaves the rest of the layout unfilled and only logs the error.
 */
package kr.co.valratec.widget.dialog.bill

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.google.firebase.crashlytics.FirebaseCrashlytics

import app.text.StringBuilders

import org.apache.commons.lang3.StringUtils

import kr.co.valratec.R
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.valratec_utils.utils.ConvertUtil
import kr.co.valratec.model.vo.impl.EstimationPriceItemVO
import kr.co.valratec.model.vo.impl.EstimationPriceVO
import kr.co.valratec.utils.ViewUtil
import kr.co.valratec.widget.dialog.ValratecDialog

/**
 * 견적 금액 상세
 */
class ValratecDetailPriceDialog : ValratecDialog() {

    class Builder {
        lateinit var priceVO : EstimationPriceVO
    }

    /**
     * Must be set before the view is created. When null, the layout still opens but no amounts are
     * filled in and the failure goes to StringBuilders.logError.
     */
    var priceVO: EstimationPriceVO? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        customView = inflater.inflate(R.layout.dialog_detail_price, container, false)

        // The close icon goes through dismiss(true); touching outside the dialog also cancels it,
        // as set just below.
        customView!!.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss(true)
        }

        isCanceledOnTouchOutside = true

        val act = activity as ValratecBaseActivity?
        val view = customView
        // Copied into a local so the null check below smart-casts it, and the whole pass works on
        // one value even if the property is reassigned.
        val priceVO = this.priceVO

        try {

            // The thrown exception lands in the catch at the end, so the dialog still opens with
            // only its static layout; the Crashlytics line adds context to any later crash report.
            if (priceVO == null) {
                FirebaseCrashlytics.getInstance().log("decorateDetailPriceDialogContentView priceVO is null with type: PayStatement")
                throw Exception("PriceVO is null")
            }

            // DETAIL REPAIR PRICE
            val repairGroup: ViewGroup = view!!.findViewById(R.id.repair_group)
            val partsGroup: ViewGroup = view.findViewById(R.id.parts_group)
            val optionsGroup: ViewGroup = view.findViewById(R.id.options_group)
            val deductibleDivider: View = view.findViewById(R.id.deductible_divider)

            // REPAIR LABOR PRICE
            val repairItems: List<EstimationPriceItemVO> =
                priceVO.getItem("repair")
            // An empty list skips the section entirely, so the group's visibility and subtotal
            // text stay as the layout defines them.
            if (repairItems.isNotEmpty()) {
                var repairAmount: Long = 0
                repairGroup.visibility = View.VISIBLE
                for (item in repairItems) {
                    // When the part is exactly "기타 기타" and part_etc is non-empty, the free-text
                    // part_etc becomes the row label, e.g. part "기타 기타" with part_etc "bumper"
                    // gives a row labelled "bumper".
                    repairGroup.addView(
                        (if ((StringUtils.equals(
                                "기타 기타",
                                item.getPart()
                            ) && StringUtils.isNotEmpty(item.getPart_etc()))
                        ) ViewUtil.createPriceItemView(
                            act,
                            item.getPart_etc(),
                            item.getSolution(),
                            item.getPrice()
                        ) else ViewUtil.createPriceItemView(
                            act,
                            item.getPart(),
                            item.getSolution(),
                            item.getPrice()
                        ))
                    )
                    repairAmount += item.getPrice().toLong()
                }
                // The subtotal is the plain sum of the item prices, e.g. 30000 + 12000 is shown as
                // ConvertUtil.formatPrice(42000).
                view.findViewById<TextView>(R.id.tv_detail_repair_price).text =
                    ConvertUtil.formatPrice(repairAmount)
            }

            // REPAIR PARTS PRICE
            val partsItems: List<EstimationPriceItemVO> =
                priceVO.getItem("part")
            if (partsItems.isNotEmpty()) {
                var partsPriceSum: Long = 0
                partsGroup.visibility = View.VISIBLE
                for (item in partsItems) {
                    // A parts row shows the line total, unit price times quantity: price 15000
                    // with qty 2 gives 30000, labelled with part_etc followed by "(2)" and with
                    // the part name as its second text.
                    val partsPrice = item.getPrice().toLong() * item.getQty().toInt()
                    partsGroup.addView(
                        ViewUtil.createPriceItemView(
                            act,
                            item.getPart_etc().toString() + "(" + item.getQty() + ")",
                            item.getPart(),
                            partsPrice.toString()
                        )
                    )
                    partsPriceSum += partsPrice
                }
                view.findViewById<TextView>(R.id.tv_detail_parts_price).text =
                    ConvertUtil.formatPrice(partsPriceSum)
            }

            // REPAIR OPTIONS PRICE
            val optionItems: List<EstimationPriceItemVO> =
                priceVO.getItem("option")
            // Option rows use the option description and its free-text note, and the subtotal sums
            // their prices.
            if (optionItems.isNotEmpty()) {
                var optionPriceSum: Long = 0
                optionsGroup.visibility = View.VISIBLE
                for (item in optionItems) {
                    optionsGroup.addView(
                        ViewUtil.createPriceItemView(
                            act,
                            item.getOption_description(),
                            item.getOption_etc(),
                            item.getPrice()
                        )
                    )
                    optionPriceSum += item.getPrice().toLong()
                }
                view.findViewById<TextView>(R.id.tv_detail_options_price).text =
                    ConvertUtil.formatPrice(optionPriceSum)
            }

            // 보험 견적인 경우 자기부담금을 표시한다.
            if (StringUtils.equals(priceVO.getType(), "insurance")) {

                // A missing deductible is shown as a formatted "0" rather than an empty field.
                val deductible =
                    priceVO.getDeductible() ?: "0"
                view.findViewById<TextView>(R.id.tv_deductible_amount).text =
                    ConvertUtil.formatAmount(deductible)
                deductibleDivider.visibility = View.VISIBLE
            } else {
                deductibleDivider.visibility = View.GONE
            }

            // 보험 견적이고 옵션 항목이 있을 때만 점선을 표시한다.
            if (!optionItems.isEmpty() && StringUtils.equals(
                    priceVO.getType(),
                    "insurance"
                )
            ) {
                // Both conditions are needed: an insurance estimate with no options, or options on
                // a non-insurance estimate, hides the line.
                view.findViewById<View>(R.id.deductible_dashed_line).visibility = View.VISIBLE
            } else {
                view.findViewById<View>(R.id.deductible_dashed_line).visibility = View.GONE
            }

            // The total comes from getPaymentPrice, not from the subtotals above, so the shown
            // sections need not add up to it.
            view.findViewById<TextView>(R.id.tv_total_amount).text =
                ConvertUtil.formatPrice(priceVO.getPaymentPrice())
        } catch (e: Exception) {
            // Any exception from the null check, a view lookup or a price conversion ends the
            // filling early, and sections already filled stay as they are.
            StringBuilders.logError(e, e)
        }

        customView = view

        // customView is set before this call, and the base class's result is what this method
        // returns.
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}

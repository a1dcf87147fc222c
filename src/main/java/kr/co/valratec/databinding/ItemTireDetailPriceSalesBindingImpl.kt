/*
 * Shows the discount rate, sales price and sell-out price of the purchase info held in
 * mPurchaseInfo. The constructor calls invalidateAll, which sets bit 0x2. executeBindings reads
 * all three values whenever mask 3 matches and passes both prices to DataBindingUtils.setWonPrice.
 */
package kr.co.valratec.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView

import androidx.databinding.DataBindingComponent

import kr.co.valratec.R
import kr.co.valratec.domain.model.TireModel
import kr.co.valratec.utils.DataBindingUtils
import androidx.databinding.ViewDataBinding
import androidx.constraintlayout.widget.ConstraintLayout

class ItemTireDetailPriceSalesBindingImpl(bindingComponent: DataBindingComponent?, view: View?, discountRateView: TextView?, salesPriceView: TextView?, sellOutPriceView: TextView?) : ItemTireDetailPriceSalesBinding(bindingComponent, view, discountRateView, salesPriceView, sellOutPriceView) {
    // dirty flag
    var dirtyFlags: Long = 0L

    protected override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val purchaseInfo: TireModel.RepresentPurchaseInfoTireDetail? = mPurchaseInfo
        val purchaseInfoFlags = dirtyFlags and 3L
        var noDiscountRate = false
        var discountRateText: Any? = null
        var discountRate: Int? = null
        var salesPrice: Int? = null
        var sellOutPrice: Int? = null
        if (purchaseInfoFlags != 0L) {
            if (purchaseInfo != null) {
                discountRate = purchaseInfo.discountRate
                salesPrice = purchaseInfo.salesPrice
                sellOutPrice = purchaseInfo.sellOutPrice
            }
            if (discountRate == null) {
                noDiscountRate = true
            }
            if (purchaseInfoFlags != 0L) {
                // Branch bits 8/4 only mark which case was taken and are not tested later.
                dirtyFlags = dirtyFlags or (if (noDiscountRate) 8L else 4L)
            }
        }
        val bindFlags = dirtyFlags and 3L
        if (bindFlags != 0L) {
            // A missing rate shows as "-%"; for example, discountRate 15 shows as "15%".
            discountRateText = if (noDiscountRate) "-" else discountRate
        }
        if (bindFlags != 0L) {
            val discountView = discountRateView
            // Under the bind mask the text is never null, because it is either "-" or a non-null
            // rate.
            if (discountRateText != null) {
                discountView.setText("$discountRateText%")
            }
            // Null prices are passed to setWonPrice unchanged.
            DataBindingUtils.setWonPrice(salesPriceView, salesPrice)
            DataBindingUtils.setWonPrice(sellOutPriceView, sellOutPrice)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * No variable id is accepted, so every id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return false
    }

    /**
     * There are five slots: the root at 0, the three text views at 1 to 3, and the id-mapped
     * discount bar at 4.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds))

    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : this(
        bindingComponent, root,
        bindings[2] as TextView,
        bindings[3] as TextView,
        bindings[1] as TextView
    ) {
        (bindings[0] as ConstraintLayout).tag = null
        (bindings[2] as TextView).tag = null
        (bindings[3] as TextView).tag = null
        (bindings[1] as TextView).tag = null
        setRootTag(root)
        invalidateAll()
    }



    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // The discount bar is found by id and put in slot 4; it is not passed to the
            // constructor.
            sViewsWithIds.put(R.id.tireDetailDiscountRateBar, 4)
        }
    }
}

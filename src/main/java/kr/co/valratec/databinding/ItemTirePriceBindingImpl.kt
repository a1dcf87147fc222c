/*
 * Binds a tire price block: sales price, sell-out price with its discount rate, a monthly rental
 * price, and an info view that is shown when there is no price. setRentalEnabled sets bit 0x1 and
 * setPrice sets 0x2. invalidateAll sets 0x4, which is part of both mask 5 and mask 6.
 * executeBindings computes the rental top margin from the rental flag and all texts and
 * visibilities from the price. It writes price views only under mask 6 and the margin only under
 * mask 5. Branch bits added to the local copy feed later conditions within the same pass.
 */
package kr.co.valratec.databinding

import android.content.res.Resources
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding

import com.google.android.material.chip.ChipGroup

import kr.co.valratec.R
import kr.co.valratec.domain.model.TireModel
import kr.co.valratec.utils.DataBindingUtils
import kr.co.valratec.BR

class ItemTirePriceBindingImpl private constructor(view: View, bindings: Array<Any?>) : ItemTirePriceBinding(null, view, bindings[4] as TextView?, bindings[6] as TextView?, bindings[3] as TextView?, bindings[8] as TextView?, bindings[2] as ChipGroup?) {
    // dirty flag
    var dirtyFlags: Long = -1L
    val priceInfoView: TextView
    val sellOutPriceLayout: ConstraintLayout
    val rentalPriceLayout: ConstraintLayout

    /**
     * mapBindings fills ten slots; slot 9 is found by id through sViewsWithIds.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 10, null, sViewsWithIds))

    init {
        salesPriceView.setTag(null)
        sellOutPriceView.setTag(null)
        discountRateView.setTag(null)
        rentalPriceView.setTag(null)
        salesPriceLabel.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        priceInfoView = bindings[1] as TextView
        priceInfoView.setTag(null)
        sellOutPriceLayout = bindings[5] as ConstraintLayout
        sellOutPriceLayout.setTag(null)
        rentalPriceLayout = bindings[7] as ConstraintLayout
        rentalPriceLayout.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    protected override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val rentalEnabled: Boolean? = mRentalEnabled
        val price: TireModel.Price? = mPrice
        // Mask 5 matches either the rental-enabled bit or the invalidate bit.
        val rentalFlags = dirtyFlags and 5L
        val rentalTopMargin: Float
        if (rentalFlags != 0L) {
            // A null flag counts as false.
            val isRentalEnabled = ViewDataBinding.safeUnbox(rentalEnabled)
            if (rentalFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (isRentalEnabled) 64L else 32L)
            }
            val resources: Resources
            val dimenId: Int
            // Rental enabled selects the all-tire rental margin, otherwise the front/rear one;
            // getDimension returns pixels as a Float.
            if (isRentalEnabled) {
                resources = rentalPriceLayout.resources
                dimenId = R.dimen.all_tire_rental_price_top_margin
            } else {
                resources = rentalPriceLayout.resources
                dimenId = R.dimen.front_or_rear_tire_rental_price_top_margin
            }
            rentalTopMargin = resources.getDimension(dimenId)
        } else {
            // This 0 never reaches the layout, because the margin is written only under mask 5,
            // the same condition that loads a real dimension.
            rentalTopMargin = 0.0f
        }
        val priceFlags = dirtyFlags and 6L
        var rentalVisibility = View.GONE
        var discountRateText: Any? = null
        var showRentalPrice = true
        var salesPriceVisibility = View.VISIBLE
        val hasPrice: Boolean
        val noDiscountRate: Boolean
        val priceInfoVisibility: Int
        var salesPrice: Int? = null
        var discountRate: Int? = null
        var sellOutPrice: Int? = null
        var rentalPrice: Int? = null
        val sellOutVisibility: Int
        val discountRateVisibility: Int
        if (priceFlags != 0L) {
            if (price != null) {
                salesPrice = price.salesPrice
                discountRate = price.discountRate
                sellOutPrice = price.sellOutPrice
                rentalPrice = price.rentalPrice
            }
            hasPrice = price != null
            val noPrice = price == null
            if (priceFlags != 0L) {
                // 5242880 is 0x500000, which sets 0x400000 (the sales-price gate) and 0x100000
                // (the rental-price gate) read below. 2621440 is 0x280000 and sets neither gate.
                dirtyFlags = dirtyFlags or (if (hasPrice) 5242880L else 2621440L)
            }
            if ((dirtyFlags and 6L) != 0L) {
                dirtyFlags = dirtyFlags or (if (noPrice) 262144L else 131072L)
            }
            noDiscountRate = discountRate == null
            val noSellOutPrice = sellOutPrice == null
            // The info view is shown only when there is no price object.
            priceInfoVisibility = if (noPrice) View.VISIBLE else View.GONE
            if ((dirtyFlags and 6L) != 0L) {
                dirtyFlags = dirtyFlags or (if (noDiscountRate) 65792L else 32896L)
            }
            if ((dirtyFlags and 6L) != 0L) {
                dirtyFlags = dirtyFlags or (if (noSellOutPrice) 1024L else 512L)
            }
            // The sell-out layout and the discount rate view are hidden when their value is null.
            sellOutVisibility = if (noSellOutPrice) View.GONE else View.VISIBLE
            discountRateVisibility = if (noDiscountRate) View.GONE else View.VISIBLE
        } else {
            // These defaults never reach a view, because every view write below needs mask 6.
            priceInfoVisibility = View.VISIBLE
            sellOutVisibility = View.VISIBLE
            discountRateVisibility = View.VISIBLE
            noDiscountRate = false
            hasPrice = false
        }
        // Each flag is true only when a price object exists and that field is non-null.
        var hasRentalPrice = (dirtyFlags and 0x100000L) != 0L && rentalPrice != null
        var hasSalesPrice = (dirtyFlags and 0x400000L) != 0L && salesPrice != null
        val textFlags = dirtyFlags and 6L
        if (textFlags != 0L) {
            // A missing rate shows as "-%".
            discountRateText = if (noDiscountRate) "-" else discountRate
        }
        if (textFlags != 0L) {
            if (!hasPrice) {
                hasRentalPrice = false
            }
            if (!hasPrice) {
                hasSalesPrice = false
            }
            if (textFlags != 0L) {
                // 0x4000 marks that a rental price is present and 0x10 that a sales price is
                // present; both are tested right after.
                dirtyFlags = dirtyFlags or (if (hasRentalPrice) 0x4000L else 0x2000L)
            }
            if ((dirtyFlags and 6L) != 0L) {
                dirtyFlags = dirtyFlags or (if (hasSalesPrice) 0x10L else 8L)
            }
        } else {
            hasRentalPrice = false
            hasSalesPrice = false
        }
        // The value must be positive, so a sales price of 0 hides the label. For example,
        // salesPrice 0 with rentalPrice 30000 leaves the sales label GONE and the rental layout
        // VISIBLE.
        var showSalesPrice = (dirtyFlags and 0x10L) != 0L && ViewDataBinding.safeUnbox(salesPrice) > 0
        // Rental stays shown only if the presence bit is set and the amount is above 0.
        if ((dirtyFlags and 0x4000L) == 0L || ViewDataBinding.safeUnbox(rentalPrice) <= 0) {
            showRentalPrice = false
        }
        val visibilityFlags = dirtyFlags and 6L
        if (visibilityFlags != 0L) {
            if (!hasSalesPrice) {
                showSalesPrice = false
            }
            if (!hasRentalPrice) {
                showRentalPrice = false
            }
            if (visibilityFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (showSalesPrice) 16777216L else 8388608L)
            }
            if ((dirtyFlags and 6L) != 0L) {
                dirtyFlags = dirtyFlags or (if (showRentalPrice) 4096L else 2048L)
            }
            salesPriceVisibility = if (showSalesPrice) View.VISIBLE else View.GONE
            if (showRentalPrice) {
                rentalVisibility = View.VISIBLE
            }
        } else {
            // This value is not applied, because the rental layout's visibility is written only
            // under mask 6.
            rentalVisibility = View.VISIBLE
        }
        if ((dirtyFlags and 6L) != 0L) {
            DataBindingUtils.setWonPrice(salesPriceView, salesPrice)
            DataBindingUtils.setWonPrice(sellOutPriceView, sellOutPrice)
            discountRateView.setVisibility(discountRateVisibility)
            val discountView = discountRateView
            if (discountRateText != null) {
                discountView.setText("$discountRateText%")
            }
            // setMonthlyPrice gets the rental price even when its layout is hidden.
            DataBindingUtils.setMonthlyPrice(rentalPriceView, rentalPrice)
            salesPriceLabel.setVisibility(salesPriceVisibility)
            priceInfoView.setVisibility(priceInfoVisibility)
            sellOutPriceLayout.setVisibility(sellOutVisibility)
            rentalPriceLayout.setVisibility(rentalVisibility)
        }
        // The margin is changed by editing and reassigning layoutParams, which requests a new
        // layout. The cast needs the parent to supply MarginLayoutParams.
        if ((dirtyFlags and 5L) != 0L) {
            val view: View = rentalPriceLayout
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            // toInt drops fractional pixels.
            params.topMargin = rentalTopMargin.toInt()
            view.layoutParams = params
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
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Stores the flag, marks bit 0x1, notifies observers and schedules a rebind.
     */
    override fun setRentalEnabled(rentalEnabled: Boolean?) {
        mRentalEnabled = rentalEnabled
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.rentalEnabled)
        requestRebind()
    }

    override fun setPrice(price: TireModel.Price?) {
        mPrice = price
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.price)
        requestRebind()
    }

    /**
     * Only BR.rentalEnabled and BR.price are accepted; any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            BR.rentalEnabled -> setRentalEnabled(variable as Boolean?)
            BR.price -> setPrice(variable as TireModel.Price?)
            else -> variableSet = false
        }
        return variableSet
    }


    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // The rental prefix is found by id into slot 9 and is not kept as a field.
            sViewsWithIds.put(R.id.itemTireRentalPrefix, 9)
        }
    }
}

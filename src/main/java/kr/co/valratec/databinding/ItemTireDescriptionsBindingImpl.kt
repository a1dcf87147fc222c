/*
 * Binds one tire product row: a short description, a title with the brand in bold, a supplier
 * label and two included price layouts, one for an all-tire price and one for front/rear prices.
 * setProduct stores the product, sets dirty bit 0x1 and requests a rebind. executeBindings then
 * decides which price layout is visible and passes the product to both. The included bindings
 * follow this one for invalidation, lifecycle owner, pending-binding checks and execution.
 */
package kr.co.valratec.databinding

import android.text.Html
import android.text.Spanned
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner

import kr.co.valratec.R
import kr.co.valratec.domain.model.TireModel
import kr.co.valratec.presentation.widget.WidgetTireSupplierCompanyLabel
import kr.co.valratec.BR

class ItemTireDescriptionsBindingImpl private constructor(view: View, bindings: Array<Any?>) : ItemTireDescriptionsBinding(null, view, bindings[3] as TextView?, bindings[2] as TextView?, bindings[1] as WidgetTireSupplierCompanyLabel?) {
    // dirty flag
    var dirtyFlags: Long = -1L
    val priceAllTypeBinding: ItemTirePriceAllTypeBinding
    val priceFrontRearTypeBinding: ItemTirePriceFrontRearTypeBinding

    /**
     * There are six slots: the root at 0, the three views at 1 to 3, and the included bindings at
     * 4 and 5 as declared in sIncludes.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 6, sIncludes, null))

    init {
        shortDescriptionView.setTag(null)
        titleView.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        priceAllTypeBinding = bindings[4] as ItemTirePriceAllTypeBinding
        // Registers each child binding with this one as its container.
        setContainedBinding(priceAllTypeBinding)
        priceFrontRearTypeBinding = bindings[5] as ItemTirePriceFrontRearTypeBinding
        setContainedBinding(priceFrontRearTypeBinding)
        supplierLabel.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    protected override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val productInfo: TireModel.ProductInfo? = mProduct
        // Mask 3 matches either the product bit or the invalidate bit.
        val productFlags = dirtyFlags and 3L
        var allPriceInfo: TireModel.Price? = null
        var hideFrontRearPrice = true
        var shortDescription: String? = null
        var priceInfo: TireModel.PriceInfo? = null
        var supplierCompany: String? = null
        var noPriceInfo = false
        if (productFlags != 0L) {
            if (productInfo != null) {
                shortDescription = productInfo.shortDescription
                priceInfo = productInfo.priceInfo
                supplierCompany = productInfo.supplierCompany
            }
            noPriceInfo = priceInfo == null
            if (productFlags != 0L) {
                // 0x280 marks the branches with no price info and 0x140 the branches with price
                // info; bits 0x100 and 0x40 are read below to decide the all-price outcome.
                dirtyFlags = dirtyFlags or (if (noPriceInfo) 0x280L else 0x140L)
            }
        }
        var hasAllPrice = false
        var hideAllPrice = false
        // This block runs only when priceInfo is non-null, because 0x140 is added only in that
        // case.
        if ((dirtyFlags and 0x140L) != 0L) {
            if (priceInfo != null) {
                allPriceInfo = priceInfo.allPriceInfo
            }
            hasAllPrice = (dirtyFlags and 0x100L) != 0L && allPriceInfo != null
            hideAllPrice = (dirtyFlags and 0x40L) != 0L && allPriceInfo == null
        }
        val visibilityFlags = dirtyFlags and 3L
        var allPriceVisibility = 0
        var frontRearPriceVisibility = 0
        if (visibilityFlags != 0L) {
            // No priceInfo hides both price layouts. priceInfo with allPriceInfo shows the
            // all-price layout and hides front/rear. priceInfo without allPriceInfo hides
            // all-price and shows front/rear.
            if (noPriceInfo) {
                hideAllPrice = true
            }
            if (!noPriceInfo) {
                hideFrontRearPrice = hasAllPrice
            }
            if (visibilityFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (hideAllPrice) 8L else 4L)
            }
            if ((dirtyFlags and 3L) != 0L) {
                dirtyFlags = dirtyFlags or (if (hideFrontRearPrice) 32L else 16L)
            }
            // Front/rear starts as GONE and becomes VISIBLE only when hideFrontRearPrice was
            // cleared above.
            frontRearPriceVisibility = View.GONE
            allPriceVisibility = if (hideAllPrice) View.GONE else View.VISIBLE
            if (!hideFrontRearPrice) {
                frontRearPriceVisibility = View.VISIBLE
            }
        }
        if ((dirtyFlags and 3L) != 0L) {
            TextViewBindingAdapter.setText(shortDescriptionView, shortDescription)
            val titleView = this.titleView
            // A null product clears the title text.
            if (productInfo != null) {
                // brand name in bold, followed by the product name
                val spanned: Spanned = Html.fromHtml("<b>" + productInfo.brandShortName + "</b> " + productInfo.productName, Html.FROM_HTML_MODE_LEGACY)
                titleView.setText(spanned)
            } else {
                titleView.text = null
            }
            priceAllTypeBinding.root.setVisibility(allPriceVisibility)
            // Both children get the same product, whichever of them is visible.
            priceAllTypeBinding.setProduct(productInfo)
            priceFrontRearTypeBinding.root.setVisibility(frontRearPriceVisibility)
            priceFrontRearTypeBinding.setProduct(productInfo)
            supplierLabel.supplierCompany = supplierCompany
        }
        // The children run their own pending bindings after the parent has set their product, on
        // every pass, whether or not this binding's bits were set.
        executeBindingsOn(priceAllTypeBinding)
        executeBindingsOn(priceFrontRearTypeBinding)
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        // Pending work is reported if this binding or either child has dirty bits.
        if (priceAllTypeBinding.hasPendingBindings()) {
            return true
        }
        if (priceFrontRearTypeBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        priceAllTypeBinding.invalidateAll()
        priceFrontRearTypeBinding.invalidateAll()
        requestRebind()
    }

    /**
     * No observables are registered, so no field change is ever handled here.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        priceAllTypeBinding.setLifecycleOwner(lifecycleOwner)
        priceFrontRearTypeBinding.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * notifyPropertyChanged tells property observers of this binding about the change, and
     * requestRebind schedules executeBindings.
     */
    override fun setProduct(product: TireModel.ProductInfo?) {
        mProduct = product
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(20)
        requestRebind()
    }

    /**
     * Only BR.product is accepted; any other id returns false and changes nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            BR.product -> setProduct(variable as TireModel.ProductInfo?)
            else -> variableSet = false
        }
        return variableSet
    }


    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(6)

        init {
            // The two included layouts sit inside the root (slot 0) and are stored at slots 4 and
            // 5.
            sIncludes.setIncludes(0, arrayOf("item_tire_price_all_type", "item_tire_price_front_rear_type"), intArrayOf(4, 5), intArrayOf(R.layout.item_tire_price_all_type, R.layout.item_tire_price_front_rear_type))
        }
    }
}

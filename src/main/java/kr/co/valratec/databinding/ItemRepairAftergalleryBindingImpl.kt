/*
 * Binds one after-repair gallery entry to its row layout. The car name, parts list and capped
 * repair price go into three text views, and the entry's images go into a nested RecyclerView
 * through a fresh RepairAfterGalleryImageAdapter. setItem and setTitle store the value, set a
 * dirty bit under the object lock and request a rebind. executeBindings later takes the bits,
 * clears them in one locked step and updates only the views those bits cover. init calls
 * invalidateAll so that the first pass fills every view.
 */
package kr.co.valratec.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import kr.co.valratec.R
import kr.co.valratec.activity.estimation.box.adapter.RepairAfterGalleryImageAdapter
import kr.co.valratec.valratec_utils.utils.ValratecLog
import kr.co.valratec.valratec_utils.utils.NumberUtils
import kr.co.valratec.data.model.beforeV8.platform.RepairAfterGalleryItem
import kr.co.valratec.data.model.beforeV8.platform.RepairAfterGalleryItemImage
import kr.co.valratec.BR

class ItemRepairAftergalleryBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ItemRepairAftergalleryBinding(
    bindingComponent,
    root,
    bindings[1] as TextView,
    bindings[2] as TextView,
    bindings[3] as TextView,
    bindings[4] as RecyclerView
) {

    /**
     * mapBindings fills a six-slot array from the root's views, and image_list is found through
     * viewIdToIndex.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdToIndex)
    )

    // bit 0: item, bit 1: title, bit 2: rebind everything
    var dirtyFlags: Long = -1L

    init {
        this.titleText.setTag(null)
        this.dateText.setTag(null)
        this.countText.setTag(null)
        this.imageList.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Returns false for any id other than item and title, so the caller can tell that the variable
     * does not belong to this layout.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            BR.item -> setItem(variable as RepairAfterGalleryItem?)
            BR.title -> setTitle(variable as String?)
            else -> variableSet = false
        }
        return variableSet
    }


    companion object {
        @JvmField
        val viewIdToIndex = SparseIntArray().apply {
            put(R.id.image_list, 5)
        }
    }

    override fun setItem(item: RepairAfterGalleryItem?) {
        this.mItem = item
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        notifyPropertyChanged(5)
        requestRebind()
    }

    override fun setTitle(title: String?) {
        this.mTitle = title
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2L
        }
        notifyPropertyChanged(6)
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }

        val item = this.mItem
        val title = this.mTitle

        var carName: String? = null
        var parts: String? = null
        var price: String? = null
        var images: List<RepairAfterGalleryItemImage>? = null

        // 7 covers all three bits. After setTitle alone the flags are 2, so 2 and 7 is nonzero and
        // the images are read again. But 2 and 5 is zero, so the text views keep their old values
        // and only the adapter is rebuilt with the new title.
        if ((dirtyFlags and 7L) != 0L) {
            if ((dirtyFlags and 5L) != 0L) {
                val model = item?.model
                val partList = item?.parts
                val brand = item?.brand
                val repairPrice = item?.repairPrice ?: 0L

                // parts are shown as a plain comma separated list without brackets
                parts = if (!partList.isNullOrEmpty()) {
                    // A list of "door" and "bumper" prints as "[door, bumper]" and becomes "door,
                    // bumper", while a null or empty list shows "-".
                    partList.toString().replace("[", "").replace("]", "")
                } else {
                    "-"
                }

                // the price is capped at 999,999,999 and marked with "+" above that
                val number: Number = repairPrice
                // "-" stays as the price if formatting throws, because the catch only logs. A
                // price of 1,200,000 is formatted as it is with the plain suffix. A price of
                // 1,500,000,000 is over the cap, so 999,999,999 is formatted with the "+" suffix
                // instead.
                price = "-"
                try {
                    if (number is Int) {
                        price = if (number.toInt() <= 999999999) {
                            NumberUtils.formatNumberWithSuffix(number, "\uc6d0")
                        } else {
                            NumberUtils.formatNumberWithSuffix(999999999, "+\uc6d0")
                        }
                    } else if (repairPrice <= 999999999L) {
                        price = NumberUtils.formatNumberWithSuffix(number.toInt(), "\uc6d0")
                    } else {
                        price = NumberUtils.formatNumberWithSuffix(999999999, "+\uc6d0")
                    }
                } catch (e: Exception) {
                    ValratecLog.logError("getFormattedPriceLimitMax error : " + e.stackTrace)
                }

                carName = "$brand $model"
            }

            // Read under the wider 7 mask, so a change to the title alone still reaches the
            // adapter rebuild below.
            images = item?.images
        }

        if ((dirtyFlags and 5L) != 0L) {
            TextViewBindingAdapter.setText(titleText, carName)
            TextViewBindingAdapter.setText(dateText, parts)
            TextViewBindingAdapter.setText(countText, price)
        }

        if ((dirtyFlags and 7L) != 0L) {
            val recyclerView = imageList
            // A new adapter is set when the item has images. Otherwise the adapter is removed
            // from the list.
            if (images != null) {
                val adapter = RepairAfterGalleryImageAdapter()
                adapter.eventName = title
                adapter.item = item
                adapter.images = images as ArrayList<RepairAfterGalleryItemImage>
                recyclerView.adapter = adapter
            } else {
                recyclerView.adapter = null
            }
        }
    }

    /**
     * Reports true while any dirty bit is set, including bits set by setters after the last pass.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 2 alone passes both the 5 and the 7 masks, so every view is bound again on the
            // next pass.
            dirtyFlags = 4L
        }
        requestRebind()
    }

    override fun onFieldChange(fieldIndex: Int, sender: Any?, propertyId: Int): Boolean {
        return false
    }
}
